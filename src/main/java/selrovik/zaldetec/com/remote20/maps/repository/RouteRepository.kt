/*
 * Turns lists of LatLng points into Maps API requests: each point becomes "lat,lng", the points
 * are joined with "|", and the resulting service call is assigned to client inside networkCall,
 * whose LiveData carries a Resource.
 */
package selrovik.zaldetec.com.remote20.maps.repository

import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.model.LatLng
import kotlin.math.min
import selrovik.zaldetec.com.remote20.api.Resource
import selrovik.zaldetec.com.remote20.api.networkCall

class RouteRepository {

    /**
     * Starts as an empty list rather than null; none of the methods here update it.
     */
    val route = MutableLiveData<List<SnappedPoint>>().apply {
        value = listOf()
    }

    fun getRoute(startingPoints: List<LatLng>): MutableLiveData<Resource<List<SnappedPoint>>> = networkCall<RouteResponse, List<SnappedPoint>> {
        val path = startingPoints.joinToString("|") { "${it.latitude},${it.longitude}" }
        // An empty point list leaves client unassigned.
        if (path.isNotEmpty()) {
            client =
                RouteApi.routeService.getRoute(path)
        }
    }

    fun getNearestRoute(startingPoints: List<LatLng>): MutableLiveData<Resource<List<SnappedPoint>>> = networkCall<RouteResponse, List<SnappedPoint>> {
        val path = startingPoints.joinToString("|") { "${it.latitude},${it.longitude}" }
        if (path.isNotEmpty()) {
            client =
                RouteApi.routeService.getNearestRoute(path)
        }
    }

    fun getDirection(startingPoints: List<LatLng>): MutableLiveData<Resource<DirectionApiRoute>> = networkCall<DirectionApiRoute, DirectionApiRoute> {

        // With fewer than two points there is no origin and destination pair, so client stays
        // unassigned.
        if (startingPoints.size < 2) return@networkCall

        val origin = startingPoints.first()
        val destination = startingPoints.last()

        // Intermediate points between origin and destination, at most 20
        val waypoints =
            if (startingPoints.size > 2) startingPoints.drop(1).take(min(startingPoints.size-2,20)).joinToString("|") { "${it.latitude},${it.longitude}" }
            else null

        // With 25 points, the waypoints are indices 1 to 20, indices 21 to 23 are dropped, and
        // index 24 is the destination.
        client =
            RouteApi.mapService.getDirection("${origin.latitude},${origin.longitude}","${destination.latitude},${destination.longitude}",waypoints)
    }
}
