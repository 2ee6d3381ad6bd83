/*
 * Shows dealers on a map with a swipeable card list in a bottom sheet, keeping the map camera and
 * the selected card in step. onCreate sets up the toolbar, sheets, list and buttons, then asks for
 * the map asynchronously. Only when onMapReady delivers a map are the finder created and the view
 * model observed. On each resume the activity checks the location permission and providers and
 * requests one-shot fixes; each fix asks the view model to refresh the location. The resulting
 * location centres the finder and goes to setBounds, while the dealer stream fills both the list
 * and the map.
 */
package selrovik.zaldetec.com.remote20.dealears

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.facebook.shimmer.Shimmer
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.maps.android.clustering.ClusterManager
import com.yarolegovich.discretescrollview.DiscreteScrollView
import com.yarolegovich.discretescrollview.transform.Pivot
import com.yarolegovich.discretescrollview.transform.ScaleTransformer

import kotlinx.android.synthetic.main.dealers_list_item.view.*
import kotlinx.android.synthetic.main.geofence_frag_layout.*

import org.koin.android.viewmodel.ext.android.viewModel

import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.api.Status
import selrovik.zaldetec.com.remote20.arch.ui.base.hide
import selrovik.zaldetec.com.remote20.arch.ui.base.show

class DealersActivity : AppCompatActivity(), OnMapReadyCallback, LocationListener {

    /**
     * Stays null until onMapReady, and every use goes through ?., so list taps and scrolls before
     * the map exists move nothing.
     */
    internal var mDealersFinder: DealersFinder? = null
    private var mGoogleMap: GoogleMap? = null

    private val viewmodel: DealersViewModel by viewModel()

    /**
     * Built lazily on first access in setupList. A card tap pans the map to that dealer and
     * scrolls the list to the tapped card.
     */
    private val mAdapter: DealersAdapter by lazy {
        DealersAdapter(this) { _, position, item ->
            mDealersFinder?.moveTo(LatLng(item.position.latitude, item.position.longitude))
            list.smoothScrollToPosition(position)
        }
    }

    companion object {

        private var TAG = "DealersFragment"

        /**
         * Checked as a whole by allPermissionGranted and requested together under
         * PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION.
         */
        val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)

        /**
         * Discards its argument; its only caller is the SecurityException handler in
         * updateLocationUI.
         */
        fun LOG(message: String) {
            // Logging is disabled
        }

        /**
         * Matched in onRequestPermissionsResult to tell this request from others passed to super.
         */
        const val PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 1002
    }

    /**
     * The as? cast yields null when R.id.map is not a SupportMapFragment; then getMapAsync is
     * never called, onMapReady never runs and subscribe is never reached.
     */
    fun initMap() {
        (supportFragmentManager
                .findFragmentById(R.id.map) as? SupportMapFragment)?.getMapAsync(this)
    }

    /**
     * The built-in title is turned off here, while setupList puts the screen title into title_txt.
     */
    fun setupToolbar() {
        val toolbar = app_bar.findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.let { actionbar ->
            actionbar.setHomeButtonEnabled(true)
            actionbar.setDisplayHomeAsUpEnabled(true)
            actionbar.setDisplayShowTitleEnabled(false)
        }
    }

    fun setupList() {

        title_txt.text = getString(R.string.nearest_dealers)

        list.adapter = mAdapter
        // The centred card is drawn at 0.95 scale and cards moving away shrink toward 0.8, both
        // scaled about their centre.
        list.setItemTransformer(ScaleTransformer.Builder()
                .setMaxScale(0.95f)
                .setMinScale(0.8f)
                .setPivotX(Pivot.X.CENTER)
                .setPivotY(Pivot.Y.CENTER)
                .build())
        // The map follows the card the scroll is heading to, indexing mAdapter.dealers by
        // newPosition.
        list.addScrollListener(object : DiscreteScrollView.ScrollListener<RecyclerView.ViewHolder> {
            override fun onScroll(scrollPosition: Float, currentPosition: Int, newPosition: Int, currentHolder: RecyclerView.ViewHolder?, newCurrent: RecyclerView.ViewHolder?) {
                val item = mAdapter.dealers[newPosition].position
                mDealersFinder?.moveTo(LatLng(item.latitude, item.longitude))

            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.geofence_frag_layout)

        setupToolbar()
        setupBottomSheet()
        setupList()
        setupButtons()

        // Called last; map-dependent work (finder, observers, location UI) waits for the
        // onMapReady callback.
        initMap()
    }

    fun setupButtons() {
        actions_btn.hide()
        turn_by_turn_btn.hide()
        my_loc_btn.show()


        // A tap refreshes the location when permission is held, otherwise it asks for the
        // permission.
        my_loc_btn.setOnClickListener {
            println("DEALERS: bTN")
            getDeviceLocation()
        }

    }

    fun setupBottomSheet() {
        BottomSheetBehavior.from(route).also {
            it.isHideable = false

            // Lifts the map as the route sheet opens: at slideOffset 0.5 with an 800 px sheet the
            // map moves up 0.5*800/2 = 200 px, and the button scales to 0.5.
            it.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // Offsets at or below zero (collapsed and lower) are ignored, so the map keeps
                    // its last translation there.
                    if (slideOffset > 0) {
                        map_container.animate().translationY(-slideOffset * bottomSheet.height / 2).start()
                        turn_by_turn_btn.animate().scaleX(0 + slideOffset).scaleY(0 + slideOffset).setDuration(0).start()
                    }
                }

                override fun onStateChanged(bottomSheet: View, newState: Int) {}
            })
        }

        // The setup and info sheets start hidden; only the route sheet is used on this screen.
        BottomSheetBehavior.from(fence_setup).also {
            it.state = BottomSheetBehavior.STATE_HIDDEN
        }

        BottomSheetBehavior.from(fence_info).also {
            it.state = BottomSheetBehavior.STATE_HIDDEN
        }

        bottom_navigation_view.visibility = View.GONE
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            // grantResults are not read here. The GPS check runs only once the permission is
            // granted.
            PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION -> if (allPermissionGranted()) checkGpsStatus()
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Runs only from onMapReady, so the observers start after the finder exists; all are bound to
     * this activity's lifecycle.
     */
    fun subscribe() {
        viewmodel.getGpsStatus().observe(this, Observer {
            when (it) {
                // Only ERROR shows a dialog; every other status is ignored.
                DealersViewModel.GPS_STATUS.ERROR -> showGpsError()
                else -> {
                }
            }
        })

        viewmodel.getDealers().observe(this, Observer {
            // Null emissions leave the list and map as they are.
            if (it == null) return@Observer
            when (it._status) {
                Status.SUCCESS -> {
                    // Null data counts as an empty list; the adapter setter redraws the whole
                    // list.
                    mAdapter.dealers = it._data ?: emptyList()
                    mDealersFinder?.updateDealers(it._data ?: emptyList())
                    // A marker tap finds the matching card by equality and scrolls to it; -1 means
                    // no card matches and nothing scrolls. Returning false leaves the click
                    // unconsumed.
                    mDealersFinder?.setClickListener(ClusterManager.OnClusterItemClickListener<DealerInfo> { info ->
                        val index = mAdapter.findIndex(info)
                        if (index >= 0) {
                            list.smoothScrollToPosition(index)
                        }
                        false
                    })


                    // Loading is over: the shimmer placeholder gives way to the list and the route
                    // sheet opens fully.
                    shimmer_view_container.apply {
                        stopShimmer()
                        hide()
                    }

                    list.show()

                    BottomSheetBehavior.from(route).also {
                        it.state = BottomSheetBehavior.STATE_EXPANDED
                    }

                }
                else -> {
                    // Any non-success status empties the list; the shimmer and the map markers are
                    // left untouched.
                    mAdapter.dealers = emptyList()
                }
            }
        })

        // Each non-null location is shown on the map and passed to viewmodel.setBounds.
        viewmodel.getMyLocation().observe(this, Observer {
            it?.also {
                val latLng = LatLng(it.latitude, it.longitude)
                mDealersFinder?.setCurrentLocation(latLng)
                viewmodel.setBounds(latLng)
            }
        })
    }

    /**
     * The map is stored even when null, but setup runs only for a real map.
     */
    override fun onMapReady(googleMap: GoogleMap?) {
        mGoogleMap = googleMap

        if (googleMap != null) {
            googleMap.mapType = GoogleMap.MAP_TYPE_HYBRID
            mGoogleMap = googleMap

            mDealersFinder = DealersFinder(this, googleMap)


            subscribe()
            updateLocationUI()
        }

    }

    /**
     * Shared entry for the button and the LocationListener callbacks.
     */
    fun getDeviceLocation() {
        if (allPermissionGranted())
            viewmodel.updateLocation()
        else
            requestPermissions()
    }

    fun requestPermissions() =
            ActivityCompat.requestPermissions(this, permissions, PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION)

    /**
     * Without a map there is nothing to configure. isMyLocationEnabled can throw SecurityException
     * when permission is missing, so it is caught here.
     */
    private fun updateLocationUI() {
        if (mGoogleMap == null)
            return
        try {
            if (allPermissionGranted()) {
                mGoogleMap?.isMyLocationEnabled = true
                // The map's own my-location button stays off in both branches; my_loc_btn does
                // that job.
                mGoogleMap?.uiSettings?.isMyLocationButtonEnabled = false
                mGoogleMap?.uiSettings?.setAllGesturesEnabled(true)
            } else {
                mGoogleMap?.isMyLocationEnabled = false
                mGoogleMap?.uiSettings?.isMyLocationButtonEnabled = false
                requestPermissions()
            }
            // Set in both branches, so the compass shows even without permission.
            mGoogleMap?.uiSettings?.isCompassEnabled = true
        } catch (e: SecurityException) {
            DealersActivity.LOG("Exception: " + e.message)
        }
    }

    /**
     * Non-cancelable, so closing the activity is the only way out of the dialog.
     */
    fun showGpsError() {
        AlertDialog.Builder(this, R.style.BaseDialog)
                .setTitle(R.string.attention)
                .setMessage(R.string.location_error)
                .setCancelable(false)
                .setPositiveButton(R.string.close) { dialog, i ->
                    dialog.dismiss()
                    finish()
                }
                .show()
    }

    /**
     * The shimmer is rebuilt and restarted on every resume, and permission is checked again each
     * time, so a denied permission is requested again on each resume.
     */
    override fun onResume() {
        super.onResume()
        val shimmer = Shimmer.ColorHighlightBuilder().setBaseColor(Color.GRAY).setHighlightColor(Color.LTGRAY).build()
        shimmer_view_container.setShimmer(shimmer)
        shimmer_view_container.startShimmer()
        if (allPermissionGranted())
            checkGpsStatus()
        else
            requestPermissions()

    }

    /**
     * True only when every entry in permissions is granted; with the single entry here it is just
     * the fine-location check.
     */
    fun allPermissionGranted() = permissions.all({ ActivityCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED })

    /**
     * Non-cancelable: enabling opens location settings if some app handles that intent, and
     * returning triggers onResume, which checks again; cancelling finishes the activity.
     */
    fun showGpsAlert() {
        AlertDialog.Builder(this)
                .setTitle(R.string.attention)
                .setMessage(R.string.amico_gps_alert)
                .setPositiveButton(R.string.enable_gps) { dialog, i ->
                    dialog.dismiss()
                    val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    if (intent.resolveActivity(packageManager) != null)
                        startActivity(intent);
                }
                .setNegativeButton(android.R.string.cancel) { dialog, i ->
                    dialog.dismiss()
                    finish()
                }
                .setCancelable(false)
                .show()
    }

    /**
     * With neither GPS nor network enabled the alert is shown and no fix is requested.
     */
    fun checkGpsStatus() {
        val service = getSystemService(Context.LOCATION_SERVICE) as LocationManager

        // If no location provider is enabled, ask the user to enable GPS
        val gpsEnabled = service
                .isProviderEnabled(LocationManager.GPS_PROVIDER)
        val nwEnabled = service
                .isProviderEnabled(LocationManager.NETWORK_PROVIDER)

        if (!gpsEnabled && !nwEnabled) {
            showGpsAlert()
            return
        }

        // Each provider present on the device gets one single update; a null looper delivers it on
        // the calling thread's looper. Both can fire, giving two refreshes.
        if (service.allProviders.contains(LocationManager.GPS_PROVIDER))
            service.requestSingleUpdate(LocationManager.GPS_PROVIDER, this, null)

        if (service.allProviders.contains(LocationManager.NETWORK_PROVIDER))
            service.requestSingleUpdate(LocationManager.NETWORK_PROVIDER, this, null)

        // Before onMapReady this is skipped; the single-update fix then reaches updateLocation
        // through onLocationChanged.
        if (mGoogleMap != null)
            viewmodel.updateLocation()
    }

    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
    }

    /**
     * Only GPS being turned on triggers a refresh; this listener is registered only for the single
     * updates, so it hears provider changes only while one is pending.
     */
    override fun onProviderEnabled(provider: String?) {
        if (provider == LocationManager.GPS_PROVIDER) {
            getDeviceLocation()
        }
    }

    /**
     * The fix's coordinates are not used; it only triggers viewmodel.updateLocation, or a
     * permission request.
     */
    override fun onLocationChanged(location: Location?) {
        location?.also {
            getDeviceLocation()
        }

    }

    override fun onProviderDisabled(provider: String?) {
    }

    override fun onPause() {
        // Stopped here and restarted in onResume, so the placeholder never runs while the activity
        // is paused.
        shimmer_view_container.stopShimmer()
        // Pending single updates are dropped here; onResume requests them again.
        (getSystemService(Context.LOCATION_SERVICE) as LocationManager).removeUpdates(this)
        super.onPause()
    }

    /**
     * clickAction receives the tapped view, the card's position and its dealer.
     */
    class DealersAdapter(val context: Context, val clickAction: (View, Int, DealerInfo) -> Unit) : RecyclerView.Adapter<DealerHolder>() {
        /**
         * Assigning replaces the whole list and calls notifyDataSetChanged, so every card is
         * rebound.
         */
        var dealers: List<DealerInfo> = listOf()
            set(value) {
                field = value; notifyDataSetChanged()
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DealerHolder {
            return DealerHolder.create(parent)
        }

        override fun getItemCount(): Int {
            return dealers.size
        }

        /**
         * Position and item are captured at bind time for the click, using holder.adapterPosition
         * rather than the position argument.
         */
        override fun onBindViewHolder(holder: DealerHolder, position: Int) {
            val pos = holder.adapterPosition
            val item = dealers[pos]
            holder.bind(item)

            holder.itemView.setOnClickListener {
                clickAction(it, pos, item)
            }
        }

        /**
         * Uses equals through indexOf and returns -1 when the dealer is not in the list.
         */
        fun findIndex(info: DealerInfo): Int {
            return dealers.indexOf(info)
        }


    }

    class DealerHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(dealer: DealerInfo) {
            // Names are joined by a space; the detail line joins address, cap and nazione with
            // commas.
            itemView.address.text = "${dealer.nome} ${dealer.cognome}"
            itemView.address_detail.text = "${dealer.indirizzo}, ${dealer.cap}, ${dealer.nazione}"
            itemView.latitude.text = "${dealer.gps_lat}"
            itemView.longitude.text = "${dealer.gps_long}"

            // ROUTE
            itemView.route_btn.setOnClickListener {
                // Builds a driving (mode=d) navigation URI from "lat,long", limited to the Google
                // Maps package; the chooser starts only when that app resolves the intent.
                val latlng = "${dealer.gps_lat},${dealer.gps_long}"
                val intentUri = Uri.parse("google.navigation:q=$latlng&mode=d");
                val mapIntent = Intent(Intent.ACTION_VIEW, intentUri);
                mapIntent.setPackage("com.google.android.apps.maps");

                Intent.createChooser(mapIntent, it.context.getString(R.string.view_on_map)).also { chooser ->
                    if (mapIntent.resolveActivity(it.context.packageManager) != null) {
                        it.context.startActivity(chooser)
                    }
                }
            }

            // CALL
            itemView.call_btn.setOnClickListener {
                // cell_azn is preferred and tel_abt is used only when it is empty. ACTION_DIAL
                // opens the dialer with the number filled in, without placing the call.
                val phone1 = dealer.cell_azn
                val phone2 = dealer.tel_abt
                val intent = Intent(Intent.ACTION_DIAL)
                if (phone1.isNotEmpty())
                    intent.data = Uri.parse("tel:$phone1")
                else
                    intent.data = Uri.parse("tel:$phone2")

                if (intent.resolveActivity(itemView.context.packageManager) != null) {
                    itemView.context.startActivity(intent)
                }
            }
        }

        companion object {
            /**
             * Inflated with attachToRoot false, because RecyclerView attaches the view itself.
             */
            fun create(parent: ViewGroup): DealerHolder {
                return DealerHolder(LayoutInflater.from(parent.context).inflate(R.layout.dealers_list_item,
                        parent, false))
            }
        }

    }
}
