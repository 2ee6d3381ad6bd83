/*
 * Top-level Moshi model of a directions response, holding geocoded waypoints, candidate routes and
 * a status string. retrieveData returns the object itself, so the object serves as its own
 * DataResponse payload.
 */
package selrovik.zaldetec.com.remote20.maps.repository

import com.squareup.moshi.Json
import selrovik.zaldetec.com.remote20.api.BaseApiResponse
import selrovik.zaldetec.com.remote20.api.DataResponse

data class DirectionApiRoute(
    @Json(name = "geocoded_waypoints")
    val geocoded_waypoints: List<GeoCodedWaypoint>,
    @Json(name = "routes")
    val routes: List<Route>,
    @Json(name = "status")
    val status: String
):BaseApiResponse(), DataResponse<DirectionApiRoute> {
    override fun retrieveData(): DirectionApiRoute {
        return this
    }
}
