package selrovik.zaldetec.com.remote20.Utils

/**
 * Told when the device gets or loses its network.
 */
interface OnNetworkChange {
    fun onNetworkAvailable()
    fun onNetworkNotAvailable()
}
