/*
 * Wraps one robot syslog event for data binding, exposing its start time, elapsed duration, error
 * text and measurements as bindable values. The duration is fixed when the object is built and
 * runs from the event's start to dateStop, or to the current time.
 */
package it.valsavik.ambrogiolibrary.syslog

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.valdalor.syslogreport.model.Syslog
import com.zaldetec.valdalor.commons.asDateString
import com.zaldetec.valdalor.commons.fromRobot
import com.zaldetec.valdalor.commons.trac.ErrorLogXmlParser

import java.util.Date
import java.util.Locale

import kotlin.math.abs

/**
 * dateStop is a robot-format timestamp ending this event; null measures up to now.
 */
class SyslogEvent(
    val source: Syslog.Event, dateStop: Int? = null
) : BaseObservable() {


    @get:Bindable
    val isError: Boolean = source.isEvent

    @get:Bindable
    val status: Int = source.value

    @get:Bindable
    val startTime: String = fromRobot(source.datetime).asDateString()

    @get:Bindable
    val duration = calcDuration(dateStop)

    @get:Bindable
    val startTimeAsText: String = fromRobot(source.datetime).asDateString()

    private fun calcDuration(dateStop: Int?) : String {
        val dateStart = fromRobot(source.datetime)
        val dateEnd = dateStop?.let { fromRobot(it) } ?: Date().time
        // abs makes the result the same whichever time is later; both are millisecond times, hence
        // the division by 1000.
        val deltaSecond = abs( dateEnd - dateStart ) / 1000
        return formatDuration(deltaSecond)
    }
    /**
     * Example: 93784 s gives 1 day, 2 h, 3 m, 4 s, shown as "1 g 2 h 3 m 4 s"; only leading zero
     * units are dropped, so 3600 s shows as "1 h 0 m 0 s".
     */
    private fun formatDuration(delta: Long) : String {
        val day = (delta / 86400).toInt()
        val hr = ( (delta % 86400) / 3600 ).toInt()
        val min = ( (delta % 3600) / 60 ).toInt()
        val sec = (delta % 60).toInt()
        return when {
            // show days
            day > 0 -> {
                "$day g $hr h $min m $sec s"
            }
            // show hr, min, sec
            hr > 0 -> {
                "$hr h $min m $sec s"
            }
            else -> {
                "$min m $sec s"
            }
        }
    }

    @get:Bindable
    val errorDetail : String
        get() = if(isError) {
            // Looked up on every read, from the status code and the device's country.
            val error = ErrorLogXmlParser.getError(status, Locale.getDefault().country)
            error.description ?: ""
        } else ""

    @get:Bindable
    val measure : Syslog.Measure
        get() = source.measure ?: Syslog.Measure()

    @get:Bindable
    val battery : String
        get() {
            val battery = source.measure?.battery
            return battery?.let {
                // The raw value is divided by 1000, so 12340 shows as "12.34 V"; the decimal
                // separator follows the default locale, and a missing measure shows dashes.
                String.format("%.2f V", (battery / 1000.0f) ) }
                ?: "------"
        }


    @get:Bindable
    val batteryCurrent : String
        get() {
            val current = source.measure?.battery_current
            return current?.let {
                // Same scaling and fallback as battery, shown in amperes.
                String.format("%.2f A", (current / 1000.0f) ) }
                ?: "------"
        }
}
