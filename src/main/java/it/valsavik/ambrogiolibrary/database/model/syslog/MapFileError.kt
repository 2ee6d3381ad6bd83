/*
 * Holds one map-file error from the robot's syslog and moves it to and from the
 * syslog_map_file_error table. insertStm writes the record id, progress, timestamp, file name and
 * error code as one row, and fromCursor rebuilds the object from that row, so the column names
 * used in both must stay the same.
 */
package it.valsavik.ambrogiolibrary.database.model.syslog

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

/**
 * The robot could not use a map file: its name and the error.
 */
class MapFileError(progress: Int, datetime: Int, val filename: String, val errorCode: Int) : BaseSyslog(progress, datetime) {

    override fun insertStm(db: SQLiteDatabase, recordId: String) {
        val values = ContentValues()
        values.put("record_id", recordId)
        values.put("progress_id", progress)
        values.put("timestamp_", datetime)
        values.put("filename_", filename)
        values.put("error_code_", errorCode)

        db.insert("syslog_map_file_error", null, values)
    }

    companion object {
        /**
         * The row the cursor points at.
         */
        fun fromCursor(c: Cursor): MapFileError {
            // Columns are looked up by name, so the cursor must include all four; getColumnIndex
            // gives -1 for a missing one and the read then fails.
            return MapFileError(c.getInt(c.getColumnIndex("progress_id")),
                                c.getInt(c.getColumnIndex("timestamp_")),
                                c.getString(c.getColumnIndex("filename_")),
                                c.getInt(c.getColumnIndex("error_code_")))
        }
    }
}
