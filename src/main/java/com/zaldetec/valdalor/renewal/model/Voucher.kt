/*
 * Immutable bundle of a voucher string with its appId and imei.
 */
package com.zaldetec.valdalor.renewal.model

data class Voucher(val appId: String, val imei: String, val voucher: String)
