/*
 * Moshi model for one geocoded waypoint, holding the geocoder status, a place id and type strings.
 */
package selrovik.zaldetec.com.remote20.maps.repository

import com.squareup.moshi.Json

data class GeoCodedWaypoint(
    @Json(name = "geocoder_status")
    val geocoder_status: String,
    @Json(name = "place_id")
    val place_id: String,
    @Json(name = "types")
    val types: List<String>
)
