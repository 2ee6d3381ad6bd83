package com.valdalor.syslogreport.model

/**
 * The syslog report of a robot: when it was made (report_gdt, epoch ms), the robot's model,
 * firmware, boards and configuration, its parameter database and the parsed syslog. The JSON file
 * that SyslogShareUtil writes and UploaderJobScheduler uploads is this class through Moshi.
 */
class SyslogDoc(
    var report_gdt: Long = 0,
    var program_id: Int = 0,
    var program_version: Int = 0,
    var robot: Syslog.RobotCfg? = null,
    var devices: List<Syslog.DeviceInfo> = emptyList(),
    var machine: JSonPdb.Machine = JSonPdb.Machine(),
    var factory: JSonPdb.Factory = JSonPdb.Factory(),
    var firmware_release: Int = 0,
    var pdb_settings: JSonPdb.Settings = JSonPdb.Settings(),
    var stats: JSonPdb.Stats = JSonPdb.Stats(),
    var syslog: Syslog.Syslog? = null
)
