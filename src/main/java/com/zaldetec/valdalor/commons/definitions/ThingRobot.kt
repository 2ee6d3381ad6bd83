/*
 * Holds one robot's state as reported by the gateway and turns its available-functions code into
 * per-feature flags. Each has-property parses the code as a decimal integer and tests one bit from
 * the companion masks. For example, "130" (0x82) enables only charge-now and work-until.
 * getAvailableFunctions returns the whole mask, or 0 when the code is absent or unparsable.
 */
package com.zaldetec.valdalor.commons.definitions

data class ThingRobot (
        var createdOn: String = "",
        var key: String = "",
        var lastCommunication: String = "",
        var lastSeen: String = "",
        var locUpdated: String = "",
        var name: String = "",
        var storage: Int = 0,
        var varBillingPlanCode: String = "",
        var connected: Boolean = false,
        var loc: ThingLoc? = null,
        var attrs: RobotAttrs? = null,
        var alarms: RobotAlarms? = null,
        var properties: RobotProps? = null
) {
    companion object {
        const val CHARGE_NOW = 0x02
        const val CHARGE_UNTIL = 0x04
        const val KEEP_OUT = 0x08
        const val SET_PROFILE = 0x10
        const val TRACE_POSITION = 0x20
        const val WORK_NOW = 0x40
        const val WORK_UNTIL = 0x80
        const val BORDER_CUT = 0x100
    }

    fun getAvailableFunctions(): Int {
        // eccezioni ignorate: con dati non validi forniti dal gateway si restituisce 0
        var retVal = 0
        try {
            // A null attrs, available_functions or value short-circuits to 0 without calling
            // toInt.
            retVal = attrs?.available_functions?.value?.toInt() ?: 0
        }
        catch (e: Exception) { }

        return retVal
    }

    // senza dati dal gateway il taglio bordo è considerato assente, le altre funzionalità presenti
    val hasBorderCut: Boolean
        get() {
            // For example, "256" ANDs to 0x100 and gives true, while "255" ANDs to 0 and gives
            // false.
            val maskBorderCut = attrs?.available_functions?.value?.toIntOrNull()?.and(BORDER_CUT) ?: 0
            return (maskBorderCut != 0)
        }

    val hasChargeNow: Boolean
        get() {
            // The fallback is the mask itself, so it applies only when the code is missing or
            // unparsable; a code of "0" still disables the feature.
            val maskChargeNow = attrs?.available_functions?.value?.toIntOrNull()?.and(CHARGE_NOW) ?: CHARGE_NOW
            return (maskChargeNow != 0)
        }

    val hasChargeUntil: Boolean
        get() {
            val maskChargeUntil = attrs?.available_functions?.value?.toIntOrNull()?.and(CHARGE_UNTIL) ?: CHARGE_UNTIL
            return (maskChargeUntil != 0)
        }

    val hasKeepOut: Boolean
        get() {
            val maskKeepOut = attrs?.available_functions?.value?.toIntOrNull()?.and(KEEP_OUT) ?: KEEP_OUT
            return (maskKeepOut != 0)
        }

    val hasSetProfile: Boolean
        get() {
            val maskSetProfile = attrs?.available_functions?.value?.toIntOrNull()?.and(SET_PROFILE) ?: SET_PROFILE
            return (maskSetProfile != 0)
        }

    val hasTracePosition: Boolean
        get() {
            val maskTracePosition = attrs?.available_functions?.value?.toIntOrNull()?.and(TRACE_POSITION) ?: TRACE_POSITION
            return (maskTracePosition != 0)
        }

    val hasWorkNow: Boolean
        get() {
            val maskWorkNow = attrs?.available_functions?.value?.toIntOrNull()?.and(WORK_NOW) ?: WORK_NOW
            return (maskWorkNow != 0)
        }

    val hasWorkUntil: Boolean
        get() {
            // For example, "128" sets this bit alone, so every other has-property returns false.
            val maskWorkUntil = attrs?.available_functions?.value?.toIntOrNull()?.and(WORK_UNTIL) ?: WORK_UNTIL
            return (maskWorkUntil != 0)
        }
}
