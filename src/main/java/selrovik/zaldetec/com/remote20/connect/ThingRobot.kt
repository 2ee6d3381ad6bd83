/*
 * Holds one robot record read from JSON with Moshi, where each @Json name gives the key a property
 * is bound to. Location, attributes and alarms are nested objects that default to null.
 */
package selrovik.zaldetec.com.remote20.connect

import com.squareup.moshi.Json

/**
 * Every property has a default, so an instance can be made with no arguments.
 */
data class ThingRobot(
    @Json(name = "createdOn")
    var createdOn: String = "",
    @Json(name = "key")
    var key: String = "",
    @Json(name = "lastCommunication")
    var lastCommunication: String = "",
    @Json(name = "lastSeen")
    var lastSeen: String = "",
    @Json(name = "locUpdated")
    var locUpdated: String = "",
    @Json(name = "name")
    var name: String = "",
    @Json(name = "storage")
    var storage: Int = 0,
    @Json(name = "varBillingPlanCode")
    var varBillingPlanCode: String = "",
    @Json(name = "connected")
    var connected: Boolean = false,
    @Json(name = "loc")
    var loc: ThingLoc? = null,
    @Json(name = "attrs")
    var attrs: RobotAttrs? = null,
    @Json(name = "alarms")
    var alarms: RobotAlarms? = null
)
