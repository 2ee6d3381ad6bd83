/*
 * Registers a client id with the robot through the v3 Backend Addclient command and reports the
 * outcome to the IConnect listener. The polling runs in a coroutine launched inside withContext,
 * so registerClient suspends until that loop ends. Each reply status byte picks a branch: success,
 * full and unknown codes end the loop at once, while pending codes retry once a second until about
 * a minute has passed.
 */
package selrovik.zaldetec.com.remote20.ktx

import android.os.SystemClock
import it.valsavik.ambrogiolibrary.commonutilities.ConnectUtility
import it.valsavik.ambrogiolibrary.communication.BtClient
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.protocols.v3.Backend
import java.nio.ByteBuffer
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class BackendV3Impl : ConnectClientRegistrationManager {
    /**
     * Holds the most recent status as an Int, with a missing reply stored as 4; it decides busy
     * versus failed at the time limit and keeps its value after the call returns.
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
                val start = SystemClock.elapsedRealtime() / 1000L
                delay(1000L)
                while(true){
                    // An absent channel or no reply leaves the code null, which
                    // counts as pending.
                    val reply = client.communicationChannel?.command(Backend.Addclient(ByteBuffer.wrap(clientId.toByteArray() )),5)
                    val replyCode = reply?.status_codeRep
                    lastReplyCode = replyCode?.toInt() ?: 4
                    when(replyCode){
                        2.toByte() -> {
                            listener.onConnectRegistrationSuccess(decodeImei(reply!!.robot_keyRep))
                            break

                        }
                        5.toByte() -> {
                            listener.onConnectRegistrationFull()
                            break
                        }
                        3.toByte(), 4.toByte(), 1.toByte(), null -> {
                            listener.onConnectRegistrationProgress()
                            val diff = SystemClock.elapsedRealtime()/1000L - start
                            // The difference is in whole seconds, so with a start of 100 the loop
                            // stops at the first pending reply seen when the clock reads 161 or
                            // later, and only a last code of 3 reports busy.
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
