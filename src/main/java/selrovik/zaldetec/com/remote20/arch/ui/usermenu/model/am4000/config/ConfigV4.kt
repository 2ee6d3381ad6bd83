/*
 * ConfigV4 turns the settings block of a Config4 into the view models used by the robot user menu,
 * and writes edits back into that same block. The area list and the week schedule are built once
 * from the settings at construction. Area edits are copied back through setAreas. Schedule edits
 * stay in scheduleModel until saveSchedule copies them into the active profile. The profile model
 * calls back into onProfileChanged, which saves the current week, switches the active profile and
 * rebuilds the week. All other getters and setters read and write settings fields directly, so
 * they need no separate save step.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.config

import android.content.Context

import androidx.databinding.ObservableArrayList

import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.structs.pdb4.PdbStruct
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.structs.pdb4.Settings
import it.valsavik.ambrogiolibrary.robots.programmers.config.GenericConfig
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.v4.Config4

import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.Utils.ByteUtils
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.MenuNavigator
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.DayScheduleViewModel
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.ProfileModel
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.RobotCfg
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.SecondaryAreaViewModel
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.TimeCycleViewModel
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.WeekScheduleViewModel

class ConfigV4(
    val context: Context,
    val config: Config4,
    val programId: Int,
    robotcfg: RobotCfg?
) : MenuNavigator(robotcfg), ProfileModel.OnProfileChange {

    /**
     * The cast throws a ClassCastException if config.settings is not a PdbStruct.Pdb. Every method
     * below reads and writes this one shared settingsArg object.
     */
    val settings: Settings.SettingsV4 = (config.settings as PdbStruct.Pdb).settingsArg
    /**
     * This ConfigV4 is passed as the OnProfileChange listener, so profile selections made through
     * this model end up in onProfileChanged.
     */
    val profileModel: ProfileModel.ProfileSettingsModelV4 =
        ProfileModel.ProfileSettingsModelV4(
            this.context,
            R.string.config_profile,
            R.string.profile_settings,
            getProfileCount(),
            R.array.profile_values,
            R.array.profile_drawable,
            settings.miscArg,
            this
        )
    /**
     * Property order matters here: settings must be initialized above these builders, because both
     * builders read it during construction.
     */
    val gardenModel = buildGardenModel()
    /**
     * This is a var because setSchedule and onProfileChanged replace the whole week model.
     */
    var scheduleModel = buildScheduleModel()

    companion object {
        const val DEFAULT_AREA_COUNT = 8
        const val DEFAULT_AREA_DIMENSION = 2800
        const val DEFAULT_CYCLE_COUNT = 4
        const val DEFAULT_PROFILE_COUNT = 3
    }

    /**
     * Builds one view model per area index, from 0 to getAreaCount() - 1, and returns a read-only
     * copy. Area flags bit 0x01 maps to anticlockwise and bit 0x02 to eco mode, so flags 0x03 sets
     * both and 0x02 sets only eco mode. If the area count is 0, the range is empty and the list is
     * empty.
     */
    internal fun buildGardenModel(): List<SecondaryAreaViewModel> {
        val vms = mutableListOf<SecondaryAreaViewModel>()
        for (i in 0..getAreaCount() - 1) {
            val item = settings.areasArg.getItem(i)
            val anticlockwise = ((item.flagsArg.toInt() and 0x01) == 0x01)
            val ecomode = ((item.flagsArg.toInt() and 0x02) == 0x02)
            val vm = SecondaryAreaViewModel(
                i,
                item.dimensionArg.toInt(),
                item.distanceArg.toInt(),
                item.onwireArg.toInt(),
                anticlockwise,
                ecomode,
                true,
                getMaxAreaDimension()
            )
            vms.add(vm)
        }
        return vms.toList()
    }

    /**
     * Only the active profile is shown. Each day name in the list is paired with the weekArg entry
     * at the same position, so Monday reads item 0 and Sunday reads item 6. Only index 0 passes
     * true as the second constructor argument.
     */
    internal fun buildScheduleModel(): WeekScheduleViewModel {
        val days = listOf(
            R.string.monday,
            R.string.tuesday,
            R.string.wednesday,
            R.string.thursday,
            R.string.friday,
            R.string.saturday,
            R.string.sunday
        )
        var index = 0

        val activeProfile = settings.miscArg.active_profileArg
        val profile = settings.profilesArg.getItem(activeProfile.toInt())

        val daySchedules = ObservableArrayList<DayScheduleViewModel>()
        for (day in days) {
            val daySchedule = profile.weekArg.getItem(index)
            val dayScheduleVm = DayScheduleViewModel(
                day,
                index == 0,
                true,
                index,
                buildCycleModel(daySchedule)
            )
            daySchedules.add(dayScheduleVm)
            index++
        }
        // ObservableArrayList extends ArrayList, so this cast always succeeds.
        return WeekScheduleViewModel(daySchedules as List<DayScheduleViewModel>)
    }

    /**
     * Converts a time of day into seconds since midnight; for example, 7:30 gives 7*3600 + 30*60 =
     * 27000.
     */
    internal fun formatTime(hh: Int, mm: Int): Int = (hh * 3600) + (mm * 60)

    internal fun getHour(time: Int) = time / 3600

    /**
     * Reverses formatTime and drops any leftover seconds; for example, 27000 gives hour 7 and
     * minutes (27000 - 25200) / 60 = 30.
     */
    internal fun getMinutes(time: Int) = (time - (getHour(time) * 3600)) / 60

    /**
     * Reads getCycleCount() cycles (4) from one day's record. Start and stop are each converted to
     * seconds since midnight, and bit 0x01 of the cycle flags becomes the border cut setting.
     */
    internal fun buildCycleModel(daySchedule: Settings.SettingsSchedule): ObservableArrayList<TimeCycleViewModel> {
        val cycles = ObservableArrayList<TimeCycleViewModel>()

        for (i in 0..getCycleCount() - 1) {
            val item = daySchedule.cyclesArg.getItem(i)
            val hh = ByteUtils.unsignedInt(item.starthArg)
            val mm = ByteUtils.unsignedInt(item.startmArg)
            val hhEnd = ByteUtils.unsignedInt(item.stophArg)
            val mmEnd = ByteUtils.unsignedInt(item.stopmArg)
            val areas = item.areasArg
            val start = formatTime(hh, mm)
            val stop = formatTime(hhEnd, mmEnd)
            val borderCut = (item.flagsArg.toInt() and 0x01).toInt() != 0
            val vm = TimeCycleViewModel(true, i, start, stop, areas, borderCut)
            cycles.add(vm)
        }
        return cycles
    }

    /**
     * Writes scheduleModel into the profile selected by getActiveProfile(). It must therefore run
     * before active_profileArg changes. Day and cycle positions in the view model map directly to
     * the weekArg and cyclesArg positions.
     */
    internal fun saveSchedule() {
        val profileIndex = getActiveProfile()
        val profile = settings.profilesArg.getItem(profileIndex)
        for ((dayIndex, day) in scheduleModel.schedule.withIndex()) {
            for ((cycleIndex, cycle) in day.cycles.withIndex()) {
                val daySchedule = profile.weekArg.getItem(dayIndex) as Settings.SettingsSchedule
                val timeCycle = daySchedule.cyclesArg.getItem(cycleIndex)

                // Times are split back into hour and minute bytes; for example, a stop time of
                // 86340 (23:59) is stored as stoph 23 and stopm 59.
                timeCycle.starthArg = getHour(cycle.start_time).toByte()
                timeCycle.startmArg = getMinutes(cycle.start_time).toByte()
                timeCycle.stophArg = getHour(cycle.stop_time).toByte()
                timeCycle.stopmArg = getMinutes(cycle.stop_time).toByte()
                timeCycle.areasArg = cycle.getAreaMask()

                // Only bit 0x01 of the cycle flags is changed, and the other bits keep their
                // stored values.
                if (cycle.getBorderCut()) {
                    timeCycle.flagsArg = ByteUtils.mask(timeCycle.flagsArg, 0x01)
                } else {
                    timeCycle.flagsArg = ByteUtils.unmask(timeCycle.flagsArg, 0x01)
                }
            }
        }
    }

    /**
     * No checks are made, so validation always passes.
     */
    override fun validateConfig(): Boolean {
        return true
    }

    // Handlers

    override fun getProfile(context: Context): ProfileModel.ProfileSettingsModelV4 = profileModel

    override fun getCycleCount(): Int = DEFAULT_CYCLE_COUNT
    override fun getProfileCount(): Int = DEFAULT_PROFILE_COUNT
    /**
     * The robot configuration's area count takes priority over the default of 8.
     */
    override fun getAreaCount(): Int {
        this.robotCfg?.let {
            return it.nAreas.toInt()
        }

        return DEFAULT_AREA_COUNT
    }

    /**
     * A robot configuration takes priority. Otherwise the program id picks the limit; for example,
     * programId 141 gives 5000, 239 gives 3200, and any id not listed gives 2800.
     */
    override fun getMaxAreaDimension(): Int {
        this.robotCfg?.let {
            return it.areaDimension.toInt()
        }

        return when (programId) {
            240, 190, 141, 142, 143 -> 5000
            134, 136, 138, 126 -> 3200
            239 -> 3200
            else -> DEFAULT_AREA_DIMENSION
        }
    }

    /**
     * Returns the list built at construction. setAreas writes into settings and does not rebuild
     * this list.
     */
    override fun getAreas(): List<SecondaryAreaViewModel> = gardenModel

    override fun setAreas(areas: List<SecondaryAreaViewModel>) {
        // Copies at most min(areas.size, getAreaCount()) entries, so an area count that
        // differs from the passed list cannot overrun either side. Only flag bits
        // 0x01 and 0x02 are changed.
        val arraySize = Math.min(areas.size, getAreaCount())
        for (i in 0..arraySize - 1) {
            val item = settings.areasArg.getItem(i)
            val area = areas.get(i)
            // toShort keeps only the low 16 bits of the value.
            item.dimensionArg = area.getDimension().toShort()
            item.distanceArg = area.getDistance().toShort()
            if (area.getAnticlockwise()) {
                item.flagsArg = ByteUtils.mask(item.flagsArg, 0x01)
            } else {
                item.flagsArg = ByteUtils.unmask(item.flagsArg, 0x01)
            }
            if (area.getEcomode()) {
                item.flagsArg = ByteUtils.mask(item.flagsArg, 0x02)
            } else {
                item.flagsArg = ByteUtils.unmask(item.flagsArg, 0x02)
            }
            item.onwireArg = area.getWireDistance().toByte()
        }
    }

    override fun getConfig(): GenericConfig.Robot4000Generic<*> = config

    override fun getSchedule() = scheduleModel

    /**
     * The new week is written into the active profile immediately, not deferred to save().
     */
    override fun setSchedule(schedule: WeekScheduleViewModel) {
        scheduleModel = schedule
        saveSchedule()
    }

    /**
     * The rain, charging and blade height accessors all work on the robotArg of the current active
     * profile, so after a profile change they refer to the new profile.
     */
    override fun getRainSensorDelay(): Int {
        val activeProfile = settings.miscArg.active_profileArg
        val profile = settings.profilesArg.getItem(activeProfile.toInt())
        return profile.robotArg.rain_sensorArg.toInt()
    }

    override fun setRainSensor(rainSensorDelay: Int) {
        val activeProfile = settings.miscArg.active_profileArg
        val profile = settings.profilesArg.getItem(activeProfile.toInt())
        // toByte keeps only the low 8 bits; for example, 300 is stored as 44.
        profile.robotArg.rain_sensorArg = rainSensorDelay.toByte()
    }

    override fun getChargingOption(): Int {
        val activeProfile = settings.miscArg.active_profileArg
        val profile = settings.profilesArg.getItem(activeProfile.toInt())
        return profile.robotArg.onwireArg.toInt()
    }

    override fun setChargingOption(chargingOption: Int) {
        val activeProfile = settings.miscArg.active_profileArg
        val profile = settings.profilesArg.getItem(activeProfile.toInt())
        profile.robotArg.onwireArg = chargingOption.toByte()
    }

    override fun getBladeHeight(): Int {
        val activeProfile = settings.miscArg.active_profileArg
        val profile = settings.profilesArg.getItem(activeProfile.toInt())
        return profile.robotArg.blade_heightArg.toInt()
    }

    override fun setBladeHeight(bladeHeight: Int) {
        val activeProfile = settings.miscArg.active_profileArg
        val profile = settings.profilesArg.getItem(activeProfile.toInt())
        // Masking with 0xFF stores the value in the range 0 to 255; for example, -1 is stored as
        // 255.
        profile.robotArg.blade_heightArg = (bladeHeight and 0xFF).toShort()
    }

    /**
     * The misc flags hold separate display bits: 0x08 for the 12-hour clock, 0x10 for mm/dd dates,
     * 0x20 for feet, and 0x40 for sound. Each setter changes only its own bit.
     */
    override fun getTimeFormat(): Boolean = (settings.miscArg.flagsArg and 0x08) == 0x08
    override fun setTimeFormat(h12: Boolean) {
        if (h12) {
            settings.miscArg.flagsArg = settings.miscArg.flagsArg or 0x08
        } else {
            settings.miscArg.flagsArg = settings.miscArg.flagsArg and 0x08.inv()
        }
    }

    override fun getDateFormat(): Boolean = (settings.miscArg.flagsArg and 0x10) == 0x10
    override fun setDateFormat(mmdd: Boolean) {
        if (mmdd) {
            settings.miscArg.flagsArg = settings.miscArg.flagsArg or 0x10
        } else {
            settings.miscArg.flagsArg = settings.miscArg.flagsArg and 0x10.inv()
        }
    }

    override fun getUnits(): Boolean = (settings.miscArg.flagsArg and 0x20) == 0x20
    override fun setUnits(feets: Boolean) {
        if (feets) {
            settings.miscArg.flagsArg = settings.miscArg.flagsArg or 0x20
        } else {
            settings.miscArg.flagsArg = settings.miscArg.flagsArg and 0x20.inv()
        }
    }

    /**
     * This bit is inverted: when 0x40 is set, sound reads as disabled.
     */
    override fun getSound(): Boolean = (settings.miscArg.flagsArg and 0x40) != 0x40
    override fun setSound(enabled: Boolean) {
        if (!enabled) {
            settings.miscArg.flagsArg = settings.miscArg.flagsArg or 0x40
        } else {
            settings.miscArg.flagsArg = settings.miscArg.flagsArg and 0x40.inv()
        }
    }

    override fun getLanguage(): Int = settings.miscArg.languageArg.toInt()

    override fun setLanguage(index: Int) {
        settings.miscArg.languageArg = index.toByte()
    }

    /**
     * Two flag bits encode three values. 0x2000000 gives 0 and 0x4000000 gives 1; if neither is
     * set, the result is 2. If both bits are set, the first check wins and the result is 0.
     */
    override fun getWireDistance(): Int {
        if ((settings.miscArg.flagsArg and 0x2000000) != 0) {
            return 0
        } else if ((settings.miscArg.flagsArg and 0x4000000) != 0) {
            return 1
        } else {
            return 2
        }
    }

    /**
     * Each branch leaves at most one of the two bits set. Any value other than 0 or 1 clears both,
     * so setWireDistance(5) reads back as 2.
     */
    override fun setWireDistance(distance: Int) {
        if (distance == 0) {
            settings.miscArg.flagsArg = settings.miscArg.flagsArg or 0x2000000
            settings.miscArg.flagsArg = settings.miscArg.flagsArg and 0x4000000.inv()
        } else if (distance == 1) {
            settings.miscArg.flagsArg = settings.miscArg.flagsArg or 0x4000000
            settings.miscArg.flagsArg = settings.miscArg.flagsArg and 0x2000000.inv()
        } else {
            settings.miscArg.flagsArg = settings.miscArg.flagsArg and 0x4000000.inv()
            settings.miscArg.flagsArg = settings.miscArg.flagsArg and 0x2000000.inv()
        }
    }

    override fun getWireShift(): Int {
        // The stored byte is sign-extended when read; for example, a stored 200 reads back as -56.
        return settings.miscArg.wire_shiftArg.toInt()
    }

    override fun setWireShift(wireShift: Int) {
        settings.miscArg.wire_shiftArg = (wireShift and 0xFF).toByte()
    }

    override fun getBleMarker(): Int {
        return settings.miscArg.ble_marker_adjustArg.toInt()
    }

    /**
     * Stored as a 16-bit value, so negative adjustments read back unchanged.
     */
    override fun setBleMarker(bleMarker: Int) {
        settings.miscArg.ble_marker_adjustArg = bleMarker.toShort()
    }

    override fun getActiveProfile(): Int = settings.miscArg.active_profileArg.toInt()

    /**
     * The order matters. The current week is saved under the old profile before the index changes;
     * doing it in the other order would write the edits into the new profile. The week is then
     * rebuilt from the new profile. gardenModel is not rebuilt because areas sit in
     * settings.areasArg, outside the profiles.
     */
    override fun onProfileChanged(profileIndex: Int) {
        saveSchedule()
        settings.miscArg.active_profileArg = profileIndex.toByte()
        scheduleModel = buildScheduleModel()
    }

    /**
     * Only the schedule needs flushing here, because the other setters have already written into
     * settings.
     */
    override fun save() {
        saveSchedule()
    }
}
