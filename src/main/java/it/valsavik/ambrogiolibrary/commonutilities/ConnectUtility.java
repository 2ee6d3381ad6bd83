package it.valsavik.ambrogiolibrary.commonutilities;

/**
 * The registration of a phone as a client of a robot's Connect module.
 */
public class ConnectUtility {

    /**
     * The outcome of a Connect registration. Java, so that implementers may declare the IMEI
     * nullable or not.
     */
    public interface IConnect {
        /** Registered; connectImei: the IMEI of the robot's Connect module. */
        void onConnectRegistrationSuccess(String connectImei);

        void onConnectRegistrationFailed();

        /** The module is busy with another registration. */
        void onConnectRegistrationBusy();

        /** The module has no room for another client. */
        void onConnectRegistrationFull();

        /** The registration goes on. */
        void onConnectRegistrationProgress();

        /** The robot has no Connect module. */
        void onConnectRegistrationNoConnect();
    }
}
