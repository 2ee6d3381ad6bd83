/*
 * The states of a connection: not connected, connecting, or connected.
 */
package com.zaldetec.valdalor.commons.connect

enum class ConnectionState {
    DISCONNECTED, CONNECTING, CONNECTED
}
