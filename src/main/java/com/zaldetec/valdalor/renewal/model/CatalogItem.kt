/*
 * A catalog entry whose covered countries are kept in one comma-separated string.
 */
package com.zaldetec.valdalor.renewal.model

data class CatalogItem(val countries: String, val description: String, val id: String, val name: String) {
    override fun toString(): String {
        return "\nCatalog: \n$name\n$description\n$countries"
    }
    /**
     * Matches whole entries only, so "FR,DE" contains "DE" but "FR, DE" does not.
     */
    fun isCountryInZone(isoCode : String) = countries.split(",").contains(isoCode)
}
