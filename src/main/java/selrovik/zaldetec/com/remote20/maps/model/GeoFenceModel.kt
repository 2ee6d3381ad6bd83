/*
 * Holds a geofence centre and a radius in metres, with the setter clamping the radius to the range
 * 300 to 2000.
 */
package selrovik.zaldetec.com.remote20.maps.model

import com.google.android.gms.maps.model.LatLng

data class GeoFenceModel(
    val latLng: LatLng
) {

    companion object {
        const val RADIUS_MIN = 300.0 //in Meter
    }

    val range = intArrayOf(300, 2000)
    var radius = RADIUS_MIN
        set(value) {
            // For example, setting 50 stores 300.0, setting 2500 stores 2000.0 and setting 800
            // keeps 800.0.
            field = when {
                value < range[0] -> {
                    range[0].toDouble()
                }
                value > range[1] -> {
                    range[1].toDouble()
                }
                else -> {
                    value
                }
            }
        }
}
