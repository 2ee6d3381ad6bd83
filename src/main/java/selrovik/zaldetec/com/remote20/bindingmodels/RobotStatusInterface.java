/*
 * Contract for objects that report a robot's status to the UI: a status code with extra detail,
 * current and last-fail errors, the robot's date, and battery voltage and percentage.
 */
package selrovik.zaldetec.com.remote20.bindingmodels;

public interface RobotStatusInterface {
    /**
     * Comandi disponibili da applicare al robot
     */
    public @interface Command{
        int WORK = 1;
        int WORKUNTIL = 2;
        int CHARGE = 3;
        int CHARGEUNTIL = 4;
        int CLOSEDAREA = 5;
        int WORKSPIRAL = 6;
        int GOAWAY = 7;
        int KEEP_OUT = 8;
        int SET_PROFILE = 9;
    }



    int getStatus();

    //cifre aggiuntive dello stato
    String getStatusDetail();

    boolean getError();
    String getErrorMessage();
    String getRobotDate();

    float getBatteryVoltage();
    int getBatteryPercentage();

    boolean getLastFailError();
    String getLastFailErrorMessage();

}
