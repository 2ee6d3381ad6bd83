/*
 * Holds one voucher entry whose integer used field drives both status flags and a color resource.
 */
package com.zaldetec.valdalor.renewal.model

import com.zaldetec.valdalor.commons.convertDateFromISO8601
import com.zaldetec.valdalor.renewal.R

/**
 * <b>VoucherItem</b>
 * Data class to represent a voucher item
 */

data class VoucherItem(
        val code: String,
        val imei: String,
        val timestamp: String,
        val used: Int = 0
) {
    /**
     * Both flags compare used against named status constants, so they are mutually exclusive.
     */
    val isUsed: Boolean
        get() = used == VOUCHER_STATUS_USED
    val isShared: Boolean
        get() = used == VOUCHER_STATUS_SHARED
    /**
     * Checks the used status before shared and falls back to the marginal color for any other
     * value.
     */
    val statusColor: Int
        get() =
            if (used == VOUCHER_STATUS_USED) R.color.urgent
            else if (used == VOUCHER_STATUS_SHARED) R.color.important
            else R.color.marginal
    /**
     * Passes the raw timestamp string to convertDateFromISO8601 and returns its result.
     */
    fun timestampToString() = convertDateFromISO8601(timestamp)
}
