/*
 * Stores and reloads a halt record with its logged message: insertStm writes a row of syslog_halt
 * under the read's recordId, and fromCursor rebuilds the record from the same columns.
 */
package it.valsavik.ambrogiolibrary.database.model.syslog

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

/**
 * The robot halted, with the message it logged.
 */
class Halt(progress: Int, datetime: Int, val message: String) : BaseSyslog(progress, datetime) {

    override fun insertStm(db: SQLiteDatabase, recordId: String) {
        val values = ContentValues()
        values.put("record_id", recordId)
        values.put("progress_id", progress)
        values.put("timestamp_", datetime)
        // The message is stored as text in message_, the column fromCursor reads it from.
        values.put("message_", message)

        db.insert("syslog_halt", null, values)
    }

    companion object {
        /**
         * The row the cursor points at.
         */
        fun fromCursor(c: Cursor): Halt {
            return Halt(c.getInt(c.getColumnIndex("progress_id")),
                        c.getInt(c.getColumnIndex("timestamp_")),
                        c.getString(c.getColumnIndex("message_")))
        }
    }
}
