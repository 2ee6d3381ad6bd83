package it.valsavik.ambrogiolibrary.database.model

import android.view.View

/**
 * A record of a robot's log.
 * @param date when the robot wrote it, in milliseconds since the epoch.
 */
open class AmbrogioLog(val date: Long) {

    /**
     * An error the robot logged: its code and, where the robot saved one, the trace file. The help
     * sheet shows either the error's cause or its solution; the record keeps which.
     */
    class ErrorLog(date: Long, val code: Int, val tracefile: String? = null) : AmbrogioLog(date) {
        private var cause = true

        val hasTracefile: Boolean
            get() = !tracefile.isNullOrEmpty()

        fun showCause(view: View) {
            cause = true
        }

        fun showSolving(view: View) {
            cause = false
        }

        fun getIsCause(): Boolean = cause
    }
}
