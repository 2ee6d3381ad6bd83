/*
 * Runs the same Addclient polling loop with the v4 Backend command and reports the result through
 * the IConnect listener. It sets the channel timeout before the first request, treats status 6 as
 * a no-connect outcome, and measures the one-minute limit with the wall clock in whole seconds.
 * registerClient suspends until the launched loop breaks, because withContext waits for its child
 * coroutine to finish.
 */
package selrovik.zaldetec.com.remote20.ktx

import it.valsavik.ambrogiolibrary.commonutilities.ConnectUtility
import it.valsavik.ambrogiolibrary.communication.BtClient
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.protocols.v4.Backend
import java.nio.ByteBuffer
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class BackendV4Impl : ConnectClientRegistrationManager {
    /**
     * Holds the code from the latest poll; a null reply code is stored as 4, so a time limit
     * reached after no replies reports failed rather than busy.
     */
    var lastReplyCode: Int=-1
    override suspend fun registerClient(
        client: BtClient,
        clientId: String,
        listener: ConnectUtility.IConnect,
        context: CoroutineContext
    ) {
        withContext(context) {
            launch {
                val t: Long = System.currentTimeMillis() / 1000
                // The timeout is set only if a channel is present at this moment, because the safe
                // call skips the assignment otherwise.
                client.communicationChannel?.timeout = 2.0
                delay(1000L)
                while(true){
                    val reply = client.communicationChannel?.command(Backend.Addclient(ByteBuffer.wrap(clientId.toByteArray() )),5)
                    val replyCode = reply?.status_codeRep
                    lastReplyCode = replyCode?.toInt() ?: 4
                    when(replyCode){
                        2.toByte() -> {
                            listener.onConnectRegistrationSuccess(decodeImei(reply!!.robot_keyRep))
                            break

                        }
                        6.toByte() -> {
                            listener.onConnectRegistrationNoConnect()
                            break
                        }
                        5.toByte() -> {
                            listener.onConnectRegistrationFull()
                            break
                        }
                        // A null code, from no channel or no reply, is retried
                        // here as pending.
                        3.toByte(), 4.toByte(), 1.toByte(), null -> {
                            listener.onConnectRegistrationProgress()
                            val diff =System.currentTimeMillis() / 1000 - t;
                            println("Exceeed - Time elapsed $diff")
                            // For example, a t of 1000 and a pending reply at 1061 give a diff of
                            // 61, so the loop ends, reporting busy only when that last code was 3.
                            if(diff>60){
                                if(lastReplyCode == 3) {
                                    listener.onConnectRegistrationBusy()
                                }else{
                                    listener.onConnectRegistrationFailed()
                                }
                                break
                            }
                            delay(1000L)
                        }
                        else -> {
                            listener.onConnectRegistrationFailed()
                            break
                        }
                    }
                }
            }
        }
    }
}
