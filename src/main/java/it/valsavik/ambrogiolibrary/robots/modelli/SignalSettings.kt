/*
 * Holds a channel number and two boolean flags as an immutable value.
 */
package it.valsavik.ambrogiolibrary.robots.modelli

data class SignalSettings(val channel: Int, val airMarker: Boolean, val noBorder: Boolean)
