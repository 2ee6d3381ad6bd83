/*
 * Holds corrId and ts strings plus a nullable integer value, defaulting to empty strings and null.
 */
package com.zaldetec.valdalor.commons.definitions

data class ThingProps(
    var corrId: String = "",
    var ts: String = "",
    var value: Int? = null

)
