/*
 * Find response body: a success flag and params holding the results.
 */
package selrovik.zaldetec.com.remote20.connect

import com.squareup.moshi.Json

data class ThingFind(
    @Json(name = "success")
    var success:Boolean,

    @Json(name = "params")
    var params: ThingFindParams
)
