/*
 * Moshi-mapped location fix with coordinates, a fix type string, an integer speed and an optional
 * Address that defaults to null.
 */
package selrovik.zaldetec.com.remote20.connect

import com.squareup.moshi.Json

data class ThingLoc(
    @Json(name = "lat")
    var lat: Double = 0.0,

    @Json(name = "lng")
    var lng: Double = 0.0,

    @Json(name = "fixType")
    var fixType:String  = "",

    @Json(name = "speed")
    var speed:Int       = 0,

    @Json(name = "addr")
    var addr: Address?  = null
)
