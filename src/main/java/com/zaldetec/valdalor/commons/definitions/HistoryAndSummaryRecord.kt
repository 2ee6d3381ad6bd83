package com.zaldetec.valdalor.commons.definitions

/**
 * One record of alarm.history, alarm.summary or attribute.history. state indexes the robot state
 * names; percent is the share of the period a summary gives it.
 */
data class HistoryAndSummaryRecord(
    val state: Int = 0,
    val percent: Float? = null,
    val ts: String? = null,
    val value: String? = null,
    val corrId: String? = null
)
