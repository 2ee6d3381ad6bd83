package com.valdalor.syslogreport.model

/**
 * Bodies of the warranty server's syslog calls (SyslogService).
 */
object Service {

    /** Stores a report. */
    class SyslogSet(
        var doc: SyslogDoc = SyslogDoc()
    )

    /** Asks for reports. */
    class SyslogGet(
        var data: SyslogGetData = SyslogGetData()
    )

    /**
     * filter is the robot serial; docUUID picks one of its reports, null all of them.
     */
    class SyslogGetData(
        var filter: String = "",
        var docUUID: String? = null
    )

    class SyslogFindResult(
        var list: List<SyslogDoc> = emptyList()
    )
}
