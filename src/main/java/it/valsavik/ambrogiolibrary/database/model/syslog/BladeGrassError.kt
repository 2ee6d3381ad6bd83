/*
 * Stores and reloads one high-grass blade-stop record: insertStm writes a row of
 * syslog_blade_grass_error under the read's recordId, and fromCursor rebuilds the record from
 * those columns.
 */
package it.valsavik.ambrogiolibrary.database.model.syslog

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

/**
 * A blade motor stopped in high grass: its index and the stop count.
 */
class BladeGrassError(progress: Int, datetime: Int, val index: Byte, val stopCounter: Short) : BaseSyslog(progress, datetime) {

    override fun insertStm(db: SQLiteDatabase, recordId: String) {
        val values = ContentValues()
        values.put("record_id", recordId)
        values.put("progress_id", progress)
        values.put("timestamp_", datetime)
        // The Byte index is stored as is; fromCursor reads it as Int and narrows it again with
        // toByte.
        values.put("index_", index)
        values.put("stop_counter_", stopCounter)

        db.insert("syslog_blade_grass_error", null, values)
    }

    companion object {
        /**
         * The row the cursor points at.
         */
        fun fromCursor(c: Cursor): BladeGrassError {
            // The cursor must point at a row that holds the four columns insertStm writes.
            return BladeGrassError(c.getInt(c.getColumnIndex("progress_id")),
                                   c.getInt(c.getColumnIndex("timestamp_")),
                                   c.getInt(c.getColumnIndex("index_")).toByte(),
                                   c.getShort(c.getColumnIndex("stop_counter_")))
        }
    }
}
