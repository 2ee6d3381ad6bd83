package com.zaldetec.valdalor.commons.definitions

/**
 * The reply of cdp.usage.data.history: a command reply whose params carry the records.
 */
typealias DataPlan = CmdReply
