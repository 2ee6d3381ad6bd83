package com.zaldetec.valdalor.renewal.model

/**
 * <b>VoucherListReply</b>
 * Data class to represent the Voucher list given by the server
 */

data class VoucherListReply(val vouchers: List<VoucherItem>)
