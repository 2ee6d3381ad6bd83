/*
 * Declares a single callback that receives the id of a mower command. The ids are the constants of
 * MethodIdDefs, from CHARGING at 0 to AUTOMANUAL at 14, and that annotation is kept only in
 * source.
 */
package selrovik.zaldetec.com.remote20.arch.ui.iot;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface IMowerMethodInterface {

    @Retention(RetentionPolicy.SOURCE)
    @interface MethodIdDefs{
        int CHARGING = 0;
        int CHARGING_UNTIL = 1;
        int WORK_NOW = 2;

        int WORK_IN_AREA = 3;
        int GO_AWAY = 4;
        int SUMMARY = 5;
        int SET_NAME = 6;
        int GET_NAME = 7;
        int GET_REMOTE_LIST = 8;
        int TRACE_POSITION = 9;
        int SET_PROFILE = 10;
        int KEEP_OUT = 11;
        int CLOSED_AREA = 12;
        int START_WITH_SPIRAL = 13;
        int AUTOMANUAL = 14;
    }

    @IMowerMethodInterface.MethodIdDefs
    void onNewMethodFired(final int method);
}
