package selrovik.zaldetec.com.remote20.maps.repository

import com.squareup.moshi.Json

/**
 * A point of a road, as the roads service gives it.
 */
data class Location(
    @field:Json(name = "latitude")
    val latitude: Double,
    @field:Json(name = "longitude")
    val longitude: Double
)
