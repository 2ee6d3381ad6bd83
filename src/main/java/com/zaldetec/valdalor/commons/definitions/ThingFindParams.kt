/*
 * Holds a count and a list of ThingRobot results; count is set on its own, not taken from the list
 * size.
 */
package com.zaldetec.valdalor.commons.definitions

data class ThingFindParams (
    var count: Int,
    var result: List<ThingRobot>
)
