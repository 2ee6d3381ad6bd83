package com.zaldetec.valdalor.commons.definitions

/**
 * Street address of a location; every field defaults to empty.
 */
data class Address(
    var street: String = "",
    var city: String = "",
    var state: String = "",
    var zipCode: String = "",
    var country: String = ""
)
