/*
 * An order pairs one catalog item with its vouchers and an ISO 8601 timestamp that the commons
 * date helpers convert for display and sorting.
 */
package com.zaldetec.valdalor.renewal.model

import com.zaldetec.valdalor.commons.convertDateFromISO8601
import com.zaldetec.valdalor.commons.convertDateMillisecondsFromISO8601

data class CustomerOrder(val item: com.zaldetec.valdalor.renewal.model.CatalogItem,
                         val operator: String,
                         val timestamp: String,
                         val userCountry: String,
                         val vouchers : List<com.zaldetec.valdalor.renewal.model.VoucherItem>) {
    /**
     * Declared in the body, so it is computed once at construction and ignored by equals, hashCode
     * and copy.
     */
    val timestampMillis = convertDateMillisecondsFromISO8601(timestamp)
    /**
     * Returns a count, not a list; an empty voucher list gives 0.
     */
    fun getUnusedVouchers() = vouchers.filter {
        voucherItem -> voucherItem.used != VOUCHER_STATUS_USED }.size
    fun timestampToString() : String = convertDateFromISO8601(timestamp)
}
