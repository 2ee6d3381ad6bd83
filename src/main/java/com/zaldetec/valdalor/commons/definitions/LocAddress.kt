/*
 * Immutable address value; all four string fields are required and non-null.
 */
package com.zaldetec.valdalor.commons.definitions

data class LocAddress(
    val city: String,
    val state: String,
    val zipCode: String,
    val country: String
)
