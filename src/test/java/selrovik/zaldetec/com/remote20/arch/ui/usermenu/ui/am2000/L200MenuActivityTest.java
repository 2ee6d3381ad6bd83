package selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.am2000;

import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import it.valsavik.ambrogiolibrary.programmers.ProgramID;
import it.valsavik.ambrogiolibrary.robots.programmers.config.l200.L200Config;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import selrovik.zaldetec.com.remote20.Application;
import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.main.MainActivity;
import standin.phone.Phone;
import standin.phone.Screens;
import standin.phone.ShadowPlayServices;
import standin.robot.BootService;
import standin.robot.RemoteService;
import standin.robot.RobotStandIn;
import standin.robot.ShadowRobotDevice;

/**
 * The advanced menu of an L200 robot from its menu page: the phone pairs once the owner types the
 * robot's PIN, the configuration is read from the robot's EEPROM and listed, a setting switched on
 * is saved, and the robot keeps the configuration written back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowRobotDevice.class, ShadowPlayServices.class}, instrumentedPackages = "com.google.android.gms.common")
public class L200MenuActivityTest {
    private static final String ADDRESS = "00:11:22:33:44:35";
    private static final int L200 = ProgramID.AMBROGIO_L200_7300EL0 & 0xFF;
    private static final int VERSION = 21;

    @Rule
    public TestRule screens = Screens.rule();
    private final Application app = ApplicationProvider.getApplicationContext();

    /** The robot's configuration, autosetup set as given. */
    private static byte[] eeprom(byte autosetup) {
        byte[] settings = new byte[L200Config.configSize(VERSION)];
        settings[1] = autosetup;
        return RemoteService.eeprom((byte) L200, VERSION, settings);
    }

    @Test
    public void aSettingSwitchedOnIsWrittenToTheRobot() {
        RobotStandIn robot = new RobotStandIn(new byte[]{1, 2, 3, 4, 5, 6});
        new BootService(robot, L200, 2);
        RemoteService remote = new RemoteService(robot, L200, 2, "1234", VERSION, eeprom((byte) 0));
        Screens.garage(app, ADDRESS, robot, L200, 2, null);
        MainActivity main = Screens.openRobot(app, ADDRESS);
        Screens.page(main, 2);
        main.findViewById(R.id.startbtn).performClick();
        L200MenuActivity menu = Screens.follow(main, L200MenuActivity.class);

        // the robot waits for its owner to accept the phone: the owner types the PIN, the user retries
        Screens.alert(R.string.not_authenticated, 30_000);
        assertTrue(remote.typePin("1234"));
        Screens.tap(Screens.alert(R.string.not_authenticated, 1_000), DialogInterface.BUTTON_POSITIVE);

        // the setup settings: rain sensor, autosetup (off), back to recharge
        Phone.waitFor("the menu read", 30_000, () -> menu.findViewById(R.id.save_btn) != null
                && menu.findViewById(R.id.enable_switch) != null);
        View autosetup = menu.findViewById(R.id.enable_switch);
        autosetup.performClick();
        menu.findViewById(R.id.save_btn).performClick();

        Phone.waitFor("the configuration written", 30_000, () -> Arrays.equals(eeprom((byte) 1), remote.getEeprom()));
        Phone.waitFor("the menu closed", 10_000, menu::isFinishing);
    }
}
