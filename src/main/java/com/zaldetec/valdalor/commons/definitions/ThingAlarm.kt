/*
 * Mutable alarm record with defaults: empty ts and since, state 0, null corrId and msg, zero
 * coordinates.
 */
package com.zaldetec.valdalor.commons.definitions

data class ThingAlarm(
        var ts: String = "",
        var since: String = "",
        var state: Int = 0,
        var corrId: String? = null,
        var msg: String? = null,
        var lat: Double = 0.0,
        var lng: Double = 0.0
)
