package selrovik.zaldetec.com.remote20.controller;

/**
 * How the app talks to the selected robot.
 */
public interface ControllerInterface {

    /** The link to the robot: none yet, the IoT cloud, or Bluetooth. */
    enum Channel {
        NONE, NETWORK, BLUETOOTH
    }

    /** Told when the user asks for the other channel. */
    interface OnSwitchChannel {
        void onSwitchChannel();
    }
}
