package com.zaldetec.valdalor.commons

import java.util.Date

/*
 * The helpers of Datetime.kt in call form, for the callers that pass the value as an argument.
 */

/**
 * expirationDate is an offset in milliseconds added to the date before it is formatted.
 */
fun ConvertDateFromISO(iso: String, expirationDate: Long = 0L): String = iso.ConvertDateFromISO(expirationDate)

fun convertDateToISO(date: Date, zero: Boolean = false): String? = date.convertDateToISO(zero)

fun monthsAgo(date: Date): Date = date.monthsAgo()

fun msFromIsoDate(iso: String): Long? = iso.msFromIsoDate()

/**
 * Empty when the text does not parse.
 */
fun convertDateFromISO8601(iso: String): String = iso.convertDateFromISO8601() ?: ""

fun convertDateMillisecondsFromISO8601(iso: String): Long = iso.convertDateMillisecondsFromISO8601()

/**
 * Robot time (seconds since 2000-01-01) in milliseconds since the epoch.
 */
fun fromRobot(seconds: Int): Long = seconds.fromRobot()
