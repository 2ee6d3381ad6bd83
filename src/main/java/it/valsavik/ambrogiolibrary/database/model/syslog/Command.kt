package it.valsavik.ambrogiolibrary.database.model.syslog

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase

/**
 * A command the robot was given (work until, charge until), by its code.
 */
class Command(progress: Int, datetime: Int, val code: Int) : BaseSyslog(progress, datetime) {

    override fun insertStm(db: SQLiteDatabase, recordId: String) {
        val values = ContentValues()
        values.put("record_id", recordId)
        values.put("progress_id", progress)
        values.put("timestamp_", datetime)
        values.put("code_", code)

        db.insert("syslog_command", null, values)
    }
}
