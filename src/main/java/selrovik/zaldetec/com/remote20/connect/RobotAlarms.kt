/*
 * Moshi model that maps the JSON key robot_state to a nullable ThingAlarm.
 */
package selrovik.zaldetec.com.remote20.connect

import com.squareup.moshi.Json

data class RobotAlarms (
    @field:Json(name = "robot_state") var robotState: ThingAlarm? = null
)
