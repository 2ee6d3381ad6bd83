/*
 * Holds optional ThingAttr entries for a robot: five client slots, map, serial, expiry and APN
 * data. It derives two flags from them.
 */
package com.zaldetec.valdalor.commons.definitions

data class RobotAttrs(
    var robot_client1: ThingAttr? = null,
    var robot_client2: ThingAttr? = null,
    var robot_client3: ThingAttr? = null,
    var robot_client4: ThingAttr? = null,
    var robot_client5: ThingAttr? = null,
    var expiration_date: ThingAttr? = null,
    var map_updates: ThingAttr? = null,
    var map_latitude: ThingAttr? = null,
    var map_longitude: ThingAttr? = null,
    var map_scale: ThingAttr? = null,
    var map_width: ThingAttr? = null,
    var robot_serial: ThingAttr? = null,
    var available_functions: ThingAttr? = null,
    var infinity_expiration_date: ThingAttr? = null,
    var apn: ThingAttr? = null
) {
    /**
     * True only when apn is set and its value matches one of two fixed APN names. A null apn gives
     * false.
     */
    val isInfinityPlan: Boolean
        get() = apn?.value == "internetm2m.mbb.com" || apn?.value == "nxt17c.net"

    /**
     * Checks the five slots themselves, not their values, so a slot holding any ThingAttr counts
     * as filled.
     */
    val emptyClients: Boolean
        get() = robot_client1 == null &&
                robot_client2 == null &&
                robot_client3 == null &&
                robot_client4 == null &&
                robot_client5 == null
}
