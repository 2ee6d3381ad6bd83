package com.zaldetec.valdalor.commons.definitions

import com.squareup.moshi.Json

/**
 * The authenticate command; its params are the application credentials.
 */
data class AuthData(
    val command: String = "api.authenticate",
    @field:Json(name = "params") val auth: AuthParams
)
