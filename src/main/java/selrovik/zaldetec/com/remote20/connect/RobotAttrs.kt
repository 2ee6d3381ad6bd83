/*
 * Moshi model for a JSON object with five robot client slots and an expiration date, each read as
 * a nullable ThingAttr.
 */
package selrovik.zaldetec.com.remote20.connect

import com.squareup.moshi.Json

/**
 * Every field defaults to null, so a key missing from the JSON stays null.
 */
data class RobotAttrs(
    @field:Json(name = "robot_client1") var robot_client1: ThingAttr? = null,
    @field:Json(name = "robot_client2") var robot_client2: ThingAttr? = null,
    @field:Json(name = "robot_client3") var robot_client3: ThingAttr? = null,
    @field:Json(name = "robot_client4") var robot_client4: ThingAttr? = null,
    @field:Json(name = "robot_client5") var robot_client5: ThingAttr? = null,
    @field:Json(name = "expiration_date") var expiration_date: ThingAttr? = null
)
