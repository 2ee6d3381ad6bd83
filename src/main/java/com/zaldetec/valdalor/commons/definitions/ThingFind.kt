/*
 * Pairs a mutable success flag with the ThingFindParams holding a count and result list.
 */
package com.zaldetec.valdalor.commons.definitions

data class ThingFind(
    var success: Boolean,
    var params: ThingFindParams
)
