package com.zaldetec.valdalor.commons.definitions

import com.squareup.moshi.Json

/**
 * Login request: the body {"auth": {"command": "api.authenticate", "params": {...}}}.
 */
data class AuthCall(
    @field:Json(name = "auth") val call: AuthData
)
