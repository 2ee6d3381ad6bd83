/*
 * Stores a LatLng in Room as a single string, latitude and longitude joined by a semicolon. Null
 * maps to null both ways.
 */
package com.zaldetec.valdalor.amicobletag.database

import androidx.room.TypeConverter

import com.google.android.gms.maps.model.LatLng

import kotlin.jvm.JvmStatic

class Converters {
    companion object {
        @TypeConverter
        @JvmStatic
        fun fromLatLng(latlng: LatLng?): String? {
            // For example, LatLng(45.5, 9.2) becomes "45.5;9.2".
            return latlng?.let { "${it.latitude};${it.longitude}" }
        }

        @TypeConverter
        @JvmStatic
        fun toLatLng(latLng: String?): LatLng? {
            // The return below exits toLatLng itself, not just the let block.
            return latLng?.let {
                val parts = it.split(";")
                when (parts.size) {
                    in 2..Int.MAX_VALUE -> {
                        val latitude: Double = parts[0].toDouble()
                        val longitude: Double = parts[1].toDouble()
                        return LatLng(latitude, longitude)
                    }
                    else -> null
                }
            }
        }
    }
}
