package selrovik.zaldetec.com.remote20.maps.repository

import com.squareup.moshi.Json

/**
 * One leg of a route, between two consecutive points of the request.
 */
data class RouteLeg(
    @field:Json(name = "start_address")
    val start_address: String?,
    @field:Json(name = "end_address")
    val end_address: String?,
    @field:Json(name = "start_location")
    val start_location: Bound?,
    @field:Json(name = "end_location")
    val end_location: Bound?
)
