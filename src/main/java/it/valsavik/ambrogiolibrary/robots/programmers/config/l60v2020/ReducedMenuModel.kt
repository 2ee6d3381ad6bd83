/*
 * Bundles two L60FunctionMode values, eco and lock booleans, grass settings and two raw flag
 * integers.
 */
package it.valsavik.ambrogiolibrary.robots.programmers.config.l60v2020

data class ReducedMenuModel(
	val f1: L60FunctionMode,
	val f2: L60FunctionMode,
	val ecomode: Boolean,
	val securityLock: Boolean,
	val grassSettings: GrassSensitivityModel,
	val flags: Int,
	val flags1: Int
)
