/*
 * Keeps the name of a trace file from the syslog and maps it to a row of syslog_tracefile.
 * insertStm writes the record id, progress, timestamp and file name, and fromCursor reads the last
 * three back into a new Tracefile.
 */
package it.valsavik.ambrogiolibrary.database.model.syslog

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

/**
 * The trace file the robot wrote for a failure.
 */
class Tracefile(progress: Int, datetime: Int, val filename: String) : BaseSyslog(progress, datetime) {

    override fun insertStm(db: SQLiteDatabase, recordId: String) {
        val values = ContentValues()
        values.put("record_id", recordId)
        values.put("progress_id", progress)
        values.put("timestamp_", datetime)
        values.put("filename_", filename)

        db.insert("syslog_tracefile", null, values)
    }

    companion object {
        /**
         * The row the cursor points at.
         */
        fun fromCursor(c: Cursor): Tracefile {
            // The record id is not read back; the cursor must carry the three named columns.
            return Tracefile(c.getInt(c.getColumnIndex("progress_id")),
                             c.getInt(c.getColumnIndex("timestamp_")),
                             c.getString(c.getColumnIndex("filename_")))
        }
    }
}
