package com.zaldetec.valdalor.commons.definitions

/**
 * Application credentials; a null one is left out of the request.
 */
data class AuthParams(
    val appToken: String?,
    val appId: String?,
    val thingKey: String?
)
