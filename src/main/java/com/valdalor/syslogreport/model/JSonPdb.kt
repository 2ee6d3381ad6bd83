/*
 * Plain holders that mirror the layout of the parameter database as nested classes; SyslogDoc uses
 * Machine, Factory, Settings and Stats as its machine, factory, pdb_settings and stats. Every
 * property is a var with a default, so a JSON reader such as Moshi can build each class empty and
 * then set what the document holds. A field the document leaves out keeps 0, empty text or an
 * empty list.
 */
package com.valdalor.syslogreport.model

/**
 * The parameter database (PDB v4) of an AM4000 robot as the report carries it: machine and factory
 * data, settings and statistics, with the types of the PDB's own fields (PdbToJsonConverter).
 */
object JSonPdb {

    /**
     * Hardware data of the robot; array fields of the database arrive as one Int per element, and
     * tilt_zero as one AxisInfo per entry.
     */
    class Machine(
        var average_discharge_current: Short = 0,
        var battery_btaddr: List<Int> = emptyList(),
        var battery_type: Short = 0,
        var bldh_zero: List<Int> = emptyList(),
        var motor_type: List<Int> = emptyList(),
        var tilt_zero: List<AxisInfo> = emptyList()
    )

    /**
     * The tilt sensor's zero on its axes, x y z.
     */
    class AxisInfo(
        var xyz: List<Int> = emptyList()
    )

    /**
     * The dates are kept as the database's Int values, and each stays 0 when the document leaves
     * it out.
     */
    class Factory(
        var activation_date: Int = 0,
        var connect_date: Int = 0,
        var connect_imei: String = "",
        var robot_serial: String = "",
        var service_date: Int = 0,
        var validation_date: Int = 0
    )

    /**
     * The user settings, split into the per-area entries, the general values in misc and the
     * mowing profiles.
     */
    class Settings(
        var areas: List<AreaInfo> = emptyList(),
        var misc: Misc = Misc(),
        var profiles: List<Profile> = emptyList()
    )

    class AreaInfo(
        var area: Area = Area(),
        var num_area: Int = 0
    )

    class Area(
        var dimension: Short = 0,
        var distance: Short = 0,
        var flags: Byte = 0,
        var onwire: Byte = 0
    )

    class Misc(
        var active_profile: Byte = 0,
        var ble_backward_adjust: Short = 0,
        var ble_marker_adjust: Short = 0,
        var channel: Byte = 0,
        var desired_speed: Byte = 0,
        var flags: Int = 0,
        var flags1: Int = 0,
        var geofence_latitude: Int = 0,
        var geofence_longitude: Int = 0,
        var geofence_radius: Short = 0,
        var language: Byte = 0,
        var meters_after_marker: Short = 0,
        var pin: Short = 0,
        var spiral_threshold: Byte = 0,
        var team_imei: String = "",
        var wire_shift: Byte = 0
    )

    /**
     * A profile comes in three parts, and each part repeats the profile number: its name, its
     * robot settings and its weekly schedules.
     */
    class Profile(
        var info: ProfileInfo = ProfileInfo(),
        var robot: ProfileRobotDetail = ProfileRobotDetail(),
        var weeks: List<ProfileWeekInfo> = emptyList()
    )

    class ProfileInfo(
        var profile: Int = 0,
        var profile_name: ProfileName = ProfileName()
    )

    class ProfileName(
        var name: String = ""
    )

    class ProfileRobotDetail(
        var profile: Int = 0,
        var robot: ProfileRobotInfo = ProfileRobotInfo()
    )

    class ProfileRobotInfo(
        var blade_height: Short = 0,
        var rain_sensor: Byte = 0,
        var onwire: Byte = 0
    )

    /**
     * One week's schedule of a profile; its cycles are held in schedule.
     */
    class ProfileWeekInfo(
        var profile: Int = 0,
        var week: Int = 0,
        var schedule: ProfileSchedule = ProfileSchedule()
    )

    class ProfileSchedule(
        var cycles: List<ScheduleCycle> = emptyList()
    )

    /**
     * Every field is a Byte, so each value must fit the database's single byte.
     */
    class ScheduleCycle(
        var areas: Byte = 0,
        var flags: Byte = 0,
        var starth: Byte = 0,
        var startm: Byte = 0,
        var stoph: Byte = 0,
        var stopm: Byte = 0
    )

    /**
     * Only the misc counters of the database statistics are carried.
     */
    class Stats(
        var misc_stats: MiscStats = MiscStats()
    )

    class MiscStats(
        var charge_count: Int = 0,
        var first_charge_date: Int = 0,
        var last_worked_minutes: Short = 0,
        var total_worked_minutes: Int = 0
    )
}
