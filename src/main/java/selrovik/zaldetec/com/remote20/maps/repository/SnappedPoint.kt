/*
 * One snapped point parsed by Moshi; originalIndex has a default of 0, and placeId is nullable.
 */
package selrovik.zaldetec.com.remote20.maps.repository

import com.squareup.moshi.Json

data class SnappedPoint(
    @Json(name = "location") val location: Location,
    @Json(name = "originalIndex") val originalIndex: Int = 0,
    @Json(name = "placeId") val placeId: String?
)
