/*
 * Holds the raw token from a login; the authenticator prefixes it with "Bearer ".
 */
package com.zaldetec.valdalor.renewal.model

data class JWTTokenReply(val token : String)
