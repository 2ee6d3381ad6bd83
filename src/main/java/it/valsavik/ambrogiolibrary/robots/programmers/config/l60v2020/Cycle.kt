/*
 * Holds start and stop times in seconds and prints them as an HH:MM range.
 */
package it.valsavik.ambrogiolibrary.robots.programmers.config.l60v2020

data class Cycle(var start: Int, var stop: Int) {
	override fun toString(): String {
		val startHour = start / 3600
		// A start of 5430 gives hour 1 and minute 1830 / 60 = 30.
		val startMinute = start % 3600 / 60
		val stopHour = stop / 3600
		val stopMinute = stop % 3600 / 60
		return String.format("%02d:%02d - %02d:%02d", startHour, startMinute,
			stopHour, stopMinute)
	}

}
