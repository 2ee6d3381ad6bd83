/*
 * Top-level find reply; the things_info JSON object fills the property cmd.
 */
package selrovik.zaldetec.com.remote20.connect

import com.squareup.moshi.Json

data class ThingFindReply(
    @Json(name = "things_info")
    var cmd: ThingFind
)
