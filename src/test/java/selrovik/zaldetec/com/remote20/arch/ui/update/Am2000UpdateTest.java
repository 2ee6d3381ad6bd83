package selrovik.zaldetec.com.remote20.arch.ui.update;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;

import androidx.test.core.app.ApplicationProvider;

import it.valsavik.ambrogiolibrary.programmers.ProgramID;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.ByteBuffer;

import selrovik.zaldetec.com.remote20.Application;
import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.main.MainActivity;
import standin.ftp.ResourceServerStandIn;
import standin.phone.Screens;
import standin.phone.ShadowPlayServices;
import standin.robot.BootLoader;
import standin.robot.BridgeService;
import standin.robot.RemoteService;
import standin.robot.RobotStandIn;
import standin.robot.ShadowRobotDevice;

/**
 * The update of an AM2000 robot from its features page: the app detects the main board, writes
 * the firmware of the resource server's package to it (erase and write kernels, then the image)
 * and starts it; the board then runs the package's revision, which the garage keeps. Then the
 * modules behind the main board's I2C bridge (display, GSM) take the package's images.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowRobotDevice.class, ShadowPlayServices.class}, instrumentedPackages = "com.google.android.gms.common")
public class Am2000UpdateTest {
    private static final String ADDRESS = "00:11:22:33:44:28";
    // Low byte of the L200 program id, used as the main board's application id, the remote
    // service's id and the garage record's program id.
    private static final int L200 = ProgramID.AMBROGIO_L200_7300EL0 & 0xFF;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    @Rule
    public TestRule screens = Screens.rule();
    private final Application app = ApplicationProvider.getApplicationContext();

    @Test
    public void theMainBoardAndItsModulesTakeThePackagesFirmware() throws Exception {
        Screens.resources(app, folder.newFolder());
        RobotStandIn robot = new RobotStandIn(new byte[]{1, 2, 3, 4, 5, 6});
        BootLoader board = new BootLoader(BootLoader.word(ProgramID.AM2000_BOOT, 0, 3), BootLoader.word(L200, 0, 1));
        board.serve(robot);
        BridgeService i2c = new BridgeService(robot, board);
        BootLoader display = new BootLoader(BootLoader.word(ProgramID.H83694_BOOT, 0, 1), BootLoader.word(ProgramID.DIS3000_APPL, 0, 0));
        i2c.board(0x80, display);
        BootLoader gsm = new BootLoader(BootLoader.word(ProgramID.GSM_BOOT, 0, 1), BootLoader.word(ProgramID.GSM_APPL, 0, 0));
        i2c.board(82, gsm);
        new RemoteService(robot, L200, 2, "1234", 21, new byte[256]);
        Screens.garage(app, ADDRESS, robot, L200, 1, null);
        MainActivity main = Screens.launch();
        // The robot is selected in the garage before the pager's pages are used.
        Screens.select(main, ADDRESS);

        Screens.page(main, 1);
        // Page 1's second feature starts the update screen, which is built from the intent it
        // recorded.
        Screens.feature(main, 1);
        UpdateActivity update = Screens.follow(main, UpdateActivity.class);
        update.findViewById(R.id.update_button).performClick();
        // The first alert asks for confirmation and must appear within 5 seconds.
        Screens.tap(Screens.alert(R.string.update_line1, 5_000), DialogInterface.BUTTON_POSITIVE);

        // The whole write, the bridged modules included, has up to two minutes to reach the
        // completion alert.
        Screens.tap(Screens.alert(R.string.update_completed, 120_000), DialogInterface.BUTTON_POSITIVE);
        int version = BootLoader.word(L200, 0, ResourceServerStandIn.FIRMWARE_REVISION);
        // ByteBuffer reads big-endian, so the four bytes at the application start must hold the
        // new word in that byte order.
        assertEquals(version, ByteBuffer.wrap(board.read(BootLoader.APP_START, 4)).getInt());
        // The garage record must carry the revision now on the board.
        assertEquals(ResourceServerStandIn.FIRMWARE_REVISION, Screens.stored(app, ADDRESS).revision);
        version = BootLoader.word(ProgramID.DIS3000_APPL, 0, ResourceServerStandIn.FIRMWARE_REVISION);
        assertEquals(version, ByteBuffer.wrap(display.read(BootLoader.APP_START, 4)).getInt());
        version = BootLoader.word(ProgramID.GSM_APPL, 0, ResourceServerStandIn.FIRMWARE_REVISION);
        assertEquals(version, ByteBuffer.wrap(gsm.read(BootLoader.APP_START, 4)).getInt());
    }
}
