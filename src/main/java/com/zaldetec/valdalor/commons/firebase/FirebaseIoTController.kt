/*
 * Exposes one database node, things/<imei>, as a set of LiveData views of a robot's state. Each
 * public property is a map over the same thing source, so every derived value is recomputed
 * whenever that source emits a new Result. Each mapper reads fields only from Result.Success. Any
 * other Result gives null, an empty list or false. getOnLine reads the current value directly
 * instead of observing it.
 */
package com.zaldetec.valdalor.commons.firebase

import androidx.lifecycle.LiveData
import androidx.lifecycle.map

import com.google.firebase.database.FirebaseDatabase
import com.zaldetec.valdalor.commons.connect.RobotEntities
import com.zaldetec.valdalor.commons.definitions.ThingAttr
import com.zaldetec.valdalor.commons.definitions.ThingRobot

/**
 * With no argument the imei is the literal text "null", so the watched path becomes things/null.
 */
class FirebaseIoTController constructor(val imei: String = "null") {

  private val db = FirebaseDatabase.getInstance().reference

  /**
   * The path is built once from imei when the object is constructed; watching another robot needs
   * a new controller.
   */
  val thing = ThingLiveData(db.child("things/$imei").ref)

  val status = thing.map(this::checkstatus)

  val position = thing.map(::toPosition)

  val expirationDate = thing.map(::toExpirationDate)

  val registreredClients = thing.map(::toRegisteredClients)

  val lastTrackedPosition = thing.map(::toLastTrackedPosition)

  val connected = thing.map(::toConnectionState)

  val isStolen = thing.map(::toStolen)

  fun getOnLine(): Boolean {
    // Gives false until a first value has arrived; after that it applies the same rule as
    // connected.
    return thing.value?.let(::toConnectionState) ?: false
  }

  private fun checkstatus(thing: Result<ThingRobot>): RobotEntities.Status? {
    return when (thing) {
      is Result.Success -> thing.data.parseStatus()
      else              -> null
    }
  }

  /**
   * Gives null when alarms or robot_state is missing. If msg is absent it becomes 0. If msg cannot
   * be parsed as an Int, for example "abc", the catch keeps state and ts and sets msg to 0.
   */
  private fun ThingRobot.parseStatus(): RobotEntities.Status? {
    val robot_state = this.alarms?.robot_state
    return robot_state?.let {
      try {
        val msg = robot_state.msg?.toInt() ?: 0
        RobotEntities.Status(robot_state.state, robot_state.ts, msg)
      }
      catch (e: Throwable) {
        RobotEntities.Status(robot_state.state, robot_state.ts, 0)
      }
    }
  }

  /**
   * Takes lat and lng from the robot_state alarm, not from loc, and gives null when alarms or
   * robot_state is missing.
   */
  private fun toPosition(thing: Result<ThingRobot>): RobotEntities.Position? {
    return when (thing) {
      is Result.Success -> {
        val robot_state = thing.data.alarms?.robot_state
        robot_state?.let {
          RobotEntities.Position(robot_state.lat, robot_state.lng)
        }
      }
      else              -> null
    }
  }

  private fun toExpirationDate(thing: Result<ThingRobot>): ThingAttr? {
    return when (thing) {
      is Result.Success -> thing.data.attrs?.expiration_date
      else              -> null
    }
  }

  /**
   * Network-based fixes are not considered a tracked position.
   */
  private fun toLastTrackedPosition(thing: Result<ThingRobot>): RobotEntities.Position? {
    return when (thing) {
      is Result.Success -> {
        val loc = thing.data.loc
        loc?.let {
          // A null fixType is not "network", so it still yields a position.
          if (loc.fixType != "network") RobotEntities.Position(loc.lat, loc.lng) else null
        }
      }
      else              -> null
    }
  }

  /**
   * Always returns five entries in slot order, keeping nulls, so index 0 is robot_client1 and
   * index 4 is robot_client5. A missing attrs gives five nulls; only a non-Success result gives an
   * empty list.
   */
  private fun toRegisteredClients(thing: Result<ThingRobot>): List<ThingAttr?> {
    return when (thing) {
      is Result.Success -> {
        val attrs = thing.data.attrs
        listOf(
            attrs?.robot_client1,
            attrs?.robot_client2,
            attrs?.robot_client3,
            attrs?.robot_client4,
            attrs?.robot_client5
        )
      }
      else              -> listOf()
    }
  }

  /**
   * Connected unless the connection alarm explicitly reports state 0.
   */
  private fun toConnectionState(thing: Result<ThingRobot>): Boolean {
    return when (thing) {
      is Result.Success -> {
        val connection_state = thing.data.alarms?.connection_state
        connection_state?.let {
          // A missing alarms or connection_state counts as connected (true), and a state of 2 also
          // gives true.
          if (connection_state.state == 0) false else true
        } ?: true
      }
      else              -> false
    }
  }

  /**
   * Stolen when the geofence location counter is present and non-zero.
   */
  private fun toStolen(thing: Result<ThingRobot>): Boolean {
    return when (thing) {
      is Result.Success -> {
        // A counter value of 5 gives true, 0 gives false, and a missing properties, counter or
        // value gives false.
        thing.data.properties?.geofence_location_counter?.value?.let {
          val geofence_location_counter = thing.data.properties?.geofence_location_counter?.value
          if (geofence_location_counter == null || geofence_location_counter != 0) true else false
        } ?: false
      }
      else              -> false
    }
  }
}
