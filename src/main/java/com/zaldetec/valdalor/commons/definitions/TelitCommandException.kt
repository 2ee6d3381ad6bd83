/*
 * Exception whose toString gives just its message, without the class name.
 */
package com.zaldetec.valdalor.commons.definitions

class TelitCommandException(message: String) : Exception(message) {
    override fun toString(): String {
        return message.orEmpty()
    }

}
