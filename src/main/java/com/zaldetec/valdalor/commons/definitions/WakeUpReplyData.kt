/*
 * Immutable wake-up reply whose four string fields are all required at construction.
 */
package com.zaldetec.valdalor.commons.definitions

data class WakeUpReplyData(
        val dataSent: String,
        val id: String,
        val preferredSmsc: String,
        val uuid: String
)
