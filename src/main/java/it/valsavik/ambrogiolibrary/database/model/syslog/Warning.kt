package it.valsavik.ambrogiolibrary.database.model.syslog

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase

/**
 * A warning the robot logged (lift, tilt, position or compass error), by its code.
 */
class Warning(progress: Int, datetime: Int, val code: Int) : BaseSyslog(progress, datetime) {

    override fun insertStm(db: SQLiteDatabase, recordId: String) {
        val values = ContentValues()
        values.put("record_id", recordId)
        values.put("progress_id", progress)
        values.put("timestamp_", datetime)
        values.put("code_", code)

        db.insert("syslog_warning", null, values)
    }
}
