package selrovik.zaldetec.com.remote20.arch.ui.robotdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import it.valsavik.ambrogiolibrary.communication.ClientService;
import it.valsavik.ambrogiolibrary.communication.protocol.l60.RemoteL60;
import it.valsavik.ambrogiolibrary.programmers.ProgramID;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import selrovik.zaldetec.com.remote20.Application;
import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.room.entities.Mower;
import selrovik.zaldetec.com.remote20.arch.ui.grass_sensibility.GrassSensibilityActivity;
import selrovik.zaldetec.com.remote20.arch.ui.main.MainActivity;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.diy.DIYMenuActivity;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.robot4000.MenuActivity;
import selrovik.zaldetec.com.remote20.drive.DriveActivity;
import standin.phone.Phone;
import standin.phone.Screens;
import standin.phone.ShadowPlayServices;
import standin.robot.BackendService;
import standin.robot.BootService;
import standin.robot.Pdb4Service;
import standin.robot.RemoteDIYService;
import standin.robot.RemoteL60Service;
import standin.robot.RobotStandIn;
import standin.robot.ShadowRobotDevice;

/**
 * A robot's pages, from the garage as a user opens them: each family's Bluetooth status page, and
 * the menu page whose tiles open the robot's screens after the status page has dropped its link.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowPlayServices.class, ShadowRobotDevice.class}, instrumentedPackages = "com.google.android.gms.common")
public class RobotPagerTest {
    private static final String ADDRESS = "00:11:22:33:44:61";
    @Rule
    public final TestRule fresh = Screens.rule();
    private final Application app = ApplicationProvider.getApplicationContext();
    // A fresh robot for each test, since JUnit builds a new instance of the class for every test
    // method.
    private final RobotStandIn robot = new RobotStandIn(new byte[]{1, 2, 3, 4, 5, 6});
    private MainActivity main;
    private Mower mower;

    @After
    public void tearDown() {
        // Null when a test failed before the robot was opened.
        if (main != null) {
            main.finish();
            // Settles half a second so the finishing screen's callbacks run within this test.
            Phone.settle(500);
        }
    }

    /** The robot in the garage, tapped there: the main screen shows its pages. */
    private ViewPager openFromTheGarage(int programId) {
        // The id is masked here, so callers may pass a full program id or its low byte alike, as
        // the AM4000 test does.
        mower = Screens.garage(app, ADDRESS, robot, programId & 0xFF, 0, "1234");
        main = Screens.openRobot(app, ADDRESS);
        return main.findViewById(R.id.pager);
    }

    private static Fragment page(ViewPager pager, int position) {
        // Reads a page through the pager's RobotStateAdapter; the helpers use position 0 for the
        // status page and 2 for the menu.
        return ((RobotStateAdapter) pager.getAdapter()).getItem(position);
    }

    /** The menu page shown, one of its tiles tapped: the screen that opens, if one does. */
    private Intent tapMenuTile(ViewPager pager, int tile) {
        // The menu page is shown first so that its view exists before the tile is looked up.
        Screens.page(main, 2);
        page(pager, 2).getView().findViewById(tile).performClick();
        Phone.settle(500);
        // Null when the tile started no screen.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void anL60RobotShowsItsStatusOverBluetoothAndItsGrassTileOpensItsScreen() throws Exception {
        new BootService(robot, ProgramID.AMBROGIO_L60_BASIC_EUR_V2018 & 0xFF, 0x0102);
        RemoteL60Service remote = new RemoteL60Service(robot, 1, (short) 1234);
        remote.code = 2; // working

        ViewPager pager = openFromTheGarage(ProgramID.AMBROGIO_L60_BASIC_EUR_V2018);

        Robot61Fragment home = (Robot61Fragment) page(pager, 0);
        String working = app.getResources().getStringArray(R.array.diy_robot_status)[3];
        Phone.waitFor("working status", 20_000, () -> working.contentEquals(((TextView) home.getView().findViewById(R.id.robot_status)).getText()));
        // a poll the robot leaves unanswered (both tries) does not end the polling
        AtomicInteger unanswered = new AtomicInteger();
        // From here every status request throws, so the app gets no answer to its polls.
        robot.answer(ClientService.REMOTE_SERVICE, RemoteL60.Status.class, c -> {
            unanswered.incrementAndGet();
            throw new IllegalStateException("no answer");
        });
        // At least three refused requests, so the polling went on past a failed poll.
        Phone.waitFor("an unanswered poll", 20_000, () -> unanswered.get() >= 3);
        // A new remote service on the robot answers with code 3, and the page must then show the
        // charging string.
        new RemoteL60Service(robot, 1, (short) 1234).code = 3;
        String charging = app.getResources().getStringArray(R.array.diy_robot_status)[2];
        Phone.waitFor("charging status", 20_000, () -> charging.contentEquals(((TextView) home.getView().findViewById(R.id.robot_status)).getText()));
        // a change to the robot's record keeps its pages and their link
        Fragment pages = main.getSupportFragmentManager().findFragmentById(R.id.body);
        mower.name = "Front lawn";
        app.getGarageRepository().updateMower(mower);
        Phone.settle(1_000);
        assertSame(pages, main.getSupportFragmentManager().findFragmentById(R.id.body));
        // The update must not drop the robot's link either.
        assertTrue(ShadowRobotDevice.linked(ADDRESS));
        Intent next = tapMenuTile(pager, R.id.grass_sensibilty);
        assertEquals(GrassSensibilityActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aDiyRobotsStartTileOffersTheAdvancedMenuAfterItsStatusPageLetTheLinkGo() throws Exception {
        new BootService(robot, ProgramID.DIY_M3_V1 & 0xFF, 0x0102);
        new RemoteDIYService(robot, 1, (short) 1234, 1, new byte[1024]);

        ViewPager pager = openFromTheGarage(ProgramID.DIY_M3_V1);

        assertTrue(page(pager, 0) instanceof RobotDIYFragment);
        Phone.waitFor("a link", 20_000, () -> ShadowRobotDevice.linked(ADDRESS));
        tapMenuTile(pager, R.id.startbtn);
        // The start tile's dialog leads through its advanced button to the DIY menu.
        ShadowDialog.getLatestDialog().findViewById(R.id.adv_btn).performClick();
        Phone.settle(500);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(DIYMenuActivity.class.getName(), next.getComponent().getClassName());
        // Once the other screen has started, the status page must release the link within 20
        // seconds.
        Phone.waitFor("the link let go", 20_000, () -> !ShadowRobotDevice.linked(ADDRESS));
    }

    @Test
    public void aDiyRobotsFeaturesStillOpenItsScreensAfterTheLinkWentOnceThePhoneTurned() throws Exception {
        new BootService(robot, ProgramID.DIY_M3_V1 & 0xFF, 0x0102);
        new RemoteDIYService(robot, 1, (short) 1234, 1, new byte[1024]);
        openFromTheGarage(ProgramID.DIY_M3_V1);

        // Screens.turn returns the recreated main screen; storing it in main makes tearDown finish
        // the right one.
        main = Screens.turn(main);
        Phone.waitFor("a link", 20_000, () -> ShadowRobotDevice.linked(ADDRESS));
        // The first feature on page 1 starts the drive screen.
        Screens.page(main, 1);
        Screens.feature(main, 0);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(DriveActivity.class.getName(), next.getComponent().getClassName());
        Phone.waitFor("the link let go", 20_000, () -> !ShadowRobotDevice.linked(ADDRESS));
    }

    @Test
    public void anAm4000RobotsStartTileOpensItsSettingsMenuAfterItsStatusPageLetTheLinkGo() throws Exception {
        int programId = ProgramID.AMBROGIO_4_0_8040BA0 & 0xFF;
        new BootService(robot, programId, 0x0102);
        Pdb4Service pdb = new Pdb4Service(robot);
        pdb.getPdb().settingsArg.miscArg.pinArg = 1234;
        // The backend service reads the PIN through pdb::getPin, so it expects the 1234 set just
        // above.
        new BackendService(robot, 4, pdb::getPin);

        ViewPager pager = openFromTheGarage(programId);

        assertTrue(page(pager, 0) instanceof Robot4000Fragment);
        Phone.waitFor("a link", 20_000, () -> ShadowRobotDevice.linked(ADDRESS));
        Intent next = tapMenuTile(pager, R.id.startbtn);
        assertEquals(MenuActivity.class.getName(), next.getComponent().getClassName());
        Phone.waitFor("the link let go", 20_000, () -> !ShadowRobotDevice.linked(ADDRESS));
    }
}
