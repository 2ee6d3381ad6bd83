package selrovik.zaldetec.com.remote20.arch.viewmodel;

/**
 * A view model that holds a Bluetooth link to a robot.
 */
public interface IConnection {
    void connectWith(String btAddress);

    void retryConnection();

    void disconnectClient();

    /**
     * A link to a robot that is detected and may be updated.
     */
    interface IRobotConnection extends IConnection {
        int getProgramId();

        String getBoardType();

        /** Stores what was read from the robot in the garage. */
        void updateGarageData();
    }
}
