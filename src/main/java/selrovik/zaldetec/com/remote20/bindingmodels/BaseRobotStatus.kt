/*
 * Base for bindable robot status models: it gives default no-failure answers for the last-fail
 * queries. It also holds two helpers that subclasses call, one turning a robot clock value into
 * localized date and time text and one turning an error code into a localized description.
 */
package selrovik.zaldetec.com.remote20.bindingmodels

import androidx.databinding.BaseObservable

import com.zaldetec.valdalor.commons.trac.ErrorLogXmlParser

import java.text.DateFormat
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone

abstract class BaseRobotStatus : BaseObservable(), RobotStatusInterface {

    /**
     * Subclasses inherit these answers (no last failure, empty message) unless they override them.
     */
    override fun getLastFailError() = false

    override fun getLastFailErrorMessage() = ""

    companion object {

        // The robot clock counts seconds from 1 January 2000
        fun robotDateToString(cdt: Int): String {

            // Starts at local midnight on the epoch day in the default time zone, adds the robot
            // seconds, then scales to milliseconds; for example, cdt 3600 lands on 01:00 local
            // before the daylight check.
            val localCal = GregorianCalendar(2000, 0, 1)
            var robotUTCTime = (localCal.timeInMillis / 1000) + cdt;
            robotUTCTime *= 1000

            val locale = Locale.getDefault()
            val timezone = TimeZone.getDefault()

            val dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, locale)
            val timeFormat = DateFormat.getTimeInstance(DateFormat.MEDIUM, locale)

            val now = Date(robotUTCTime)

            // If that instant falls in daylight time, the zone's DST saving is subtracted, so the
            // formatted time moves back by that amount.
            if (timezone.inDaylightTime(now)) {
                robotUTCTime -= timezone.dstSavings.toLong()
            }

            localCal.timeInMillis = robotUTCTime
            val sb = StringBuilder()
            sb.append(dateFormat.format(localCal.time))
            sb.append(" ")
            sb.append(timeFormat.format(localCal.time))

            return sb.toString()
        }

        fun findErrorMessage(errorCode: Int): String {
            val locale = Locale.getDefault()
            var countryCode = locale.country
            // The lowercased country of the default locale, such as "it" from "IT", picks the
            // lookup language. A missing description falls back to text like "CODE: 42".
            countryCode = countryCode.lowercase(Locale.getDefault())
            val error = ErrorLogXmlParser.getError(errorCode, countryCode)
            val result: String
            if (error.description != null) {
                result = error.description!!
            }
            else {
                result = "CODE: $errorCode"
            }
            return result
        }
    }
}
