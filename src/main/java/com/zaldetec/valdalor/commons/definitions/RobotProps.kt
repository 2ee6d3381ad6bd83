package com.zaldetec.valdalor.commons.definitions

/**
 * Properties of a robot thing.
 */
data class RobotProps(
    var geofence_location_counter: ThingProps? = null
)
