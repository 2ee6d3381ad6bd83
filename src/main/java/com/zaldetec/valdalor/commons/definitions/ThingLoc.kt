/*
 * Holds a position as lat/lng doubles with fixType, integer speed and optional addr, defaulting to
 * zero, empty or null.
 */
package com.zaldetec.valdalor.commons.definitions

data class ThingLoc (
    var lat: Double  = 0.0,
    var lng: Double  = 0.0,
    var fixType: String  = "",
    var speed: Int  = 0,
    var addr: Address? = null
)
