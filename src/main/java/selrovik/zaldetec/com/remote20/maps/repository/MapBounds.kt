/*
 * Moshi model of a route's bounding box, given by its northeast and southwest corners.
 */
package selrovik.zaldetec.com.remote20.maps.repository

import com.squareup.moshi.Json

data class MapBounds(
    @Json(name = "northeast")
    val northeast: Bound,
    @Json(name = "southwest")
    val southwest: Bound
)
