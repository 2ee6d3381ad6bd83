/*
 * Coordinate pair with a radius.
 */
package com.zaldetec.valdalor.commons.definitions

data class Point(
    val lat: Double,
    val lng: Double,
    val radius: Double
    ) {

        /**
         * Formatted once at construction in the default locale, so 1.5 gives "1.500000".
         */
        val latitude = String.format("%.6f", lat)
        val longitude = String.format("%.6f", lng)

}
