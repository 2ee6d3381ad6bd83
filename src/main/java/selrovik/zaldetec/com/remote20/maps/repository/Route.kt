package selrovik.zaldetec.com.remote20.maps.repository

import com.squareup.moshi.Json

/**
 * One route alternative; warnings is the only field declared nullable, so check it before use.
 */
data class Route(
    @Json(name = "bounds")
    val bounds: MapBounds,
    @Json(name = "legs")
    val legs: List<RouteLeg>,
    @Json(name = "copyrights")
    val copyrights: String,
    @Json(name = "overview_polyline")
    val overview_polyline: RoutePolyline,
    @Json(name = "summary")
    val summary: String,
    @Json(name = "warnings")
    val warnings: List<String>?,
    @Json(name = "waypoint_order")
    val waypoint_order: List<Int>
)
