package selrovik.zaldetec.com.remote20.ktx

import android.os.SystemClock
import it.valsavik.ambrogiolibrary.commonutilities.ConnectUtility
import it.valsavik.ambrogiolibrary.communication.BtClient
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.protocols.v2.Backend
import java.nio.ByteBuffer
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The one instance behind backendV2Impl serves every caller, so lastReplyCode holds the code from
 * whichever registration wrote it last.
 */
internal class BackendV2Impl : ConnectClientRegistrationManager {
    var lastReplyCode = -1

    override suspend fun registerClient(
        client: BtClient,
        clientId: String,
        listener: ConnectUtility.IConnect,
        context: CoroutineContext
    ) {
        withContext(context) {
            // withContext waits for its launched child, so registerClient suspends until the loop
            // below breaks.
            launch {
                // Whole seconds on the monotonic clock, so wall-clock changes don't shift the 60
                // second limit.
                val start = SystemClock.elapsedRealtime() / 1000L
                delay(1000L)
                while (true) {
                    // A null channel or no reply gives a null code, which lands in
                    // the pending branch and retries until the limit.
                    val reply = client.communicationChannel?.command(
                        Backend.Addclient(ByteBuffer.wrap(clientId.toByteArray())),
                        5
                    )
                    val replyCode = reply?.status_codeRep
                    // a missing reply is recorded as code 4
                    lastReplyCode = replyCode?.toInt() ?: 4
                    when (replyCode) {
                        // successful: decode the new client/robot key and finish.
                        2.toByte() -> {
                            // This cannot throw, because a code of 2 means reply was non-null.
                            val data = reply!!
                            listener.onConnectRegistrationSuccess(decodeImei(data.robot_keyRep))
                            break
                        }

                        // the robot is full, cannot accept more clients.
                        5.toByte() -> {
                            listener.onConnectRegistrationFull()
                            break
                        }

                        // still pending: keep retrying.
                        3.toByte(), 4.toByte(), 1.toByte(), null -> {
                            listener.onConnectRegistrationProgress()
                            val diff = SystemClock.elapsedRealtime() / 1000L - start
                            // With truncated seconds, a start of 100 ends the loop at the first
                            // pending reply read at 161 or later.
                            if (diff > 60) {
                                // after 60 seconds, report what happened: still "busy" or give up with failure.
                                if (lastReplyCode == 3) {
                                    listener.onConnectRegistrationBusy()
                                } else {
                                    listener.onConnectRegistrationFailed()
                                }
                                break
                            }
                            delay(1000L)
                        }

                        else  -> {
                            listener.onConnectRegistrationFailed()
                            break
                        }
                    }
                }

            }
        }
    }
}
