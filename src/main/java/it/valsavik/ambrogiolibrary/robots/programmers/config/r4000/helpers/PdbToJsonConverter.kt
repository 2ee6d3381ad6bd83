/*
 * Builds a SyslogDoc report from a v4 robot configuration. The public toJSon entry point checks
 * the runtime type and hands Config4 instances to the private extension, which copies each
 * settings block field by field into JSonPdb model objects. Byte-buffer fields go through
 * asIntList and asText, and list positions become the area, profile and week numbers. The
 * converter keeps no state, so each call reads only its arguments, the config and the current
 * clock.
 */
package it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.helpers

import com.valdalor.syslogreport.model.JSonPdb
import com.valdalor.syslogreport.model.Syslog
import com.valdalor.syslogreport.model.SyslogDoc

import it.valsavik.ambrogiolibrary.robots.programmers.config.GenericConfig
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.v4.Config4

import java.util.Date

/**
 * Stateless singleton whose only public member is toJSon.
 */
object PdbToJsonConverter {

    /**
     * Everything is read from the receiver's settings. The version argument is written as
     * program_version and release as firmware_release, so callers must not swap them. A null
     * devices list becomes an empty list, but a null robotConfig or syslog is stored as null.
     */
    private fun Config4.toJson(release : Int,
                               version : Int,
                               programId: Int,
                               devices : List <Syslog.DeviceInfo>?,
                               robotConfig: Syslog.RobotCfg?,
                               syslog : Syslog.Syslog? = null) : SyslogDoc {
        // The machine, factory, settings and statistics blocks below are all read through src.
        val src = settings
        // report_gdt holds the current time in milliseconds since the epoch, so two conversions of
        // the same config differ in that field. Areas are numbered by position, so the first item
        // of areasArg gets num_area 0. Profiles also take their index, which is repeated in
        // ProfileInfo, ProfileRobotDetail and every ProfileWeekInfo. Weeks take their index inside
        // the profile; for example, the third week of profile 1 is written as profile 1, week 2.
        return SyslogDoc(
            report_gdt = Date().time,
            program_id = programId,
            program_version = version,
            robot = robotConfig,
            devices = devices ?: emptyList(),
            machine = JSonPdb.Machine(
                average_discharge_current = src.machineArg.average_discharge_currArg,
                battery_btaddr = src.machineArg.battery_btaddrArg.asIntList(),
                battery_type = src.machineArg.battery_typeArg,
                bldh_zero = src.machineArg.bldh_zeroArg.items.map { it.toInt() }.toList(),
                motor_type = src.machineArg.motor_typeArg.items.map { it.toInt() }.toList(),
                tilt_zero = src.machineArg.tilt_zeroArg.items.map {
                    // Each tilt_zero entry becomes one AxisInfo holding its xyz values as Int. The
                    // inner it shadows the outer one, so here it is the xyz element, not the axis.
                    JSonPdb.AxisInfo( it.xyzArg.items.map { it.toInt() }.toList() ) }
            ),
            factory = JSonPdb.Factory(
                activation_date = src.factoryArg.activation_dateArg,
                connect_date = src.factoryArg.connect_dateArg,
                connect_imei = src.factoryArg.connect_imeiArg.asText(),
                robot_serial = src.factoryArg.robot_serialArg.asText(),
                service_date = src.factoryArg.service_dateArg,
                validation_date = src.factoryArg.validation_dateArg
            ),

            firmware_release = release,

            // Parte settings
            pdb_settings = JSonPdb.Settings(
                areas = src.settingsArg.areasArg.items.mapIndexed { index, it ->
                    JSonPdb.AreaInfo(
                        area = JSonPdb.Area(
                            dimension = it.dimensionArg,
                            distance = it.distanceArg,
                            flags = it.flagsArg,
                            onwire = it.onwireArg
                        ),
                        num_area = index
                    )
                },
                misc = JSonPdb.Misc(
                    active_profile = src.settingsArg.miscArg.active_profileArg,
                    ble_backward_adjust = src.settingsArg.miscArg.ble_backward_adjustArg,
                    ble_marker_adjust = src.settingsArg.miscArg.ble_marker_adjustArg,
                    channel = src.settingsArg.miscArg.channelArg,
                    desired_speed = src.settingsArg.miscArg.desired_speedArg,
                    flags = src.settingsArg.miscArg.flagsArg,
                    flags1 = src.settingsArg.miscArg.flags1Arg,
                    geofence_latitude = src.settingsArg.miscArg.geofence_latitudeArg,
                    geofence_longitude = src.settingsArg.miscArg.geofence_longitudeArg,
                    geofence_radius = src.settingsArg.miscArg.geofence_radiusArg,
                    language = src.settingsArg.miscArg.languageArg,
                    meters_after_marker = src.settingsArg.miscArg.meters_after_markerArg,
                    pin = src.settingsArg.miscArg.pinArg,
                    spiral_threshold = src.settingsArg.miscArg.spiral_thresholdArg,
                    team_imei = src.settingsArg.miscArg.team_imeiArg.asText(),
                    wire_shift = src.settingsArg.miscArg.wire_shiftArg),
                profiles = src.settingsArg.profilesArg.items.mapIndexed { indexProfile, p ->
                    JSonPdb.Profile(
                        info = JSonPdb.ProfileInfo(
                            profile = indexProfile,
                            profile_name = JSonPdb.ProfileName(p.profile_nameArg.strArg.asText())
                        ),
                        robot = JSonPdb.ProfileRobotDetail(
                            profile = indexProfile,
                            robot = JSonPdb.ProfileRobotInfo(
                                blade_height = p.robotArg.blade_heightArg,
                                rain_sensor = p.robotArg.rain_sensorArg,
                                onwire = p.robotArg.onwireArg
                            )
                        ),
                        weeks = p.weekArg.items.mapIndexed { indexWeek, w ->

                            JSonPdb.ProfileWeekInfo(
                                profile = indexProfile,
                                week = indexWeek,
                                schedule = JSonPdb.ProfileSchedule(
                                    cycles = w.cyclesArg.items.map { c ->
                                        JSonPdb.ScheduleCycle(
                                            areas = c.areasArg,
                                            flags = c.flagsArg,
                                            starth = c.starthArg,
                                            startm = c.startmArg,
                                            stoph = c.stophArg,
                                            stopm = c.stopmArg
                                        )
                                    }
                                )
                            )

                        }
                    )
                }.toList()
            ),
            // Parte statistiche
            stats = JSonPdb.Stats(
                misc_stats = JSonPdb.MiscStats(
                    charge_count = src.statisticsArg.miscArg.charge_countArg,
                    first_charge_date = src.statisticsArg.miscArg.first_charge_dateArg,
                    last_worked_minutes = src.statisticsArg.miscArg.last_worked_minutesArg,
                    total_worked_minutes = src.statisticsArg.miscArg.total_worked_minutesArg
                )
            ),
            syslog = syslog
        )
    }

    // Only v4 configs are converted; any other config gives an empty document
    fun <T: GenericConfig.Robot4000Generic<*>> toJSon(
        config: T,
        release: Int,
        programId: Int,
        devices : List <Syslog.DeviceInfo>?,
        robotConfig: Syslog.RobotCfg?,
        syslog: Syslog.Syslog?
    ): SyslogDoc {
        // The when smart-casts config to Config4 and passes a fixed version of 4. For any other
        // type, SyslogDoc is built with no arguments, so release, programId, devices, robotConfig
        // and syslog are all ignored.
        return when (config) {
            is Config4 -> config.toJson(release, 4, programId, devices, robotConfig, syslog)
            else -> SyslogDoc()
        }
    }

}
