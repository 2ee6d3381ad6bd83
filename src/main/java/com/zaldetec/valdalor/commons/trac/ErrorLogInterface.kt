package com.zaldetec.valdalor.commons.trac

/**
 * Told when ErrorLogXmlParser has read the error log, or failed to.
 */
interface ErrorLogInterface {
    fun onErrorParserSuccess()
    fun onErrorParserFailed()
}
