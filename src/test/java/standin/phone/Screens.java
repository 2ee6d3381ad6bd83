package standin.phone;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.koin.core.context.ContextFunctionsKt;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import it.valsavik.ambrogiolibrary.packetsmanager.FtpSettings;
import it.valsavik.ambrogiolibrary.packetsmanager.profile.database.ProfileDbHelper;

import selrovik.zaldetec.com.remote20.Application;
import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.SplashActivity;
import selrovik.zaldetec.com.remote20.Utils.PresfManager;
import selrovik.zaldetec.com.remote20.arch.room.entities.Mower;
import selrovik.zaldetec.com.remote20.arch.ui.main.MainActivity;
import standin.ftp.ResourceServerStandIn;
import standin.robot.RobotStandIn;
import standin.robot.ShadowRobotDevice;

/**
 * What a user does on the app's screens under Robolectric, for the tests: the app opened from its
 * launcher, a robot in the garage (as pairing stores it), the main screen with the robot selected,
 * a page of its pager, the screen an activity opened, a dialog's button.
 */
public final class Screens {
    private static ResourceServerStandIn server;
    /** The activities shown, to go through their life as Android does. */
    private static final Map<Activity, ActivityController<?>> shown = new HashMap<>();

    private Screens() {
    }

    /**
     * The resource server stand-in serving the packages it builds in folder, where the app's
     * download looks for it, until close().
     */
    public static void resources(Application app, File folder) throws Exception {
        ResourceServerStandIn.build(folder);
        server = ResourceServerStandIn.start(folder, 0);
        app.getSharedPreferences(FtpSettings.PREFS, 0).edit().putInt(FtpSettings.KEY_PORT, server.getPort()).commit();
        Phone.prepare(app);
    }

    /**
     * The app as a fresh install has it: the singletons that outlive a test's Application here
     * (the preferences: the selected robot, the last download...; the profile database) made
     * again on app.
     */
    public static void fresh(Application app) {
        ReflectionHelpers.setStaticField(PresfManager.class, "mInstance", null);
        PresfManager.initialize(app);
        ReflectionHelpers.setStaticField(ProfileDbHelper.class, "instance", null);
    }

    /** Runs each test on a fresh app (fresh()) and ends what it started (close()). */
    public static TestRule rule() {
        return new ExternalResource() {
            @Override
            protected void before() {
                fresh(ApplicationProvider.getApplicationContext());
            }

            @Override
            protected void after() {
                close();
            }
        };
    }

    /**
     * Ends what a test started: the resource server, the app's Koin, the singletons of fresh(),
     * which the next test's Application then makes on itself.
     */
    public static void close() {
        shown.clear();
        if (server != null) {
            server.stop();
            server = null;
        }
        ContextFunctionsKt.stopKoin();
        ReflectionHelpers.setStaticField(PresfManager.class, "mInstance", null);
        ReflectionHelpers.setStaticField(ProfileDbHelper.class, "instance", null);
    }

    /** The app opened from its launcher, through the resource download, to the main screen. */
    public static MainActivity launch() {
        SplashActivity splash = show(Robolectric.buildActivity(SplashActivity.class));
        return follow(splash, MainActivity.class, 120_000);
    }

    /**
     * The robot stand-in at address; the phone's Bluetooth on, the app allowed to use it and to
     * scan (location on).
     */
    public static void place(Application app, String address, RobotStandIn robot) {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        BluetoothAdapter.getDefaultAdapter().enable();
        ShadowRobotDevice.place(address, robot);
    }

    /** A robot stored as pairing stores it, the robot stand-in at its address. */
    public static Mower garage(Application app, String address, RobotStandIn robot, int programId, int revision, String pin) {
        place(app, address, robot);
        Mower mower = new Mower();
        mower.name = "Robot " + programId;
        mower.btAddress = address;
        mower.programId = programId;
        mower.revision = revision;
        mower.password = pin;
        mower.timestamp = new Date();
        app.getGarageRepository().addRobot(mower);
        return mower;
    }

    /** The main screen, the garage showing. */
    public static MainActivity main(Application app) {
        MainActivity main = show(Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)));
        Phone.settle(1_000);
        return main;
    }

    /** The main screen, the first robot of the garage tapped: its pages show. */
    public static MainActivity openRobot(Application app, String address) {
        MainActivity main = main(app);
        select(main, address);
        return main;
    }

    /**
     * Taps the first robot of the garage on the main screen, the robot at address: its pages show,
     * and its home page links to it.
     */
    public static void select(MainActivity main, String address) {
        RecyclerView garage = main.findViewById(R.id.garage);
        Phone.waitFor("a robot in the garage", 5_000, () -> garage.getChildCount() > 0);
        garage.getChildAt(0).findViewById(R.id.material_card_view).performClick();
        Phone.waitFor("the home page's link", 10_000, () -> ShadowRobotDevice.socket(address) != null);
        Phone.settle(1_000);
    }

    /** The robot of address as the garage stores it. */
    public static Mower stored(Application app, String address) {
        Mower[] found = {null};
        app.getGarageRepository().getRobotByBtAddress(address).observeForever(m -> found[0] = m);
        Phone.waitFor("the robot of " + address + " in the garage", 5_000, () -> found[0] != null);
        return found[0];
    }

    /** Taps the tab of the robot's page (0 home, 1 features, 2 menu). */
    public static void page(Activity main, int page) {
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tab)).getChildAt(0);
        tabs.getChildAt(page).performClick();
        Phone.settle(500);
    }

    /** Taps row of the features page (Drive, then Update). */
    public static void feature(Activity main, int row) {
        RecyclerView features = main.findViewById(R.id.features);
        features.getChildAt(row).performClick();
        Phone.settle(500);
    }

    /** A quick swipe of the finger a quarter of an item to the left. */
    public static void swipeToNext(RecyclerView list) {
        long now = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f, y = list.getHeight() / 2f, step = list.getChildAt(0).getWidth() / 20f;
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(now, now + 10 * i, MotionEvent.ACTION_MOVE, x - step * i, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x - step * 5, y, 0));
        Phone.waitFor("the swipe's end", 5_000, () -> list.getScrollState() == RecyclerView.SCROLL_STATE_IDLE);
    }

    /** The activity that from started, made and shown as Android does. */
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        return follow(from, type, 10_000);
    }

    private static <T extends Activity> T follow(Activity from, Class<T> type, long millis) {
        Intent next = Phone.follow(from, millis);
        if (next == null || !type.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError(type.getSimpleName() + " not started, but " + next);
        }
        ActivityController<?> covered = shown.get(from);
        if (covered != null) {
            covered.pause();
        }
        T activity = show(Robolectric.buildActivity(type, next));
        if (covered != null) {
            covered.stop();
        }
        Phone.settle(500);
        return activity;
    }

    /** activity made again, as Android makes it when the phone turns: the new one. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T turn(T activity) {
        ActivityController<?> controller = shown.remove(activity).recreate();
        T turned = (T) controller.get();
        shown.put(turned, controller);
        Phone.settle(1_000);
        return turned;
    }

    /** activity shown again, as Android shows it once the one that covered it finished. */
    public static void back(Activity activity) {
        shown.get(activity).restart().resume();
        Phone.settle(500);
    }

    /** activity left with Back: finished, paused, stopped and destroyed, as Android does. */
    public static void leave(Activity activity) {
        activity.onBackPressed();
        shown.remove(activity).pause().stop().destroy();
        Phone.settle(500);
    }

    private static <T extends Activity> T show(ActivityController<T> controller) {
        T activity = controller.setup().get();
        shown.put(activity, controller);
        return activity;
    }

    /** The dialog showing that holds a view of id, the last shown first; fails after millis. */
    public static Dialog dialogWith(int id, long millis) {
        Dialog[] found = {null};
        Phone.waitFor("dialog with " + id, millis, () -> (found[0] = showing(d -> d.findViewById(id) != null)) != null);
        return found[0];
    }

    /**
     * The alert showing message (a string resource) or a message that holds it, the last shown
     * first; fails after millis.
     */
    public static Dialog alert(int message, long millis) {
        String text = ApplicationProvider.getApplicationContext().getString(message);
        Dialog[] found = {null};
        Phone.waitFor("alert " + text, millis, () -> (found[0] = showing(d -> {
            TextView m = d.findViewById(android.R.id.message);
            return m != null && m.getText().toString().contains(text);
        })) != null);
        return found[0];
    }

    /** Taps a button (DialogInterface.BUTTON_POSITIVE...) of alert, the app's or the platform's. */
    public static void tap(Dialog alert, int button) {
        if (alert instanceof AlertDialog) {
            ((AlertDialog) alert).getButton(button).performClick();
        } else {
            ((android.app.AlertDialog) alert).getButton(button).performClick();
        }
        Phone.settle(500);
    }

    private static Dialog showing(Predicate<Dialog> test) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Dialog d = dialogs.get(i);
            if (d.isShowing() && test.test(d)) {
                return d;
            }
        }
        return null;
    }
}
