/*
 * Tests the DIY advanced menu end to end. The robot starts with an all-zero settings block and the
 * garage already holds the PIN "1234". The test opens the menu from the chooser on the robot's
 * menu page and waits for the configuration to be read. It then flips the enable switch, saves,
 * and waits until the robot's EEPROM matches the image built with settings byte 0 set to 1 and the
 * menu finishes. Both the starting and the expected image come from eeprom(), so the switch and
 * its save may change no byte but settings[0].
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.diy;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import it.valsavik.ambrogiolibrary.programmers.ProgramID;
import it.valsavik.ambrogiolibrary.robots.programmers.config.diy.DIYConfig;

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
import standin.robot.RemoteDIYService;
import standin.robot.RemoteService;
import standin.robot.RobotStandIn;
import standin.robot.ShadowRobotDevice;

/**
 * The advanced menu of a DIY robot from its menu page ("advanced" in the wizard chooser): the phone
 * logs in with the stored PIN, the configuration is read and listed (setup, schedule, secondary
 * areas), the rain sensor is switched off and saved, and the robot keeps the configuration.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowRobotDevice.class, ShadowPlayServices.class}, instrumentedPackages = "com.google.android.gms.common")
public class DIYMenuActivityTest {
    private static final String ADDRESS = "00:11:22:33:44:36";
    private static final int VERSION = 2;

    @Rule
    public TestRule screens = Screens.rule();
    private final Application app = ApplicationProvider.getApplicationContext();

    /** The robot's configuration, the rain sensor disabled as given. */
    private static byte[] eeprom(byte rainSensorDisabled) {
        // The settings block is sized for VERSION and left all zero apart from index 0, so the
        // expected image at the end differs from the starting one only there.
        byte[] settings = new byte[DIYConfig.INSTANCE.configSize(VERSION)];
        settings[0] = rainSensorDisabled;
        return RemoteService.eeprom(ProgramID.DIY_M3_V1, VERSION, settings);
    }

    @Test
    public void theRainSensorSwitchedOffIsWrittenToTheRobot() {
        RobotStandIn robot = new RobotStandIn(new byte[]{1, 2, 3, 4, 5, 6});
        new BootService(robot, ProgramID.DIY_M3_V1, 2);
        // The remote service uses the same VERSION as eeprom() and the short PIN 1234, which is
        // the PIN the garage stores on the next line, so the phone can log in without pairing.
        RemoteDIYService remote = new RemoteDIYService(robot, 1, (short) 1234, VERSION, eeprom((byte) 0));
        Screens.garage(app, ADDRESS, robot, ProgramID.DIY_M3_V1, 2, "1234");
        MainActivity main = Screens.openRobot(app, ADDRESS);
        Screens.page(main, 2);
        main.findViewById(R.id.startbtn).performClick();
        // The chooser dialog must appear within 5 s; its adv_btn leads to the advanced menu, while
        // wiz_btn would open the wizard.
        Screens.dialogWith(R.id.adv_btn, 5_000).findViewById(R.id.adv_btn).performClick();
        DIYMenuActivity menu = Screens.follow(main, DIYMenuActivity.class);

        // The enable switch exists only once the configuration has been read and listed, so its
        // presence is the sign that reading has finished.
        Phone.waitFor("the menu read", 30_000, () -> menu.findViewById(R.id.enable_switch) != null);
        RecyclerView sections = menu.findViewById(R.id.menu);
        // The adapter count covers the listed sections, so a missing or extra section fails here
        // before anything is saved.
        assertEquals(3, sections.getAdapter().getItemCount());
        menu.findViewById(R.id.enable_switch).performClick();
        menu.findViewById(R.id.save_btn).performClick();

        // The whole image is compared, so any other byte that the save writes differently keeps
        // this wait from succeeding.
        Phone.waitFor("the configuration written", 30_000, () -> Arrays.equals(eeprom((byte) 1), remote.getEeprom()));
        Phone.waitFor("the menu closed", 10_000, menu::isFinishing);
    }
}
