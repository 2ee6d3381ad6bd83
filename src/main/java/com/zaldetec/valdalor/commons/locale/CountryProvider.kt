package com.zaldetec.valdalor.commons.locale

import com.zaldetec.valdalor.commons.R

import java.util.Locale

/**
 * Countries by ISO 3166 code, with their names in the device's language and their flags.
 */
object CountryProvider {

    /**
     * Flags drawn for the countries whose language the app speaks; other countries have none (0).
     */
    private val flags = mapOf(
        "CZ" to R.drawable.flag_cs,
        "DK" to R.drawable.flag_da,
        "DE" to R.drawable.flag_de,
        "GB" to R.drawable.flag_en,
        "ES" to R.drawable.flag_es,
        "EE" to R.drawable.flag_et,
        "FI" to R.drawable.flag_fi,
        "FR" to R.drawable.flag_fr,
        "IT" to R.drawable.flag_it,
        "LT" to R.drawable.flag_lt,
        "LV" to R.drawable.flag_lv,
        "NL" to R.drawable.flag_nl,
        "NO" to R.drawable.flag_no,
        "PL" to R.drawable.flag_pl,
        "PT" to R.drawable.flag_pt,
        "RU" to R.drawable.flag_ru,
        "SK" to R.drawable.flag_sk,
        "SI" to R.drawable.flag_sl,
        "SE" to R.drawable.flag_sv
    )

    /**
     * The countries of isoCodes (any case) that are ISO 3166 countries, by name. Unknown codes
     * are left out.
     */
    fun filterCountries(isoCodes: List<String>): List<CountryModel> {
        val known = Locale.getISOCountries().toSet()
        return isoCodes.map { it.trim().toUpperCase(Locale.ROOT) }
            .filter { known.contains(it) }
            .distinct()
            .map { CountryModel(Locale("", it).displayCountry, flags[it] ?: 0, it) }
            .sortedBy { it.name }
    }
}
