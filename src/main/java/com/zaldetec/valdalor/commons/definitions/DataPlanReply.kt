package com.zaldetec.valdalor.commons.definitions

/**
 * DataPlanReply is tied to its associated command DataPlan.
 */

data class DataPlanReply(var cmd: DataPlan)
