/*
 * Carries a reply's numeric code together with its message and type text.
 */
package com.zaldetec.valdalor.renewal.model

data class ApiResponse(val code: Int, val message: String, val type: String)
