package com.zaldetec.valdalor.amicobletag.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.android.gms.maps.model.LatLng

/**
 * Represents a tag: device name, bt_addr, avatar, last location, rssi, battery level, etc.
 */
@Entity(tableName = "tags")
data class Tag(
    @PrimaryKey
    @ColumnInfo(name="bt_addr")
    var btAddress: String,
    var name: String,
    // seconds since Jan 1, 2000; 0 means no date
    @ColumnInfo(defaultValue = "0")
    var ts: Long = 0,
    var imageId: Int,
    var batteryLevel: Int = -1,
    var rssi: Int = 0,
    var loc: LatLng? = null
)
