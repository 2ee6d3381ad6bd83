/*
 * Holds one attribute entry of mutable string fields (ts, value, corrdId) plus a nullable since,
 * all with defaults.
 */
package com.zaldetec.valdalor.commons.definitions

data class ThingAttr (
    var ts: String = "",
    var since: String? = null,
    var value: String = "",
    var corrdId: String = ""
) {
    /**
     * Shows only value and ts, so since and corrdId never appear in log text.
     */
    override fun toString(): String {
        return "attrs -> $value - $ts"
    }
}
