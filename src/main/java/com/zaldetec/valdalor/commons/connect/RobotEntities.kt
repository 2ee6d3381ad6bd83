/*
 * Value types for robot data used by data binding: status, position, connection state, history
 * records and address. Status, Position and ConnectionStatus extend BaseObservable so layouts can
 * bind their getters. Status turns either an ISO date string or a Date into a display timestamp
 * and resolves its error code to a localized description through ErrorLogXmlParser. DateToString
 * supplies the locale-formatted text for the Date path.
 */
package com.zaldetec.valdalor.commons.connect

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.zaldetec.valdalor.commons.ConvertDateFromISO
import com.zaldetec.valdalor.commons.convertDateToISO
import com.zaldetec.valdalor.commons.trac.ErrorLogXmlParser
import com.zaldetec.valdalor.commons.trac.model.ErrorGroup

import java.text.DateFormat
import java.util.Date
import java.util.Locale

class RobotEntities {

    companion object {
        /**
         * Joins the default locale's long date and short time with a space, so the exact text
         * depends on the device locale.
         */
        fun DateToString(d: Date): String {
            var outputDate = DateFormat.getDateInstance(DateFormat.LONG, Locale.getDefault())
                    .format(d)
            outputDate += " "
            outputDate += DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault())
                    .format(d)
            return outputDate
        }
    }

    data class HistoryRecords(
            val _statusCode: Int,
            val timestamp: String,
            val duration: Int
    ){
        val ts: String = timestamp.ConvertDateFromISO()
    }

    /**
     * Only _statusCode is in the primary constructor, so equals, hashCode and copy use it alone; a
     * copy loses the date, error code and message that the secondary constructors set.
     */
    data class Status (
        val _statusCode: Int
    ): BaseObservable() {
        /**
         * The secondary constructors chain: the errorCode form runs the date-string form first,
         * and the message form runs the errorCode form, so each one adds a single field.
         */
        constructor(statusCode: Int, date: String): this(statusCode) {
            _iso_date = date;
            _ts = date.ConvertDateFromISO()
        }
        constructor(statusCode: Int, date: Date): this(statusCode) {
            _iso_date = date.convertDateToISO(false)
            _ts = RobotEntities.DateToString(date)
        }
        constructor(statusCode: Int, date: String, errorCode: Int) : this(statusCode, date) {
            _errorCode = errorCode
            findErrorMessage()
        }
        constructor(statusCode: Int, date: String, errorCode: Int, message: Int) : this(statusCode, date, errorCode) {
            _message = message
        }

        /**
         * Placeholder shown until a constructor or setTimestamp supplies a real timestamp.
         */
        var _ts: String = "-- -- --"
        var _iso_date: String? = null
        var _errorCode: Int = 0
        var _message: Int = 0

        @Bindable
        fun getStatus(): Int = _statusCode

        @Bindable
        fun getError(): Boolean = _errorCode != 0

        @Bindable
        fun getErrorCode():Int = _errorCode
        /**
         * Only this setter calls notifyChange; setMessage and setTimestamp change their field
         * without refreshing bound views.
         */
        fun setErrorCode(value: Int) {
            if (_errorCode != value) {
                _errorCode = value
                notifyChange()
            }
        }

        /**
         * Any status code outside the listed set counts as paused: for example, 3 gives true and 2
         * gives false.
         */
        fun isPaused(): Boolean = !arrayOf(1, 2, 6, 7, 8, 11).contains(_statusCode)

        @Bindable
        fun getMessage(): Int = _message
        fun setMessage(value: Int) {
            if (_message != value) _message = value
        }
        @Bindable
        fun getErrorMessage(): String = findErrorMessage()
        @Bindable
        fun getTimestamp(): String = _ts
        fun setTimestamp(value: String) {
            if (_ts != value) _ts = value
        }

        /**
         * Tries the device language, lowercased, then English. If neither has an entry, it returns
         * the bare code, so errorCode 42 gives "CODE: [42]". With no error it returns an empty
         * string.
         */
        private fun findErrorMessage(): String {
            if (getError()) {
                var l = Locale.getDefault()
                var locale: String = l.getLanguage()
                locale = locale.toLowerCase()
                var err = ErrorLogXmlParser.getError(_errorCode, locale)
                if (err.isNull()) {
                    err = ErrorLogXmlParser.getError(_errorCode, "en")
                }
                if(!err.isNull())
                    return err.description!!
                return "CODE: [${_errorCode}]"
            }
            return ""
        }
        fun isStolen() = getError() && getErrorCode() == 1012

    }

    data class Position(val _latitude: Double, val _longitude: Double) : BaseObservable() {

        @get:Bindable
        val latitude: Double get() = _latitude
        @get:Bindable
        val longitude: Double get() = _longitude

        @get:Bindable
        val validPosition: Boolean get() {
            // A coordinate that is NaN or exactly 0.0 on either axis makes the position invalid,
            // so (0.0, 12.5) is invalid and (48.1, 11.6) is valid.
            return !((_latitude.isNaN() || _longitude.isNaN()) || (_latitude == 0.0 || _longitude == 0.0))
        }
        override fun toString(): String {
            return "${latitude},${longitude}"
        }
    }

    data class ConnectionStatus(val _state: ConnectionState) : BaseObservable() {
        @Bindable
        fun getState(): ConnectionState = _state
        /**
         * True only for CONNECTED; every other state reads as not connected.
         */
        fun getConnected(): Boolean = _state == ConnectionState.CONNECTED
    }

    data class Address(
            val street: String,
            val city: String,
            val state: String,
            val zipcode: String,
            val country: String
    )

}
