/*
 * Mirrors a robot's version-3 parameter database between the robot, a held PdbStruct.PdbV3 and a
 * map of named items. fromRobot fills the struct with one command per part, in a fixed order, and
 * only then rebuilds the map. toRobot sends the struct's areas, general settings and profiles
 * back, and each write counts only when its reply carries result 1. The three setup steps derive
 * the map from the struct: initConfig starts the map empty, while toConfigMap refreshes the same
 * map in place. fromBytes and encode move the whole struct to and from bytes without touching the
 * map.
 */
package it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.v3

import android.content.res.Resources
import android.util.Log
import android.util.Pair

import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.protocols.pdb3.Pdb
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.structs.pdb3.PdbStruct
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.structs.pdb3.Settings.SettingsAreaV3
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.structs.pdb3.Settings.SettingsCycleV3
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.structs.pdb3.Settings.SettingsMiscV3
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.structs.pdb3.Settings.SettingsScheduleV3
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.structs.pdb4.Robot4000ConfigDefs
import it.valsavik.ambrogiolibrary.robots.programmers.config.GenericConfig
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.ConfigDefs
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.ConfigDefs.ByteItem
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.ConfigDefs.LongItem
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.ConfigDefs.ShortItem

/**
 * Version-3 configuration: keeps the PdbStruct.PdbV3 read from the robot in settings and mirrors
 * its general settings, flags, factory data and statistics into the config map; the menus edit
 * areas, profiles and schedules in settings directly. Reads and writes go through the pdb3
 * commands, whose writes answer result 1.
 */
class Config3 : GenericConfig.Robot4000Generic<PdbStruct.PdbV3> {

    /**
     * A null struct is replaced by a default one, so every setup step has settings to read.
     */
    constructor(pdbSettings: PdbStruct.PdbV3?) : super(-1, pdbSettings) {
        // settings is the struct held by the base class. If the default constructor throws either
        // checked exception, the trace is printed and settings is left as it was.
        if (settings == null) {
            try {
                settings = PdbStruct.PdbV3()
            } catch (e: InstantiationException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }
        }
        // Runs after the default struct is in place, since every setup step reads from settings.
        initConfig()
    }

    /**
     * A reply also stores the version in settings.versionArg; no reply gives 0.
     */
    override fun getVersion(client: Client): Short {
        // command yields null when the robot gives no reply, and then versionArg is left
        // unchanged. After a reply, the stored versionArg is what the no-argument getVersion
        // returns.
        client.command(Pdb.GetVersion())?.let {
            settings.versionArg = it.versionRep
            return it.versionRep
        } ?: return 0
    }

    /**
     * Starts from a fresh map, so any item the three setup steps don't create is dropped, and so
     * is any value loaded into the old items.
     */
    private fun initConfig() {
        config = HashMap()
        setup_factory()
        setup_misc()
        setup_statistics()
    }

    override fun getVersion(): Short {
        return settings.versionArg
    }

    /**
     * Unlike initConfig, this reuses the existing map. Each setup step puts a new item under each
     * of its names, replacing the old one with the value now in settings, and other keys stay. For
     * example, the factory items from an earlier call survive here when factoryArg is now null.
     */
    override fun toConfigMap(): HashMap<String, ConfigDefs.ConfigItem<*>> {
        setup_factory()
        setup_misc()
        setup_statistics()
        return config
    }

    /**
     * Factory data may be absent from the struct: with factoryArg null, no factory item is added.
     * Dates go through the base class's saveDateToMap, and the IMEI and the serial become
     * string-buffer items.
     */
    private fun setup_factory() {
        val map = config
        settings.factoryArg?.run {
            saveDateToMap("activation_date", activation_dateArg)
            saveDateToMap("service_date", service_dateArg)
            saveDateToMap("validation_date", validation_dateArg)
            saveDateToMap("connect_date", connect_dateArg)
            var itemName = "connect_imei"
            map.put(itemName, Robot4000ConfigDefs.StringBufferItem(getConfigVersion(), itemName, connect_imeiArg))
            itemName = "factory_serial"
            map.put(itemName, Robot4000ConfigDefs.StringBufferItem(getConfigVersion(), itemName, robot_serialArg))
        }
    }

    private fun setup_misc() {
        val map = config
        val misc = settings.settingsArg.miscArg
        // Each pair becomes a single-byte item named by its first element.
        val bytes = arrayOf(
                "language" to misc.languageArg,
                "channel" to misc.channelArg,
                "desired_speed" to misc.desired_speedArg,
                "spiral_threshold" to misc.spiral_thresholdArg,
                "active_profile" to misc.active_profileArg,
                "wire_shift" to misc.wire_shiftArg)
        for ((itemName, byte) in bytes) {
            map.put(itemName, ByteItem(getConfigVersion(), itemName).apply { setValue(byte) })
        }
        var itemName = "meters_after_marker"
        // meters_after_marker is the only two-byte item this step creates.
        map.put(itemName, ShortItem(getConfigVersion(), itemName).apply { setValue(misc.meters_after_markerArg) })
        // Bit i of flagsArg becomes label i, with value 0 or 1.
        val flags = misc.flagsArg.toInt()
        for ((i, flagName) in MISC_FLAGS_LABELs.withIndex()) {
            map.put(flagName, ByteItem(getConfigVersion(), flagName).apply {
                // Masks bit i and shifts it down to 0 or 1. For flags 5 (binary 101): i=0 gives (5
                // and 1) ushr 0 = 1, i=1 gives (5 and 2) ushr 1 = 0, and i=2 gives (5 and 4) ushr
                // 2 = 1. With 28 labels, only bits 0 to 27 get an item.
                setValue(((flags and (1 shl i)) ushr i).toByte())
            })
        }
    }

    /**
     * Statistics come from statisticsArg.miscArg: the first-charge date, two counters as long
     * items and the two last_* minute values as short items.
     */
    private fun setup_statistics() {
        val map = config
        val misc = settings.statisticsArg.miscArg
        saveDateToMap("stat_first_charge", misc.first_charge_dateArg)
        var itemName = "stat_total_worked_minutes"
        map.put(itemName, LongItem(getConfigVersion(), itemName).apply { setValue(misc.total_worked_minutesArg) })
        itemName = "stat_charge_count"
        map.put(itemName, LongItem(getConfigVersion(), itemName).apply { setValue(misc.charge_countArg) })
        itemName = "stat_last_worked_minutes"
        map.put(itemName, ShortItem(getConfigVersion(), itemName).apply { setValue(misc.last_worked_minutesArg) })
        itemName = "stat_last_complete_charge_minutes"
        map.put(itemName, ShortItem(getConfigVersion(), itemName).apply { setValue(misc.last_complete_charge_minutesArg) })
    }

    /**
     * Writes areas, then general settings, then profiles; stops at the first part the robot
     * refuses, leaving the parts already written on the robot.
     */
    override fun toRobot(client: Client): Boolean {
        return writeArea(client) && writeMisc(client) && writeProfiles(client)
    }

    /**
     * Any missing reply makes the result false; the parts read before it are already in settings.
     * The config map is rebuilt only when every read succeeded.
     */
    override fun fromRobot(client: Client): Boolean {
        // Each read helper throws IllegalAccessException on a missing reply, and the catch turns
        // that into false. getVersion works differently: no reply there returns 0 without
        // throwing, so the read goes on.
        try {
            getVersion(client)
            readMisc(client)
            readAreas(client)
            readProfiles(client)
            readMiscStatistics(client)
            readFactory(client)
            initConfig()
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Replaces the held struct with one parsed from bytes. If parsing throws, null is returned and
     * the previous struct stays. Either way, the map is refreshed only by a later toConfigMap or
     * initConfig.
     */
    override fun fromBytes(bytes: ByteArray): PdbStruct.PdbV3? {
        try {
            settings = PdbStruct.PdbV3(bytes)
        } catch (e: InstantiationException) {
            e.printStackTrace()
            return null
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
            return null
        }
        return settings
    }

    /**
     * Serialises the held struct, not the config map.
     */
    override fun encode(): ByteArray {
        return settings.encode()
    }

    /**
     * Only items already in the map are loaded. A later initConfig discards them, and toConfigMap
     * overwrites those it rebuilds with values from settings.
     */
    override fun fromDb(dbRecords: HashMap<String, Pair<Int, String>>) {
        for (key in config.keys) {
            config[key]?.fromDb(dbRecords)
        }
    }

    private fun readMisc(client: Client) {
        // with runs on the nullable reply: this is null when the robot did not answer, and the
        // exception then ends the whole fromRobot with false.
        with(client.command(Pdb.GetMiscSettings(), 5)) {
            if (this == null) throw IllegalAccessException("error while reading misc settings")
            Log.d(TAG, print_misc(settings_misc_v3Rep))
            setMiscSettings(settings_misc_v3Rep)
        }
    }

    /** The area is stored at the index the robot echoes. */
    private fun readAreas(client: Client) {
        // One command per area, 8 in all, with each index sent as a byte.
        for (i in 0 until getAreaCount()) {
            with(client.command(Pdb.GetAreaSettings(i.toByte()))) {
                if (this == null) throw IllegalAccessException("error while reading area " + (i + 1))
                setArea(indexRep.toInt(), areaRep)
            }
        }
    }

    private fun readProfiles(client: Client) {
        for (i in 0 until getProfileCount()) {
            with(client.command(Pdb.GetRobotSettings(i.toByte()))) {
                if (this == null) throw IllegalAccessException("error while reading profile " + (i + 1))
                // The robot settings go to the profile the reply names, while the day schedules
                // below are stored under the requested index i.
                settings.settingsArg.profilesArg.getItem(profileRep.toInt()).robotArg = robotRep
            }
            // Each profile takes 1 + 7 = 8 reads, so three profiles make 24 commands.
            for (day in 0 until WEEK_DAYS) {
                with(client.command(Pdb.GetScheduleSettings(i.toByte(), day.toByte()))) {
                    if (this == null) throw IllegalAccessException("error while reading schedule")
                    setSchedule(i, day, scheduleRep)
                }
            }
        }
    }

    private fun readMiscStatistics(client: Client) {
        with(client.command(Pdb.GetMiscStatistics())) {
            if (this == null) throw IllegalAccessException("error while reading misc statistics")
            settings.statisticsArg.miscArg = statistics_misc_v3Rep
        }
    }

    private fun readFactory(client: Client) {
        with(client.command(Pdb.GetFactory())) {
            if (this == null) throw IllegalAccessException("error while reading factory")
            settings.factoryArg = factory_v3Rep
        }
    }

    /**
     * In the ?.let ... ?: pattern, a reply with result 1 makes the block yield Unit, which is not
     * null, so the loop continues. A wrong result returns false from inside the block, and a
     * missing reply returns false through the elvis. Either checked exception is printed and also
     * gives false.
     */
    private fun writeArea(client: Client): Boolean {
        try {
            for (i in 0 until getAreaCount()) {
                client.command(Pdb.SetAreaSettings(i.toByte(), settings.settingsArg.areasArg.getItem(i)))?.let { response ->
                    if (response.resultRep != 1.toByte()) return false
                } ?: return false
            }
            return true
        } catch (e: InstantiationException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        return false
    }

    private fun writeMisc(client: Client): Boolean {
        try {
            // A missing reply skips the let and reaches the final return false; otherwise the
            // result is whether the robot answered 1.
            client.command(Pdb.SetMiscSettings(settings.settingsArg.miscArg), 5)?.let { response ->
                return response.resultRep == 1.toByte()
            }
        } catch (e: InstantiationException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        return false
    }

    /** For each profile the robot settings first, then the 7 days. */
    private fun writeProfiles(client: Client): Boolean {
        try {
            // Mirrors readProfiles: for each of the 3 profiles, one settings write plus 7 schedule
            // writes, 24 commands in all, and any refusal ends the loop.
            for (i in 0 until getProfileCount()) {
                val profile = settings.settingsArg.profilesArg.getItem(i)
                client.command(Pdb.SetRobotSettings(i.toByte(), profile.robotArg))?.let { response ->
                    if (response.resultRep != 1.toByte()) return false
                } ?: return false
                for (day in 0 until WEEK_DAYS) {
                    client.command(Pdb.SetScheduleSettings(i.toByte(), day.toByte(), profile.weekArg.getItem(day)))?.let { response ->
                        if (response.resultRep != 1.toByte()) return false
                    } ?: return false
                }
            }
            return true
        } catch (e: InstantiationException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * areaIndex runs from 0 to getAreaCount() - 1, the range that readAreas fills.
     */
    fun getArea(areaIndex: Int): SettingsAreaV3 = settings.settingsArg.areasArg.getItem(areaIndex)

    /**
     * The profile, day and cycle indices follow getProfileCount, WEEK_DAYS and
     * getDayCicleAreaCount, whose counts are 3, 7 and 4.
     */
    fun getCycle(profile: Int, dayIndex: Int, cycleIndex: Int): SettingsCycleV3 =
            settings.settingsArg.profilesArg.getItem(profile).weekArg.getItem(dayIndex).cyclesArg.getItem(cycleIndex)

    /**
     * The parameter is untyped, and anything but a SettingsMiscV3 throws ClassCastException at the
     * cast.
     */
    fun setMiscSettings(misc: Any) {
        settings.settingsArg.miscArg = misc as SettingsMiscV3
    }

    /** Copies the day's getDayCicleAreaCount() cycles into the existing day. */
    fun setSchedule(profile: Int, day: Int, schedule: Any) {
        val sched = schedule as SettingsScheduleV3
        // Only the cycles are copied into the stored day, so the day object and any other fields
        // it has stay in place.
        for (i in 0 until getDayCicleAreaCount()) {
            settings.settingsArg.profilesArg.getItem(profile).weekArg.getItem(day).cyclesArg.setItem(i, sched.cyclesArg.getItem(i))
        }
    }

    fun setArea(areaIndex: Int, area: Any) {
        settings.settingsArg.areasArg.setItem(areaIndex, area as SettingsAreaV3)
    }

    /**
     * Builds the log line: active profile, language and channel as two hex digits each and the PIN
     * as four. For example, active profile 1 and language 10 print as 01 and 0A.
     */
    private fun print_misc(misc: SettingsMiscV3): String {
        return String.format(" Misc: %02X        %02X        %04X        %02X ", misc.active_profileArg, misc.languageArg, misc.pinArg, misc.channelArg)
    }

    /**
     * Every item built in the setup steps carries this version number.
     */
    override fun getConfigVersion(): Int {
        return 3
    }

    /** The PIN is cleared in settings before the write, so it stays 0 even when the write fails. */
    override fun resetPassword(client: Client): Boolean {
        settings.settingsArg.miscArg.pinArg = 0
        return writeMisc(client)
    }

    override fun decode(): Boolean {
        return false
    }

    /**
     * This count and the two below size the loops: 4 cycles copied per day, 8 areas and 3
     * profiles.
     */
    override fun getDayCicleAreaCount(): Int {
        return 4
    }

    override fun getAreaCount(): Int {
        return 8
    }

    override fun getProfileCount(): Int {
        return 3
    }

    override fun getReportAutocheck(res: Resources): String? {
        return null
    }

    companion object {
        private const val TAG = "PDBConfig"
        /**
         * Days per profile schedule, used by both readProfiles and writeProfiles.
         */
        private const val WEEK_DAYS = 7

        /** Bit i of the general settings' flags. */
        val MISC_FLAGS_LABELs = arrayOf(
                "ask_pin_at_startup",  //0
                "lock_screen_with_pin",
                "gsm_datetime",
                "time_format",
                "date_format",
                "distance_format",  //5
                "disable_sound",
                "disable_spiral",
                "disable_gyro",
                "disable_compass",
                "enable_smart_coverage",  //10
                "disable_stop",
                "disable_lift",
                "disable_rapid_return",
                "disable_slow_border",
                "disable_air_marker",  //15
                "disable_blade",
                "enable_blade_hirpm",
                "disable_air_marker_filter",
                "disable_signal",
                "enable_border_bounce",  //20
                "enable_obstacle_map",
                "disable_block",
                "disable_direction_change",
                "disable_wire_turn",
                "step_beyond_wire_min",  //25
                "step_beyond_wire_med",
                "disable_goaway_info")
    }
}
