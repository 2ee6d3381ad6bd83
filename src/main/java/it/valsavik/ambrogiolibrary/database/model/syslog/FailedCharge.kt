/*
 * Stores and reloads a failed-charge record, which carries only its progress and time: insertStm
 * writes a row of syslog_failed_charge, and fromCursor rebuilds the record from it.
 */
package it.valsavik.ambrogiolibrary.database.model.syslog

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

/**
 * The robot failed to charge.
 */
class FailedCharge(progress: Int, datetime: Int) : BaseSyslog(progress, datetime) {

    override fun insertStm(db: SQLiteDatabase, recordId: String) {
        val values = ContentValues()
        values.put("record_id", recordId)
        values.put("progress_id", progress)
        values.put("timestamp_", datetime)

        db.insert("syslog_failed_charge", null, values)
    }

    companion object {
        /**
         * The row the cursor points at.
         */
        fun fromCursor(c: Cursor): FailedCharge {
            // The cursor must point at a row that has progress_id and timestamp_; record_id is not
            // read back.
            return FailedCharge(c.getInt(c.getColumnIndex("progress_id")),
                                c.getInt(c.getColumnIndex("timestamp_")))
        }
    }
}
