/*
 * Keeps a wheel-motor stop event and maps it to syslog_wheel_error: insertStm writes the left and
 * right stop-flag bytes and the stop counter with the record id, progress and timestamp, and
 * fromCursor rebuilds the event from that row.
 */
package it.valsavik.ambrogiolibrary.database.model.syslog

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

/**
 * The wheel motors stopped: the stop flags of each and the stop count.
 */
class WheelError(progress: Int, datetime: Int, val lstopFlags: Byte, val rstopFlags: Byte, val stopCounter: Short) : BaseSyslog(progress, datetime) {

    override fun insertStm(db: SQLiteDatabase, recordId: String) {
        val values = ContentValues()
        values.put("record_id", recordId)
        values.put("progress_id", progress)
        values.put("timestamp_", datetime)
        values.put("lstop_flags_", lstopFlags)
        values.put("rstop_flags_", rstopFlags)
        values.put("stop_counter_", stopCounter)

        db.insert("syslog_wheel_error", null, values)
    }

    companion object {
        /**
         * The row the cursor points at.
         */
        fun fromCursor(c: Cursor): WheelError {
            // Flags are read as int and cut to a byte, matching how they were written; a flag byte
            // of -127 (bits 0x81) is stored as -127 and comes back as -127, so each bit survives
            // for isFired.
            return WheelError(c.getInt(c.getColumnIndex("progress_id")),
                              c.getInt(c.getColumnIndex("timestamp_")),
                              c.getInt(c.getColumnIndex("lstop_flags_")).toByte(),
                              c.getInt(c.getColumnIndex("rstop_flags_")).toByte(),
                              c.getShort(c.getColumnIndex("stop_counter_")))
        }
    }
}
