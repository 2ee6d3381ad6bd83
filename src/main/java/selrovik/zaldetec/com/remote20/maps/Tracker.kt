/*
 * Keeps a growing list of LatLng points and draws them on one GoogleMap. A point comes in through
 * setStartPosition, addGardenTrace or addRobotTrace and lands in myGarden. The mode and the
 * drawing flag then decide what is drawn. In TRACING mode the heatmap overlay is rebuilt from all
 * points. When drawing is turned off, a single marker shows the newest point. homeMode and
 * traceMode wipe the points and the map, and lowMemory trims the list to its last two points.
 */
package selrovik.zaldetec.com.remote20.maps

import android.content.Context
import android.content.res.Resources
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.TileOverlay
import com.google.android.gms.maps.model.TileOverlayOptions
import com.google.maps.android.heatmaps.HeatmapTileProvider
import selrovik.zaldetec.com.remote20.R

class Tracker(internal var context: Context, val map: GoogleMap) {
    internal var myGarden: MutableList<LatLng>? = null

    // Reads always report the current garden size; writes only store the field
    private var pointCounts = 0
        get() = if (myGarden != null) myGarden!!.size else 0

    private var mEnabled = true
    private var mProvider: HeatmapTileProvider? = null
    private var mOverlay: TileOverlay? = null
    private var mMode = MapMode.MARKER
    private var _startPosition: LatLng? = null


    val lastPosition: LatLng?
        get() = if (myGarden != null && myGarden!!.size > 0) myGarden!![myGarden!!.size - 1] else null

    var isDrawingEnabled = true
        private set

    fun drawingEnabled() {
        isDrawingEnabled = true
    }

    fun drawingDisabled() {
        isDrawingEnabled = false
        map.clear()
    }

    fun toggleDrawingState() {
        isDrawingEnabled = !isDrawingEnabled
        map.clear()
    }

    fun enable() {
        mEnabled = true
    }

    fun disable() {
        mEnabled = false
    }

    /**
     * The camera first animates a zoom-in, then animates to the bounds of all points over 2000 ms
     * with 100 px of padding, sized to the full display.
     */
    private fun adjustCamera() {
        val res: Resources = context.resources
        val displayMetrics = res.displayMetrics
        map.animateCamera(CameraUpdateFactory.zoomIn())
        val e = CameraUpdateFactory.newLatLngBounds(GardenManager.getBounds(myGarden!!), displayMetrics.widthPixels, displayMetrics.heightPixels, 100)
        map.animateCamera(e, 2000, null)
    }

    fun showHideRoute() {
        toggleDrawingState()
    }

    private fun addHeatMap() {
        // A new provider is built from the whole list each time, and the old overlay is removed
        // before the new one is added, so only one heatmap is ever on the map.
        mProvider = HeatmapTileProvider.Builder().data(myGarden!!).radius(35).opacity(0.7).build()
        mOverlay?.remove()
        mOverlay = map.addTileOverlay(TileOverlayOptions().tileProvider(mProvider))
    }

    private fun addPointToGrarden(trace: LatLng) {
        if (myGarden == null) {
            myGarden = ArrayList()
            pointCounts = 0
        }
        // Reading pointCounts gives the current list size, so the new point is always inserted at
        // the end.
        myGarden!!.add(pointCounts, trace)
        pointCounts = pointCounts % MAX_POINT_COUNT
    }

    /**
     * Only the first non-null position is kept and added as a trace; a null call leaves the slot
     * open for a later call.
     */
    fun setStartPosition(trace: LatLng?) {
        if (_startPosition == null) {
            _startPosition = trace
            trace?.let { addGardenTrace(it) }
        }
    }

    fun addGardenTrace(trace: LatLng) {
        addPointToGrarden(trace)
        if (mEnabled) {
            // With one point, the camera-fit step runs when that first point is added.
            if (myGarden!!.size <= 1) {
                adjustCamera()
            }
            if (isDrawingEnabled) {
                if (mMode == MapMode.TRACING) {
                    addHeatMap()
                } else {
                    map.clear()
                }
            } else {
                updateMarker(trace)
            }
        }
    }

    /**
     * This appends to the existing list rather than replacing it, and adds nothing while myGarden
     * is null. For example, 55 points append their first 40.
     */
    fun addRobotTrace(points: List<LatLng>) {
        map.clear()
        pointCounts = Math.min(points.size, MAX_POINT_COUNT)
        if (points.size > MAX_POINT_COUNT) {
            myGarden?.addAll(points.subList(0, MAX_POINT_COUNT))
        } else {
            myGarden?.addAll(points)
        }

    }

    fun markerMode() {
        mMode = MapMode.MARKER
    }

    fun homeMode() {
        mMode = MapMode.HOME
        clearMap()
    }

    fun traceMode() {
        mMode = MapMode.TRACING
        clearMap()
    }

    private fun clearMap() {
        myGarden?.clear()
        mOverlay?.remove()
        map.clear()
    }

    fun updateMarker(location: LatLng) {
        try {
            map.clear()
            val msgLocation = String.format(context.getString(R.string.latLong), location.latitude.toFloat(), location.longitude.toFloat())
            val markerOption = MarkerOptions().position(location)

            // In MARKER mode the home title is overwritten by the coordinate text, so the marker
            // shows the marker2 icon with the latitude/longitude title. Modes other than MARKER
            // and HOME get a default marker with no title.
            when (mMode) {
                MapMode.MARKER -> {
                    markerOption.title(context.getString(R.string.home)).icon(BitmapDescriptorFactory.fromResource(R.drawable.marker2))
                    markerOption.title(msgLocation)
                }
                MapMode.HOME -> markerOption.title(context.getString(R.string.home)).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_action_home))
                else -> {
                }
            }
            map.addMarker(markerOption).showInfoWindow()
            adjustCamera(location)
        } catch (pt: Exception) {
            pt.printStackTrace()
        }

    }

    private fun adjustCamera(location: LatLng) {
        map.moveCamera(
                CameraUpdateFactory.newLatLngZoom(location, 18f))
    }

    enum class MapMode {
        HOME,
        TRACING,
        MARKER,
        EDITOR
    }


    /**
     * Points are dropped from the front until two remain. A list holding a single point is
     * emptied, because its size never equals 2. For example, 5 points lose the oldest 3.
     */
    fun lowMemory() {
        while (myGarden != null && myGarden!!.size > 0) {
            if (myGarden!!.size == 2) {
                pointCounts = 2
                break
            } else {
                myGarden?.removeAt(0)
            }
        }
        map.clear()
    }

    companion object {
        private const val TAG = "MAP"
        private var MAX_POINT_COUNT = 40
    }


}
