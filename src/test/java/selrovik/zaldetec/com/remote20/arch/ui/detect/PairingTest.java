package selrovik.zaldetec.com.remote20.arch.ui.detect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import it.valsavik.ambrogiolibrary.programmers.ProgramID;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import selrovik.zaldetec.com.remote20.Application;
import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.room.entities.Mower;
import selrovik.zaldetec.com.remote20.arch.ui.main.MainActivity;
import standin.ftp.ResourceServerStandIn;
import standin.phone.Phone;
import standin.phone.Screens;
import standin.phone.ShadowPlayServices;
import standin.robot.BootService;
import standin.robot.RemoteDIYService;
import standin.robot.RemoteService;
import standin.robot.RobotStandIn;
import standin.robot.ShadowRobotDevice;

/**
 * Pairing from the garage's pair button: the scan finds the robot, the app detects it over the
 * boot protocol, a DIY robot takes its PIN (none and a wrong one first), the user names the
 * robot, reads the safety alert and skips the wizard, and the robot is in the garage; then an
 * AM2000 robot.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowRobotDevice.class, ShadowPlayServices.class}, instrumentedPackages = "com.google.android.gms.common")
public class PairingTest {
    private static final String DIY = "00:11:22:33:44:10";
    private static final String L200 = "00:11:22:33:44:11";
    // The low byte of the program id, the value the L200's services are given and its stored
    // record is compared with.
    private static final int L200_ID = ProgramID.AMBROGIO_L200_7300EL0 & 0xFF;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    @Rule
    public TestRule screens = Screens.rule();
    private final Application app = ApplicationProvider.getApplicationContext();

    /** The pair button, then the robot at address tapped in the scan's list. */
    private DetectActivity pair(MainActivity main, int button, String address) {
        main.findViewById(button).performClick();
        DetectActivity detect = Screens.follow(main, DetectActivity.class);
        // Reports the address as seen by the scan, which gives the detection list a row for it.
        Phone.found(app, address);
        RecyclerView found = detect.findViewById(R.id.rview);
        Phone.waitFor("the robot in the scan", 5_000, () -> found.getChildCount() > 0);
        // Each call reports a single address, and the first row is the one tapped.
        found.getChildAt(0).performClick();
        return detect;
    }

    private static void type(Dialog dialog, int field, String text, int button) {
        ((EditText) dialog.findViewById(field)).setText(text);
        dialog.findViewById(button).performClick();
        // Half a second of settling lets the click handler and any dialog it opens run before the
        // caller looks again.
        Phone.settle(500);
    }

    /** Names the robot, reads the safety alert; the wizard offer, if any, is skipped. */
    private void nameAndClose(DetectActivity detect, String name, boolean wizard) {
        // The name dialog comes only after detection, and after the PIN for the DIY robot, hence
        // the longest wait.
        type(Screens.dialogWith(R.id.value_text, 20_000), R.id.value_text, name, R.id.confirm_button);
        Screens.dialogWith(R.id.ok_btn, 10_000).findViewById(R.id.ok_btn).performClick();
        if (wizard) {
            Screens.dialogWith(R.id.wiz_skip_btn, 10_000).findViewById(R.id.wiz_skip_btn).performClick();
        }
        // Pairing counts as done only when the detection screen is finishing.
        Phone.waitFor("pairing done", 10_000, detect::isFinishing);
    }

    @Test
    public void aDiyRobotAndAnAm2000RobotArePairedFromTheGarage() throws Exception {
        Screens.resources(app, folder.newFolder());
        RobotStandIn diy = new RobotStandIn(new byte[]{1, 2, 3, 4, 5, 6});
        new BootService(diy, ProgramID.DIY_M3_V1, ResourceServerStandIn.FIRMWARE_REVISION);
        // The short 1234 is the PIN this DIY robot accepts; the end of the test expects it stored
        // as the string "1234".
        new RemoteDIYService(diy, 1, (short) 1234, 2, new byte[256]);
        Screens.place(app, DIY, diy);
        RobotStandIn l200 = new RobotStandIn(new byte[]{1, 2, 3, 4, 5, 7});
        new BootService(l200, L200_ID, ResourceServerStandIn.FIRMWARE_REVISION);
        // This remote service is also given "1234", yet the L200's stored record is expected to
        // hold no password.
        new RemoteService(l200, L200_ID, 2, "1234", 21, new byte[256]);
        Screens.place(app, L200, l200);
        MainActivity main = Screens.launch();

        DetectActivity detect = pair(main, R.id.pair_button2, DIY);
        // no PIN: the dialog stays, saying so
        Dialog pin = Screens.dialogWith(R.id.password, 20_000);
        // An empty PIN must leave the dialog showing, with the wrong-password hint visible.
        type(pin, R.id.password, "", R.id.positive);
        assertTrue(pin.isShowing());
        assertEquals(View.VISIBLE, pin.findViewById(R.id.wrong_password).getVisibility());
        type(pin, R.id.password, "4321", R.id.positive);
        // refused: asked again, saying so
        Phone.waitFor("the PIN asked again", 20_000, () -> {
            Dialog again = Screens.dialogWith(R.id.password, 20_000);
            return again.findViewById(R.id.wrong_password).getVisibility() == View.VISIBLE;
        });
        // A short wait is enough: the PIN dialog is already known to be showing.
        type(Screens.dialogWith(R.id.password, 1_000), R.id.password, "1234", R.id.positive);
        nameAndClose(detect, "Front lawn", true);

        // Back to the garage, where the other pair button starts the second pairing.
        Screens.back(main);
        detect = pair(main, R.id.pair_button, L200);
        nameAndClose(detect, "Back lawn", false);

        Mower m = Screens.stored(app, DIY);
        assertEquals("Front lawn", m.name);
        assertEquals(ProgramID.DIY_M3_V1, m.programId);
        assertEquals("1234", m.password);
        m = Screens.stored(app, L200);
        assertEquals("Back lawn", m.name);
        assertEquals(L200_ID, m.programId);
        // Null: the L200 pairing never goes through the PIN dialog.
        assertNull(m.password);
    }
}
