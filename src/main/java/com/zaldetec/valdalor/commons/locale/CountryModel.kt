/*
 * Country record pairing a display name, flag drawable resource id and ISO code.
 */
package com.zaldetec.valdalor.commons.locale

data class CountryModel(
    val name: String,
    val flagId: Int,
    val isoCode: String
) {

    override fun toString(): String = "<CountryModel> $name, $isoCode)"
}
