package selrovik.zaldetec.com.remote20.arch.ui.robotdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import it.valsavik.ambrogiolibrary.programmers.ProgramID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.ContextFunctionsKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

import selrovik.zaldetec.com.remote20.Application;
import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.room.entities.Mower;
import selrovik.zaldetec.com.remote20.arch.ui.grass_sensibility.GrassSensibilityActivity;
import selrovik.zaldetec.com.remote20.arch.ui.main.MainActivity;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.diy.DIYMenuActivity;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.robot4000.MenuActivity;
import standin.phone.Phone;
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
    private Application app;
    private final RobotStandIn robot = new RobotStandIn(new byte[]{1, 2, 3, 4, 5, 6});
    private MainActivity main;
    private Mower mower;

    @Before
    public void setUp() {
        app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.ACCESS_FINE_LOCATION);
        ShadowRobotDevice.place(ADDRESS, robot);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true); // the phone's Bluetooth is on
    }

    @After
    public void tearDown() {
        if (main != null) {
            main.finish();
            settle(500);
        }
        ContextFunctionsKt.stopKoin();
    }

    /** The phone's main thread runs for the time given, its clock moved on as much. */
    private static void settle(long millis) {
        Phone.settle(millis);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    private static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no " + what);
            }
            settle(100);
        }
    }

    /** The robot in the garage, tapped there: the main screen shows its pages. */
    private ViewPager openFromTheGarage(int programId) {
        mower = new Mower();
        mower.name = "Back lawn";
        mower.btAddress = ADDRESS;
        mower.programId = programId & 0xFF;
        mower.password = "1234";
        app.getGarageRepository().addRobot(mower);
        main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        settle(1_000);
        RecyclerView garage = main.findViewById(R.id.garage);
        garage.getChildAt(0).findViewById(R.id.material_card_view).performClick();
        waitFor("robot pages", () -> main.findViewById(R.id.pager) != null);
        settle(1_000);
        return main.findViewById(R.id.pager);
    }

    private static Fragment page(ViewPager pager, int position) {
        return ((RobotStateAdapter) pager.getAdapter()).getItem(position);
    }

    /** The menu page shown, one of its tiles tapped: the screen that opens. */
    private Intent tapMenuTile(ViewPager pager, int tile) {
        pager.setCurrentItem(2);
        settle(500);
        page(pager, 2).getView().findViewById(tile).performClick();
        settle(500);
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
        waitFor("working status", () -> working.contentEquals(((TextView) home.getView().findViewById(R.id.robot_status)).getText()));
        // a change to the robot's record keeps its pages and their link
        Fragment pages = main.getSupportFragmentManager().findFragmentById(R.id.body);
        mower.name = "Front lawn";
        app.getGarageRepository().updateMower(mower);
        settle(1_000);
        assertSame(pages, main.getSupportFragmentManager().findFragmentById(R.id.body));
        assertTrue(ShadowRobotDevice.linked(ADDRESS));
        Intent next = tapMenuTile(pager, R.id.grass_sensibilty);
        assertEquals(GrassSensibilityActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aDiyRobotsStartTileOffersTheAdvancedMenuAfterItsStatusPageLetTheLinkGo() throws Exception {
        new BootService(robot, ProgramID.DIY_M3_V1 & 0xFF, 0x0102);
        new RemoteDIYService(robot, 1, (short) 1234, 1, new byte[1024]);

        ViewPager pager = openFromTheGarage(ProgramID.DIY_M3_V1);

        RobotDIYFragment home = (RobotDIYFragment) page(pager, 0);
        waitFor("a link", () -> ShadowRobotDevice.linked(ADDRESS));
        pager.setCurrentItem(2);
        settle(500);
        page(pager, 2).getView().findViewById(R.id.startbtn).performClick();
        settle(500);
        android.app.Dialog chooser = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        chooser.findViewById(R.id.adv_btn).performClick();
        settle(500);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(DIYMenuActivity.class.getName(), next.getComponent().getClassName());
        waitFor("the link let go", () -> !ShadowRobotDevice.linked(ADDRESS));
        assertNotNull(home);
    }

    @Test
    public void anAm4000RobotsStartTileOpensItsSettingsMenuAfterItsStatusPageLetTheLinkGo() throws Exception {
        int programId = ProgramID.AMBROGIO_4_0_8040BA0 & 0xFF;
        new BootService(robot, programId, 0x0102);
        Pdb4Service pdb = new Pdb4Service(robot);
        pdb.getPdb().settingsArg.miscArg.pinArg = 1234;
        new BackendService(robot, 4, pdb::getPin);

        ViewPager pager = openFromTheGarage(programId);

        assertTrue(page(pager, 0) instanceof Robot4000Fragment);
        waitFor("a link", () -> ShadowRobotDevice.linked(ADDRESS));
        Intent next = tapMenuTile(pager, R.id.startbtn);
        assertEquals(MenuActivity.class.getName(), next.getComponent().getClassName());
        waitFor("the link let go", () -> !ShadowRobotDevice.linked(ADDRESS));
    }
}
