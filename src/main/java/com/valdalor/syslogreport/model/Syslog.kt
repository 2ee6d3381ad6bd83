package com.valdalor.syslogreport.model

import java.io.Serializable

/**
 * The robot's syslog as the report carries it: events grouped from the syslog notifications, with
 * the counters and measures collected while parsing (SyslogNotificationParser.parseAsEvent). Every
 * class has defaults for all its properties, so Moshi and Firestore can build it empty and fill it.
 * An Event and what it holds are Serializable, so an event can travel in navigation arguments.
 */
object Syslog {

    /**
     * The parsed log: the top-level events in order, and the counters over the whole log.
     */
    class Syslog(
        var stats: Stats = Stats(),
        var events: MutableList<Event> = mutableListOf()
    )

    /**
     * One entry of the timeline. value is the state or error code the entry stands for (the
     * parser's codes, e.g. 9999 for rain), datetime the robot time in seconds, isEvent marks
     * failures and other faults. A top-level event collects its sub-events, the stats gathered
     * until the next event and the motors seen meanwhile.
     */
    class Event(
        var code: Int = 0,
        var value: Int = 0,
        var datetime: Int = 0,
        var areaIndex: Int = -1,
        var measure: Measure? = null,
        var isEvent: Boolean = false,
        var description: String? = null,
        var flags: MotorsStopFlags? = null
    ) : Serializable {
        var subEvents: MutableList<Event>? = mutableListOf()
        var stats: Stats? = null
        var motors: List<MotorInfo>? = null
    }

    class Stats(
        var left_wheel: GenericMotorStats? = null,
        var right_wheel: GenericMotorStats? = null,
        var left_blade: GenericMotorStats? = null,
        var right_blade: GenericMotorStats? = null,
        var middle_blade: GenericMotorStats? = null,
        var gsmStats: GsmStats? = null,
        var gpsStats: BaseStats? = null,
        var signal: SignalStats? = null,
        var generic_errors: GenericErrors = GenericErrors(),
        var temp_error: TempErrors = TempErrors()
    ) : Serializable

    class GenericErrors(
        var no_signal_count: Int? = 0,
        var total_error_count: Int? = 0,
        var push_on_charge_count: Int? = 0,
        var loop_count: Int? = 0,
        var wire_slip_count: Int? = 0,
        var smart_arrow_count: Int? = 0,
        var bump_count: Int? = 0,
        var smart_bump_count: Int? = 0,
        var amico_device_count: Int? = 0,
        var rtc_restart_count: Int? = 0,
        var rtc_stopped_count: Int? = 0,
        var chams_count: Int? = 0,
        var no_grass_count: Int? = 0
    ) : Serializable

    class TempErrors(
        var can_errors: CanErrors = CanErrors(),
        var failed_charge_count: Int? = 0,
        var battery_hot_count: Int? = 0,
        var battery_overvoltage_count: Int? = 0,
        var lift_count: Int? = 0,
        var high_grass_count: Int? = 0,
        var tilt_count: Int? = 0,
        var blocked_on_wire_count: Int? = 0
    ) : Serializable

    class CanErrors(
        var can0_count: Int? = 0,
        var can1_count: Int? = 0
    ) : Serializable

    /**
     * A motor's average current (a sum until the event closes) and its stop counters.
     */
    class GenericMotorStats(
        var currentAvg: Int = 0,
        var errors: MotorErrors = MotorErrors()
    ) : Serializable

    class MotorErrors(
        var t_motor_count: Int = 0,
        var t_driver_count: Int = 0,
        var current_count: Int = 0,
        var rpm_stop_count: Int = 0,
        var watchdog_count: Int = 0,
        var failure_count: Int = 0,
        var bump_stop_count: Int = 0
    ) : Serializable

    class BaseStats(
        var min: Int = 0,
        var max: Int = 0,
        var avg: Int = 0
    ) : Serializable

    class GsmStats(
        var dbm: BaseStats = BaseStats(),
        var connection: BaseStats = BaseStats()
    ) : Serializable

    /**
     * Wire signal of the two coils. min starts at the highest value and max at the lowest, so the
     * first sample sets both.
     */
    class SignalStats(
        var left_coil: CoilStats = CoilStats(),
        var right_coil: CoilStats = CoilStats()
    ) : Serializable

    class CoilStats(
        var min: Int = Int.MAX_VALUE,
        var max: Int = Int.MIN_VALUE,
        var max_avg: Int = 0
    ) : Serializable

    /**
     * Battery voltage (mV) and current (mA), and the highest motor and driver temperatures seen.
     */
    class Measure(
        var battery: Short? = null,
        var battery_current: Int? = null,
        var max_left_motor_temperature: Int = 0,
        var max_right_motor_temperature: Int = 0,
        var max_blade_motor_temperature: Int = 0,
        var max_left_driver_temperature: Int = 0,
        var max_right_driver_temperature: Int = 0,
        var max_blade_driver_temperature: Int = 0
    ) : Serializable

    class MotorInfo(
        var index: Byte = 0,
        var motor_code: Short? = null,
        var motor_serial: Long? = null
    ) : Serializable

    /**
     * The stop flags of the motors that stopped; null for a motor the event does not concern.
     */
    class MotorsStopFlags(
        var left_wheel: Byte? = null,
        var right_wheel: Byte? = null,
        var right_blade: Byte? = null,
        var middle_blade: Byte? = null,
        var left_blade: Byte? = null
    ) : Serializable

    /**
     * A board on the robot's CAN bus.
     */
    class DeviceInfo(
        var can_id: Int = 0,
        var serial: String = "",
        var revision: Int = 0,
        var hw_revision: Int = 0
    )

    /**
     * The robot's model configuration (RobotConfig) as the report carries it.
     */
    class RobotCfg(
        var config_flags: Int = 0,
        var sensors_mask: Int = 0,
        var area_dimension: Int = 0,
        var n_areas: Int = 0,
        var grass_sensor_max: Int = 0,
        var grass_sensor_min: Int = 0,
        var grass_sensor_step: Int = 0,
        var cycle_limit: Int = 0,
        var desired_speed_min: Int = 0,
        var desired_speed_max: Int = 0
    )
}
