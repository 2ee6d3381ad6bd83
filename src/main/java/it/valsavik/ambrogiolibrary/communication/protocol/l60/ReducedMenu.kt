/*
 * Integer constants for the l60 reduced menu: the default and function selectors, a minute value,
 * and settings indices.
 */
package it.valsavik.ambrogiolibrary.communication.protocol.l60

const val REDUCED_MENU_DEFAULT: Int = 0x00
const val REDUCED_MENU_FUNCTION1: Int = 0x01
const val REDUCED_MENU_FUNCTION2: Int = 0x02

const val REDUCED_MENU_MINCYCLE_MINUTES: Int = 0x0F

const val REDUCED_MENU_SETTINGS_PROFILE: Int = 0x00
const val REDUCED_MENU_SETTINGS_WEEK_DAY: Int = 0x06
