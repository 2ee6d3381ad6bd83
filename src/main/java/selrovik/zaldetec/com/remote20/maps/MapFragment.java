/*
 * A map fragment that shows one location marker on a hybrid map with gestures turned off, and can
 * fetch the device position once through the fused location API. onCreate builds the API client,
 * onStart and onStop connect and disconnect it, and onCreateView starts getMapAsync. onMapReady
 * then sets up the map, checks the location permission and draws any location stored before the
 * map existed. mLatLong holds that pending or last drawn position. A successful fix stops further
 * updates, redraws the marker and reports the coordinates to a weakly held listener.
 */
package selrovik.zaldetec.com.remote20.maps;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.lang.ref.WeakReference;

import selrovik.zaldetec.com.remote20.R;

public class MapFragment extends SupportMapFragment implements OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener, GoogleMap.OnMarkerClickListener {
    /**
     * This one code serves both the permission request and onActivityResult.
     */
    private final int FINE_LOCATION_CODE = 100;
    /**
     * Both intervals are in milliseconds, so updates are requested about every 10 seconds.
     */
    private final int LOCATION_UPDATE_INTERVALL = 10000;
    private final int LOCATION_FASTEST_INTERVALL = 10000;
    GoogleApiClient mMapClient;
    GoogleMap mMap;

    protected LatLng mLatLong = null;
    /**
     * Only show and hide change this flag. It does not hide the view itself.
     */
    boolean mVisible = true;
    Marker mMarker = null;

    /**
     * The fragment does not keep the listener alive. Starting with an empty reference lets get()
     * return null instead of the field itself being null.
     */
    WeakReference<OnGardenMapListener> mListener = new WeakReference<>(null);
    GoogleMap.OnMapClickListener clickListener;

    public interface OnGardenMapListener {
        void onNewGardenLocation(double latitude, double longitude);
    }

    /**
     * When true, updateMarker draws the home icon instead of the coordinate marker.
     */
    boolean mCharging = false;
    @Override
    public boolean onMarkerClick(Marker marker) {

        // Tapping the marker acts like tapping the map at its position. Returning true consumes
        // the event, so the default info window and camera move do not happen.
        if (clickListener != null)
            clickListener.onMapClick(marker.getPosition());
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The client must exist before onStart calls connect on it.
        setupMapClient();
    }

    @Override
    public void onStart() {
        super.onStart();
            mMapClient.connect();
    }

    @Override
    public void onStop() {
        super.onStop();
        mMapClient.disconnect();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);

        // Map setup waits for the asynchronous onMapReady callback that getMapAsync starts.
        setupMapFragment();
        return v;
    }

    protected void setupMapClient() {

        // Building only when absent means repeated calls from the permission path reuse the same
        // client.
        if (mMapClient == null) {
            mMapClient = new GoogleApiClient.Builder(getContext()).addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this).addApi(LocationServices.API).build();
        }
    }

    protected void setupMapFragment() {
        getMapAsync(this);
    }

    /**
     * On Android M and later, a missing permission is requested, and the answer comes back through
     * onRequestPermissionsResult, which calls this method again on grant. This method never starts
     * location updates itself.
     */
    protected void requestLocationPermission() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(
                    getActivity(), Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED) {
                String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
                requestPermissions(permissions, FINE_LOCATION_CODE);

            } else {
                setupMapClient();
            }
        } else {
            setupMapClient();
        }
    }

    protected void setupMapAppereance() {
        // With gestures off, the camera moves only through adjustMapCamera.
        mMap.getUiSettings().setAllGesturesEnabled(false);
        mMap.getUiSettings().setCompassEnabled(true);
        mMap.getUiSettings().setMapToolbarEnabled(false);
        mMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
        mMap.getUiSettings().setMyLocationButtonEnabled(false);

        // The click listeners are attached here only if set before the map was ready. Later,
        // setMapClickListener attaches only the map click listener.
        if (clickListener != null){
            mMap.setOnMapClickListener(clickListener);
            mMap.setOnMarkerClickListener(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == FINE_LOCATION_CODE) {
            // Only the first result is checked because just one permission is requested. A denial
            // does nothing further.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                requestLocationPermission();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        setupMapAppereance();
        setupMapListeners();
        requestLocationPermission();
        // A location given through setLocation before the map existed is drawn now, after setup.
        if (mLatLong != null) {
            updateMarker(mLatLong);
        }
    }

    protected void setupMapListeners() {
        mMap.setOnMyLocationButtonClickListener(new GoogleMap.OnMyLocationButtonClickListener() {
            @Override
            public boolean onMyLocationButtonClick() {
                return setCurrentLocation();
            }
        });
    }

    protected boolean setCurrentLocation() {

        // Updates need both the client and the granted permission, otherwise false is returned.
        // The requests stop again after the first fix in onLocationChanged.
        if (mMapClient != null && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationRequest request = new LocationRequest();

            request.setInterval(LOCATION_UPDATE_INTERVALL);
            request.setFastestInterval(LOCATION_FASTEST_INTERVALL);
            request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

            LocationServices.FusedLocationApi.requestLocationUpdates(mMapClient, request, MapFragment.this);
            return true;
        }

        return false;
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // getErrorDialog can return null for codes it cannot resolve, hence the check. The dialog
        // cannot be cancelled by the user, and 101 is its request code.
        Dialog errorDialog = GoogleApiAvailability.getInstance().getErrorDialog(getActivity(), connectionResult
                .getErrorCode(), 101, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
            }
        });
        if (errorDialog != null) {
            errorDialog.setCancelable(false);
            errorDialog.show();
        }
    }

    @Override
    public void onLocationChanged(Location location) {

        if (location != null) {
            // Removing updates first makes this a one-shot fix, so later positions do not move the
            // marker.
            LocationServices.FusedLocationApi.removeLocationUpdates(mMapClient, MapFragment.this);
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            adjustMapCamera(latLng);
            updateMarker(latLng);
            if (mListener.get() != null) {
                mListener.get().onNewGardenLocation(location.getLatitude(), location.getLongitude());
            }
        }
    }

    private void adjustMapCamera(LatLng latLng) {
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18.0f));
    }
    /**
     * Clearing the map first keeps exactly one marker on it. mLatLong is updated only after the
     * marker was added, so a null map or location leaves it unchanged and the error is only
     * printed.
     */
    public void updateMarker(LatLng latLng) {
        try {
            mMap.clear();
            String coordinates = String.format(getString(R.string.latLong), (float) latLng.latitude, (float) latLng.longitude);

            MarkerOptions options = new MarkerOptions().position(latLng);
            if (mCharging) {
                options.title(getString(R.string.home))
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_action_home));

            } else {
                options.title(getString(R.string.home))
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker2));

                // This later title call wins, so a non-charging marker shows the coordinates
                // rather than the home string.
                options.title(coordinates);

            }
            Marker m = mMap.addMarker(options);
            m.showInfoWindow();
            adjustMapCamera(latLng);
            mLatLong = latLng;
        }catch (Exception ex){
            ex.printStackTrace();
        }

    }
    public LatLng getLocation(){
        return mLatLong;
    }

    public void setListener(OnGardenMapListener listener){
        mListener = new WeakReference<>(listener);
    }

    /**
     * Without a map, the position is stored and onMapReady draws it later.
     */
    public void setLocation(double latitude, double longitude) {
        if (mMap != null) {
            updateMarker(new LatLng(latitude, longitude));
        } else {

            mLatLong = new LatLng(latitude, longitude);
        }
    }
    /**
     * A null location keeps the old one but still sets the charging flag, and that flag takes
     * effect at the next updateMarker.
     */
    public void setLocation(LatLng o, boolean charging){
        mCharging = charging;
        if (o != null){
            if (mMap != null) {
                updateMarker(o);
            } else {
                mLatLong = o;
            }
        }

        if (getView() != null){
            getView().requestLayout();
        }
    }

    /**
     * The listener is also stored so that setupMapAppereance can attach it if the map becomes
     * ready later.
     */
    public void setMapClickListener(GoogleMap.OnMapClickListener listener){
        clickListener = listener;
        if (mMap != null){
            mMap.setOnMapClickListener(listener);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returning with the location request code runs the permission check again.
        if (requestCode == FINE_LOCATION_CODE) {
            requestLocationPermission();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void show(){
        mVisible = true;
    }
    public void hide(){
        mVisible = false;
    }

    public boolean isFragVisible(){
        return mVisible;

    }
}
