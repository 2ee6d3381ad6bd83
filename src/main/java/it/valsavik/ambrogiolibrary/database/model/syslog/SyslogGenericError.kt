package it.valsavik.ambrogiolibrary.database.model.syslog

/**
 * An error with its code. A failure that the robot traced also names its trace file and the log
 * file it was read from.
 */
abstract class SyslogGenericError(progress: Int, datetime: Int, val errorCode: Int) : BaseSyslog(progress, datetime) {
    var traceFilename: String? = null
    var logFilename: String? = null
}
