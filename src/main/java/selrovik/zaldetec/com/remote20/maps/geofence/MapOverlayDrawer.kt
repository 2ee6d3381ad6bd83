/*
 * Draws a single geofence circle on a GoogleMap and moves the camera to it. Assigning
 * geoFenceModel centres the camera and draws. drawCircle reuses the Circle held in circleOptions
 * or adds one. disable removes the circle and turns off the my-location layer. enable redraws from
 * the model and turns that layer back on. setRadius changes the model and redraws.
 */
package selrovik.zaldetec.com.remote20.maps.geofence

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng

import selrovik.zaldetec.com.remote20.maps.model.GeoFenceModel

class MapOverlayDrawer(
    val googleMap: GoogleMap,
    val fillColor: Int,
    val strokeColor: Int
) {

    companion object {
        const val ANIMATE_SPEEED_TURN = 2000
        const val DEFAULT_STROKE_WIDTH = 5f
    }

    /**
     * Assigning null leaves any circle already drawn in place.
     */
    var geoFenceModel: GeoFenceModel? = null
    set(value) {
        field = value
        value?.let {
            adjustCamera(it.latLng)
            drawCircle(it.latLng, it.radius)
        }
    }

    var enabled = false

    var circleOptions: Circle? = null



    fun adjustCamera(latLng: LatLng) {
        val position = CameraPosition.Builder()
                .target(latLng)
                .zoom(14.0f)
                .build()
        // Animates to zoom 14 over 2000 ms, with no completion callback.
        googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(position), ANIMATE_SPEEED_TURN, null)
    }

    fun drawCircle(center: LatLng, radius: Double) {
        // When a circle already exists, it is moved and resized in place, so at most one circle is
        // drawn.
        circleOptions?.apply {
            this?.setCenter(center)
            this?.setRadius(radius)
        } ?: run {
            val circleOption = CircleOptions().center(center).apply {
                radius(radius)
                fillColor(this@MapOverlayDrawer.fillColor)
                strokeColor(this@MapOverlayDrawer.strokeColor)
                strokeWidth(DEFAULT_STROKE_WIDTH)
            }
            // The returned Circle is kept so later calls can update it and disable can remove it.
            circleOptions = googleMap.addCircle(circleOption)
        }
    }

    fun disable(){
        enabled = false
        googleMap.isMyLocationEnabled = false
        googleMap.uiSettings?.isMyLocationButtonEnabled = false
        circleOptions?.remove()
        circleOptions = null
    }

    fun enable() {
        // Repeated enable calls do nothing. After disable, circleOptions is null, so drawCircle
        // adds a new circle.
        if(!enabled) {
            enabled = true
            geoFenceModel?.let {
                adjustCamera(it.latLng)
                drawCircle(it.latLng, it.radius)
            }
            // The Maps SDK requires location permission here and throws SecurityException without
            // it.
            googleMap.isMyLocationEnabled = true
            googleMap.uiSettings?.isMyLocationButtonEnabled = true
        }
    }

    fun setRadius(radius: Double) {
        // This does nothing when there is no model. Otherwise it changes the model's radius and
        // redraws the circle.
        geoFenceModel?.apply {
            this.radius = radius
            drawCircle(latLng, this.radius)
        }
    }

}
