/*
 * Immutable record tying one thing's coordinates, fix, heading, altitude and speed values to an
 * Address, with every field required.
 */
package com.zaldetec.valdalor.commons.definitions

data class LocationItem (
    val ts: String,
    val duration: Int,
    val thingId: String,
    val corrId: String,
    val lat: Double,
    val lng: Double,
    val fixAcc: Int,
    val fixType: String,
    val heading: Int,
    val altitude: Int,
    val speed: Int,
    val delta: Int,
    val address: Address
)
