/*
 * Stand-in for the location services of the phone's Google Play services and for its geocoder, parts
 * of the device that can't be had here: the fused provider answers the newest location the phone's
 * own providers know (a run gives the phone a fix: fix(), through Robolectric's LocationManager), the
 * settings check passes while location is on, a GoogleApiClient for them connects (onConnected on
 * the main thread, as on the phone), and the geocoder finds every place in the country a run sets
 * (setCountry). Tests load the shadows they need, e.g.
 * @Config(shadows = {LocationStandIn.ShadowFusedLocationProviderClient.class,
 * LocationStandIn.ShadowSettingsClient.class, LocationStandIn.ShadowApiClientBuilder.class,
 * LocationStandIn.ShadowGeocoderService.class},
 * instrumentedPackages = {"com.google.android.gms.location", "com.google.android.gms.common"}).
 */
package standin.phone;

import static org.robolectric.Shadows.shadowOf;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Holds only static helpers and shadow classes; the private constructor keeps it from being
 * instantiated.
 */
public final class LocationStandIn {
    private LocationStandIn() {
    }

    /**
     * Looked up on each call, so it always uses the LocationManager of the application of the test
     * now running.
     */
    private static LocationManager phone() {
        return RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
    }

    /**
     * Static, so a value set by setCountry stays for every later geocoder call until it is set
     * again; null means no address is found.
     */
    private static String country;

    /** The phone's location providers get a fix there (GPS, now). */
    public static void fix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // The fix has a 5 m accuracy and the current wall-clock time, so the newest-time
        // comparison in getLastLocation prefers it over older fixes.
        location.setAccuracy(5);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        // Robolectric's LocationManager shadow records the fix as the GPS provider's last known
        // location, which getLastLocation below reads back.
        shadowOf(phone()).simulateLocation(location);
    }

    /** The country the phone's geocoder finds every place in; none, it finds no address. */
    public static void setCountry(String code) {
        country = code;
    }

    @Implements(Geocoder.class)
    public static class ShadowGeocoderService {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // With no country it returns an empty list, not null, so callers see "no address"
            // through isEmpty.
            if (country == null) {
                return new ArrayList<>();
            }
            // The address carries only the country code and the coordinates asked about;
            // maxResults is not read, so one address comes back even when it is 0.
            Address address = new Address(Locale.getDefault());
            address.setCountryCode(country);
            address.setLatitude(latitude);
            address.setLongitude(longitude);
            return new ArrayList<>(Collections.singletonList(address));
        }
    }

    @Implements(FusedLocationProviderClient.class)
    public static class ShadowFusedLocationProviderClient {
        @Implementation
        protected Task<Location> getLastLocation() {
            // Keeps the fix with the latest time across all providers: GPS at time 1000 and
            // network at 2000 gives the network fix. On equal times the first provider found wins,
            // because the test is strictly greater.
            Location newest = null;
            for (String provider : phone().getAllProviders()) {
                Location known = phone().getLastKnownLocation(provider);
                if (known != null && (newest == null || known.getTime() > newest.getTime())) {
                    newest = known;
                }
            }
            // When no provider has a fix the task still succeeds, with a null result.
            return Tasks.forResult(newest);
        }
    }

    @Implements(SettingsClient.class)
    public static class ShadowSettingsClient {
        @Implementation
        protected Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
            // With location off the task fails with an ApiException whose status carries no
            // resolution, so a caller cannot start a settings dialog from it.
            if (!phone().isLocationEnabled()) {
                return Tasks.forException(new ApiException(new Status(LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE)));
            }
            return Tasks.forResult(new LocationSettingsResponse());
        }
    }

    @Implements(GoogleApiClient.Builder.class)
    public static class ShadowApiClientBuilder {
        /**
         * Robolectric injects the builder being shadowed, so addConnectionCallbacks can return it
         * and keep the builder chain working.
         */
        @RealObject
        private GoogleApiClient.Builder builder;
        private final List<GoogleApiClient.ConnectionCallbacks> callbacks = new ArrayList<>();

        @Implementation
        protected GoogleApiClient.Builder addConnectionCallbacks(GoogleApiClient.ConnectionCallbacks listener) {
            callbacks.add(listener);
            return builder;
        }

        @Implementation
        protected GoogleApiClient build() {
            // The client gets the builder's own list, not a copy, so callbacks registered on the
            // client later land in that same list.
            return new Client(callbacks);
        }
    }

    /** A client of the location services, which this phone always has: it connects when asked. */
    private static final class Client extends GoogleApiClient {
        private final List<ConnectionCallbacks> callbacks;
        private boolean connected;

        Client(List<ConnectionCallbacks> callbacks) {
            this.callbacks = callbacks;
        }

        @Override
        public void connect() {
            // onConnected runs later on the main looper, not inside connect; until the looper runs
            // the post, isConnected stays false and isConnecting also reports false.
            new Handler(Looper.getMainLooper()).post(() -> {
                connected = true;
                // Iterates over a copy, so a callback that unregisters itself in onConnected does
                // not disturb the loop; each connect call posts again and calls every callback
                // again.
                for (ConnectionCallbacks callback : new ArrayList<>(callbacks)) {
                    callback.onConnected(null);
                }
            });
        }

        @Override
        public void disconnect() {
            connected = false;
        }

        @Override
        public boolean isConnected() {
            return connected;
        }

        @Override
        public boolean isConnecting() {
            return false;
        }

        @Override
        public void reconnect() {
            // connected turns false at once and true again only when the posted connect runs.
            disconnect();
            connect();
        }

        @Override
        public ConnectionResult blockingConnect() {
            // Connects synchronously and calls no ConnectionCallbacks; the timed variant below
            // ignores its timeout and does the same.
            connected = true;
            return new ConnectionResult(ConnectionResult.SUCCESS);
        }

        @Override
        public ConnectionResult blockingConnect(long time, TimeUnit unit) {
            return blockingConnect();
        }

        @Override
        public boolean hasConnectedApi(Api<?> api) {
            // Any Api counts as connected whenever the client is; getConnectionResult below
            // likewise answers SUCCESS or API_UNAVAILABLE from that one flag.
            return connected;
        }

        @Override
        public ConnectionResult getConnectionResult(Api<?> api) {
            return new ConnectionResult(connected ? ConnectionResult.SUCCESS : ConnectionResult.API_UNAVAILABLE);
        }

        @Override
        public PendingResult<Status> clearDefaultAccountAndReconnect() {
            // Any call fails at once; no account support exists here.
            throw new UnsupportedOperationException("no account here");
        }

        @Override
        public void stopAutoManage(FragmentActivity activity) {
        }

        @Override
        public void registerConnectionCallbacks(ConnectionCallbacks listener) {
            // The list allows duplicates, so a listener registered twice gets onConnected twice;
            // unregister removes one occurrence.
            callbacks.add(listener);
        }

        @Override
        public boolean isConnectionCallbacksRegistered(ConnectionCallbacks listener) {
            return callbacks.contains(listener);
        }

        @Override
        public void unregisterConnectionCallbacks(ConnectionCallbacks listener) {
            callbacks.remove(listener);
        }

        // It never fails, so its failure listeners are never called
        @Override
        public void registerConnectionFailedListener(OnConnectionFailedListener listener) {
        }

        @Override
        public boolean isConnectionFailedListenerRegistered(OnConnectionFailedListener listener) {
            // Always false, matching registration that keeps nothing.
            return false;
        }

        @Override
        public void unregisterConnectionFailedListener(OnConnectionFailedListener listener) {
        }

        @Override
        public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        }
    }
}
