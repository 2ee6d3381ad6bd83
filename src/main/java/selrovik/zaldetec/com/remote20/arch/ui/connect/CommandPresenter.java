package selrovik.zaldetec.com.remote20.arch.ui.connect;

/**
 * The buttons of a command layout: send the command, or go back.
 */
public interface CommandPresenter {
    void sendCommand();

    void back();
}
