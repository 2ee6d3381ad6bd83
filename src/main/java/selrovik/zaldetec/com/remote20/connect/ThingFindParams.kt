/*
 * Result count and list of ThingRobot entries; the JSON key result fills things.
 */
package selrovik.zaldetec.com.remote20.connect

import com.squareup.moshi.Json

data class ThingFindParams(
    @Json(name = "count")
    var count:Int,

    @Json(name = "result")
    var things:List<ThingRobot>
)
