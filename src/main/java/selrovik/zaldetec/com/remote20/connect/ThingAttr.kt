/*
 * Moshi-mapped attribute with a timestamp, an optional since string, a value and a correlation id.
 */
package selrovik.zaldetec.com.remote20.connect

import com.squareup.moshi.Json

data class ThingAttr(
    @Json(name = "ts")
    var ts:String = "",

    @Json(name = "since")
    var since:String?  = null,

    @Json(name = "value")
    var value:String ="",
    @Json(name = "corrId")
    var corrdId:String =""
)
