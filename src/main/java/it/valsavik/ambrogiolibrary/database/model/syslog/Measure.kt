package it.valsavik.ambrogiolibrary.database.model.syslog

/**
 * The last measures before a state: battery, and the temperatures of the motors and their
 * drivers; battery_current is the average battery current, when the robot logged one.
 */
class Measure(val battery: Short,
              val leftMotorT: Byte,
              val rightMotorT: Byte,
              val bladeMotorT: Byte,
              val leftDriverT: Byte,
              val rightDriverT: Byte,
              val bladeDriverT: Byte) {
    var battery_current: Int? = null
}
