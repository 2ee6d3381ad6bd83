/*
 * Mutable holder of three optional ThingAlarm slots, each null until assigned.
 */
package com.zaldetec.valdalor.commons.definitions

data class RobotAlarms (
    var data_th: ThingAlarm? = null,
    var robot_state: ThingAlarm? = null,
    var connection_state: ThingAlarm? = null
)
