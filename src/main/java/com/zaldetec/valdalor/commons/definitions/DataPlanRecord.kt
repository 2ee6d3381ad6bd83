package com.zaldetec.valdalor.commons.definitions

/**
 * DataPlanRecord holds the data usage of a single connection session.
 */

data class DataPlanRecord(
    var id: String,
    var configId: String,
    var connectionId: String,
    var sessionStartTime: String,
    var sessionEndTime: String,
    var duration: Int,
    var dataVolume: Float
)
