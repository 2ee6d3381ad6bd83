/*
 * Stores and rebuilds a failure record as a row of the syslog_failure table, with one column per
 * field plus the record_id that ties it to its parent record.
 */
package it.valsavik.ambrogiolibrary.database.model.syslog

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

class Failure (progress: Int, datetime: Int, errorCode: Int) : SyslogGenericError(progress, datetime, errorCode){

    override fun insertStm(db: SQLiteDatabase, record_id: String){
        val values = ContentValues()
        values.put("record_id", record_id)
        values.put("progress_id", progress )
        values.put("timestamp_", datetime )
        values.put("error_code_", errorCode)

        db.insert("syslog_failure", null, values)
    }

    companion object {
        /**
         * Reads the row the cursor is already on without moving it, so the caller must position it
         * first; a null or empty cursor yields null.
         */
        fun fromCursor(c: Cursor?) : Failure?{

            if(c != null && c.count > 0){

                val progress_id = c.getInt(c.getColumnIndex("progress_id"))
                val timestamp_ = c.getInt(c.getColumnIndex("timestamp_"))
                val error_code_ = c.getInt(c.getColumnIndex("error_code_"))

                return Failure(progress_id, timestamp_, error_code_)
            }
            return null
        }
    }
}
