/*
 * Drives DriveActivity for pre-AM4000 robots through the app's screens, using Screens helpers and
 * a RobotStandIn placed at ADDRESS. Each test registers a BootService and a remote service on its
 * robot, stores the robot in the garage with or without a password, and opens the drive screen
 * through drive(). It then presses keys until the remote service records them. One test instead
 * leaves the screen right after the link comes up and runs the looper past the delayed start.
 */
package selrovik.zaldetec.com.remote20.drive;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import it.valsavik.ambrogiolibrary.programmers.ProgramID;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import selrovik.zaldetec.com.remote20.Application;
import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.main.MainActivity;
import standin.phone.Phone;
import standin.phone.Screens;
import standin.phone.ShadowPlayServices;
import standin.robot.BootService;
import standin.robot.RemoteDIYService;
import standin.robot.RemoteService;
import standin.robot.RobotStandIn;
import standin.robot.ShadowRobotDevice;

/**
 * The drive of the robots before the AM4000 series, from the robot's features page: the drive
 * screen connects, the robot is detected, the phone logs in (DIY), pairs (AM2000) or neither
 * (AM50), and the keys the user presses reach the robot.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowRobotDevice.class, ShadowPlayServices.class}, instrumentedPackages = "com.google.android.gms.common")
public class LegacyDriveTest {
    // All tests share this address; each builds its own robot with different bytes.
    private static final String ADDRESS = "00:11:22:33:44:27";

    @Rule
    public TestRule screens = Screens.rule();
    private final Application app = ApplicationProvider.getApplicationContext();

    /** From the robot's pages to the drive screen, its safety alert read and its link opened. */
    private DriveActivity drive() {
        MainActivity main = Screens.openRobot(app, ADDRESS);
        Screens.page(main, 1);
        Screens.feature(main, 0);
        // follow returns the DriveActivity that main started.
        DriveActivity drive = Screens.follow(main, DriveActivity.class);
        Screens.dialogWith(R.id.ok_btn, 5_000).findViewById(R.id.ok_btn).performClick();
        drive.findViewById(R.id.connect_btn).performClick();
        Phone.settle(500);
        return drive;
    }

    @Test
    public void aDiyRobotIsDrivenWithItsPin() {
        RobotStandIn robot = new RobotStandIn(new byte[]{1, 2, 3, 4, 5, 6});
        new BootService(robot, ProgramID.DIY_M3_V1, 2);
        // The DIY service takes the PIN as a short; it matches the "1234" stored in the garage
        // below.
        RemoteDIYService remote = new RemoteDIYService(robot, 1, (short) 1234, 2, new byte[256]);
        Screens.garage(app, ADDRESS, robot, ProgramID.DIY_M3_V1, 2, "1234");

        DriveActivity drive = drive();
        // Play is pressed on every poll because presses made before the login completes never
        // reach the robot; waits up to 20 s for 'P'.
        Phone.waitFor("drive after the login", 20_000, () -> {
            drive.findViewById(R.id.play).performClick();
            return remote.getKeys().contains((byte) 'P');
        });
    }

    @Test
    public void anAm50RobotTakesTheKeysOfAnyPhone() {
        // Masked to the low byte, the form the boot service and garage are given here.
        int l50 = ProgramID.AMBROGIO_L50_EVOLUTION_EUR & 0xFF;
        RobotStandIn robot = new RobotStandIn(new byte[]{1, 2, 3, 4, 5, 8});
        new BootService(robot, l50, 2);
        RemoteService remote = new RemoteService(robot, l50, 2, "1234", 21, new byte[256]);
        // No password in the garage: nothing is sent to log in, yet the keys still have to arrive.
        Screens.garage(app, ADDRESS, robot, l50, 2, null);

        DriveActivity drive = drive();
        Phone.waitFor("drive with no pairing", 20_000, () -> {
            drive.findViewById(R.id.play).performClick();
            return remote.getKeys().contains((byte) 'P');
        });
    }

    @Test
    public void leavingTheDriveScreenRightAfterItConnectsClosesItCleanly() {
        int l50 = ProgramID.AMBROGIO_L50_EVOLUTION_EUR & 0xFF;
        RobotStandIn robot = new RobotStandIn(new byte[]{1, 2, 3, 4, 5, 9});
        new BootService(robot, l50, 2);
        new RemoteService(robot, l50, 2, "1234", 21, new byte[256]);
        Screens.garage(app, ADDRESS, robot, l50, 2, null);

        DriveActivity drive = drive();
        // The link is up before the screen is left, so the delayed start is still pending.
        assertTrue(ShadowRobotDevice.linked(ADDRESS));
        // Back before the drive screen's 1.5 s start after the link: nothing of it may run later
        Screens.leave(drive);
        // Advances the main looper clock 2 s, past the 1.5 s start, so anything still posted runs
        // within the test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void anAm2000RobotIsDrivenOnceItsOwnerAcceptsThePhone() {
        RobotStandIn robot = new RobotStandIn(new byte[]{1, 2, 3, 4, 5, 7});
        new BootService(robot, ProgramID.AMBROGIO_L200_7300EL0 & 0xFF, 2);
        RemoteService remote = new RemoteService(robot, ProgramID.AMBROGIO_L200_7300EL0, 2, "1234", 21, new byte[256]);
        Screens.garage(app, ADDRESS, robot, ProgramID.AMBROGIO_L200_7300EL0 & 0xFF, 2, null);

        DriveActivity drive = drive();
        // the robot waits for its owner, who types the PIN on the robot's keyboard
        Screens.alert(R.string.not_authenticated, 20_000);
        // typePin returns true once the typed PIN matches the service's "1234", which pairs the
        // phone.
        assertTrue(remote.typePin("1234"));
        Phone.waitFor("drive once paired", 20_000, () -> {
            drive.findViewById(R.id.play).performClick();
            return remote.getKeys().contains((byte) 'P');
        });
        drive.findViewById(R.id.spiral).performClick();
        // A second key after pairing shows that keys keep reaching the robot, not only the first
        // press.
        Phone.waitFor("spiral key", 20_000, () -> remote.getKeys().contains((byte) 'S'));
    }
}
