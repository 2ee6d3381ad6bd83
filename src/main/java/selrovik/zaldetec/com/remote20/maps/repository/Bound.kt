/*
 * A Moshi-mapped latitude and longitude pair, used as one corner of MapBounds.
 */
package selrovik.zaldetec.com.remote20.maps.repository

import com.squareup.moshi.Json

data class Bound(
    @Json(name = "lat")
    val lat: Double,
    @Json(name = "lng")
    val lng: Double
)
