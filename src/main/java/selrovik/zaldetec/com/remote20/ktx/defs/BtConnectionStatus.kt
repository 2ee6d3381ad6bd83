package selrovik.zaldetec.com.remote20.ktx.defs

/**
 * State of the Bluetooth link while a Connect module is registered.
 */
enum class BtConnectionStatus {
    DISCONNECTED, CONNECTING, CONNECTED, DISCONNECTED_ERROR, CONNECTION_ERROR, INVALID_BT_ADDRESS
}
