package com.zaldetec.valdalor.commons.definitions

/**
 * Location history; geofence lists the locations outside the fence.
 */
data class LocationsReplyData(
    val values: List<LocationItem>? = null,
    val geofence: List<LocationItem>? = null
)
