/*
 * Stores a failure code that repeated, with its repeat count, in syslog_repeated_failure:
 * insertStm writes one row with the record id, and fromCursor rebuilds the object from the
 * progress, timestamp, error code and count columns.
 */
package it.valsavik.ambrogiolibrary.database.model.syslog

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

/**
 * A failure the robot logged count times in a row.
 */
class RepeatedFailure(progress: Int, datetime: Int, val errorCode: Int, val count: Short) : BaseSyslog(progress, datetime) {

    override fun insertStm(db: SQLiteDatabase, recordId: String) {
        val values = ContentValues()
        values.put("record_id", recordId)
        values.put("progress_id", progress)
        values.put("timestamp_", datetime)
        values.put("error_code_", errorCode)
        // count is a Short (at most 32767), stored as an integer and read back with getShort, so
        // the round trip keeps it exactly.
        values.put("count_", count)

        db.insert("syslog_repeated_failure", null, values)
    }

    companion object {
        /**
         * The row the cursor points at.
         */
        fun fromCursor(c: Cursor): RepeatedFailure {
            return RepeatedFailure(c.getInt(c.getColumnIndex("progress_id")),
                                   c.getInt(c.getColumnIndex("timestamp_")),
                                   c.getInt(c.getColumnIndex("error_code_")),
                                   c.getShort(c.getColumnIndex("count_")))
        }
    }
}
