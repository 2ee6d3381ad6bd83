package com.zaldetec.valdalor.commons.definitions

import com.squareup.moshi.Json

/**
 * Params of one portal command; null params are left out of the request. thingKey is sent as
 * "key" (thing.create), so key, when not given, takes its value.
 */
data class TelitPortalCommandParams(
    val show: List<String>? = null,
    val keys: List<String>? = null,
    val hideFields: Boolean? = null,
    val imei: String? = null,
    val method: String? = null,
    val wakeup: Int? = null,
    val wait: Boolean? = null,
    val params: TelitPortalCommandParams? = null,
    val day: Int? = null,
    val hh: Int? = null,
    val mm: Int? = null,
    val area: Int? = null,
    val index: Int? = null,
    @Transient val thingKey: String? = null,
    val key: String? = thingKey,
    val defKey: String? = null,
    @field:Json(name = "name") val clientName: String? = null,
    val from: String? = null,
    val to: String? = null,
    val last: String? = null,
    val sort: String? = null,
    val value: String? = null,
    val cdp: String? = null,
    val sensor: String? = null,
    val showLocation: Boolean? = null,
    val geoFence: Boolean? = null,
    val convertToUtm: Boolean? = null,
    val reverse: Boolean? = null,
    val limit: Int? = null,
    val offset: Int? = null,
    val point: Int? = null,
    val radius: Int? = null,
    val latitude: String? = null,
    val longitude: String? = null,
    @field:Json(name = "message") val priority: String? = null,
    @field:Json(name = "coding") val contentEncoding: String? = null
)
