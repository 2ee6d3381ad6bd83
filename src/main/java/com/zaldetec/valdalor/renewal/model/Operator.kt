/*
 * Groups the operator, userCountry and username strings; VoucherOrder carries one as its user.
 */
package com.zaldetec.valdalor.renewal.model

data class Operator(val operator: String, val userCountry: String, val username: String)
