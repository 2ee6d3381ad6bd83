/*
 * Exposes the options of a Config3 robot configuration to the user menu, reading and writing
 * fields of its settings structure in place. Area and week-schedule view models are built from
 * those settings in the constructor; only the schedule is rebuilt later, when the active profile
 * changes. Rain sensor, charging option, blade height and the schedule all address the profile
 * chosen by the active profile byte, so switching profile changes what they read and write.
 * Schedule edits reach the settings only when saveSchedule runs, and area edits only through
 * setAreas.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.config

import android.content.Context

import androidx.databinding.ObservableArrayList

import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.structs.pdb3.Settings
import it.valsavik.ambrogiolibrary.robots.programmers.config.GenericConfig
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.v3.Config3

import kotlin.math.min

import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.Utils.ByteUtils
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.MenuNavigator
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.DayScheduleViewModel
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.ProfileModel
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.RobotCfg
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.SecondaryAreaViewModel
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.TimeCycleViewModel
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.WeekScheduleViewModel

class ConfigV3(
        val context : Context,
        val config: Config3,
        val programId : Int,
        robotcfg : RobotCfg?
    ) : MenuNavigator(robotcfg), ProfileModel.OnProfileChange {
    /**
     * saveSchedule must run before the active profile byte changes, because it writes into
     * whichever profile is active; in the other order the old profile's edits would land in the
     * new one.
     */
    override fun onProfileChanged(profileIndex: Int) {
        saveSchedule()

        // Make the selected profile the active one
        settings.miscArg.active_profileArg = profileIndex.toByte()
        // Rebuilds the week model from the newly active profile; gardenModel reads
        // settings.areasArg, which is not per profile, so it is left as it is.
        scheduleModel = buildScheduleModel()
    }

    companion object {
        const val DEFAULT_PROFILE_COUNT = 3
        const val DEFAULT_CYCLE_COUNT = 4
        const val DEFAULT_AREA_COUNT = 8

        const val DEFAULT_AREA_DIMENSION = 2800
    }

    val settings : Settings.SettingsV3
    val profileModel : ProfileModel.ProfileSettingsModelV3
    val gardenModel : List<SecondaryAreaViewModel>
    var scheduleModel : WeekScheduleViewModel

    /**
     * settings must be assigned first, because the profile model receives settings.miscArg and
     * both build functions read settings.
     */
    init {
        settings = config.settings.settingsArg

        profileModel = ProfileModel.ProfileSettingsModelV3(
            context,
            R.string.config_profile,
            R.string.profile_settings,
            profileCount,
            R.array.profile_values,
            R.array.profile_drawable,
            settings.miscArg,
            this
        )

        gardenModel = buildGardenModel()
        scheduleModel = buildScheduleModel()
    }

    /**
     * Creates one view model per area slot from 0 to getAreaCount() - 1, so the count comes from
     * robotCfg or the default of 8, not from settings.areasArg itself.
     */
    internal fun buildGardenModel() : List<SecondaryAreaViewModel> {
        val models = mutableListOf<SecondaryAreaViewModel>()

        for(i in 0 until getAreaCount()) {
            val area = settings.areasArg.getItem(i)
            // Bits 0 and 1 of the area flags are the bits setAreas writes from anticlockwise and
            // ecomode; for flags = 2 the first boolean is false and the second true.
            val flags = area.flagsArg.toInt()

            models.add(SecondaryAreaViewModel(
                i,
                area.dimensionArg.toInt(), area.distanceArg.toInt(),
                area.onwireArg.toInt(),
                (flags and 1) == 1,
                (flags and (0x1 shl 1)) == (0x1 shl 1), true, getMaxAreaDimension()
            ))
        }

        return models.toList()
    }

    /**
     * Builds seven day entries, Monday first at index 0, from the week stored in the currently
     * active profile.
     */
    internal fun buildScheduleModel() : WeekScheduleViewModel {
        val active_profile = settings.miscArg.active_profileArg.toInt()
        val profile = settings.profilesArg.getItem(active_profile)
        val names = intArrayOf(
                R.string.monday, R.string.tuesday,
                R.string.wednesday, R.string.thursday,
                R.string.friday, R.string.saturday,
                R.string.sunday
        )

        val entries = ObservableArrayList<DayScheduleViewModel>()
        for(i in 0..6) {
            val day = names[i]
            val schedule = profile.weekArg.getItem(i)
            entries.add(
                    DayScheduleViewModel(
                            day, i == 0, true, i,
                            buildCycleModel(schedule)
                    )
            )
        }

        return WeekScheduleViewModel(entries)
    }

    /**
     * Times are seconds since midnight: 27000 gives hour 7 and minutes (27000 - 25200) / 60 = 30,
     * and formatTime(7, 30) gives 27000 back; leftover seconds are dropped.
     */
    internal fun getHour(time : Int) = time / 3600
    internal fun getMinutes(time : Int) = (time - getHour(time) * 3600) / 60
    internal fun formatTime(hh : Int, mm : Int) = hh * 3600 + mm * 60

    /**
     * Builds cycleCount (4) cycles for one day, turning the stored start and stop hour and minute
     * bytes into seconds-since-midnight values.
     */
    internal fun buildCycleModel(
        daySchedule : Settings.SettingsScheduleV3
    ) : ObservableArrayList<TimeCycleViewModel> {
        val list = ObservableArrayList<TimeCycleViewModel>()
        for(i in 0 until cycleCount) {
            val cycle = daySchedule.cyclesArg.getItem(i)
            val sh = ByteUtils.unsignedInt(cycle.starthArg)
            val sm = ByteUtils.unsignedInt(cycle.startmArg)
            val eh = ByteUtils.unsignedInt(cycle.stophArg)
            val em = ByteUtils.unsignedInt(cycle.stopmArg)
            val areamask = cycle.areasArg

            val styleidx = formatTime(sh, sm)
            val endidx = formatTime(eh, em)
            // Bit 0 of the cycle flags becomes the last argument, the same bit saveSchedule sets
            // or clears from borderCut.
            val flags = cycle.flagsArg.toInt()

            list.add(TimeCycleViewModel(
                true, i, styleidx, endidx, areamask,
                (flags and 1) != 0
            ))
        }

        return list
    }

    /**
     * saveSchedule
     *
     * Writes the edited schedule into the currently active profile of the
     * settings.
     */
    internal fun saveSchedule() {
        val model = scheduleModel
        val profile = settings.profilesArg.getItem(getActiveProfile())
        val week = profile.weekArg

        // Writes day i, cycle i2 of the model into the same-numbered slots of the active profile,
        // so list order decides where each edit lands.
        for((i, day) in model.schedule.withIndex()) {
            for((i2, cycle) in day.cycles.withIndex()) {
                val schedule = week.getItem(i)
                val dest = schedule.cyclesArg.getItem(i2)
                // Seconds are split back into hour and minute bytes; any seconds below a whole
                // minute are lost.
                dest.starthArg = getHour(cycle.start_time).toByte()
                dest.startmArg = getMinutes(cycle.start_time).toByte()
                dest.stophArg = getHour(cycle.stop_time).toByte()
                dest.stopmArg = getMinutes(cycle.stop_time).toByte()
                dest.areasArg = cycle.areaMask

                // ByteUtils.mask or unmask is applied with 0x1 only, according to borderCut.
                if(cycle.borderCut) {
                    dest.flagsArg = ByteUtils.mask(dest.flagsArg, 0x1)
                } else {
                    dest.flagsArg = ByteUtils.unmask(dest.flagsArg, 0x1)
                }
            }
        }
    }

    override fun getProfile(context: Context?): ProfileModel.ProfileSettingsModelV3 {
        return profileModel
    }

    /**
     * Fixed counts: three profiles and four cycles per day, whatever robotCfg holds.
     */
    override fun getProfileCount(): Int = DEFAULT_PROFILE_COUNT
    override fun getCycleCount(): Int = DEFAULT_CYCLE_COUNT

    /**
     * Read from the same byte that onProfileChanged writes; it selects the profile used by every
     * per-profile getter and setter below.
     */
    override fun getActiveProfile(): Int =
        settings.miscArg.active_profileArg.toInt()

    override fun validateConfig(): Boolean       = true
    override fun getRainSensorDelay() : Int =
        settings.profilesArg.getItem(
            settings.miscArg.active_profileArg.toInt()
        ).robotArg.rain_sensorArg.toInt()
    override fun setRainSensor(rainSensorDelay: Int) {
        settings.profilesArg.getItem(
            settings.miscArg.active_profileArg.toInt()
        ).robotArg.rain_sensorArg = rainSensorDelay.toByte()
    }

    /**
     * When getting the chargingOption, it looks at the current active profile
     * that the user has selected and returns the charging option
     */
    override fun getChargingOption(): Int  = settings.profilesArg.getItem(
        settings.miscArg.active_profileArg.toInt()
    ).robotArg.onwireArg.toInt()

    override fun setChargingOption(chargingOption: Int) {
        settings.profilesArg.getItem(
            settings.miscArg.active_profileArg.toInt()
        ).robotArg.onwireArg = chargingOption.toByte()
    }


    /**
     * The BLE marker is not stored in this configuration: reads give 0 and writes are ignored.
     */
    override fun getBleMarker(): Int = 0x00
    override fun setBleMarker(bleMarker: Int)  { }

    /**
     * Uses robotCfg.nAreas when robotCfg and nAreas are non-null, otherwise DEFAULT_AREA_COUNT
     * (8).
     */
    override fun getAreaCount(): Int {
        return robotCfg?.nAreas?.toInt() ?: DEFAULT_AREA_COUNT
    }

    /**
     * robotCfg, when present, takes precedence over the programId table; for example no robotCfg
     * and programId 0x86 gives 3200, while an unlisted id gives 2800.
     */
    override fun getMaxAreaDimension() : Int {
        if(robotCfg != null) {
            return robotCfg.areaDimension.toInt()
        }

        return when(programId) {
            0x8D, 0x8E, 0x8F    -> 5000
            0x7E,
            0x86,
            0x88,
            0x8A,
            -> 3200

            0xEF -> 3200
            0xBE -> 5000
            0xF0 -> 5000
            else -> DEFAULT_AREA_DIMENSION
        }
    }

    override fun getAreas()                     = gardenModel
    override fun setAreas(areas: List<SecondaryAreaViewModel>?) {
        // Write the area models back into the settings
        val models = areas ?: gardenModel
        // A null list writes gardenModel back; only the first min(size, getAreaCount()) entries
        // are copied, so extra entries are ignored and slots past a short list keep their values.
        for(i in 0 until min(models.size, getAreaCount())) {
            val src  = settings.areasArg.getItem(i)
            val dest = models[i]
            src.dimensionArg = dest.dimension.toShort()
            src.distanceArg = dest.distance.toShort()
            if(dest.anticlockwise) {
                src.flagsArg = ByteUtils.mask(src.flagsArg, 0x1)
            } else {
                src.flagsArg = ByteUtils.unmask(src.flagsArg, 0x1)
            }

            if(dest.ecomode) {
                src.flagsArg = ByteUtils.mask(src.flagsArg, 0x1 shl 1)
            } else {
                src.flagsArg = ByteUtils.unmask(src.flagsArg, 0x1 shl 1)
            }

            src.onwireArg = dest.wireDistance.toByte()
        }
    }

    override fun getConfig(): GenericConfig.Robot4000Generic<*> = config

    override fun getSchedule() = scheduleModel
    /**
     * Replacing the model also writes it into the active profile at once, while edits made to the
     * object returned by getSchedule wait for save or a profile change.
     */
    override fun setSchedule(schedule: WeekScheduleViewModel) {
        scheduleModel = schedule
        saveSchedule()
    }

    override fun getBladeHeight()               =
        settings.profilesArg.getItem(
            settings.miscArg.active_profileArg.toInt()
        ).robotArg.blade_heightArg.toInt()

    /**
     * Masking with 0xFF keeps the low byte, so 300 is stored as 44.
     */
    override fun setBladeHeight(bladeHeight: Int) {
        settings.profilesArg.getItem(
            settings.miscArg.active_profileArg.toInt()
        ).robotArg.blade_heightArg = (bladeHeight and 0xFF).toShort()
    }

    /**
     * Bits 3, 4 and 5 of the misc flags hold the 12-hour, month-day and feet options; a set bit
     * reads as true.
     */
    override fun getTimeFormat() : Boolean =
        (settings.miscArg.flagsArg and 0x8) == 0x8

    override fun setTimeFormat(h12: Boolean) {
        settings.miscArg.flagsArg = if(h12) {
            settings.miscArg.flagsArg or 0x8
        } else {
            settings.miscArg.flagsArg and 0x8.inv()
        }
    }

    override fun getDateFormat()  : Boolean =
        (settings.miscArg.flagsArg and (0x1 shl 4) ) ==
                0x1 shl 4

    override fun setDateFormat(mmdd: Boolean) {
        settings.miscArg.flagsArg = if(mmdd) {
            settings.miscArg.flagsArg or (0x1 shl 4)
        } else {
            settings.miscArg.flagsArg and (0x1 shl 4).inv()
        }
    }

    override fun getUnits()       : Boolean =
        (settings.miscArg.flagsArg and (0x1 shl 5) ) ==
                0x1 shl 5

    override fun setUnits(feets: Boolean) {
        settings.miscArg.flagsArg = if(feets) {
            settings.miscArg.flagsArg or (0x1 shl 5)
        } else {
            settings.miscArg.flagsArg and (0x1 shl 5).inv()
        }
    }

    /**
     * Sound is stored inverted: bit 6 set means disabled, so getSound returns true while the bit
     * is clear and setSound(false) sets it.
     */
    override fun getSound()       : Boolean =
        (settings.miscArg.flagsArg and (0x1 shl 6))  !=
                0x1 shl 6

    override fun setSound(enabled: Boolean) {
        settings.miscArg.flagsArg = if(!enabled) {
            settings.miscArg.flagsArg or (0x1 shl 6)
        } else {
            settings.miscArg.flagsArg and (0x1 shl 6).inv()
        }
    }

    override fun getLanguage()                     = settings.miscArg.languageArg.toInt()
    override fun setLanguage(index: Int) {
        settings.miscArg.languageArg = index.toByte()
    }

    /**
     * Bits 25 and 26 encode the distance: bit 25 set reads 0, otherwise bit 26 set reads 1, and
     * neither reads 2; bit 25 is checked first, so both set reads 0.
     */
    override fun getWireDistance() : Int {
        val marker0 = 0x1 shl 25
        val marker1 = 0x1 shl 26
        return if((settings.miscArg.flagsArg and marker0) != 0) {
            0
        } else if((settings.miscArg.flagsArg and marker1) != 0) {
            1
        } else {
            2
        }
    }

    /**
     * Each choice leaves at most one of the two bits set; any value other than 0 or 1 clears both,
     * which reads back as 2.
     */
    override fun setWireDistance(distance : Int) {
        val marker0 = 0x1 shl 25
        val marker1 = 0x1 shl 26

        if(distance == 0) {
            settings.miscArg.flagsArg = settings.miscArg.flagsArg or marker0
            settings.miscArg.flagsArg = settings.miscArg.flagsArg and marker1.inv()
        } else if(distance == 1) {
            settings.miscArg.flagsArg = settings.miscArg.flagsArg or marker1
            settings.miscArg.flagsArg = settings.miscArg.flagsArg and marker0.inv()
        } else {
            settings.miscArg.flagsArg = settings.miscArg.flagsArg and marker1.inv()
            settings.miscArg.flagsArg = settings.miscArg.flagsArg and marker0.inv()
        }
    }

    override fun getWireShift()                    = settings.miscArg.wire_shiftArg.toInt()
    /**
     * The value is cut to its low byte and read back signed by getWireShift, so 200 comes back as
     * -56.
     */
    override fun setWireShift(wireShift: Int) {
        settings.miscArg.wire_shiftArg = (wireShift and 0xFF).toByte()
    }

    /**
     * Only the schedule is flushed here; area changes are written only by setAreas.
     */
    override fun save() {
        saveSchedule()
    }
}
