/*
 * Shows a robot's recorded location trace on a GoogleMap as markers and plays it back by sliding a
 * tracking marker from point to point. Assigning robotTrace thins the points, rebuilds the markers
 * and centers the camera on the first point. startAnimation posts initialize to the handler, which
 * places the tracking marker and turns the camera. When that camera move finishes, run() reposts
 * itself about every 16 ms, moving along the segment at mCurrentIndex and advancing until the last
 * marker. stopAnimation removes the tracking marker and all pending handler work, which also keeps
 * a pending camera callback from starting run().
 */
package selrovik.zaldetec.com.remote20.maps.geofence

import android.graphics.Color
import android.location.Location
import android.os.Handler
import android.os.SystemClock
import android.view.animation.LinearInterpolator

import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.ButtCap
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.JointType
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.maps.android.PolyUtil
import com.google.maps.android.SphericalUtil
import com.zaldetec.valdalor.commons.definitions.LocationItem

import selrovik.zaldetec.com.remote20.R

class RobotFinder constructor(val googleMap: GoogleMap, val handler: Handler) {

    companion object{
        const val TAG="RobotFinder"
        /**
         * Degrees added to every computed bearing before it goes to the camera.
         */
        const val BEARING_OFFSET: Int = 20
        /**
         * Duration in milliseconds of each camera animation.
         */
        const val ANIMATE_SPEEED_TURN = 1000
        /**
         * Milliseconds the tracking marker takes to cross one segment between two trace points.
         */
        const val ANIMATE_SPEEED = 1500

        fun LOG(message:String){
            println("RobotFinder - $message")
        }
    }

    /**
     * Single marker for the latest reported location; clearMarkers leaves it in place.
     */
    internal var mLastLocation:Marker? = null
    var enabled: Boolean = true
    /**
     * Trace markers in trace order; for traces of two or more points markers[i] sits on trace
     * point i, which run and moveTo rely on.
     */
    var markers: MutableList<Marker> = mutableListOf()
    /**
     * Segment being animated: run moves from trace point mCurrentIndex to mCurrentIndex + 1.
     */
    var mCurrentIndex: Int = 0
    var mShowPolyline: Boolean = false
    var mCurrentMarker: Marker?=null
    /**
     * Null means no playback is active, which the camera callback checks before starting run.
     */
    var mTrackingMarker:Marker?=null
    /**
     * Derived on every read from robotTrace at mCurrentIndex; an index past the end throws
     * IndexOutOfBoundsException.
     */
    var mStartPosition: LatLng? = null
        get() = robotTrace?.map {
            LatLng(it.lat, it.lng)
        }?.get(mCurrentIndex)
    /**
     * Same as mStartPosition one point ahead, so mCurrentIndex + 1 must be a valid trace index.
     */
    var mEndPosition: LatLng? = null
        get() = robotTrace?.map {
            LatLng(it.lat, it.lng)
        }?.get(mCurrentIndex + 1)
    var robotTrace: List<LocationItem>?=null
        set(value) {
            field = value?.let {
                val list: MutableList<LocationItem> = mutableListOf()
                // A trace of zero or one point leaves the list empty, so a single point is stored
                // as an empty trace.
                if (it.size > 1) {
                    val mapped = it.map {
                        LatLng(it.lat, it.lng)
                    }

                    // keep only the points that are more than 25 m away from the current begin point
                    var beginIndex = 0
                    // Distance is measured from the last kept point, not the previous raw one.
                    // Example: B is 30 m from A, C is 10 m from B; at i = 0 A is kept and B
                    // becomes the begin point, at i = 1 nothing is added.
                    for (i in 0..mapped.size - 2) {
                        val result: Double = SphericalUtil.computeDistanceBetween(LatLng(mapped[beginIndex].latitude, mapped[beginIndex].longitude), LatLng(mapped[i + 1].latitude, mapped[i + 1].longitude))
                        if (result > 25) {
                            list.add(it[beginIndex])
                            beginIndex = i + 1
                        }
                    }
                    // The last begin point is added after the loop; raw points within 25 m of it,
                    // the final raw point included, are dropped.
                    list.add(it[beginIndex])
                }
                list
            } ?: value

            clearMarkers()
            reset()
            if (value != null) {
                // The size check uses the unfiltered input, while updateMarkers and mStartPosition
                // read the thinned list, which holds at least one point here.
                if (value?.size?:0 > 2) {
                    updateMarkers()
                    centerCameraPositionTo(mStartPosition!!)
                }
            }
        }

    var mPolyline: Polyline? = null
    var mSelectedIndex: Int = 0

    /**
     * Null is ignored, leaving the previous marker on the map.
     */
    fun updateLastLocation(latLng: LatLng?){
        latLng?.let {
            mLastLocation?.remove()
            mLastLocation = googleMap.addMarker(MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.marker2)))
        }
    }

    var mTilt: Float = 90f
    /**
     * Uptime in milliseconds at which the current segment started; run measures elapsed time from
     * it.
     */
    var mStart: Long = SystemClock.uptimeMillis()
    var mInterpolator: LinearInterpolator = LinearInterpolator()
    var selectedMarker: Marker?=null


    /**
     * Icons go back to marker_off and the segment timer restarts; the polyline and tracking marker
     * are kept.
     */
    fun reset() {
        resetMarkers()
        mCurrentIndex = 0
        mStart = SystemClock.uptimeMillis()
    }

    fun resetMarkers() {
        markers.forEach { m ->
            m.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.marker_off))
        }
    }

    /**
     * The tracking, current and last-location markers are not touched.
     */
    fun clearMarkers() {
        markers.forEach { it.remove() }
        markers.clear()
        selectedMarker = null
        mPolyline?.remove()
        mPolyline = null
    }



    /**
     * Icons are marker_on for the first point, marker_off for indices 1 to size - 2, stolen for
     * the last. A one-point trace gets two markers at the same spot; an empty trace makes first()
     * throw.
     */
    fun updateMarkers() {

        val endIndex = robotTrace?.size ?: 1
        robotTrace?.let { points->
                MarkerOptions().fromGeoFenceLocation(points.first(), R.drawable.marker_on)
            points.forEachIndexed { index, geoFenceLocation ->
                if (index in 1..endIndex - 2) {
                    MarkerOptions().fromGeoFenceLocation(geoFenceLocation, R.drawable.marker_off)
                }
            }
                MarkerOptions().fromGeoFenceLocation(points.last(), R.drawable.stolen)
        }


    }

    /**
     * Each call adds a map marker and appends it to markers, so call order sets marker indices.
     */
    fun MarkerOptions.fromGeoFenceLocation(p: LocationItem, resId: Int) {
        position(LatLng(p.lat, p.lng))
        icon(BitmapDescriptorFactory.fromResource(resId))
        title("${p.address.street}")
        snippet("${p.address.city}, ${p.address.zipCode}, ${p.address.country}")
        googleMap.addMarker((this)).run {
            markers.add(this)
            setVisible(enabled)
        }
    }

    fun setPolyline(encoded: String) {
        val list: List<LatLng> = PolyUtil.decode(encoded)
        setPolyline(list)
    }

    fun setPolyline(points: List<LatLng>) {
        mPolyline?.let {
            it.remove()
            it.points?.clear()
            mPolyline = null
        }

        initPolyline()
        mPolyline?.points = points
    }

    fun startAnimation( showPolyline: Boolean=false) {
        // With two or fewer markers nothing happens.
        handler.post(Runnable {
            if (markers.size > 2) {
                initialize(false)
            }
        })
    }

    fun stopAnimation() {
        mTrackingMarker?.let {
            it.remove()
            mTrackingMarker = null
        }

        // Passing null to removeCallbacksAndMessages drops every pending runnable and message on
        // this handler, including ones other code posted to it.
        handler.removeCallbacks(null)
        handler.removeCallbacksAndMessages(null)
    }

    fun initialize(showPolyline: Boolean) {
        reset()


        markers[mSelectedIndex].hightlight()

        // run is not called here; it starts only from onFinish of the camera animation.
        if (robotTrace?.size?:0 > 2) {
            setupCameraPositionForMovement(mStartPosition!!, mEndPosition!!)
        }
    }

    fun initPolyline() {
        val rectOptions: PolylineOptions = PolylineOptions()
                .startCap(ButtCap())
                .width(10.0f)
                .geodesic(true)
                .jointType(JointType.ROUND)
                .color(Color.BLUE)
        mPolyline = googleMap.addPolyline(rectOptions)
        mPolyline?.isVisible = enabled
    }

    /**
     * The points list is read, extended and assigned back; the assignment is what updates the
     * drawn line.
     */
    fun updatePolyline(point: LatLng) {
        val points: MutableList<LatLng>? = mPolyline?.points
        points?.add(point)
        mPolyline?.points = points
    }

    fun Marker.hightlight() {
        setIcon(BitmapDescriptorFactory.fromResource(R.drawable.marker_on))
        showInfoWindow()
        selectedMarker = this
    }

    fun Marker.delight() {
        setIcon(BitmapDescriptorFactory.fromResource(R.drawable.marker_off))
    }

    fun setupCameraPositionForMovement(markerPos: LatLng, secondPos: LatLng) {
        val bearing = bearingBetweenLatLngs(markerPos, secondPos)
        mTrackingMarker?.remove()
        mTrackingMarker = googleMap.addMarker(MarkerOptions()
                .position(markerPos)
                .title("title")
                .snippet("snippet"))

        // Zoom is never reduced: a current zoom of 16 stays 16, while 10 becomes 14.
        val builder: CameraPosition.Builder = CameraPosition.builder()
                .target(markerPos)
                .bearing(bearing + BEARING_OFFSET)
                .tilt(90f)
                .zoom(if (googleMap.cameraPosition.zoom >= 14) googleMap.cameraPosition.zoom else 14f)

        val cu : CameraUpdate = CameraUpdateFactory.newCameraPosition(builder.build())
        googleMap.animateCamera(cu, ANIMATE_SPEEED_TURN, object:GoogleMap.CancelableCallback{
            override fun onFinish() {
                println("finished camera")
                LOG("animator before reset "+this@RobotFinder)
                // stopAnimation nulls mTrackingMarker, so a stop during the camera move keeps run
                // from starting.
                if (mTrackingMarker == null) return
                // Restarting the timer here times the first segment from the end of the camera
                // move; it also turns every icon, including the one initialize highlighted, back
                // to marker_off.
                reset()
                handler.post { this@RobotFinder.run() }
            }
            override fun onCancel() {
                LOG("cancelling camera")
            }
        })
    }

     fun convertLatLngToLocation(latLng: LatLng): Location {
        val loc = Location("someLoc")
        loc.latitude=latLng.latitude
        loc.longitude=latLng.longitude
        return loc
    }

    fun bearingBetweenLatLngs(begin: LatLng, end: LatLng): Float {
        val beginLocation  = convertLatLngToLocation(begin)
        val endLocation  = convertLatLngToLocation(end)

        // Location.bearingTo gives the initial bearing in degrees east of true north, between -180
        // and 180.
        return beginLocation.bearingTo(endLocation)
    }

    fun run() {

        // Returns only when both ends are null, which happens when robotTrace is null.
        mStartPosition?:mEndPosition?:return
        val elapsed = SystemClock.uptimeMillis() - mStart
        // The interpolator is linear, so t is elapsed / 1500: after 750 ms t is 0.5 and the marker
        // sits halfway.
        val t = mInterpolator.getInterpolation(elapsed.toFloat() / (ANIMATE_SPEEED).toFloat())
        LOG("interpolator  $t ")
        // Latitude and longitude are blended separately, a straight line in coordinates rather
        // than along the geodesic.
        val lat = t * mEndPosition!!.latitude + (1 - t) * mStartPosition!!.latitude
        val lng = t * mEndPosition!!.longitude + (1 - t) * mStartPosition!!.longitude
        LOG("lat. lng $lat , $lng")
        val newPosition = LatLng(lat, lng)
        LOG("newPosition $newPosition")
        mTrackingMarker?.setPosition(newPosition)

        if (t < 1) {
            handler.postDelayed({ run() }, 16)
        } else {
            LOG("Move to next marker.... current = $mCurrentIndex and size = ${markers.size}")
            // with 5 elements (0|1|2|3|4) the index may only advance while it is smaller than 3
            if (mCurrentIndex < markers.size - 2) {
                // Incrementing makes mStartPosition and mEndPosition read the next segment, so the
                // bearing and camera target below belong to it.
                mCurrentIndex++
                mStart = SystemClock.uptimeMillis()
                val bearingBetweenLatLngs = bearingBetweenLatLngs(mStartPosition!!, mEndPosition!!)
                // Earlier highlighted markers keep the marker_on icon until the next reset.
                markers[mCurrentIndex].hightlight()
                val builder: CameraPosition.Builder = CameraPosition.builder()
                        .target(mEndPosition)
                        .bearing(bearingBetweenLatLngs + BEARING_OFFSET)
                        .tilt(mTilt)
                        .zoom(googleMap.cameraPosition.zoom)
                val cu : CameraUpdate = CameraUpdateFactory.newCameraPosition(builder.build())
                googleMap.animateCamera(cu, ANIMATE_SPEEED_TURN,null)

                // Timer is restarted after the camera call so the new segment begins at t = 0.
                mStart = SystemClock.uptimeMillis()
                handler.postDelayed({ run() }, 16)
            } else {
                // After the last segment the index reaches markers.size - 1, the final marker.
                mCurrentIndex++
                markers[mCurrentIndex].hightlight()
                stopAnimation()
            }
        }
    }



    fun centerCameraPositionTo(latLng: LatLng) {
        val builder: CameraPosition.Builder = CameraPosition.builder()
                .target(latLng)
                .tilt(mTilt)
                .zoom(14f)
        val cu : CameraUpdate = CameraUpdateFactory.newCameraPosition(builder.build())
        googleMap.animateCamera(cu, ANIMATE_SPEEED_TURN,null)
    }



    fun disable() {
        enabled = false
        markers.forEach { m ->
            m.isVisible = false
        }
        mPolyline?.isVisible = false
    }

    /**
     * Acts only when disabled, so repeated calls do not recenter the camera.
     */
    fun enable() {
        if (!enabled) {
            enabled = true
            markers.forEach { m ->
                m.isVisible = true
            }
            mPolyline?.isVisible = true
            if (markers.size > 0) {
                centerCameraPositionTo(markers.first().position)
            }
        }
    }

    fun moveTo(latLng: LatLng) {
        stopAnimation()
        mCurrentMarker?.remove()
        mCurrentMarker = googleMap.addMarker(MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_on)))
        centerCameraPositionTo(latLng)
    }
    fun moveTo(index: Int) {

        // An index at or past the end deselects the selected marker and stops playback; the
        // previously selected marker is not reset when a new index is chosen.
        if(index<markers.size) {
            mSelectedIndex = index

            val marker = markers[index]
            marker.hightlight()
            centerCameraPositionTo(marker.position)
        }else{
            markers.getOrNull(mSelectedIndex)?.delight()
            stopAnimation()

        }
    }

    fun circleAnimation(latLng:LatLng){

    }

}
