/*
 * Exercises the map screens of an AM4000 robot with Connect under Robolectric, with Play Services,
 * maps, location and Bluetooth shadowed. A PortalStandIn started per test is handed to the app
 * through Koin's telit_url property and registered with this phone. Robot positions are written to
 * the Firebase database with publish. openRobotPage stores the mower in the garage and opens its
 * page; tapMenu and map clicks then lead into GeoFenceActivity or TrackerActivity2. The assertions
 * read MapsStandIn's drawn shapes, the radius BackendService stored, or the portal calls collected
 * by run. tearDown stops the portal and Koin after each test.
 */
package selrovik.zaldetec.com.remote20.maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.database.FirebaseDatabase;
import com.valdalor.telithttplibrary.TelitUtils;
import com.zaldetec.valdalor.commons.definitions.RobotAlarms;
import com.zaldetec.valdalor.commons.definitions.ThingAlarm;
import com.zaldetec.valdalor.commons.definitions.ThingRobot;

import it.valsavik.ambrogiolibrary.programmers.ProgramID;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.ContextFunctionsKt;
import org.koin.core.context.KoinContextHandler;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import selrovik.zaldetec.com.remote20.Application;
import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.Utils.PresfManager;
import selrovik.zaldetec.com.remote20.appbarmenu.BottomSheetMenu;
import selrovik.zaldetec.com.remote20.arch.room.entities.ConnectInfo;
import selrovik.zaldetec.com.remote20.arch.room.entities.Mower;
import selrovik.zaldetec.com.remote20.arch.ui.main.MainActivity;
import selrovik.zaldetec.com.remote20.arch.ui.robotdetail.RobotFragment;
import selrovik.zaldetec.com.remote20.arch.ui.robotdetail.RobotPagerFragment;
import selrovik.zaldetec.com.remote20.maps.geofence.GeoFenceActivity;
import standin.phone.LocationStandIn;
import standin.phone.MapsStandIn;
import standin.phone.Phone;
import standin.phone.Screens;
import standin.phone.ShadowPlayServices;
import standin.portal.PortalStandIn;
import standin.robot.BackendService;
import standin.robot.BootService;
import standin.robot.Pdb4Service;
import standin.robot.RobotStandIn;
import standin.robot.ShadowRobotDevice;

/**
 * The maps of a Connect robot, from its page in the garage: the page's map of the robot, the
 * geofence, the tracker's keep-out editor.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowPlayServices.class, ShadowRobotDevice.class, MapsStandIn.ShadowSupportMapFragment.class,
        MapsStandIn.ShadowMapView.class, LocationStandIn.ShadowFusedLocationProviderClient.class,
        LocationStandIn.ShadowSettingsClient.class, LocationStandIn.ShadowApiClientBuilder.class},
        instrumentedPackages = {"com.google.android.gms.common", "com.google.android.gms.maps", "com.google.android.gms.location"})
public class RobotMapsTest {
    private static final String ADDRESS = "00:11:22:33:44:48";
    // The IMEI ties the garage's ConnectInfo, the portal's thing and the Firebase node things/IMEI
    // together.
    private static final String IMEI = "359785020648708";
    // Stored in the preferences and registered with the portal, so the app calls the portal as
    // this phone.
    private static final String PHONE_ID = "ownersphone";
    private final Application app = ApplicationProvider.getApplicationContext();
    // JUnit builds a new instance for each test, so each test has its own portal.
    private final PortalStandIn portal = new PortalStandIn();

    @After
    public void tearDown() {
        portal.stop();
        // Koin keeps one global context; stopping it lets the next test's application start its
        // own.
        ContextFunctionsKt.stopKoin();
    }

    /** The portal, at the app's setting, knows this phone (the robot's first client) and the robot. */
    private PortalStandIn.Thing portalWithRobot() {
        // The value start(0) returns becomes the telit_url the app reads through Koin, so its
        // portal calls reach this portal.
        KoinContextHandler.INSTANCE.get().setProperty("telit_url", portal.start(0));
        PresfManager.getInstance().setTelitPhoneId(PHONE_ID);
        // Registered under the MD5 digest of PHONE_ID that TelitUtils computes, with the token
        // from the app's resources.
        portal.addApplication(TelitUtils.INSTANCE.md5Digest(PHONE_ID), app.getString(R.string.mqtt_library_token), PHONE_ID);
        PortalStandIn.Thing thing = portal.addThing(IMEI);
        thing.getAttributes().put("robot_client1", PHONE_ID);
        return thing;
    }

    /** The robot, at work, tells the cloud's database where it is. */
    private static void publish(double latitude, double longitude) {
        ThingAlarm work = new ThingAlarm();
        work.setState(2);
        work.setLat(latitude);
        work.setLng(longitude);
        ThingRobot state = new ThingRobot();
        state.setAlarms(new RobotAlarms());
        state.getAlarms().setRobot_state(work);
        // setValue replaces the whole node, so each publish overwrites the robot's previous
        // position.
        FirebaseDatabase.getInstance().getReference().child("things/" + IMEI).setValue(state);
    }

    /** The params of the methods of one name that the portal ran on a robot, in order. */
    private static List<Map<?, ?>> run(PortalStandIn.Thing thing, String method) {
        List<Map<?, ?>> run = new ArrayList<>();
        // getMethods yields name and params pairs in call order; the filter keeps that order.
        for (kotlin.Pair<String, Map<?, ?>> call : thing.getMethods()) {
            if (call.getFirst().equals(method)) {
                run.add(call.getSecond());
            }
        }
        return run;
    }

    /** An AM4000 robot with Connect, paired (in the garage), the app open on its page. */
    private RobotFragment openRobotPage() {
        Phone.prepare(app);
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        Mower mower = new Mower();
        mower.name = "L400";
        mower.btAddress = ADDRESS;
        // Masked to the low byte, the same as the boot service's id in the fence test, so the two
        // match.
        mower.programId = ProgramID.AMBROGIO_L400I_8400BA0 & 0xFF;
        mower.password = "1234";
        mower.timestamp = new Date();
        // Enabled ConnectInfo with the IMEI links this mower to the portal's thing and the
        // Firebase node.
        mower.connectInfo = new ConnectInfo();
        mower.connectInfo.enabled = true;
        mower.connectInfo.imeiAddress = IMEI;
        app.getGarageRepository().addRobot(mower);
        MainActivity main = Screens.main(app);
        Phone.networkUp(app);
        Phone.settle(200);

        RecyclerView garage = main.findViewById(R.id.garage);
        // The first card is the only robot in the garage.
        garage.getChildAt(0).findViewById(R.id.material_card_view).performClick();
        return shownPage(main);
    }

    /** The robot's page that main shows. */
    private RobotFragment shownPage(MainActivity main) {
        // One-element array as a mutable holder, because Java lambdas can only capture effectively
        // final locals; tapMenu uses the same device.
        Fragment[] page = new Fragment[1];
        Phone.waitFor("robot page", 30_000, () -> {
            Fragment pager = main.getSupportFragmentManager().findFragmentByTag(RobotPagerFragment.class.getCanonicalName());
            // Only the resumed RobotFragment is taken as the shown page, since the pager can hold
            // others that are not resumed.
            page[0] = pager == null ? null : pager.getChildFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof RobotFragment && f.isResumed()).findFirst().orElse(null);
            return page[0] != null;
        });
        return (RobotFragment) page[0];
    }

    /** Taps an item of the robot's menu (the toolbar's settings action). */
    private void tapMenu(RobotFragment page, int title) {
        shadowOf(page.requireActivity()).clickMenuItem(R.id.action_settings);
        BottomSheetMenu[] menu = new BottomSheetMenu[1];
        // Waits for the menu fragment and also its view, because the rows are read from that view.
        Phone.waitFor("menu", 30_000, () -> (menu[0] = (BottomSheetMenu) page.getChildFragmentManager()
                .findFragmentByTag(BottomSheetMenu.class.getCanonicalName())) != null && menu[0].getView() != null);
        RecyclerView items = menu[0].requireView().findViewById(R.id.list);
        // Only rows attached to the list are searched, so the item must be laid out on screen.
        for (int i = 0; i < items.getChildCount(); i++) {
            View item = items.getChildAt(i);
            if (((TextView) item.findViewById(R.id.label)).getText().toString().equals(app.getString(title))) {
                item.performClick();
                return;
            }
        }
        throw new AssertionError("no menu item " + app.getString(title));
    }

    @Test
    public void theFenceRadiusSetOnTheMapReachesTheRobot() throws Exception {
        RobotStandIn robot = new RobotStandIn(new byte[] {1, 2, 3, 4, 5, 6});
        // Boot, PDB and backend as for a connected AM4000; the PIN 1234 matches the mower's stored
        // password.
        new BootService(robot, ProgramID.AMBROGIO_L400I_8400BA0 & 0xFF, 0x0102);
        Pdb4Service pdb = new Pdb4Service(robot);
        pdb.getPdb().settingsArg.miscArg.pinArg = 1234;
        BackendService backend = new BackendService(robot, 4, pdb::getPin);
        ShadowRobotDevice.place(ADDRESS, robot);
        // The phone's fix, which later becomes the fence's center at latitude 45.46.
        LocationStandIn.fix(45.46, 9.18);
        // The robot sent three positions from outside its fence, an hour apart
        List<PortalStandIn.Location> trace = portalWithRobot().getLocations();
        for (int i = 1; i <= 3; i++) {
            // For i = 1 to 3: 3, 2 and 1 hours ago, at latitudes 45.47, 45.48 and 45.49, all at
            // longitude 9.18.
            trace.add(new PortalStandIn.Location(Instant.now().minus(4 - i, ChronoUnit.HOURS).toString(), 45.46 + i / 100.0, 9.18, "geofence"));
        }
        RobotFragment page = openRobotPage();

        // The menu's geofence item, then the tutorial's button, open the geofence map
        tapMenu(page, R.string.geofence_alarm);
        Phone.settle(500);
        // The tutorial dialog opened by the menu item holds the button that leads to the map.
        Dialog tutorial = ShadowDialog.getLatestDialog();
        tutorial.findViewById(R.id.geofence_btn).performClick();
        // The start from the tutorial is recorded on the application's shadow.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(GeoFenceActivity.class.getName(), next.getComponent().getClassName());
        // The controller is kept so the screen can be recreated further down.
        ActivityController<GeoFenceActivity> shown = Robolectric.buildActivity(GeoFenceActivity.class, next).setup();
        GeoFenceActivity geofence = shown.get();
        MapsStandIn.Map map = MapsStandIn.mapOf(geofence.getSupportFragmentManager().findFragmentById(R.id.map));

        // One marker on each position of the trace, the newest included
        Phone.waitFor("trace on the map", 30_000, () -> map.shown(Marker.class).size() >= 3);
        // The fence's overlay is on from the start: the phone's place shows
        assertTrue(map.googleMap().isMyLocationEnabled());
        for (PortalStandIn.Location position : trace) {
            // Exact equality works because each marker's latitude is built from the same double
            // the trace holds.
            assertEquals(1, map.shown(Marker.class).stream().filter(m -> m.getPosition().latitude == position.getLat()).count());
        }

        // The fence's setup: 700 m around the phone, sent to the robot
        Phone.settle(1_000);
        geofence.findViewById(R.id.setup_btn).performClick();
        ((SeekBar) geofence.findViewById(R.id.seekbar)).setProgress(7);
        geofence.findViewById(R.id.ok_btn).performClick();
        // The radius stored by the robot's backend, reached through the app's Bluetooth link.
        Phone.waitFor("fence on the robot", 30_000, () -> backend.getGeofenceRadius() == 700);
        // The fence is the first circle on the map; its center is the phone's fix, not the robot's
        // trace.
        Circle fence = map.shown(Circle.class).get(0);
        assertEquals(700, fence.getRadius(), 0);
        assertEquals(45.46, fence.getCenter().latitude, 1e-6);

        // The phone turns with the setup's result shown: its close button still closes it
        GeoFenceActivity turned = shown.recreate().get();
        Phone.settle(1_000);
        turned.getSupportFragmentManager().findFragmentByTag("GeoFenceSetupFragment").requireView()
                .findViewById(R.id.close_btn).performClick();
        Phone.settle(500);
        // After the close the setup fragment is gone from the turned screen.
        assertNull(turned.getSupportFragmentManager().findFragmentByTag("GeoFenceSetupFragment"));
    }

    @Test
    public void theRobotPageComesBackWhenThePhoneTurnsWithItsMenuOpen() throws Exception {
        portalWithRobot();
        RobotFragment page = openRobotPage();
        shadowOf(page.requireActivity()).clickMenuItem(R.id.action_settings);
        // Only the fragment is waited for here, not its view, since the screen is turned at once.
        Phone.waitFor("menu", 30_000, () -> page.getChildFragmentManager().findFragmentByTag(BottomSheetMenu.class.getCanonicalName()) != null);

        // The old page dies with its activity, so the new one is looked up again before the menu
        // is used.
        MainActivity turned = Screens.turn((MainActivity) page.requireActivity());
        tapMenu(shownPage(turned), R.string.geofence_alarm);
        Phone.settle(500);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.geofence_btn));
    }

    @Test
    public void theFenceSetupStillDrawsAfterTheUserLeavesTheAppAndComesBack() throws Exception {
        LocationStandIn.fix(45.46, 9.18);
        portalWithRobot();
        RobotFragment page = openRobotPage();
        tapMenu(page, R.string.geofence_alarm);
        Phone.settle(500);
        ShadowDialog.getLatestDialog().findViewById(R.id.geofence_btn).performClick();
        ActivityController<GeoFenceActivity> geofence = Robolectric.buildActivity(GeoFenceActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        MapsStandIn.Map map = MapsStandIn.mapOf(geofence.get().getSupportFragmentManager().findFragmentById(R.id.map));
        // A circle must be drawn before the app is left, so the later check can show it was moved,
        // not added.
        Phone.waitFor("fence on the map", 30_000, () -> !map.shown(Circle.class).isEmpty());

        // Home, then back to the app: the fence's setup at 700 m moves the one circle on the map
        geofence.pause().stop().restart().resume();
        Phone.settle(1_000);
        geofence.get().findViewById(R.id.setup_btn).performClick();
        ((SeekBar) geofence.get().findViewById(R.id.seekbar)).setProgress(7);
        // One circle at 700 m: the setup after coming back moves the existing circle rather than
        // drawing another.
        assertEquals(1, map.shown(Circle.class).size());
        assertEquals(700, map.shown(Circle.class).get(0).getRadius(), 0);
    }

    @Test
    public void theRobotPageMapFollowsTheRobot() throws Exception {
        // Published before the page opens, so the page's first load finds the robot's position.
        publish(45.46, 9.18);
        RobotFragment page = openRobotPage();
        MapsStandIn.Map map = MapsStandIn.mapOf(page.getChildFragmentManager().findFragmentById(R.id.map));
        Phone.waitFor("robot on the map", 30_000, () -> !map.shown(Marker.class).isEmpty());

        publish(45.47, 9.19);
        // Exact comparison with the literal that publish wrote.
        Phone.waitFor("robot moved", 30_000, () -> map.shown(Marker.class).get(0).getPosition().latitude == 45.47);
        // One marker: the robot's marker moves rather than gaining a second one.
        assertEquals(1, map.shown(Marker.class).size());
        assertEquals(new LatLng(45.47, 9.19), map.camera().target);
    }

    @Test
    public void aKeepOutZoneDrawnInTheEditorReachesThePortal() throws Exception {
        // The robot works in the garden and tells the cloud where it is
        PortalStandIn.Thing thing = portalWithRobot();
        publish(45.46, 9.18);
        RobotFragment page = openRobotPage();

        // A tap on the page's map, where the robot is, opens the tracker; its keep-out tab the editor
        MapsStandIn.Map robotMap = MapsStandIn.mapOf(page.getChildFragmentManager().findFragmentById(R.id.map));
        Phone.waitFor("robot on the map", 30_000, () -> !robotMap.shown(Marker.class).isEmpty());
        // A click at the robot's published position opens the tracker.
        robotMap.click(new LatLng(45.46, 9.18));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(TrackerActivity2.class.getName(), next.getComponent().getClassName());
        TrackerActivity2 tracker = Robolectric.buildActivity(TrackerActivity2.class, next).setup().get();
        MapsStandIn.Map map = MapsStandIn.mapOf(tracker.getSupportFragmentManager().findFragmentById(R.id.map));
        // Waits until the tracker has asked the portal for the trace before switching to the
        // keep-out tab.
        Phone.waitFor("trace", 30_000, () -> !run(thing, "trace_position").isEmpty());
        ((BottomNavigationView) tracker.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.keep_out);

        // Two points of the zone, the second one wider, then sent
        tracker.findViewById(R.id.new_point).performClick();
        // This point keeps the default radius, which reaches the portal as 2.0.
        map.click(new LatLng(45.4601, 9.1801));
        Phone.settle(200);
        tracker.findViewById(R.id.save).performClick();
        tracker.findViewById(R.id.new_point).performClick();
        map.click(new LatLng(45.4603, 9.1805));
        Phone.settle(200);
        ((SeekBar) tracker.findViewById(R.id.seekbar)).setProgress(7);
        tracker.findViewById(R.id.save).performClick();
        // One circle per saved point.
        assertEquals(2, map.shown(Circle.class).size());
        // The zone's time, 07:30 picked on the clock
        tracker.findViewById(R.id.time).performClick();
        TimePickerDialog clock = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 7:30 is set and then confirmed with the positive button; the first point's call carries
        // it as hh 7 and mm 30.
        clock.updateTime(7, 30);
        clock.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        tracker.findViewById(R.id.send).performClick();

        // One keep_out call per point, in point order.
        Phone.waitFor("keep-out zone on the portal", 30_000, () -> run(thing, "keep_out").size() == 2);
        Map<?, ?> first = run(thing, "keep_out").get(0);
        Map<?, ?> second = run(thing, "keep_out").get(1);
        // Point index and radius come back as doubles, and coordinates as strings with six
        // decimals, so 45.4601 reads as "45.460100"; the second call's time is not checked.
        assertEquals(Arrays.asList(0.0, "45.460100", "9.180100", 2.0, 7.0, 30.0), Arrays.asList(first.get("point"),
                first.get("latitude"), first.get("longitude"), first.get("radius"), first.get("hh"), first.get("mm")));
        assertEquals(Arrays.asList(1.0, "45.460300", "9.180500", 20.0),
                Arrays.asList(second.get("point"), second.get("latitude"), second.get("longitude"), second.get("radius")));
    }

    @Test
    public void theViewOnMapShortcutOpensTheKeepOutEditorReadyToDraw() throws Exception {
        portalWithRobot();
        publish(45.46, 9.18);
        RobotFragment page = openRobotPage();
        RecyclerView shortcuts = page.requireView().findViewById(R.id.shortcut);
        // More than three shortcuts are needed before index 3, the fourth, can be clicked.
        Phone.waitFor("the shortcuts of a working robot", 30_000, () -> shortcuts.getChildCount() > 3);
        shortcuts.getChildAt(3).performClick();
        TrackerActivity2 editor = Robolectric.buildActivity(TrackerActivity2.class, shadowOf(app).getNextStartedActivity()).setup().get();
        MapsStandIn.Map map = MapsStandIn.mapOf(editor.getSupportFragmentManager().findFragmentById(R.id.map));
        Phone.settle(500);

        // The editor is open: a tap on the map after "new point" puts the zone's point there
        editor.findViewById(R.id.new_point).performClick();
        map.click(new LatLng(45.4601, 9.1801));
        Phone.settle(200);
        editor.findViewById(R.id.save).performClick();
        // One circle for the one saved point, showing the editor opened ready to draw.
        assertEquals(1, map.shown(Circle.class).size());
    }
}
