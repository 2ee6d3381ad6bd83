/*
 * Wraps a single Cycle as one function-mode entry.
 */
package it.valsavik.ambrogiolibrary.robots.programmers.config.l60v2020

data class L60FunctionMode (
	val cycle: Cycle
) {

}
