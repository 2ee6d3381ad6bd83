/*
 * Walks the animal-tag screens of AmicoActivity, opened from MainActivity's drawer, under
 * Robolectric with Play services and the map classes shadowed by MapsStandIn. Tests either add the
 * first tag through a faked scan result and the setup dialog, or store tags directly in the
 * repository. They then act through list rows, tag sheets, dialogs and the map. Each click is
 * followed by Phone.settle so posted work and database writes finish before the next read. Helpers
 * read the stored picture back from the database and find list rows by the name they show.
 */
package selrovik.zaldetec.com.remote20.amico;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.navigation.NavigationView;
import com.zaldetec.valdalor.amicobletag.database.AmicoRepository;
import com.zaldetec.valdalor.amicobletag.database.Tag;
import com.zaldetec.valdalor.amicobletag.ui.AmicoMapFragment;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.ContextFunctionsKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import selrovik.zaldetec.com.remote20.Application;
import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.main.MainActivity;
import standin.phone.MapsStandIn;
import standin.phone.Phone;
import standin.phone.Screens;
import standin.phone.ShadowPlayServices;

/** The animal tags from the drawer: the first tag scanned and its picture chosen, then listed, renamed, found nearby and deleted; the tags map. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowPlayServices.class, MapsStandIn.ShadowSupportMapFragment.class, MapsStandIn.ShadowMapView.class},
        instrumentedPackages = {"com.google.android.gms.common", "com.google.android.gms.maps"})
public class AmicoHomeTest {
    // Uppercase address: the scan answer sends it lowercased, while the list row and the database
    // lookup in storedPicture use this form. The tests therefore depend on the address being
    // stored uppercase.
    private static final String TAG = "C0:FF:EE:00:00:01";
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void noTags() throws Exception {
        // The tags' database is the process's (AmicoDatabase keeps it): no tag of an earlier test
        AmicoRepository tags = app.getAmicoRepository();
        // get() blocks until deleteAll has run on the io executor, so no test starts while old
        // rows are still being removed.
        tags.getIoExecutor().submit(() -> tags.getAmicoDao().deleteAll()).get();
    }

    @After
    public void tearDown() {
        ContextFunctionsKt.stopKoin();
    }

    /** The tags screen, opened from the drawer's "friends" on a phone with Bluetooth LE. */
    private AmicoActivity openFriends() {
        // The phone is given Bluetooth LE before MainActivity is built, so every screen opened
        // from here sees the feature.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Phone.settle(1_000);
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.friends, 0);
        AmicoActivity amico = Robolectric.buildActivity(AmicoActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        Phone.settle(1_000);
        return amico;
    }

    private static Dialog latestDialog() {
        // Settles for 500 ms first, so a dialog shown by posted work is already the latest one.
        Phone.settle(500);
        return ShadowDialog.getLatestDialog();
    }

    private static void name(Dialog setup, String name) {
        ((EditText) setup.findViewById(R.id.pet_name)).setText(name);
        setup.findViewById(R.id.next_btn).performClick();
        Phone.settle(1_000);
    }

    /** The first tag: its barcode scanned from the welcome page, then its picture (swipes on from the first) and name. */
    private static void addFirstTag(AmicoActivity amico, int swipes) {
        amico.findViewById(R.id.fab).performClick();
        // The fab starts the scanner for a result. The test answers that same intent with
        // RESULT_OK and the address under "_barcode_", which opens the setup dialog.
        Intent scan = shadowOf(amico).getNextStartedActivityForResult().intent;
        shadowOf(amico).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("_barcode_", TAG.toLowerCase()));
        Dialog setup = latestDialog();
        // Each swipe moves one picture on from the first, so swipes = 2 selects the third, which
        // the first test expects to be R.drawable.bee.
        for (int i = 0; i < swipes; i++) {
            Screens.swipeToNext(setup.findViewById(R.id.list));
        }
        name(setup, "Fido");
    }

    /** The picture stored with the tag. */
    private int storedPicture() throws Exception {
        AmicoRepository tags = app.getAmicoRepository();
        // Reads the image id stored for TAG on the io executor and blocks until the read finishes.
        return tags.getIoExecutor().submit(() -> tags.getAmicoDao().getTeam(TAG).getImageId()).get();
    }

    @Test
    public void aTagIsListedRenamedAndDeletedFromTheTagsHome() throws Exception {
        AmicoActivity amico = openFriends();
        // First visit: location access is asked for
        ShadowActivity.PermissionsRequest asked = shadowOf(amico).getLastRequestedPermission();
        // Keeps the request so the test can answer it later with the same code and permissions.
        assertEquals(AmicoActivity.PERMISSION_RC, asked.requestCode);

        // Two swipes from the first picture: the third
        addFirstTag(amico, 2);
        assertEquals(R.drawable.bee, storedPicture());
        // The user allows location access
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // Robolectric does not answer permission requests, so the grant is set on the shadow app
        // and then delivered to the activity by hand.
        amico.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        Phone.settle(1_000);

        RecyclerView list = amico.findViewById(R.id.friends_list);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Fido", ((TextView) list.getChildAt(0).findViewById(R.id.friend_name)).getText().toString());
        assertEquals(TAG, ((TextView) list.getChildAt(0).findViewById(R.id.bt_addr)).getText().toString());

        list.getChildAt(0).performClick();
        latestDialog().findViewById(R.id.rename_btn).performClick();
        name(latestDialog(), "Rex");
        assertEquals("Rex", ((TextView) list.getChildAt(0).findViewById(R.id.friend_name)).getText().toString());
        // Renaming must keep the picture chosen at setup.
        assertEquals(R.drawable.bee, storedPicture());

        list.getChildAt(0).performClick();
        latestDialog().findViewById(R.id.delete_btn).performClick();
        ((AlertDialog) latestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Phone.settle(1_000);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void aTagFoundNearbyFromItsSheetTellsItsBattery() {
        // Location and Bluetooth scan and connect permissions plus enabled GPS and passive
        // providers are all set before the screen opens, so the search can run.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        LocationManager location = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(location).setProviderEnabled(LocationManager.PASSIVE_PROVIDER, true);
        AmicoActivity amico = openFriends();
        addFirstTag(amico, 0);
        RecyclerView list = amico.findViewById(R.id.friends_list);
        // Before any scan the row hides its battery level.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.battery_level).getVisibility());

        // The tag is in range, its name telling its battery level
        BluetoothDevice tag = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(TAG);
        shadowOf(tag).setName("Amico7");
        shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner())
                .addScanResult(new ScanResult(tag, null, -60, 0));
        list.getChildAt(0).performClick();
        latestDialog().findViewById(R.id.find_btn).performClick();
        Phone.settle(1_000);
        // The scan ends after 15 s
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        Phone.settle(1_000);
        assertEquals(app.getString(R.string.friend_search_completed),
                ((TextView) amico.findViewById(R.id.descr_tv)).getText().toString());
        // The tag on the radar tells the signal it was heard with
        amico.findViewById(10000001).performClick();
        // The toast must contain the rssi label followed directly by -60, the value given to the
        // scan result.
        assertTrue(ShadowToast.getTextOfLatestToast().contains(app.getString(R.string.rssi) + "-60"));

        amico.findViewById(R.id.cancel_btn).performClick();
        Phone.settle(1_000);
        // The list is looked up again after cancel and must now show the battery level heard
        // during the scan.
        list = amico.findViewById(R.id.friends_list);
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.battery_level).getVisibility());
    }

    @Test
    public void theTagsAreShownWhereTheyWereLastSeenOnTheMap() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // Two tags, one seen by the robot (its position stored as the robot's tag log stores it)
        LatLng seen = new LatLng(45.07, 7.68);
        // Only Fido is stored with a position; Tom is given null, so the map should show exactly
        // one marker.
        app.getAmicoRepository().addNewFriend(new Tag(TAG, "Fido", 0, R.drawable.dog, 7, -60, seen));
        app.getAmicoRepository().addNewFriend(new Tag("C0:FF:EE:00:00:02", "Tom", 0, R.drawable.cat, -1, 0, null));
        AmicoActivity amico = openFriends();

        amico.findViewById(R.id.map_btn).performClick();
        Phone.settle(1_000);
        Fragment host = amico.getSupportFragmentManager().findFragmentById(R.id.amico_nav_host);
        // The map belongs to the primary fragment inside the nav host, which is where
        // MapsStandIn.mapOf reads its markers and camera.
        MapsStandIn.Map map = MapsStandIn.mapOf((AmicoMapFragment) host.getChildFragmentManager().getPrimaryNavigationFragment());
        List<Marker> markers = map.shown(Marker.class);
        assertEquals(1, markers.size());
        assertEquals(seen, markers.get(0).getPosition());
        assertEquals("Fido", ((Tag) markers.get(0).getTag()).getName());
        // The camera must be centred on the one seen position.
        assertEquals(seen, map.camera().target);

        // Back returns from the map to the list, which lists both stored tags.
        amico.onBackPressed();
        Phone.settle(500);
        RecyclerView list = amico.findViewById(R.id.friends_list);
        assertEquals(2, list.getAdapter().getItemCount());

        // A tag renamed, the list is drawn again: the row's map still shows where the tag was seen
        row(list, "Fido").performClick();
        latestDialog().findViewById(R.id.rename_btn).performClick();
        name(latestDialog(), "Rex");
        // After the rename redraws the list, the row's own map must still hold the marker and
        // camera target at the seen position.
        MapsStandIn.Map rowMap = MapsStandIn.mapOf(row(list, "Rex").findViewById(R.id.map));
        assertEquals(seen, rowMap.shown(Marker.class).get(0).getPosition());
        assertEquals(seen, rowMap.camera().target);
    }

    // Scans only the rows currently laid out and fails with the name it was looking for when none
    // of them shows it.
    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.friend_name)).getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row of " + name);
    }
}
