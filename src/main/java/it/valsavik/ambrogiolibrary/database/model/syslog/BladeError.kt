/*
 * Stores and reloads one blade-stop syslog record: insertStm writes it as a row of
 * syslog_blade_error under the read's recordId, and fromCursor builds it back from such a row
 * using the same column names.
 */
package it.valsavik.ambrogiolibrary.database.model.syslog

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

/**
 * A blade motor stopped (index 1 left, 2 right, else the middle one): its stop flags and the stop count.
 */
class BladeError(progress: Int, datetime: Int, val index: Byte, val stopFlags: Byte, val stopCounter: Short) : BaseSyslog(progress, datetime) {

    override fun insertStm(db: SQLiteDatabase, recordId: String) {
        val values = ContentValues()
        values.put("record_id", recordId)
        values.put("progress_id", progress)
        values.put("timestamp_", datetime)
        // ContentValues takes the Byte and Short fields as they are; fromCursor reads index and
        // flags back as Int and narrows them with toByte.
        values.put("index_", index)
        values.put("stop_flags_", stopFlags)
        values.put("stop_counter_", stopCounter)

        db.insert("syslog_blade_error", null, values)
    }

    companion object {
        /**
         * The row the cursor points at.
         */
        fun fromCursor(c: Cursor): BladeError {
            // The cursor must point at a row that holds the five columns insertStm writes.
            return BladeError(c.getInt(c.getColumnIndex("progress_id")),
                              c.getInt(c.getColumnIndex("timestamp_")),
                              c.getInt(c.getColumnIndex("index_")).toByte(),
                              c.getInt(c.getColumnIndex("stop_flags_")).toByte(),
                              c.getShort(c.getColumnIndex("stop_counter_")))
        }
    }
}
