/*
 * Date helpers convert between ISO 8601 strings, Date objects, epoch milliseconds and
 * locale-formatted text. Parse failures are caught and printed, then signalled by null, an empty
 * string or the current time. The Int helpers count seconds from local midnight at the start of
 * 2000, and several shift back by the zone's daylight saving amount.
 */
package com.zaldetec.valdalor.commons

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone

fun String.convertDateFromISO8601(): String? {

    // Converts date in iso to short format date and time
    val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
    // Stays null if parsing fails. No zone is set on the formatter, so the text is read in the
    // device's default zone.
    var dateString : String? = null
    try {
        val date = formatter.parse(this)

        val shortDateFormat = DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault())
        val shortTimeFormat = DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault())
        dateString = shortDateFormat.format(date) + "\n" + shortTimeFormat.format(date)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return dateString
}

fun String.convertDateMillisecondsFromISO8601(): Long {
    // The pattern covers only the date part, and parse reads a leading prefix, so a full timestamp
    // gives local midnight of that day. A failure returns the current time.
    val formatter = SimpleDateFormat("yyyy-MM-dd")
    try {
        val date = formatter.parse(this)
        return date.time
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return Date().time
}
fun Date.convertDateToISO(zero: Boolean = false): String? {

    // Formats the date as an ISO 8601 string in UTC
    val formatStr = if (!zero) "yyyy-MM-dd'T'HH:mm:ss'Z'" else "yyyy-MM-dd'T'00:00:00'Z'"

    // With zero set, the hour, minute and second are written as literal zeros rather than taken
    // from the date.
    val formatter = SimpleDateFormat(formatStr, Locale.US)
    formatter.timeZone = TimeZone.getTimeZone("UTC")

    var dateString : String? = null
    try {
        dateString = formatter.format(this)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return dateString
}


fun String.ConvertDateFromISO(offset: Long = 0L): String {

    // Converts date in iso to long format date and short format time
    val date = this.dateFromIsoDate()
    var dateString = ""
    if (date != null) {
        try {
            // The offset is added in milliseconds. An unparseable string returns an empty string.
            if (offset != 0L) {
                date.time = date.time + offset
            }
            val shortDateFormat = DateFormat.getDateInstance(DateFormat.LONG, Locale.getDefault())
            val shortTimeFormat = DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault())
            dateString = shortDateFormat.format(date) + " " + shortTimeFormat.format(
                date)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    return dateString
}

fun String.dateFromIsoDate(): Date? {
    var date: Date? = null
    try {
        // Unquoted, that pattern is 20 characters long, so a 20-character string uses the seconds
        // form and any other length, e.g. 24, uses the milliseconds form. Z is a literal, hence
        // the fixed UTC zone.
        val format = if (this.length == "yyyy-MM-dd'T'HH:mm:ss'Z'".replace("'", "").length) {
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
        } else {
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        }
        format.timeZone = TimeZone.getTimeZone("UTC")
        date = format.parse(this)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return date
}


fun String.msFromIsoDate(): Long? {
    var date: Long? = null
    val d = this.dateFromIsoDate()
    if (d != null) {
        date = d.time
    }
    return date
}

fun Date.monthsAgo(): Date {
    // 1000·60·60·24·30 = 2,592,000,000, which is beyond Int range, hence the Long operands. A
    // month is taken as exactly 30 days.
    val oneMonthInMs: Long = 1000L * 60L * 60L * 24L * 30L
    return Date(this.time - oneMonthInMs)
}

fun Int.secondsToString(): String {
    val shortDateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM)
    val shortTimeFormat = DateFormat.getTimeInstance(DateFormat.MEDIUM)
    // this * 1000L widens to Long, so large second counts do not overflow. For example, 86400
    // lands one day after the start.
    var time = GregorianCalendar(2000,0,1,0,0,0).timeInMillis + this * 1000L
    // check if we are in summer time
    val tz = TimeZone.getDefault()
    if (tz.inDaylightTime(Date(time))) {
        // When the instant falls in summer time, it is moved back by the zone's DST savings before
        // formatting.
        time -= tz.dstSavings
    }
    return shortDateFormat.format(Date(time)) + " " + shortTimeFormat.format(Date(time))
}

fun Int.toIsoDate(): String {
    var time = GregorianCalendar(2000,0,1,0,0,0).timeInMillis + this * 1000L
    // check if we are in summer time
    val tz = TimeZone.getDefault()
    if (tz.inDaylightTime(Date(time))) {
        time -= tz.dstSavings
    }
    return Date(time).convertDateToISO() ?: ""
}

/**
 * Epoch milliseconds for the seconds count, with no daylight adjustment.
 */
fun Int.fromRobot(): Long = GregorianCalendar(2000,0,1,0,0,0).timeInMillis + this * 1000L

fun Long.asDateString(dtf: Int = DateFormat.LONG, tmf: Int = DateFormat.SHORT): String {
    val date = Date(this)
    val shortDateFormat = DateFormat.getDateInstance(dtf)
    val shortTimeFormat = DateFormat.getTimeInstance(tmf)
    // The time formatter's default zone decides the DST shift, and the shifted date is used for
    // both parts.
    if (shortTimeFormat.timeZone.inDaylightTime(date)) {
        date.time -= shortTimeFormat.timeZone.dstSavings
    }
    return shortDateFormat.format(date) + " " + shortTimeFormat.format(date)
}

fun Int.asDateTime(dtf: Int = DateFormat.LONG, tmf: Int = DateFormat.SHORT): String {
    // The Int is widened and read as milliseconds, not seconds.
    return this.toLong().asDateTime(dtf, tmf)
}

fun Long.asDateTime(dtf: Int = DateFormat.LONG, tmf: Int = DateFormat.SHORT): String {

    val building = Date(this)

    val shortDateFormat = DateFormat.getDateInstance(dtf, Locale.getDefault())
    // Both parts format in UTC, so the result does not depend on the device zone. The text is also
    // printed to standard output.
    shortDateFormat.timeZone = TimeZone.getTimeZone("UTC")
    val shortTimeFormat = DateFormat.getTimeInstance(tmf, Locale.getDefault())
    shortTimeFormat.timeZone = TimeZone.getTimeZone("UTC")

    val res = shortDateFormat.format(building) + " " + shortTimeFormat.format(building)
    println(res)
    return shortDateFormat.format(building) + " " + shortTimeFormat.format(building)
}
