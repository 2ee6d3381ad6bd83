package com.zaldetec.valdalor.commons.trac

/**
 * Told when BatteryLogXmlParser has read the battery log, or failed to.
 */
interface BatteryLogInterface {
    fun onBatteryParserSuccess()
    fun onBatteryParserFailed()
}
