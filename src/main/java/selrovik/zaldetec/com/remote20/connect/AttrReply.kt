/*
 * Maps a JSON command reply with the command name, optional error messages and codes, and optional
 * attributes read from the "params" key.
 */
package selrovik.zaldetec.com.remote20.connect

import com.squareup.moshi.Json

data class AttrReply(
    @Json(name = "command") var command: String,
    @Json(name = "errorMessages") var errorMessages: MutableList<String>?,
    @Json(name = "errorCodes") var errorCodes : MutableList<Int>?,
    @Json(name = "params") var attr: ThingAttr?
)
