/*
 * Drives the dealer locator end to end under Robolectric, with Play Services, maps, location and
 * geocoding shadowed. A DealerRegistryStandIn answers on the port of the app's dealers_url with
 * the credentials DealearsApi sends. The test fills the registry through addDealer, opens
 * DealersActivity from MainActivity's drawer and moves the phone's location fix. It then compares
 * the list and the map markers through names(). setUp starts the registry for each test, and
 * tearDown stops it and resets the static state the test changed.
 */
package selrovik.zaldetec.com.remote20.dealears;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.ContextFunctionsKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import selrovik.zaldetec.com.remote20.Application;
import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.main.MainActivity;
import standin.dealers.DealerRegistryStandIn;
import standin.phone.LocationStandIn;
import standin.phone.MapsStandIn;
import standin.phone.Phone;
import standin.phone.ShadowPlayServices;

/** The dealer locator from the drawer: the dealers the registry holds around the phone, on the map and in the list. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowPlayServices.class, MapsStandIn.ShadowSupportMapFragment.class, MapsStandIn.ShadowMapView.class,
        LocationStandIn.ShadowFusedLocationProviderClient.class, LocationStandIn.ShadowGeocoderService.class},
        instrumentedPackages = {"com.google.android.gms.common", "com.google.android.gms.maps", "com.google.android.gms.location"})
public class DealersActivityTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    private DealerRegistryStandIn registry;

    @Before
    public void setUp() {
        // The registry accepts the same user and password that DealearsApi sends.
        registry = new DealerRegistryStandIn(DealearsApi.USER, DealearsApi.PWD);
        // Only the port is taken from dealers_url, so the app's requests to that URL reach this
        // registry.
        registry.start(Uri.parse(app.getString(R.string.dealers_url)).getPort());
    }

    @After
    public void tearDown() {
        registry.stop();
        // Country and Koin are global, so they are reset for the next test; Koin keeps one context
        // per process, which the next application must start afresh.
        LocationStandIn.setCountry(null);
        ContextFunctionsKt.stopKoin();
    }

    // Every dealer gets the surname Garden, so each one shows as its name plus " Garden", as the
    // final assertion expects.
    private void addDealer(String name, double latitude, double longitude) {
        Map<String, String> dealer = new HashMap<>();
        dealer.put("nome", name);
        dealer.put("cognome", "Garden");
        dealer.put("indirizzo", "Via Roma 1");
        dealer.put("nazione", "IT");
        dealer.put("gps_lat", String.valueOf(latitude));
        dealer.put("gps_long", String.valueOf(longitude));
        registry.addDealer(dealer);
    }

    // Joins the marker titles with the address text of each attached row and sorts them, so the
    // order of map and list does not matter; a dealer on both appears twice.
    private static List<String> names(List<Marker> markers, RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (Marker marker : markers) {
            names.add(marker.getTitle());
        }
        // getChildCount counts only rows attached to the RecyclerView, which is enough for two
        // dealers.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.address)).getText().toString());
        }
        names.sort(null);
        return names;
    }

    @Test
    public void theDealersAroundThePhoneShowOnTheMapAndInTheList() throws Exception {
        addDealer("Brera", 45.47, 9.19);
        addDealer("Navigli", 45.45, 9.17);
        addDealer("Trastevere", 41.89, 12.47);
        LocationStandIn.setCountry("IT");
        Phone.prepare(app);
        // setup() runs create, start and resume; settle lets the startup work finish before the
        // drawer is used.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Phone.settle(1_000);

        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.shopping, 0);
        // Robolectric records the started intent rather than opening the screen, so the test
        // builds DealersActivity from that intent.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(DealersActivity.class.getName(), next.getComponent().getClassName());
        DealersActivity dealers = Robolectric.buildActivity(DealersActivity.class, next).setup().get();
        Phone.settle(500);
        MapsStandIn.Map map = MapsStandIn.mapOf(dealers.getSupportFragmentManager().findFragmentById(R.id.map));
        RecyclerView list = dealers.findViewById(R.id.list);

        // In Bologna no dealer is near: the search ends with an empty list and an empty map
        LocationStandIn.fix(44.49, 11.34);
        // The shimmer hides once the search has ended; waits up to 30 s.
        Phone.waitFor("search", 30_000, () -> dealers.findViewById(R.id.shimmer_view_container).getVisibility() != View.VISIBLE);
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(0, map.shown(Marker.class).size());

        // In Milan the two dealers there show, and the map looks at the phone
        LocationStandIn.fix(45.46, 9.18);
        // The my-location button runs the search again from the new fix.
        dealers.findViewById(R.id.my_loc_btn).performClick();
        Phone.waitFor("dealers", 30_000, () -> list.getAdapter().getItemCount() == 2 && map.shown(Marker.class).size() == 2);
        assertEquals(Arrays.asList("Brera Garden", "Brera Garden", "Navigli Garden", "Navigli Garden"),
                names(map.shown(Marker.class), list));
        // The camera's target latitude matches the phone's fix, not a dealer's.
        assertEquals(45.46, map.camera().target.latitude, 1e-6);
    }
}
