/*
 * Runs a map screen with three bottom sheets (route, setup, info) and switches among them as
 * modes. It also drives a robot-trace layer and a geofence overlay, and hosts the setup and
 * please-wait fragments by tag in R.id.frame. The RobotFinder and MapOverlayDrawer arrive later
 * through their setters, so every call that uses them does nothing until then. The geofence model
 * and radius are kept here and handed to the overlay whenever one is attached or a value changes.
 */
package selrovik.zaldetec.com.remote20.maps.geofence

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager

import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zaldetec.valdalor.commons.definitions.LocationItem

import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.arch.ui.base.PleaseWaitFragment
import selrovik.zaldetec.com.remote20.maps.model.GeoFenceModel
import selrovik.zaldetec.com.remote20.maps.repository.DirectionApiRoute

/**
 * The three sheet views must each carry a BottomSheetBehavior in a CoordinatorLayout, since
 * BottomSheetBehavior.from throws otherwise while the fields below are built.
 */
class GeoFencePresenter(val activity: AppCompatActivity, val robotId: String?, setup_view: View, route_view: View, info_view: View, val map_view: View, val action_btn: View) : GeoFenceSetupFragment.OnGeoFenceListener {

    /**
     * Stays null until setRobotFinder is called.
     */
    private var mRobotFinder: RobotFinder? = null
    /**
     * Kept here so an overlay attached later still receives the last model given.
     */
    private var mGeofenceModel: GeoFenceModel? = null
    private var mapOverlay: MapOverlayDrawer? = null
    /**
     * Default geofence radius; onGeoFenceRadiusAbort restores this same 300.0.
     */
    var mRadius = 300.0
    val fm: FragmentManager = activity.supportFragmentManager
    private val mSetupBehavior = BottomSheetBehavior.from(setup_view)
    private val mInfoBehavior = BottomSheetBehavior.from(info_view)
    private val mRouteBehavior = BottomSheetBehavior.from(route_view)

    init {
        mRouteBehavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // The offset is above 0 only between collapsed and expanded. The map moves up by
                // half the sheet height times the offset: offset 0.5 with a 400 px sheet gives
                // translationY -100.
                if (slideOffset > 0) {
                    map_view.animate().translationY(-slideOffset * bottomSheet.height / 2)
                            .start()
                    // The action button grows with the sheet, from scale 0 up to full size when
                    // expanded.
                    val scaleValue = slideOffset
                    action_btn.animate().scaleX(scaleValue).scaleY(scaleValue)
                            .setDuration(0).start()

                }
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {

                when (newState) {
                    // Collapsing or hiding the route sheet snaps the button to zero scale at once,
                    // with no animation.
                    BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.STATE_HIDDEN -> {
                        action_btn.animate().scaleX(0f).scaleY(0f)
                                .setDuration(0).start()
                    }
                }
            }
        })

        // Route and info sheets start hidden, while the setup sheet keeps the state from its
        // layout.
        hideRoute()
        hideInfo()
        // A setup fragment kept by Android (the phone turned) reports to this presenter
        (fm.findFragmentByTag("GeoFenceSetupFragment") as? GeoFenceSetupFragment)?.mListener = this
    }

    fun showGeofenceSetupFragment(radius: Double) {
        if (robotId != null) {
            // Skipped when a setup fragment with this tag already exists, so no duplicate is added
            // on top of one that Android kept.
            if (fm.findFragmentByTag("GeoFenceSetupFragment") !is GeoFenceSetupFragment) {
                fm.beginTransaction()
                        .replace(R.id.frame, GeoFenceSetupFragment.newInstance(robotId, radius, this),
                                "GeoFenceSetupFragment")
                        .commit()
            }
        }
    }

    fun removeGeofenceSetupFragmnet() {
        val fragment = fm.findFragmentByTag("GeoFenceSetupFragment")
        if (fragment != null) {
            // The commit runs later, so the fragment can still be found by tag just after this
            // call.
            fm.beginTransaction().remove(fragment).commit()
        }
    }

    fun pleaseWait(message: String) {
        addPleaseWaitFragment(message)
    }

    fun done() {
        removePleaseWaitFragment()
    }

    private fun addPleaseWaitFragment(message: String) {
        val pleaseWaitFragment: PleaseWaitFragment? = fm.findFragmentByTag("PleaseWaitFragment") as? PleaseWaitFragment

        // A second pleaseWait while one is shown only changes its message, so fragments never
        // stack, and one done() removes it.
        if (pleaseWaitFragment == null) {
            fm.beginTransaction().add(R.id.frame, PleaseWaitFragment.NewInstance(message), "PleaseWaitFragment").commit()
        } else {
            pleaseWaitFragment.updateMessage(message)
        }
    }

    private fun removePleaseWaitFragment() {
        val fragment = fm.findFragmentByTag("PleaseWaitFragment")
        if (fragment != null) {
            fm.beginTransaction().remove(fragment).commit()
        }
    }

    fun showConfigurationDialog() {
        // The dialog only shows the inflated layout and wires no handlers to it here.
        val v = LayoutInflater.from(activity).inflate(R.layout.geofence_dialog_layout, null, false)

        AlertDialog.Builder(activity, R.style.BaseDialog)
                .setView(v)
                .setCancelable(true)
                .show()
    }

    fun centerCameraTo(latLng: LatLng) {
        mRobotFinder?.moveTo(latLng)
    }

    fun centerCameraTo(index: Int) {
        mRobotFinder?.moveTo(index)
    }

    fun updateRouteWith(route: List<LocationItem>) {
        mRobotFinder?.robotTrace = route
    }

    fun navigateToLastMowerPosition() {
        val robotTrace = mRobotFinder?.robotTrace

        // Does nothing when no trace has been set or the trace is empty.
        if (robotTrace != null && robotTrace.size > 0) {
            val lastLoc = robotTrace.last()

            // Builds a Google Maps turn-by-turn intent to the last trace point, with mode=d for
            // driving.
            val gmmIntentUri = Uri.parse("google.navigation:q=${lastLoc.lat},${lastLoc.lng}&mode=d")
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            mapIntent.setPackage("com.google.android.apps.maps")
            activity.startActivity(mapIntent)
        }
    }

    fun updateRouteDirections(direction: DirectionApiRoute) {
        // Only the first returned route is drawn, and its overview polyline is handed over still
        // encoded.
        if (direction.routes.size > 0) {
            mRobotFinder?.setPolyline(direction.routes[0].overview_polyline.points)
        } else {
            println("No route Found")
        }
    }

    fun updateGeoFenceModel(model: GeoFenceModel?) {
        mGeofenceModel = model
        mapOverlay?.geoFenceModel = model
    }

    fun setMapOverlay(mapOverlay: MapOverlayDrawer, enable: Boolean) {
        this.mapOverlay = mapOverlay
        // Hands over the stored model so a newly attached overlay draws the current geofence.
        mapOverlay.geoFenceModel = mGeofenceModel
        if (enable) {
            this.mapOverlay?.enable()
        } else {
            this.mapOverlay?.disable()
        }
    }

    fun setRobotFinder(robotFinder: RobotFinder, enable: Boolean) {
        mRobotFinder = robotFinder

        if (enable) {
            mRobotFinder?.enable()
        } else {
            mRobotFinder?.disable()
        }
    }

    fun showRoute() {
        // The state is set only when it differs, so a sheet already expanded is not set again.
        if (mRouteBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
            mRouteBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    fun hideRoute() {
        if (mRouteBehavior.state != BottomSheetBehavior.STATE_HIDDEN) {
            mRouteBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

    fun showSetupControl() {
        if (mSetupBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
            mSetupBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    fun hideSetupControl() {
        if (mSetupBehavior.state != BottomSheetBehavior.STATE_HIDDEN) {
            mSetupBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

    fun showInfo() {
        if (mInfoBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
            mInfoBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    fun hideInfo() {
        if (mInfoBehavior.state != BottomSheetBehavior.STATE_HIDDEN) {
            mInfoBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

    /**
     * Route mode turns the robot trace on and the overlay off, and leaves only the route sheet
     * open. The button becomes visible, but its size still follows the sheet callback.
     */
    fun enableRoute() {
        mapOverlay?.disable()
        mRobotFinder?.enable()
        hideSetupControl()
        hideInfo()
        showRoute()
        action_btn.visibility = View.VISIBLE
    }

    /**
     * Setup mode is the reverse of route mode: the overlay is on, the trace is off, and the action
     * button is removed from layout.
     */
    fun enableGeoFenceSetup() {
        mapOverlay?.enable()
        mRobotFinder?.disable()
        hideRoute()
        hideInfo()
        showSetupControl()
        action_btn.visibility = View.GONE
    }

    /**
     * Info mode changes only the sheets and the button, so the overlay and robot finder stay as
     * they were.
     */
    fun enableInfo() {
        hideRoute()
        hideSetupControl()
        showInfo()
        action_btn.visibility = View.GONE
    }

    /**
     * Called back from the setup fragment, which this presenter removes.
     */
    override fun onGeoFenceCompleted() {
        removeGeofenceSetupFragmnet()
    }

    fun onGeoFenceRadiusChanged(radius: Int) {
        // Stored so that a later confirm opens the setup fragment with this value.
        mRadius = radius.toDouble()
        mapOverlay?.setRadius(mRadius)
    }

    fun onGeoFenceRadiusAbort() {
        mRadius = 300.0
        mapOverlay?.setRadius(mRadius)
        // Abort collapses the setup sheet rather than hiding it.
        mSetupBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    fun onGeoFenceRadiusConfirm() {
        // Does nothing when robotId is null or a setup fragment is already shown.
        showGeofenceSetupFragment(mRadius)
    }

    fun updateMowerPosition(latLng: LatLng) {
        // Ignored until a RobotFinder has been set.
        mRobotFinder?.updateLastLocation(latLng)
    }
}
