/*
 * ByteBuffer readers for the converter, plus mappers between the library's device and
 * robot-settings types and the Syslog model; robot settings are mapped in both directions.
 */
package it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.helpers

import com.valdalor.syslogreport.model.Syslog

import it.valsavik.ambrogiolibrary.robots.DeviceInfo
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.v4.RobotConfig

import java.nio.ByteBuffer

import kotlin.text.Charsets

/**
 * Reads the remaining bytes as ints in the source's byte order, leaving the source position
 * unchanged. For example, 8 remaining bytes give 2 ints, and 1 to 3 leftover bytes are dropped.
 */
internal fun ByteBuffer.asIntList() : List<Int> {
    val buffer = asIntBuffer()
    val ints = IntArray(buffer.limit())
    buffer.rewind()
    buffer.get(ints)
    return ints.toList()
}

// Decodes the whole buffer as UTF-8 and strips NUL padding from both ends
internal fun ByteBuffer.asText() : String {
    // Rewinding first means every byte up to limit is read, whatever the position was; afterwards
    // the position sits at limit.
    val array = ByteArray(limit())
    rewind()
    get(array)
    // Only NUL is trimmed, so spaces are kept; the text AB followed by two NUL bytes gives AB.
    return String(array, Charsets.UTF_8).trim { it == '\u0000' }
}

/**
 * Output keeps input order and size, and an empty list gives an empty list.
 */
fun List<DeviceInfo>.asSyslogDevices() : List<Syslog.DeviceInfo> {
    return map {
        Syslog.DeviceInfo(
            can_id = it.canId,
            serial = it.serial,
            revision = it.revision,
            hw_revision = it.hwRevision
        )
    }
}

fun Array<DeviceInfo>.asSyslogDevices() : List<Syslog.DeviceInfo> {
    return map {
        Syslog.DeviceInfo(
            can_id = it.canId,
            serial = it.serial,
            revision = it.revision,
            hw_revision = it.hwRevision
        )
    }
}

/**
 * Copies the ten settings one to one, without any conversion.
 */
fun RobotConfig.asRobotCfg() : Syslog.RobotCfg {
    return Syslog.RobotCfg(
        config_flags = configFlags,
        sensors_mask = sensorsMask,
        area_dimension = areaDimension,
        n_areas = nAreas,
        grass_sensor_max = grassSensorMax,
        grass_sensor_min = grassSensorMin,
        grass_sensor_step = grassSensorStep,
        cycle_limit = cycleLimit,
        desired_speed_min = desiredSpeedMin,
        desired_speed_max = desiredSpeedMax
    )
}

fun Syslog.RobotCfg.toRobotCfg() : RobotConfig{
    // The six trailing arguments are always false, whatever the input holds.
    return RobotConfig(
        config_flags,
        sensors_mask,
        area_dimension,
        n_areas,
        grass_sensor_max,
        grass_sensor_min,
        grass_sensor_step,
        cycle_limit,
        desired_speed_min,
        desired_speed_max,
        false,
        false,
        false,
        false,
        false,
        false
    )
}
