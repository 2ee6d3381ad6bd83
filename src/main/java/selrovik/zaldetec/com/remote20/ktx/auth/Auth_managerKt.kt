/*
 * Logs in to a connected device over Bluetooth with a numeric password, using three near-identical
 * AuthManager objects that differ only in which versioned Login command they send and expect back.
 * authProvider picks one by backend version number and returns null for any version other than 2,
 * 3 or 4. Each login converts the password to a Short, sends the command through the client's
 * communication channel, and reports success only when the reply is the same Login type with a
 * result of 1.
 */
@file:JvmName("Auth_managerKt")

package selrovik.zaldetec.com.remote20.ktx.auth

import it.valsavik.ambrogiolibrary.communication.BtClient
import it.valsavik.ambrogiolibrary.communication.protocol.ProtocolObj.ProtocolCommand
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.protocols.v2.Backend.Login as LoginV2
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.protocols.v3.Backend.Login as LoginV3
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.protocols.v4.Backend.Login as LoginV4
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

val authManagerBackendV2Impl: AuthManager = object:
    AuthManager {
    override suspend fun login(client: BtClient, password: String, context: CoroutineContext): Deferred<Boolean> {
        // Because withContext waits for its child coroutines, the returned Deferred is already
        // complete, so awaiting it does not suspend further.
        return withContext(context) {
            async {
                // toShort throws NumberFormatException for a password that is not a whole number
                // from -32768 to 32767, such as "40000".
                val command: ProtocolCommand = LoginV2(password.toShort())
                // A null channel gives a null response, which fails the type check and ends in
                // false.
                val response: ProtocolCommand? = client.communicationChannel?.command(command, 5)
                if (response is LoginV2){
                    // A null resultRep is not equal to 1, so it also counts as failure.
                    return@async response.resultRep?.toInt() == 1
                }
                return@async false
            }
        }
    }
}

val authManagerBackendV3Impl: AuthManager = object:
    AuthManager {
    override suspend fun login(client: BtClient, password: String, context: CoroutineContext): Deferred<Boolean> {
        return withContext(context) {
            async {
                val command: ProtocolCommand = LoginV3(password.toShort())
                val response: ProtocolCommand? = client.communicationChannel?.command(command, 5)
                if (response is LoginV3){
                    return@async response.resultRep?.toInt() == 1
                }
                return@async false
            }
        }
    }
}

val authManagerBackendV4Impl: AuthManager = object:
    AuthManager {
    override suspend fun login(client: BtClient, password: String, context: CoroutineContext): Deferred<Boolean> {
        return withContext(context) {
            async {
                val command: ProtocolCommand = LoginV4(password.toShort())
                val response: ProtocolCommand? = client.communicationChannel?.command(command, 5)
                if (response is LoginV4){
                    return@async response.resultRep?.toInt() == 1
                }
                return@async false
            }
        }
    }
}

val authProvider: AuthProvider = object: AuthProvider {
    override fun provide(backendVersion: Int): AuthManager? = when (backendVersion) {
        2 -> authManagerBackendV2Impl
        3 -> authManagerBackendV3Impl
        4 -> authManagerBackendV4Impl
        else -> null
    }
}
