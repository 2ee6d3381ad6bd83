/*
 * Wraps one TelitPortalGenericCommand under the single read-only property thing_find.
 */
package com.zaldetec.valdalor.commons.definitions

data class ThingFindCmd (
    val thing_find: TelitPortalGenericCommand
)
