/*
 * Groups the contracts between the app and a robot link. Master receives callbacks such as status
 * bytes, an invalid date, a failed login or a command outcome. Slave<T> is the command side, bound
 * to a Client, where T is the configuration payload type. DIY and L60 add security-lock commands
 * to Slave, and L60 also adds start and grass-sensitivity commands. Robot4000Master adds
 * navigation commands and feature queries to Master.
 */
package selrovik.zaldetec.com.remote20.arch.viewmodel;

import it.valsavik.ambrogiolibrary.communication.Client;

public interface RemoteController {


    /**
     * L60Controller calls onDateInvalid and onRobotStatus from pollStatus, and passes a null
     * status when a poll fails.
     */
    public interface Master {

        void onDateInvalid();

        void onCommandError();

        void onRobotStatus(byte[] status);

        void onLoginFailed();

        void onCommandSuccess();

        void stopPolling();
    }

    /**
     * L60Controller uses the Client from setClient in almost every other method, so setClient has
     * to be called first.
     */
    public interface Slave<T> {

        void setClient(Client client);

        void setOnRemoteControllerListener(Master eventListener);

        int getConfigVersion();

        boolean isProtocolSupported();

        void destroy();

        boolean login(String password);

        void runApplication();

        int getProgramId() throws IllegalAccessException, InstantiationException;

        int getRevision();

        boolean changePassword(String oldPassword, String password);

        boolean setDatetime(String datetime, long datetime_current);

        boolean loginWith(String password);

        void pollStatus();

        boolean setDate(int currentDateTime);

        boolean isReady();

        boolean readConfiguration();

        boolean writeConfiguration(T params);

        boolean isSupportedConfig();
    }

    public interface DIY<T> extends Slave<T> {
        boolean enableLockSecurity(String pw, boolean enabled);

        boolean isLockSecurityEnabled();
    }

    /**
     * Implemented by L60Controller with T as byte[]; the grass getters return limits cached by
     * getGrassSensibility.
     */
    public interface L60<T> extends Slave<T>{

        boolean onStart(int startMode, int startWorkMode, int startTime);

        boolean enableLockSecurity(String pw, boolean enabled);

        boolean isLockSecurityEnabled();

        int getGrassSensibility();

        boolean setGrassSensibility(int step);

        int grassSensibilityStep();

        int grassSensibilityMin();

        int grassSensibilityMax();
    }

    /**
     * Adds movement commands, such as going to charge or to work at a position with an angle, and
     * queries for optional features.
     */
    public interface Robot4000Master extends Master {

        void gotoCharge(int lat, int lon, int angle);

        void spiral();

        void closedArea(int delta, int deltaTime);

        void gotoWork(int latitude, int longitude, int work_angle);

        void setGeofenceRadius(int radius);

        void setProfile(int profile);

        void setAutomode(boolean enabled);

        boolean isAutomodeSupported();

        boolean isRemoteDisplaySupported();

        boolean isGeofenceSupported();
    }




}
