/*
 * Adds cmd extensions that send a protocol command, retrying five times by default.
 */
package selrovik.zaldetec.com.remote20.ktx

import it.valsavik.ambrogiolibrary.communication.BtClient
import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.communication.protocol.ProtocolObj

inline fun <reified T : ProtocolObj.ProtocolCommand> Client.cmd(t: T, retry: Int = 5) = command(t, retry) as T

/**
 * Yields null when no communication channel is set; unlike the Client variant, no cast is applied.
 */
inline fun <reified T : ProtocolObj.ProtocolCommand> BtClient.cmd(t: T, retry: Int = 5) = communicationChannel?.command(t, retry)
