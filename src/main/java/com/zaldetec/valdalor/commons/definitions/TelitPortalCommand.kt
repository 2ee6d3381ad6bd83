package com.zaldetec.valdalor.commons.definitions

/**
 * Request body keyed by command id; the reply answers under the same keys (cmd, locations).
 */
data class TelitPortalCommand(
    val cmd: TelitPortalGenericCommand? = null,
    val locations: TelitPortalGenericCommand? = null
)
