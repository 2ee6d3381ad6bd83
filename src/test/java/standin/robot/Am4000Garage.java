package standin.robot;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.defs.Config;
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.structs.pdb4.Settings;
import it.valsavik.ambrogiolibrary.packetsmanager.FtpSettings;
import it.valsavik.ambrogiolibrary.programmers.ProgramID;

import java.io.File;
import java.io.IOException;
import java.util.Date;

import org.apache.ftpserver.ftplet.FtpException;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import selrovik.zaldetec.com.remote20.Application;
import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.SplashActivity;
import selrovik.zaldetec.com.remote20.Utils.PresfManager;
import selrovik.zaldetec.com.remote20.arch.room.entities.Mower;
import selrovik.zaldetec.com.remote20.arch.ui.main.MainActivity;
import selrovik.zaldetec.com.remote20.arch.ui.robotdetail.RobotPagerFragment;
import standin.ftp.ResourceServerStandIn;
import standin.phone.Phone;

/**
 * An AM4000 robot (an L35 Deluxe: Connect, no display, blade height; PIN 1234; Mondays 9 to 12 in
 * its schedule) as the robot stand-in, put into the app's garage the way pairing stores it and
 * selected, and the app started on its pages; what a user then taps is up to the test (use with
 * {@code @Config(shadows = ShadowRobotDevice.class)}).
 */
public final class Am4000Garage {
    public static final String ADDRESS = "00:11:22:33:44:40";
    public static final int PROGRAM_ID = ProgramID.AMBROGIO_L35_DELUXE & 0xFF;
    public static final short PIN = 1234;

    public final RobotStandIn robot = new RobotStandIn(new byte[]{1, 2, 3, 4, 5, 6});
    public final Pdb4Service pdb;
    public final BackendService backend;
    public final Mower mower = new Mower();
    public MainActivity main;
    private ResourceServerStandIn server;

    /** The robot, at revision, with its main board's services. */
    public Am4000Garage(int revision) throws Exception {
        new BootService(robot, PROGRAM_ID, revision);
        pdb = new Pdb4Service(robot);
        pdb.getPdb().settingsArg.miscArg.pinArg = PIN;
        // Mondays 9:00 to 12:00 in area 1: a schedule the menu can save
        Settings.SettingsCycle monday = pdb.getPdb().settingsArg.profilesArg.getItem(0).weekArg.getItem(0).cyclesArg.getItem(0);
        monday.starthArg = 9;
        monday.stophArg = 12;
        monday.areasArg = 1;
        backend = new BackendService(robot, 4, pdb::getPin);
        backend.configFlags |= Config.CONFIG_BLADE_HEIGHT;
        mower.name = "L35";
        mower.btAddress = ADDRESS;
        mower.programId = PROGRAM_ID;
        mower.revision = revision;
        mower.password = String.valueOf(PIN);
        mower.timestamp = new Date();
    }

    /** Pairs the robot as the garage stores it, selects it and opens the app on its pages. */
    public MainActivity start(Application app) {
        pair(app);
        return open(new Intent(app, MainActivity.class));
    }

    /**
     * As start, from the launcher: the resource download from the resource server stand-in, which
     * serves packages (the app's FTP setting pointed at it), then the main screen.
     */
    public MainActivity launch(Application app, File packages) throws IOException, FtpException {
        ResourceServerStandIn.build(packages);
        server = ResourceServerStandIn.start(packages, 0);
        app.getSharedPreferences(FtpSettings.PREFS, 0).edit().putInt(FtpSettings.KEY_PORT, server.getPort()).commit();
        Phone.prepare(app);
        pair(app);
        // The preferences singleton outlives a test's Application: no download is on record yet
        PresfManager.getInstance().setLastUpdateDate(0);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = Phone.follow(splash, 120_000);
        if (next == null) {
            throw new AssertionError("the launcher opened nothing");
        }
        return open(next);
    }

    /** Stops the resource server, and leaves no download on record in the preferences. */
    public void close() {
        if (server != null) {
            server.stop();
            // the preferences singleton outlives the test's Application
            PresfManager.getInstance().setLastUpdateDate(0);
        }
    }

    private void pair(Application app) {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        ShadowRobotDevice.place(ADDRESS, robot);
        app.getGarageRepository().addRobot(mower);
        PresfManager.initialize(app);
        PresfManager.getInstance().setSelectedRobot(mower.robot_id);
    }

    private MainActivity open(Intent intent) {
        main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        Phone.waitFor("the robot's pages", 30_000, () -> pager() != null && page(2) != null);
        return main;
    }

    public RobotPagerFragment pager() {
        return (RobotPagerFragment) main.getSupportFragmentManager()
                .findFragmentByTag(RobotPagerFragment.class.getCanonicalName());
    }

    /** The pager's page at index (0 home, 1 features, 2 menu), once its view is there. */
    public Fragment page(int index) {
        int i = 0;
        for (Fragment page : pager().getChildFragmentManager().getFragments()) {
            if (i++ == index) {
                return page.getView() != null ? page : null;
            }
        }
        return null;
    }

    /** Taps the tab of the page at index and returns that page's view. */
    public View openPage(int index) {
        TabLayout tabs = main.findViewById(R.id.tab);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(index).performClick();
        Phone.settle(100);
        return page(index).getView();
    }

    /** The row of list that shows text; fails if none does. */
    public static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** The dialog on screen that shows message, or null. */
    public static AlertDialog dialog(String message) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            View text = dialog.findViewById(android.R.id.message);
            if (dialog.isShowing() && text instanceof TextView && message.contentEquals(((TextView) text).getText())) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    /** The activity that activity started last; fails if it started none. */
    public static Intent started(Activity activity) {
        Phone.settle(100);
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError("no screen opened");
        }
        return next;
    }
}
