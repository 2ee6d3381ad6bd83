package selrovik.zaldetec.com.remote20.ktx

import it.valsavik.ambrogiolibrary.communication.BtClient
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.common.protocols.Boot
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/**
 * Request to the mower the fw version and return an int with the decoded value.
 * @param client the current connected client for the connected mower
 * @return the fw version decoded
 */
fun CoroutineScope.fwVersion(client: BtClient?): Deferred<Int> = async {
    // A null client or channel, or no reply, yields 0.
    val bootVer: Boot.Version? = client?.communicationChannel?.command(Boot.Version(), 5)
    return@async bootVer?.idRep ?: 0
}

/**
 * Get the program id from a boot version
 * @param bootVersion to decode
 * @return the program id
 */
fun getProgramId(bootVersion: Int): Int {
    // Top byte holds the program id: 0x12340005 gives 0x12.
    return (bootVersion shr 24) and 0xFF
}

/**
 * Get the software revision from a boot version
 */
fun getSwRevision(bootVersion: Int): Int {
    // Low 16 bits only: 0x12340005 gives 5, and bits 16-23 are dropped.
    return bootVersion and 0xFFFF
}
