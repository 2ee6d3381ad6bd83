/*
 * Holds the north-east and south-west corner points of a rectangular map area.
 */
package selrovik.zaldetec.com.remote20.dealears

import com.google.android.gms.maps.model.LatLng

data class DealersSearchMapBound(

        val northEast: LatLng,
        val southWest: LatLng
 ) {
    override fun toString() = "DealersSearchMapBound(northEast=${northEast}, southWest=${southWest})"

}
