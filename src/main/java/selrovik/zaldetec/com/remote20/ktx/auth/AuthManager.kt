package selrovik.zaldetec.com.remote20.ktx.auth

import it.valsavik.ambrogiolibrary.communication.BtClient
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Deferred

/**
 * Logs in to a robot's backend with its password; one implementation per backend version.
 */
interface AuthManager {
    suspend fun login(client: BtClient, password: String, context: CoroutineContext): Deferred<Boolean>
}
