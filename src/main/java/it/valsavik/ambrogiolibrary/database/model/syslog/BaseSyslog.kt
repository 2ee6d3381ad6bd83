package it.valsavik.ambrogiolibrary.database.model.syslog

import android.database.sqlite.SQLiteDatabase

/**
 * A syslog record as the parser stores it: its place among the records of its kind (progress)
 * and its time, in seconds since 1 January 2000.
 */
abstract class BaseSyslog(val progress: Int, var datetime: Int) {

    /**
     * Inserts this record into its table, under the syslog read recordId.
     */
    abstract fun insertStm(db: SQLiteDatabase, recordId: String)
}
