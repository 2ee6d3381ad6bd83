package com.zaldetec.valdalor.commons

import java.util.Collections
import java.util.Locale

/**
 * Collects each distinct, non-empty country display name from the available locales, in the
 * default locale's language, sorted case-insensitively.
 */
fun getCountries(): List<String> {
    val countries = mutableListOf<String>()
    val locales = Locale.getAvailableLocales()
    for (locale in locales) {
        val  country = locale.displayCountry
        if (country.length > 0 && !countries.contains(country)) {
            countries.add(country)
        }
    }
    Collections.sort(countries, String.CASE_INSENSITIVE_ORDER)
    return countries
}
