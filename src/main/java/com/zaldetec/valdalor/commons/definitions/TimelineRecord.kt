/*
 * Timeline entry whose ts is startTime in milliseconds, or 0 if msFromIsoDate returns null.
 */
package com.zaldetec.valdalor.commons.definitions

import com.zaldetec.valdalor.commons.msFromIsoDate

data class TimelineRecord(
        val _statusCode: Int,
        val message: String,
        val startTime: String
){
        val ts: Long = msFromIsoDate(startTime) ?: 0L
}
