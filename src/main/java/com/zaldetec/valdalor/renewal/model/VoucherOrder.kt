/*
 * Order request combining an appId, an integer amount, the ordering Operator and a zoneId.
 */
package com.zaldetec.valdalor.renewal.model

data class VoucherOrder(val appId: String, val amount: Int, val user: Operator, val zoneId: String)
