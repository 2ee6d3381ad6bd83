package com.zaldetec.valdalor.commons.definitions

/**
 * Reply of the portal API. A request refused as a whole carries success and the error lists at
 * the top; otherwise each command answers under the key it was sent with. Also the reply of one
 * command (KeepOutReply).
 */
data class TelitGenericReply(
    val success: Boolean? = null,
    val errorCodes: List<Int>? = null,
    val errorMessages: List<String>? = null,
    val auth: AuthReply? = null,
    val cmd: CmdReply? = null,
    val thing_find: ThingFind? = null,
    val wake_up: WakeUpReply? = null,
    val locations: LocationsReply? = null
)

data class AuthReply(
    val success: Boolean? = null,
    val errorCodes: List<Int>? = null,
    val errorMessages: List<String>? = null,
    val params: AuthReplyParams? = null
)

data class AuthReplyParams(
    val sessionId: String? = null
)

data class WakeUpReply(
    val success: Boolean? = null,
    val errorCodes: List<Int>? = null,
    val errorMessages: List<String>? = null,
    val params: WakeUpReplyData? = null
)

data class LocationsReply(
    val success: Boolean? = null,
    val errorCodes: List<Int>? = null,
    val errorMessages: List<String>? = null,
    val params: LocationsReplyData? = null
)
