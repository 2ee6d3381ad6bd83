/*
 * Decodes one command's reply: a success flag, parallel error codes and messages, and a params
 * block whose filled fields depend on the command.
 */
package com.zaldetec.valdalor.commons.definitions

/**
 * Reply of one command; which params are set depends on the command.
 */
data class CmdReply(
    val success: Boolean = false,
    val errorCodes: List<Int>? = null,
    val errorMessages: List<String>? = null,
    val params: CmdReplyParams? = null
)

/**
 * Every field defaults to null, so a reply decodes with whatever the command does not return left
 * unset.
 */
data class CmdReplyParams(
    val values: List<HistoryAndSummaryRecord>? = null,
    val messages: List<String>? = null,
    val states: List<Int>? = null,
    val timestamps: List<String>? = null,
    val createdOn: String? = null,
    val id: String? = null,
    val locAddress: LocAddress? = null,
    val count: Int? = null,
    val records: List<DataPlanRecord>? = null,
    val value: String? = null
)
