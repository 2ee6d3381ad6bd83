/*
 * Defines the int codes for the robot states reported over IoT, from UNKNOWN at 0 to WAITING_DATA
 * at 12, grouped in a source-only annotation.
 */
package selrovik.zaldetec.com.remote20.arch.ui.iot;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface IMqttDevice {

    // stati del robot su iot
    @IntDef({
            // The IntDef lists all thirteen constants, so lint can flag any int outside 0 to 12
            // that is passed where RobotStatusDefs annotates a value. A new state has to be added
            // both to this list and to the body below.
            RobotStatusDefs.UNKNOWN,
            RobotStatusDefs.CHARGING,
            RobotStatusDefs.WORK,
            RobotStatusDefs.PAUSE,
            RobotStatusDefs.FAIL,
            RobotStatusDefs.NO_SIGNAL,
            RobotStatusDefs.GOTO_STATION,
            RobotStatusDefs.GOTO_AREA,
            RobotStatusDefs.BORDER_CUT,
            RobotStatusDefs.EXPIRED,
            RobotStatusDefs.RENEWED,
            RobotStatusDefs.UNTRACEABLE,
            RobotStatusDefs.WAITING_DATA
    })
    @Retention(RetentionPolicy.SOURCE)
    @interface RobotStatusDefs {
        int UNKNOWN = 0;
        int CHARGING = 1;
        int WORK = 2;
        int PAUSE = 3;
        int FAIL = 4;
        int NO_SIGNAL = 5;
        int GOTO_STATION = 6;
        int GOTO_AREA = 7;
        int BORDER_CUT = 8;
        int EXPIRED = 9;
        int RENEWED = 10;
        int UNTRACEABLE = 11;
        int WAITING_DATA = 12;
    }

}
