/*
 * Moshi maps the "snappedPoints" JSON array to data, and retrieveData returns that SnappedPoint
 * list to DataResponse consumers.
 */
package selrovik.zaldetec.com.remote20.maps.repository

import com.squareup.moshi.Json
import selrovik.zaldetec.com.remote20.api.BaseApiResponse
import selrovik.zaldetec.com.remote20.api.DataResponse

data class RouteResponse(@Json(name = "snappedPoints") val data: List<SnappedPoint>) : BaseApiResponse(),
    DataResponse<List<SnappedPoint>> {
    override fun retrieveData(): List<SnappedPoint> {
        return data
    }
}
