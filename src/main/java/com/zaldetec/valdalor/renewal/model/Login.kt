/*
 * Credentials that the authenticator passes to the login call whenever it needs a new token.
 */
package com.zaldetec.valdalor.renewal.model

data class Login(val username : String, val password : String)
