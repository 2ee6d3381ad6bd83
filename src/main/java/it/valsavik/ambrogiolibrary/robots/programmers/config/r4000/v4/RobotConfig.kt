/*
 * Holds robot capability data, with sensor and speed limits, as plain fields. It derives feature
 * flags and hardware counts from the bits of configFlags. Some getters are true when their bit is
 * set, others when it is clear.
 */
package it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.v4

import android.util.Log

data class RobotConfig(
    var configFlags: Int = 0,
    var sensorsMask: Int = 0,
    var areaDimension: Int = 0,
    var nAreas: Int = 0,
    var grassSensorMax: Int = 0,
    var grassSensorMin: Int = 0,
    var grassSensorStep: Int = 0,
    var cycleLimit: Int = 0,
    var desiredSpeedMin: Int = 0,
    var desiredSpeedMax: Int = 0,
    val hasLBump: Boolean = false,
    val hasRBump: Boolean = false,
    val hasMBump: Boolean = false,
    val hasBBump: Boolean = false,
    val doubleLift: Boolean = false,
    val hasMotionSensor: Boolean = false,
) {
    val frontCoilCount = 2//fixed
    /**
     * Bit 0x10 gives 2 back coils, otherwise bit 0x08 gives 1, otherwise 0. For example,
     * configFlags = 0x18 gives 2. Each read also logs the 0x08 bit.
     */
    val backCoilCount: Int
        get() = let {
            with(configFlags) {
                Log.d(
                    "ROBOTCFG ",
                    String.format(" BACK %d", (this and 0x8))
                );
                return if ((configFlags and 0x10) != 0) 2
                else if ((configFlags and 0x8) != 0) 1
                else 0
            }
        }
    /**
     * Blades plus the two default motors, so bit 0x4 gives 3 + 2 = 5 and no bit gives 3.
     */
    val motorCount : Int
        get() = bladeCount + DEFAULT_MOTOR_COUNT
    val bladeCount : Int
        get() = if ((configFlags and 0x4) != 0) 3 else 1
    /**
     * These two are true when bit 0x1 is clear, while hasDisplay below is true when the same bit
     * is set.
     */
    val hasLockKeyboard: Boolean
        get() = (configFlags and 0x1) == 0
    val hasSecurityLock: Boolean
        get() = (configFlags and 0x1) == 0
    val hasReduceMenu: Boolean
        get() = (configFlags and 0x20000) != 0
    val hasFrontBackCoils: Boolean
        get() = (configFlags and 0x10) != 0
    val hasThreeBlades: Boolean
        get() = (configFlags and 0x4) == 0x4
    val hasBladeHeight: Boolean
        get() = (configFlags and 0x20) == 0x20
    val hasGpsWire: Boolean
        get() = (configFlags and 0x200) != 0
    val hasDisplay: Boolean
        get() = (configFlags and 0x1) != 0
    val hasConnect: Boolean
        get() = (configFlags and 0x2) != 0
    /**
     * This getter and hasSmartCoverage are true when their bit is clear, not set.
     */
    val hasReceiver: Boolean
        get() = (configFlags and 0x200000) == 0
    val hasBleMarker: Boolean
        get() = (configFlags and 0x100) != 0
    val hasCurveOnBounce: Boolean
        get() = (configFlags and 0x10000) != 0
    val hasAmico: Boolean
        get() = (configFlags and 0x400) != 0
    val hasSmartCoverage: Boolean
        get() = (configFlags and 0x1000) == 0

    val hasGrassSensors: Boolean
        get() = (configFlags and 0x40000) != 0

    val hasRetryChargeOnSchedule: Boolean
        get() = (configFlags and 0x1000000) != 0

    val hasCcvReturn: Boolean
        get() = (configFlags and 0x800000) != 0

    companion object {
        const val DEFAULT_MOTOR_COUNT = 2
    }
}
