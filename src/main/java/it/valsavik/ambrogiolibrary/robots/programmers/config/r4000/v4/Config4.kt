/*
 * Holds a robot's whole PDB settings struct and mirrors it into a name-keyed map of config items
 * for the UI and the database. fromRobot reads each settings section over the Client in a fixed
 * order, then rebuilds the map with initConfig. toRobot writes areas, misc and profiles back and
 * stops at the first failed reply. Every setup_* method reads the shared settings object and
 * writes into the shared config map, so both must be set before any of them runs. The file-level
 * extensions at the end change single bits in the misc flag words in place.
 */
package it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.v4

import android.content.res.Resources
import android.util.Log
import android.util.Pair

import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.protocols.pdb4.Pdb
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.structs.pdb4.PdbStruct
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.structs.pdb4.Robot4000ConfigDefs
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.structs.pdb4.Settings.SettingsArea
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.structs.pdb4.Settings.SettingsCycle
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.structs.pdb4.Settings.SettingsMisc
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.structs.pdb4.Settings.SettingsSchedule
import it.valsavik.ambrogiolibrary.robots.helper.BackendHelper
import it.valsavik.ambrogiolibrary.robots.programmers.config.GenericConfig
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.BluetoothItem
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.ConfigDefs
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.ConfigDefs.ByteItem
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.ConfigDefs.LongItem
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.ConfigDefs.ShortItem
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.MotorTypesItem
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.ShortSplittedItem
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.TiltItem

import java.nio.ByteBuffer

class Config4 : GenericConfig.Robot4000Generic<PdbStruct.Pdb> {
    /**
     * The default value, kept so readRobotConfig can fall back to it when the backend has no
     * config.
     */
    private val emptyRobotConfig = RobotConfig()
    /**
     * Robot capabilities and sensor limits. They come from the backend, not from the PDB struct,
     * and stay empty until readRobotConfig runs.
     */
    var mRobotConfig: RobotConfig = emptyRobotConfig

    /**
     * Starts from an empty PDB struct. If construction fails, settings is left as the superclass
     * set it, and initConfig still runs.
     */
    constructor() : super(-1) {
        try {
            settings = PdbStruct.Pdb()
        } catch (e: InstantiationException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        initConfig()
    }

    /**
     * A null argument is replaced by an empty struct, so the setup_* methods always have settings
     * to read.
     */
    constructor(pdbSettings: PdbStruct.Pdb?) : super(-1, pdbSettings) {
        if (settings == null) {
            try {
                settings = PdbStruct.Pdb()
            } catch (e: InstantiationException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }
        }
        initConfig()
    }

    /**
     * Side effect: a successful reply also stores the version in settings.versionArg. A null reply
     * returns 0 and leaves settings unchanged.
     */
    override fun getVersion(client: Client): Short {
        client.command(Pdb.GetVersion())?.let {
            settings.versionArg = it.versionRep
            return it.versionRep
        } ?: return 0
    }

    /**
     * Creates a fresh map and fills every section. The order of the calls only decides insertion
     * order, because each section writes its own keys.
     */
    private fun initConfig() {
        config = HashMap()
        setup_robot_config()
        setup_factory()
        setup_profiles()
        setup_area()
        setup_misc()
        setup_statistics()
        setup_machine()
    }

    /**
     * Returns the version cached by the last getVersion(client) or fromBytes. It sends no request.
     */
    override fun getVersion(): Short {
        return settings.versionArg
    }

    /**
     * Refills every key from the current settings without clearing the map. Items replace earlier
     * ones of the same name, and keys left over from before stay in place.
     */
    override fun toConfigMap(): HashMap<String, ConfigDefs.ConfigItem<*>> {
        setup_robot_config()
        setup_factory()
        setup_profiles()
        setup_area()
        setup_misc()
        setup_statistics()
        setup_machine()
        return config
    }

    /**
     * Copies four values from mRobotConfig. Before readRobotConfig these are all 0.
     */
    private fun setup_robot_config() {
        val map = config
        map?.run {
            var itemName = "robot_config"
            put(itemName, ConfigDefs.LongItem(getConfigVersion(), itemName).apply {
                setValue(mRobotConfig.configFlags)
            })
            itemName = "pdb_sensors_mask"
            put(itemName, ConfigDefs.LongItem(getConfigVersion(), itemName).apply {
                setValue(mRobotConfig.sensorsMask)
            })
            itemName = "pdb_area_dimension"
            put(itemName, ConfigDefs.LongItem(getConfigVersion(), itemName).apply {
                setValue(mRobotConfig.areaDimension)
            })
            itemName = "pdb_nareas"
            put(itemName, ConfigDefs.LongItem(getConfigVersion(), itemName).apply {
                setValue(mRobotConfig.nAreas)
            })
        }
    }

    /**
     * Both the four date keys and the two string keys are first set to null. This way the keys
     * exist, with null values, when factoryArg is null, and stale items from a previous fill are
     * dropped.
     */
    private fun setup_factory() {
        val map = config
        val dateItemName = arrayOf(
                "activation_date",
                "service_date",
                "validation_date",
                "connect_date"
        )
        val strItemName = arrayOf(
                "connect_imei",
                "factory_serial"
        )
        val factory = settings.factoryArg
        for (itemName in dateItemName) {
            map.put(itemName, null)
        }
        for (itemName in strItemName) {
            map.put(itemName, null)
        }
        // Each date field goes through saveDateToMap under its own key. The IMEI and serial
        // buffers are wrapped as string items.
        factory?.run {
            var itemName = "activation_date"
            saveDateToMap(itemName, activation_dateArg)
            itemName = "service_date"
            saveDateToMap(itemName, service_dateArg)
            itemName = "validation_date"
            saveDateToMap(itemName, validation_dateArg)
            itemName = "connect_date"
            saveDateToMap(itemName, connect_dateArg)
            itemName = "connect_imei"
            map.put(itemName, Robot4000ConfigDefs.StringBufferItem(getConfigVersion(), itemName, connect_imeiArg))
            itemName = "factory_serial"
            map.put(itemName, Robot4000ConfigDefs.StringBufferItem(getConfigVersion(), itemName, robot_serialArg))
        }
    }

    /**
     * Keys are "Profile 0" to "Profile 2". Each item is sized for four cycles per day, and its
     * value is set only when profilesArg is non-null.
     */
    private fun setup_profiles() {
        val map = config
        val profiles = settings.settingsArg.profilesArg
        val nProfile = getProfileCount()
        for (i in 0 until nProfile) {
            map[String.format("Profile %d", i)] = Robot4000ConfigDefs.ProfileItem(getConfigVersion(), i, getDayCicleAreaCount()).apply {
                profiles?.run {
                    value = getItem(i)
                }
            }
        }
    }

    /**
     * Keys are "Secondary Area 0" to "Secondary Area 7", one for each area slot, including area 0.
     */
    private fun setup_area() {
        val map = config
        val areas = settings.settingsArg.areasArg
        val nAreas = getAreaCount()
        for (i in 0 until nAreas) {
            map[String.format("Secondary Area %d", i)] = Robot4000ConfigDefs.ConfigArea(getConfigVersion(), i).apply {
                areas?.run {
                    value = getItem(i)
                }
            }
        }
    }


    /**
     * Scalar misc fields each become a typed item under a fixed key. After them, every bit of the
     * two flag words becomes its own 0/1 item, named by its index in the label arrays.
     */
    private fun setup_misc() {
        val map = config
        val misc = settings.settingsArg.miscArg
        var itemName = "language"
        map.put(itemName, ByteItem(getConfigVersion(), itemName).apply {
            value = misc.languageArg
        })
        itemName = "channel"
        map.put(itemName, ByteItem(getConfigVersion(), itemName).apply {
            value = misc.channelArg
        })
        itemName = "desired_speed"
        map.put(itemName, ByteItem(getConfigVersion(), itemName).apply {
            value = misc.desired_speedArg
        })
        itemName = "spiral_threshold"
        map.put(itemName, ByteItem(getConfigVersion(), itemName).apply {
            value = misc.spiral_thresholdArg
        })
        itemName = "active_profile"
        map.put(itemName, ByteItem(getConfigVersion(), itemName).apply {
            value = misc.active_profileArg
        })
        itemName = "wire_shift"
        map.put(itemName, ByteItem(getConfigVersion(), itemName).apply {
            value = misc.wire_shiftArg
        })
        itemName = "ble_marker_adjust"
        map.put(itemName, ShortItem(getConfigVersion(), itemName).apply {
            value = misc.ble_marker_adjustArg
        })
        itemName = "ble_backward_adjust"
        map.put(itemName, ShortItem(getConfigVersion(), itemName).apply {
            value = misc.ble_backward_adjustArg
        })
        itemName = "geofence_latitude"
        map.put(itemName, LongItem(getConfigVersion(), itemName).apply {
            value = misc.geofence_latitudeArg
        })
        itemName = "geofence_longitude"
        map.put(itemName, LongItem(getConfigVersion(), itemName).apply {
            value = misc.geofence_longitudeArg
        })
        itemName = "geofence_radius"
        map.put(itemName, ShortItem(getConfigVersion(), itemName).apply {
            value = misc.geofence_radiusArg
        })
        itemName = "meters_after_marker"
        map.put(itemName, ShortItem(getConfigVersion(), itemName).apply {
            value = misc.meters_after_markerArg
        })
        itemName = "team_imei"
        map.put(itemName, Robot4000ConfigDefs.StringBufferItem(getConfigVersion(), itemName, misc.team_imeiArg))
        val flags = misc?.run { flagsArg.toInt() }
        for ((i, flagName) in MISC_FLAGS_LABELs.withIndex()) {
            map.put(flagName, ByteItem(getConfigVersion(), flagName).apply {
                // Bit i is masked and then shifted down with ushr, so bit 31 yields 1, not -1. For
                // example, flags = 0x5 gives ask_pin_at_startup = 1, lock_screen_with_pin = 0 and
                // gsm_datetime = 1.
                flags?.run { value = ((this and (1 shl i)) ushr i).toByte() }
            })
        }
        // flags1 has only 20 labels, so bits 20 to 31 of flags1Arg get no map entry.
        val flags_1 = misc?.run { flags1Arg.toInt() }
        for ((i, flagName) in MISC_FLAGS_1_LABELs.withIndex()) {
            map.put(flagName, ByteItem(getConfigVersion(), flagName).apply {
                flags_1?.run { value = ((this and (1 shl i)) ushr i).toByte() }
            })
        }
    }

    /**
     * The first-charge date goes through saveDateToMap. The other three counters are copied as
     * numeric items from statisticsArg.miscArg.
     */
    private fun setup_statistics() {
        val map = config
        val statistics = settings.statisticsArg
        var itemName = "stat_first_charge"
        saveDateToMap(itemName, statistics.miscArg.first_charge_dateArg)
        itemName = "stat_total_worked_minutes"
        statistics!!.run {
            map.put(itemName, LongItem(getConfigVersion(), itemName).apply {
                value = miscArg.total_worked_minutesArg
            })
            itemName = "stat_charge_count"
            map.put(itemName, LongItem(getConfigVersion(), itemName).apply {
                value = miscArg.charge_countArg
            })
            itemName = "stat_last_worked_minutes"
            map.put(itemName, ShortItem(getConfigVersion(), itemName).apply {
                value = miscArg.last_worked_minutesArg
            })
        }
    }

    /**
     * Array fields are flattened into strings for the item types. tilt_zero becomes three x,y,z
     * triples joined by ';', as in "1,2,3;4,5,6;7,8,9". motor_type (5 values) and bldh_zero (3
     * values) use joinToString's default ", " separator.
     */
    private fun setup_machine() {
        val map = config
        val machine = settings.machineArg
        var items = Array(3) { i ->
            machine.tilt_zeroArg.getItem(i)
        }.joinToString(";") { item ->
            Array(3) { j ->
                item.xyzArg.getItem(j)
            }.joinToString(",")
        }
            map.put("tilt_zero", TiltItem(getConfigVersion(), "tilt_zero", items))
        items = Array(5) { i -> machine.motor_typeArg.getItem(i) }.joinToString()
        map.put("motor_type", MotorTypesItem(getConfigVersion(), "motor_type", items, 5))
        items = Array(3) { i -> machine.bldh_zeroArg.getItem(i) }.joinToString()
        map.put("bldh_zero", ShortSplittedItem(getConfigVersion(), "bldh_zero", items, 3))

        map.put("battery_type", ShortItem(getConfigVersion(), "battery_type").apply {
            value = machine.battery_typeArg
        })
        map.put("average_discharge_curr", ShortItem(getConfigVersion(), "average_discharge_curr").apply {
            value = machine.average_discharge_currArg
        })
        // The raw battery Bluetooth address bytes are handed to BluetoothItem.fromRaw as they are.
        val macArray = machine.battery_btaddrArg
        map.put("battery_btaddr", BluetoothItem(getConfigVersion(), "battery_btaddr").apply {fromRaw(macArray)})
    }

    /**
     * The && chain means a failed area write skips the misc and profile writes. Writes that
     * already succeeded are not undone.
     */
    override fun toRobot(client: Client): Boolean {
        return writeArea(client) && writeMisc(client) && writeProfiles(client)
    }

    /**
     * Any exception from a read aborts the sequence and returns false. Sections read before the
     * failure stay in settings, and the map is not rebuilt.
     */
    override fun fromRobot(client: Client): Boolean {
        try {
            // The returned version is not used here, but a successful reply also stores it in
            // settings.
            getVersion(client)
            readRobotConfig(client)
            readMisc(client)
            readAreas(client)
            readProfiles(client)
            readMiscStatistics(client)
            readCoverageStatistics(client)
            readFactory(client)
            readMachine(client)
            // Rebuilds the map from scratch so it matches everything that was just read.
            initConfig()
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return false
    }

    /**
     * Replaces settings with a struct parsed from raw bytes. If construction fails, the old
     * settings stay in place and null is returned. The config map is not refreshed here.
     */
    override fun fromBytes(bytes: ByteArray): PdbStruct.Pdb? {
        try {
            settings = PdbStruct.Pdb(bytes)
        } catch (e: InstantiationException) {
            e.printStackTrace()
            return null
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
            return null
        }

        return settings
    }

    override fun encode(): ByteArray {
        return settings.encode()
    }

    /**
     * Only keys already in the map are loaded from dbRecords. Records for other names are ignored.
     */
    override fun fromDb(dbRecords: HashMap<String, Pair<Int, String>>) {
        with (config.keys)
        {
            forEach {
                if (it == "motor_type")
                    println("FROMDB $it - ${config[it]}")
                config[it]?.fromDb(dbRecords)
            }
        }
    }

    /**
     * The robot config comes from the backend, not the PDB. A null result resets it to the empty
     * default, and the four robot_config keys are refreshed right away.
     */
    private fun readRobotConfig(client: Client) {
        mRobotConfig = BackendHelper(client).getImpl()?.readRobotConfig() ?: emptyRobotConfig
        setup_robot_config()
    }

    private fun readMisc(client: Client) {
        // A missing reply throws. The struct is logged before it is applied, and a
        // null settings_miscRep leaves the current misc settings in place.
        with (client.command(Pdb.GetMiscSettings(), 5)) {
            if (this == null) throw IllegalAccessException("error while reading misc settings")

            Log.d(TAG, print_misc(this.settings_miscRep))

            settings_miscRep?.let {
                setMiscSettings(it)
            }

        }
    }

    /**
     * Areas 0 to 7 are requested in turn, and a null reply throws with a 1-based area number. Each
     * area is stored at the index the robot reports in indexRep, which may differ from the loop
     * index.
     */
    private fun readAreas(client: Client) {
        val nAreas = getAreaCount()
        for (i in 0 until nAreas) {
            with (client.command(Pdb.GetAreaSettings((i and 0xFF).toByte()))) {
                if (this == null)
                    throw IllegalAccessException("error while reading area " + (i + 1))
                indexRep.let { index ->
                    setArea(index.toInt(), areaRep)
                    Log.d(TAG, print_area(index.toInt(), areaRep))
                }
            }
        }
    }

    /**
     * For each of the 3 profiles, the robot settings are read first and then 7 day schedules. A
     * null robot-settings reply is skipped silently, but a null schedule reply throws.
     */
    private fun readProfiles(client: Client) {
        val nProfile = getProfileCount()

        for (i in 0 until nProfile) {
            with (client.command(Pdb.GetRobotSettings(i.toByte()))) {
                // The robot settings are stored at the profile index in the reply, not at the loop
                // index i.
                this?.run {
                    settings.settingsArg.profilesArg.getItem(profileRep.toInt()).robotArg = robotRep
                }
            }
            for (day in 0 until WEEK_DAYS) {
                with (client.command(Pdb.GetScheduleSettings(i.toByte(), (day and 0xFF).toByte()))) {
                    if (this == null) throw IllegalAccessException("error while reading schedule")
                    setSchedule(i, day, scheduleRep)
                    Log.d(TAG, print_dayschedule(day, scheduleRep))
                }
            }
        }
    }

    /**
     * The next four readers each throw on a null reply, which makes fromRobot return false. On
     * success they replace one whole section of settings.
     */
    private fun readMiscStatistics(client: Client) {
        with (client.command(Pdb.GetMiscStatistics())) {
            if (this == null) throw IllegalAccessException("error while reading misc statistics")
            settings.statisticsArg.miscArg = statistics_miscRep
        }
    }

    private fun readCoverageStatistics(client: Client) {
        with (client.command(Pdb.GetCoverageStatistics())) {
            if (this == null) throw IllegalAccessException("error while reading coverage")
            settings.statisticsArg.coverageArg = statistics_coverageRep
        }
    }

    private fun readFactory(client: Client) {
        with (client.command(Pdb.GetFactory())) {
            if (this == null) throw IllegalAccessException("error while reading factory")
            settings.factoryArg = factoryRep
        }
    }

    private fun readMachine(client: Client) {
        with (client.command(Pdb.GetMachineParameters())) {
            if (this == null) throw IllegalAccessException("error while reading machine settings")
            settings.machineArg = machineRep
        }
    }

    /**
     * Sends all 8 areas in index order. Only a resultRep of 1 counts as success; a null reply or
     * any other result stops with false. The two reflection exceptions are caught, and any other
     * exception propagates.
     */
    private fun writeArea(client: Client): Boolean {
        try {
            for (i in 0 until getAreaCount()) {
                client.command(Pdb.SetAreaSettings((i and 0xFF).toByte(), settings.settingsArg.areasArg.getItem(i)))?.let { response ->
                    if (response.resultRep != 1.toByte()) { return false }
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

    /**
     * Any reply other than resultRep 1, or a null reply, gives false.
     */
    private fun writeMisc(client: Client): Boolean {
        try {
            client.command(Pdb.SetMiscSettings(settings.settingsArg.miscArg), 5)?.let { response ->
                if (response.resultRep == 1.toByte()) { return true  } }
        } catch (e: InstantiationException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Each of the 3 profiles sends its robot settings and then 7 day schedules, which is 24
     * commands in all. The first null or non-1 result stops the whole write.
     */
    private fun writeProfiles(client: Client): Boolean {
        try {
            val profiles = settings.settingsArg.profilesArg
            val nProfile = getProfileCount()
            for (i in 0 until nProfile) {
                profiles.getItem(i).let {profile ->

                    client.command(Pdb.SetRobotSettings(i.toByte(), profile.robotArg))?.let { response ->
                        if (response.resultRep != 1.toByte()) { return false }
                    } ?: return false

                    for (day in 0 until WEEK_DAYS) {
                        client.command(Pdb.SetScheduleSettings(i.toByte(), (day and 0xFF).toByte(), profile.weekArg.getItem(day)))?.let { response ->
                            if (response.resultRep != 1.toByte()) { return false }
                        } ?: return false
                    }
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

    private fun writeSchedule() {


    }

    /**
     * Returns the stored area object itself, so changes to it alter settings directly.
     */
    fun getArea(areaIndex: Int): SettingsArea = settings.settingsArg.areasArg.getItem(areaIndex)

    /**
     * The indexes are profile 0..2, day 0..6 and cycle 0..3. The result is the live cycle object
     * inside settings.
     */
    fun getCycle(profile: Int, dayIndex: Int, cycleIndex: Int): SettingsCycle = settings.settingsArg.profilesArg.getItem(profile).weekArg.getItem(dayIndex).cyclesArg.getItem(cycleIndex)

    /**
     * The argument is cast to SettingsMisc, so any other type throws ClassCastException.
     */
    fun setMiscSettings(misc: Any) {
        settings.settingsArg.miscArg = misc as SettingsMisc
    }

    /**
     * Copies the 4 cycles one by one into the existing day slot, instead of replacing the day
     * object.
     */
    fun setSchedule(profile: Int, day: Int, schedule: Any) {
        val sched = schedule as SettingsSchedule
        for (i in 0 until getDayCicleAreaCount()) {
            settings.settingsArg.profilesArg.getItem(profile).weekArg.getItem(day).cyclesArg.setItem(i, sched.cyclesArg.getItem(i))
        }
    }

    fun setArea(areaIndex: Int, area: Any) {
        settings.settingsArg.areasArg.setItem(areaIndex, area as SettingsArea)
    }

    /**
     * Debug text for the log: active profile, language, PIN and channel in hex.
     */
    private fun print_misc(misc: SettingsMisc): String {
        return String.format(" Misc: %02X        %02X        %04X        %02X ", misc.active_profileArg, misc.languageArg, misc.pinArg, misc.channelArg)
    }

    private fun print_dayschedule(day: Int, schedule: SettingsSchedule): String {
        val builder = StringBuilder()
        builder.append(String.format(" Schedule Day: %d", day))
        for (i in 0 until getDayCicleAreaCount()) {
            val cycle = schedule.cyclesArg.getItem(i)
            builder.append(String.format("    #%d: %02d:%02d - %02d:%02d  -- Area: %d  --  Flags: %02X\n", i + 1,
                    cycle.starthArg, cycle.startmArg, cycle.stophArg, cycle.stopmArg, cycle.areasArg, cycle.flagsArg))
        }
        return builder.toString()
    }

    private fun print_area(areaIndex: Int, area: SettingsArea): String {
        return String.format(" Area: %d", areaIndex) + String.format("    dimension: %d\n    distance: %d\n    flags: %02X\n    onwire: %d\n",
                area.dimensionArg, area.distanceArg, area.flagsArg, area.onwireArg)
    }

    override fun getConfigVersion(): Int {
        return 4
    }

    /**
     * Only the PIN is cleared. writeMisc then sends the whole misc section, including every other
     * misc field held locally.
     */
    override fun resetPassword(client: Client): Boolean {
        settings.settingsArg.miscArg.pinArg = 0
        return writeMisc(client)
    }

    override fun decode(): Boolean {
        return false
    }

    /**
     * These fixed counts set the loop bounds for reading, writing and the map: 4 cycles per day, 8
     * areas and 3 profiles.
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

        private var TAG = "PDBConfig"
        /**
         * Days per profile schedule. It sets the day loops in readProfiles and writeProfiles.
         */
        private var WEEK_DAYS = 7
        // MISC FLAGS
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
                "disable_goaway_info",
                "disable_bump",
                "enable_gps_return",
                "goal_on_exit",  //30
                "manual_mode")

        /**
         * The index in each array is the bit position in its flag word. For example,
         * "lock_keyboard" at index 14 is bit 0x4000 of flags1Arg.
         */
        val MISC_FLAGS_1_LABELs = arrayOf(
                "disable_corridor", //0
                "disable_retry_charge",
                "disable_loop",
                "followwire_on_strait",
                "disable_bladeheight",
                "inductive_charge",  //5
                "disable_motion_sensor",
                "enable_gps_wire",
                "disable_current_bump",
                "has_connect_client",
                "connect_initialized",  //10
                "disable_amico",
                "unsafe_gps_wire",
                "dock_forward",
                "lock_keyboard",
                "disable_curve_on_bounce",  //15
                "gotostation_anticlockwise",
                "disable_retrycharge_on_schedule",
                "demo_mode",
                "force_blade_hirpm")

    }
}

/**
 * Bit 31 of flagsArg is the "manual_mode" flag, the last entry of MISC_FLAGS_LABELs. Auto clears
 * it, and manual sets it.
 */
fun Config4.setAutoManual(auto: Boolean) {
    with((settings as PdbStruct.Pdb).settingsArg.miscArg) {
        if (auto) {
            flagsArg = flagsArg and 0x7FFFFFFF
        } else {
            // 0x80000000 does not fit in an Int literal, so toInt() gives Int.MIN_VALUE, which is
            // the bit-31 mask.
            flagsArg = flagsArg or 0x80000000.toInt()
        }
        (settings as PdbStruct.Pdb).settingsArg.miscArg = this
    }
}

/**
 * Bit 14 (0x4000) of flags1Arg. The setter changes only that bit in the local settings; nothing is
 * sent until a misc write.
 */
var Config4.lockKeyboard: Boolean
    get() = (settings as PdbStruct.Pdb).settingsArg.miscArg.flags1Arg and 0x4000 == 0x4000
    set(value) {
        if (value) {
            (settings as PdbStruct.Pdb).settingsArg.miscArg.flags1Arg =
                (settings as PdbStruct.Pdb).settingsArg.miscArg.flags1Arg or 0x4000
        } else {
            (settings as PdbStruct.Pdb).settingsArg.miscArg.flags1Arg =
                (settings as PdbStruct.Pdb).settingsArg.miscArg.flags1Arg and 0x4000.inv()
        }
    }

/**
 * The robot serial from the factory section, read as text. It needs factory data to have been
 * loaded.
 */
val Config4.serial: String
    get() = (settings as PdbStruct.Pdb).factoryArg.robot_serialArg.asText()

/**
 * Reads the buffer from index 0 up to its limit, decodes it as UTF-8, and trims NUL characters
 * from both ends, such as zero padding.
 */
private fun ByteBuffer.asText(): String {
    val bytes = ByteArray(limit())
    // rewind resets the position, so earlier reads do not shorten the copy. The position is left
    // at the limit afterward.
    rewind()
    get(bytes)
    return String(bytes, Charsets.UTF_8).trim('\u0000')
}
