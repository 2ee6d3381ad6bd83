/*
 * Hosts a satellite map screen for one robot, identified by an IMEI and a robot id, where the user
 * reviews geofence position traces, sets a fence radius and reads an info sheet. The lifecycle
 * drives the flow: onCreate restores the ids, builds a GeoFencePresenter and wires the sheets, and
 * onStart connects a GoogleApiClient. Once location permission is held, onConnected or onResume
 * load the map asynchronously into onMapReady. onMapReady hands a single RobotFinder and
 * MapOverlayDrawer to whichever presenter is current, subscribes to the view models once, and then
 * checks the location settings so that the device's last position reaches both the
 * ConnectViewModel and the presenter. The presenter is dropped in onStop and rebuilt in onStart,
 * so every UI callback reaches it through a nullable reference and always gets the current
 * instance.
 */
package selrovik.zaldetec.com.remote20.maps.geofence

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.util.TypedValue
import android.view.MenuItem
import android.view.View
import android.widget.ImageButton
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.valdalor.telithttplibrary.TelitUtils
import com.yarolegovich.discretescrollview.DiscreteScrollView
import com.yarolegovich.discretescrollview.transform.Pivot
import com.yarolegovich.discretescrollview.transform.ScaleTransformer

import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.Utils.PresfManager
import selrovik.zaldetec.com.remote20.arch.ui.connect.ConnectViewModel
import selrovik.zaldetec.com.remote20.arch.viewmodel.am4000.Robot4000StatusViewModel
import selrovik.zaldetec.com.remote20.maps.model.GeoFenceModel

/**
 * Serves as its own map callback and its own Play services connection listener, so the client
 * built in onStart reports back to onConnected or onConnectionFailed here.
 */
class GeoFenceActivity : AppCompatActivity(), OnMapReadyCallback,
    GoogleApiClient.ConnectionCallbacks,
    GoogleApiClient.OnConnectionFailedListener {


    /**
     * These keys name both the launch intent extras and the saved-state entries, so a recreated
     * activity reads the same three values it was started with.
     */
    companion object {
        private val TAG = "GeoFenceActivity";
        val ImeiAddressKey = "_ImeiAddressKey_"
        val RobotIdKey = "_RobotIdKey_"
        val AlarmIntent = "_AlarmIntent_"
        /**
         * Launches the screen with only the IMEI and the robot id; the alarm flag is not put in
         * the intent here, so onCreate reads it as false for such launches.
         */
        fun startActivity(from: Context, imei: String, robotId: String) {
            val intent = Intent(from, GeoFenceActivity::class.java)
            intent.putExtra(ImeiAddressKey, imei)
            intent.putExtra(RobotIdKey, robotId)
            from.startActivity(intent)
        }


        fun LOG(message: String) {
        }

        /**
         * Request code for the single runtime permission request made by getLocationPermission,
         * matched again in onRequestPermissionsResult.
         */
        const val PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 1002
        /**
         * Request code for getting the location settings updated.
         */
        const val REQUEST_CHECK_SETTINGS = 102

        private const val FINE_LOCATION_CODE = 101

        /**
         * Request code for launching the Intent to resolve Google Play services errors.
         */
        const val REQUEST_RESOLVE_ERROR = 103
    }

    /**
     * Null until onMapReady has configured and stored the first map.
     */
    private var mGoogleMap: GoogleMap? = null

    private var mBehavior: BottomSheetBehavior<*>? = null

    /**
     * Set once ACCESS_FINE_LOCATION is held; onConnected and onResume load the map only while it
     * is true, and loading the map is the only path into requestLocationsUpdate.
     */
    private var mLocationPermissionGranted: Boolean = false
    /**
     * Not kept in the saved state, so each new activity instance may ask once; a second call on
     * the same instance after asking finishes the activity.
     */
    var mPermissionRequest: Boolean = false
    var mImeiAddress: String? = null
    var mRobotId: String? = null
    /**
     * When true, onMapReady opens the route panel right after the presenter has received the map.
     */
    var mAlarmIntent: Boolean = false

    /**
     * Rebuilt in every onStart, which always runs before onResume and onStop read it.
     */
    lateinit var mGoogleApiClient: GoogleApiClient
    /**
     * Set before a resolution starts or an error dialog opens, and checked first in
     * onConnectionFailed so that a later failure does not open a second resolution.
     */
    var mResolvingError = false

    /*
     * Presenter object
     */
    private var mPresenter: GeoFencePresenter? = null

    // Presenter that already received the map finder and overlay
    private var mMapPresenter: GeoFencePresenter? = null

    // The map's finder and overlay, handed to each presenter
    private var mRobotFinder: RobotFinder? = null
    private var mMapOverlay: MapOverlayDrawer? = null


    /*
     * Show a spinner if no valid position available
     */
    private fun waitForValidPosition() {
        // Called from onResume whenever the map cannot be loaded yet; the two strings are joined
        // with a period and a space, so "A" and "B" give "A. B".
        val word_1 = getString(R.string.please_wait)
        val word_2 = getString(R.string.wait_for_valid_position)
        mPresenter?.pleaseWait(word_1 + ". " + word_2)
    }

    /**
     * Called only from the first onMapReady of this activity. The observers are bound to the
     * activity lifecycle and outlive presenter swaps, so calling this again would add duplicate
     * observers.
     */
    private fun subscribe() {

        // Each emission replaces the route list with only the entries whose corrId is "geofence";
        // for example, five entries with two matches give a two-item list.
        connectViewModel.locations.observe(this, Observer {
            //Filters only geofence traces
            val travels = it?.filter { it.corrId == "geofence" }
            travels?.let {
                // The scroll listener in setupRouteSheet indexes into this same adapter list, so
                // the list is set before the presenter redraws.
                mRouteAdapter.route = it
                mPresenter?.updateRouteWith(travels)
                // The click listener is assigned again on every emission and calls whichever
                // presenter is current at the moment of the tap.
                findViewById<FloatingActionButton>(R.id.turn_by_turn_btn).let {
                    it.setOnClickListener {
                        mPresenter?.navigateToLastMowerPosition()
                    }
                }

            }

            // The first emission, even a null one, ends the loading shimmer that onResume started.
            findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container).stopShimmer()
            findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container).visibility = View.GONE

            // A null list counts as empty, so the no-result text is shown instead of the carousel.
            if (travels?.isNotEmpty() == true) {
                findViewById<DiscreteScrollView>(R.id.list).visibility = View.VISIBLE
                findViewById<TextView>(R.id.no_result).visibility = View.GONE
            } else {
                findViewById<DiscreteScrollView>(R.id.list).visibility = View.GONE
                findViewById<TextView>(R.id.no_result).visibility = View.VISIBLE
            }

        })

        // The route button is tinted red while the robot is flagged as stolen and in the primary
        // colour otherwise; Context.getColor exists only from API 23, so older devices use the
        // deprecated Resources call.
        connectViewModel.stolen.observe(this, Observer { stolen ->
            if (stolen) {
                findViewById<AppCompatImageButton>(R.id.route_btn).setColorFilter(
                    Color.RED,
                    PorterDuff.Mode.SRC_IN
                )
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    findViewById<AppCompatImageButton>(R.id.route_btn).setColorFilter(
                        getColor(R.color.colorPrimary),
                        PorterDuff.Mode.SRC_IN
                    )
                } else {
                    findViewById<AppCompatImageButton>(R.id.route_btn).setColorFilter(
                        resources.getColor(R.color.colorPrimary),
                        PorterDuff.Mode.SRC_IN
                    )
                }
            }
        })
        mowerViewModel.mRobotStatus.observe(this, Observer {
        })

    }

    override fun onMapReady(googleMap: GoogleMap?) {
        // Returns early when the map is null or when the current presenter has already received
        // the map. Both onConnected and onResume can request the map, so without this check one
        // presenter would be set up twice.
        if (googleMap == null || mPresenter === mMapPresenter) {
            return
        }
        // Recording the presenter here makes the second of two back-to-back callbacks return at
        // the check above.
        mMapPresenter = mPresenter

        val clr1 = resources.getColor(R.color.ac_translucent_white_color)
        val clr2 = resources.getColor(R.color.colorAccent)

        setupMapUiSettings(googleMap)

        googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE)

        mGoogleMap = googleMap

        // The first map of this activity: the finder and overlay are made, and the observers
        // subscribed, once
        val firstMap = mRobotFinder == null
        // After onStop and onStart, a new presenter arrives here with the same map, so it reuses
        // the existing finder and overlay instead of drawing a second set.
        if (firstMap) {
            mRobotFinder = RobotFinder(googleMap, Handler())
            mMapOverlay = MapOverlayDrawer(googleMap, clr1, clr2)
        }
        mPresenter?.setRobotFinder(mRobotFinder!!, false)
        mPresenter?.setMapOverlay(mMapOverlay!!, true)
        // done is called only after both the finder and the overlay have been handed over.
        mPresenter?.done()
        if (mAlarmIntent) {
            mPresenter?.enableRoute()
        }
        if (firstMap) {
            subscribe()
        }
        // Runs on every accepted map callback, so each new presenter also gets a fresh device
        // location.
        requestLocationsUpdate()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // onCreate reads the same keys back, so a recreated activity keeps the robot and the alarm
        // flag without the launch intent.
        outState.putString(ImeiAddressKey, mImeiAddress)
        outState.putString(RobotIdKey, mRobotId)
        outState.putBoolean(AlarmIntent, mAlarmIntent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        setContentView(R.layout.geofence_frag_layout)

        // Saved state takes precedence over the intent, which still holds the original extras
        // after recreation.
        if (savedInstanceState != null) {
            mImeiAddress = savedInstanceState.getString(ImeiAddressKey, null)
            mRobotId = savedInstanceState.getString(RobotIdKey, null)
            mAlarmIntent = savedInstanceState.getBoolean(AlarmIntent, false)
        } else {
            mImeiAddress = intent.getStringExtra(ImeiAddressKey)
            mRobotId = intent.getStringExtra(RobotIdKey)
            mAlarmIntent = intent.getBooleanExtra(AlarmIntent, false)
        }

        // Both ids are required; without them the screen closes before any presenter, view or view
        // model is touched.
        if (mImeiAddress == null || mRobotId == null) {
            finish()
            return
        }

        //Init presenter
        initPresenter()

        mowerViewModel.mDeviceStatus.observe(this, Observer {

        })

        //Toolbar
        setupToolbar()

        //Setup for tabhost
        setupTabHost()

        //Check or request the location permission
        getLocationPermission()

        //connect view model ...
        connectViewModel.setImei(mImeiAddress!!)

    }

    override fun onStop() {
        // Until onStart creates a new presenter, mPresenter?. calls are no-ops, including observers
        // and location callbacks still pending after stop.
        mPresenter = null
        // onStart rebuilds and reconnects the client, so disconnecting here stops its callbacks
        // while the activity is hidden.
        mGoogleApiClient.disconnect()
        super.onStop()
    }

    /**
     * Binds the presenter to the robot id and to the fence setup, route, info, map container and
     * turn-by-turn views. Called from onCreate, and again from onStart after onStop has cleared
     * it.
     */
    private fun initPresenter() {
        mPresenter = GeoFencePresenter(
            this,
            mRobotId,
            this.findViewById(R.id.fence_setup),
            this.findViewById(R.id.route),
            this.findViewById(R.id.fence_info),
            this.findViewById(R.id.map_container),
            this.findViewById(R.id.turn_by_turn_btn)
        )
    }

    /*
     * Get needed permission
     */
    fun getLocationPermission() {


        // There are three outcomes: if the permission is already granted the flag is set, if it
        // has not been asked for the system request starts, and if it was already asked on this
        // instance the screen closes.
        if (ContextCompat.checkSelfPermission(
                this.getApplicationContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            mLocationPermissionGranted = true
        } else if (!mPermissionRequest) {
            mPermissionRequest = true
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION
            )

        } else {
            finish()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {

        when (requestCode) {
            PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION -> {
                // A cancelled request delivers empty arrays, so it leaves the flag false. Only the
                // flag changes here; the map is loaded by the next onResume or onConnected that
                // sees the flag set.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mLocationPermissionGranted = true
                }
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }


    /**
     * Koin resolves it lazily on first access.
     */
    val mowerViewModel: Robot4000StatusViewModel by viewModel()

    /**
     * Koin builds the parameters on first access, which must come after onCreate has set
     * mImeiAddress; the first access is setImei at the end of onCreate, after the ids are
     * restored.
     */
    val connectViewModel: ConnectViewModel by viewModel {
        var phoneId = PresfManager.getInstance().telitPhoneId

        // A phone id is generated once and stored in the preferences, so later launches pass the
        // same id and the same MD5 digest of it.
        if (phoneId.isNullOrEmpty()) {
            phoneId = TelitUtils.createTelitCliendId(this)
            PresfManager.getInstance().telitPhoneId = phoneId
        }

        val md5phoneId = TelitUtils.md5Digest(phoneId!!)
        parametersOf(mImeiAddress, md5phoneId, phoneId)
    }


    override fun onStart() {
        super.onStart()
        // Replaces a presenter that onStop cleared; on the first start, onCreate has already made
        // one.
        if (mPresenter == null) {
            initPresenter()
        }
        //build google api client
        mGoogleApiClient = GoogleApiClient.Builder(this)
            .addConnectionCallbacks(this)
            .addOnConnectionFailedListener(this)
            .addApi(LocationServices.API)
            .build()

        // The connection result comes back through onConnected or onConnectionFailed.
        mGoogleApiClient.connect()


    }

    fun requestLocationsUpdate() {
        // Checks the device location settings against a balanced-power request with a 10 s
        // interval and a 5 s fastest interval, then reads the last known location once.
        val mLocationRequest = LocationRequest.create()
        mLocationRequest?.let {

            mLocationRequest.interval = 10000
            mLocationRequest.fastestInterval = 5000
            mLocationRequest.priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
            val builder = LocationSettingsRequest.Builder()
                .addLocationRequest(mLocationRequest)


            val client = LocationServices.getSettingsClient(this)
            val task = client.checkLocationSettings(builder.build())

            task.addOnCompleteListener { t ->
                if (t.isSuccessful) {

                    // All location settings are satisfied

                    val mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
                    mFusedLocationClient.lastLocation.addOnCompleteListener {
                        // A null result, as when no location is cached, sends nothing; otherwise
                        // the same GeoFenceModel goes to the view model and to whichever presenter
                        // is current.
                        if (it.isSuccessful && it.result != null) {
                            LatLng(it.result!!.latitude, it.result!!.longitude).let {
                                GeoFenceModel(it).let {
                                    connectViewModel.setGeoFenceModel(it)
                                    mPresenter?.updateGeoFenceModel(it)
                                }
                            }
                        }
                    }


                } else {
                    val exc = t.exception
                    // Only a resolvable failure prompts the user; the outcome returns to
                    // onActivityResult under REQUEST_CHECK_SETTINGS, which calls this method again
                    // on success.
                    if (exc is ResolvableApiException) {

                        try {
                            exc.startResolutionForResult(this, REQUEST_CHECK_SETTINGS)
                        } catch (e: IntentSender.SendIntentException) {
                        }
                    }
                }
            }
        }
    }


    /**
     * Setups the toolbar
     */
    fun setupToolbar() {

        // The toolbar sits inside the included app bar, so it is looked up through that container.
        val mToolbar = findViewById<View>(R.id.app_bar).findViewById<Toolbar>(
            R.id.toolbar
        )
        setSupportActionBar(mToolbar)
        // The title is hidden and the home button is shown as up; onOptionsItemSelected handles
        // its tap as a back press.
        if (supportActionBar != null) {
            supportActionBar!!.setHomeButtonEnabled(true)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowTitleEnabled(false)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // The map is requested only when permission is held and the client is connected. In every
        // other case the presenter shows the waiting message, and onConnected loads the map once
        // the client connects.
        if (mLocationPermissionGranted) {
            if (mGoogleApiClient.isConnected) {
                val mapFragment = supportFragmentManager
                    .findFragmentById(R.id.map) as? SupportMapFragment
                mapFragment?.getMapAsync(this)
            } else {
                waitForValidPosition()
            }
        } else {
            waitForValidPosition()
        }

        // The shimmer runs until the first locations emission hides it or until onPause stops it.
        var shimmer = Shimmer.ColorHighlightBuilder()
            .setBaseColor(Color.GRAY)
            .setHighlightColor(Color.LTGRAY)
            .build()

        findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container).setShimmer(shimmer)
        findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container).startShimmer()

    }

    override fun onPause() {
        findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container).stopShimmer()
        super.onPause()
    }


    /**
     * Set up the map ui settings
     *
     * @param googleMap
     */
    private fun setupMapUiSettings(googleMap: GoogleMap) {

        // Shows the compass and hides the built-in my-location button.
        val uiSettings = googleMap.uiSettings
        uiSettings.isCompassEnabled = true
        uiSettings.isMyLocationButtonEnabled = false

    }

    /*
     * Adapter of the route positions
     * A click centers the camera on the selected position
     */
    private var mRouteAdapter = RouteAdapter { view, layoutPosition, model ->
        mPresenter?.centerCameraTo(LatLng(model.lat, model.lng))
        // Tapping a card moves the camera and also scrolls the carousel so the tapped item becomes
        // the centred one. mPresenter is looked up at tap time, so the lambda follows presenter
        // swaps.
        findViewById<DiscreteScrollView>(R.id.list).smoothScrollToPosition(layoutPosition)
    }

    fun setupRouteSheet() {

        findViewById<TextView>(R.id.title_txt).let {
            it.text = this.getString(R.string.last_mower_positions)
        }

        // The same adapter instance is kept for the life of the activity; subscribe only replaces
        // its route list.
        findViewById<DiscreteScrollView>(R.id.list).apply {
            adapter = mRouteAdapter
        }


        // Cards shrink to 80% away from the centre and grow to 95% when centred, scaling around
        // their middle.
        findViewById<DiscreteScrollView>(R.id.list).setItemTransformer(
            ScaleTransformer.Builder()
                .setMaxScale(0.95f)
                .setMinScale(0.8f)
                .setPivotX(Pivot.X.CENTER)
                .setPivotY(Pivot.Y.CENTER)
                .build()
        )

        findViewById<DiscreteScrollView>(R.id.list).addScrollListener(object :
            DiscreteScrollView.ScrollListener<RecyclerView.ViewHolder> {
            override fun onScroll(
                scrollPosition: Float,
                currentPosition: Int,
                newPosition: Int,
                currentHolder: RecyclerView.ViewHolder?,
                newCurrent: RecyclerView.ViewHolder?
            ) {
                // Fired while scrolling; newPosition indexes the adapter's current route, so the
                // camera follows the card that is becoming centred.
                val location = mRouteAdapter.route.get(newPosition)
                mPresenter?.centerCameraTo(LatLng(location.lat, location.lng))
            }
        })

        findViewById<DiscreteScrollView>(R.id.list).setSlideOnFlingThreshold(2001)
        findViewById<DiscreteScrollView>(R.id.list).setSlideOnFling(true)
    }


    /*
     * Setup the info sheet
     */
    fun setupInfoSheet() {
        // The two-argument fromHtml exists from API 24; older versions use the deprecated
        // one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            findViewById<TextView>(R.id.descr1).text =
                Html.fromHtml(getString(R.string.geofence_long_desc1), Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH)
            findViewById<TextView>(R.id.descr2).text =
                Html.fromHtml(getString(R.string.geofence_long_desc2), Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH)
            findViewById<TextView>(R.id.descr3).text =
                Html.fromHtml(getString(R.string.geofence_long_desc3), Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH)
        } else {
            findViewById<TextView>(R.id.descr1).text =
                Html.fromHtml(getString(R.string.geofence_long_desc1))
            findViewById<TextView>(R.id.descr2).text =
                Html.fromHtml(getString(R.string.geofence_long_desc2))
            findViewById<TextView>(R.id.descr3).text =
                Html.fromHtml(getString(R.string.geofence_long_desc3))
        }
    }

    /*
     * Convert dp to px
     */
    fun dpToPx(dp: Float): Int {
        // The result is truncated toward zero: 3 dp at a density of 2.625 is 7.875 px, returned as
        // 7.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            resources.displayMetrics
        ).toInt()
    }

    /*
     * Setup tab host button and actions
     */
    fun setupTabHost() {

        //Setup Routepanel
        setupRouteSheet()

        //Setup radius sheet
        setupRadiusSheet()

        setupInfoSheet()

        // Each tab button only tells the current presenter which panel to show.
        findViewById<AppCompatImageButton>(R.id.route_btn).setOnClickListener {
            mPresenter?.enableRoute()
        }
        findViewById<AppCompatImageButton>(R.id.setup_btn).setOnClickListener {
            mPresenter?.enableGeoFenceSetup()
        }
        findViewById<AppCompatImageButton>(R.id.info_btn).setOnClickListener {
            mPresenter?.enableInfo()
        }
    }

    fun setupRadiusSheet() {

        // The seekbar counts in 100 m steps, so its range of 0 to 20 covers 0 to 2000 m. This
        // method reads the presenter's radius, so it must run after initPresenter, which is the
        // order onCreate uses.
        findViewById<AppCompatSeekBar>(R.id.seekbar).max = 20
        // A radius of 350 gives progress 3, while the label keeps the exact "350 m". This is set
        // before the listener below is attached, so it does not report a change back to the
        // presenter.
        findViewById<AppCompatSeekBar>(R.id.seekbar).progress =
            (mPresenter!!.mRadius.toInt() / 100).toInt()
        findViewById<TextView>(R.id.seekbar_label).text =
            StringBuilder().append(mPresenter!!.mRadius.toInt()).append(" m").toString()

        findViewById<ImageButton>(R.id.cancel_btn).setOnClickListener { view ->
            mPresenter?.onGeoFenceRadiusAbort()
        }

        findViewById<ImageButton>(R.id.ok_btn).setOnClickListener { view ->
            var value: Int = (findViewById<AppCompatSeekBar>(R.id.seekbar).progress * 100)
            // Progress 0 would give 0 m, which is raised to the 100 m floor; any other step passes
            // through unchanged, so 7 gives 700.
            value = if (value < 100) 100 else value
            mPresenter?.onGeoFenceRadiusChanged(value)
            mPresenter?.onGeoFenceRadiusConfirm()
        }

        // Disabling sends a radius of 0 and confirms it at once, bypassing the 100 m floor.
        findViewById<MaterialButton>(R.id.disable_btn).setOnClickListener { view ->
            val value = 0
            mPresenter?.onGeoFenceRadiusChanged(value)
            mPresenter?.onGeoFenceRadiusConfirm()
        }


        findViewById<AppCompatSeekBar>(R.id.seekbar).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Position 0 is pushed to step 3, whose own callback then updates the label to
                // "300 m" and reports 300 again. fromUser is not checked, so programmatic changes
                // report to the presenter too.
                if (progress == 0) {
                    findViewById<AppCompatSeekBar>(R.id.seekbar).setProgress(3)
                    mPresenter?.onGeoFenceRadiusChanged(300)
                } else {

                    findViewById<TextView>(R.id.seekbar_label).text = "${progress * 100} m"
                    mPresenter?.onGeoFenceRadiusChanged((progress * 100))
                }

            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }

        })

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {

            // When the user accepts the settings resolution, the check runs again, now passes, and
            // reads the location.
            REQUEST_CHECK_SETTINGS -> {

                if (resultCode == Activity.RESULT_OK) {
                    //Reissue request
                    requestLocationsUpdate()
                }
            }

        }

        super.onActivityResult(requestCode, resultCode, data)
    }


    /*
     * Called by Location Services if the attempt to Location Services fails.
     */
    override fun onConnectionFailed(result: ConnectionResult) {

        /*
         * Google Play services can resolve some errors it detects.
         * If the error has a resolution, try sending an Intent to
         * start a Google Play services activity that can resolve error.
         */


        if (mResolvingError) {
            // Already attempting to resolve an error.
            return
        } else if (result.hasResolution()) {

            // The flag is set before the resolution starts; if sending its intent fails, the
            // client reconnects instead.
            try {
                mResolvingError = true
                result.startResolutionForResult(
                    this,
                    REQUEST_RESOLVE_ERROR
                )

            } catch (e: IntentSender.SendIntentException) {
                // There was an error with the resolution intent. Try again.
                mGoogleApiClient.connect()
            }
        } else {
            /*
             * If no resolution is available, display an error dialog
             */
            showErrorDialog(result.errorCode)
            // Set after the dialog opens, so any later failure returns at the first check.
            mResolvingError = true
        }
    }

    /**
     * The message appends the code in brackets, so code 2 gives the generic text followed by
     * "(2)"; closing the dialog finishes the activity.
     */
    fun showErrorDialog(errorCode: Int) {
        var msg = getString(R.string.generic_error)
        msg += "(" + errorCode + ")"

        AlertDialog.Builder(this, R.style.BaseDialog)
            .setTitle(R.string.attention)
            .setMessage(msg)
            .setNegativeButton(R.string.close) { dlg, which ->
                dlg.dismiss()
                finish()
            }
            .show()
    }

    /**
     * Makes the same permission-gated map request as onResume; when both fire, the presenter check
     * in onMapReady absorbs the duplicate.
     */
    override fun onConnected(connectionHint: Bundle?) {
        if (mLocationPermissionGranted) {
            if (mGoogleApiClient.isConnected) {
                val mapFragment = supportFragmentManager
                    .findFragmentById(R.id.map) as? SupportMapFragment
                mapFragment?.getMapAsync(this)
            }
        }
    }

    override fun onConnectionSuspended(cause: Int) {
        LOG("onConnectionSuspended")

    }
}
