package com.zaldetec.valdalor.renewal.model

/*
 * Values of VoucherItem.used; any other value (0 when not given) is a voucher not yet used or
 * shared.
 */
const val VOUCHER_STATUS_USED = 1
const val VOUCHER_STATUS_SHARED = 2
