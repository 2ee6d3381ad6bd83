package com.valdalor.syslogreport.model

/**
 * The parent document of a robot's reports in the Firestore collection, keyed by its serial.
 */
class SyslogReport(
    var robot_serial: String = ""
)
