package selrovik.zaldetec.com.remote20.drive;

/**
 * What the drive screen asks of a robot it drives.
 */
public interface DriveClientInterface {
    void destroy();

    boolean hasSpiral();

    void enable();

    void disable();

    void goHomeWork();

    void goToCharge();

    void spiral();

    void authenticate();
}
