/*
 * Pairs a command name with its TelitPortalCommandParams in one immutable value.
 */
package com.zaldetec.valdalor.commons.definitions

data class TelitPortalGenericCommand(
    val command: String,
    val params: TelitPortalCommandParams
)
