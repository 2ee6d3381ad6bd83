/*
 * Moshi-mapped alarm record with two timestamp strings, an integer state, an optional correlation
 * id and message, and a latitude/longitude pair.
 */
package selrovik.zaldetec.com.remote20.connect

import com.squareup.moshi.Json

data class ThingAlarm(

    @Json(name = "ts")
    var ts:String = "",

    @Json(name = "since")
    var since:String = "",

    @Json(name = "state")
    var state:Int = 0,

    @Json(name = "corrId")
    var corrId:String?  = null,

    @Json(name = "msg")
    var msg:String?     = null,

    @Json(name = "lat")
    var lat: Double = 0.0,

    @Json(name = "lng")
    var lng: Double = 0.0
)
