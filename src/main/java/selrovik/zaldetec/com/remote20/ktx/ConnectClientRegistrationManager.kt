/*
 * Declares suspending registration of a BtClient under an id with a listener, plus a default
 * decoder that strips NUL padding from a byte buffer.
 */
package selrovik.zaldetec.com.remote20.ktx

import it.valsavik.ambrogiolibrary.commonutilities.ConnectUtility
import it.valsavik.ambrogiolibrary.communication.BtClient
import java.nio.ByteBuffer
import kotlin.coroutines.CoroutineContext

interface ConnectClientRegistrationManager {
    suspend fun registerClient(client: BtClient, clientId: String, listener: ConnectUtility.IConnect, context: CoroutineContext)

    fun decodeImei(raw_data: ByteBuffer): String? {
        try {
            // array() reads the whole backing array, ignoring position and limit, in the platform
            // default charset.
            val str = String(raw_data.array())
            var from = 0
            var to = str.length - 1
            var startFound = false

            // Strip NUL padding from both ends
            while (from <= to) {
                val e = if (!startFound) from else to
                val isNul = str[e].toInt() == 0

                if (!startFound) {
                    if (!isNul)
                        startFound = true

                    else from++
                } else {
                    if (!isNul)
                        break

                    to--
                }
            }

            // Example: "\0\0AB\0" ends with from 2 and to 3, giving "AB"; all-NUL input gives an
            // empty string.
            return str.substring(from, to + 1)
        } catch (e: Exception) {
            // Any failure, such as a buffer with no accessible array, gives null.
            return null
        }
    }
}
