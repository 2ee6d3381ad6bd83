/*
 * Describes a motor by code, name and description; id defaults to -1.
 */
package it.valsavik.ambrogiolibrary.robots

data class MotorType(
        val motorCode: Short,
        val name: String,
        val description: String,
        var serial: String? = null,
        var id: Int = -1

)
