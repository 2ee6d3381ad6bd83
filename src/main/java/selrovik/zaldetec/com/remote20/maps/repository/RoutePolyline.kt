package selrovik.zaldetec.com.remote20.maps.repository

import com.squareup.moshi.Json

/**
 * A route's line, in the encoded polyline format.
 */
data class RoutePolyline(
    @field:Json(name = "points")
    val points: String
)
