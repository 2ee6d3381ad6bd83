package com.zaldetec.valdalor.commons.definitions

/**
 * The SIM connection of a robot: id, when its plan started, where it is registered, and the data
 * used this month (dataUsage).
 */
data class CdpConnectionInfo(
    val id: String,
    val createdOn: String,
    val locAddress: LocAddress?,
    var dataUsage: Double
)
