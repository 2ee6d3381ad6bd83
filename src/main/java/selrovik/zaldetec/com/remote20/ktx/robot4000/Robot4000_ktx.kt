/*
 * Two coroutine builders send a backend query through a Bluetooth client's channel and resolve to
 * a number from the reply, while an extension sets or clears the auto/manual flag inside a
 * Config4's Pdb settings.
 */
package selrovik.zaldetec.com.remote20.ktx.robot4000

import it.valsavik.ambrogiolibrary.communication.BtClient
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.protocols.v4.Backend
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.structs.pdb4.PdbStruct
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.v4.Config4

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

fun CoroutineScope.backendVersion(client: BtClient?): Deferred<Short> = async {
    val version = client?.let {
        val cmd = Backend.GetVersion()
        it.communicationChannel?.command(cmd, 5)
    }
    // -1 means no client, no channel, or no reply.
    version?.versionRep ?: (-1).toShort()
}

fun CoroutineScope.deviceInfo(client: BtClient?, deviceId: Int): Deferred<Int> = async {
    val version = client?.let {
        val cmd = Backend.GetDeviceInfo(deviceId.toShort())
        it.communicationChannel?.command(cmd, 5)
    }
    // The reply's versionRep is read here too, but the fallback is 0, not -1, when client, channel
    // or reply is null.
    version?.versionRep ?: 0
}

/** Imposta se il robot è in automatico(true) o manuale(false)*/
fun Config4.setAutoManual(auto: Boolean) {
    // Throws ClassCastException if settings is not a PdbStruct.Pdb.
    val settingsMisc = (this.settings as PdbStruct.Pdb).settingsArg.miscArg
    if(auto) {
        //Il BIT che indica auto/manual è il bit31
        settingsMisc.flagsArg = settingsMisc.flagsArg and 0x7FFFFFFF.toInt()
    } else {
        // toInt() on the Long literal 0x80000000 gives a mask with only bit 31 set, so flags
        // 0x00000005 becomes 0x80000005, and the auto branch turns it back.
        settingsMisc.flagsArg = settingsMisc.flagsArg or 0x80000000.toInt()
    }
    (this.settings as PdbStruct.Pdb).settingsArg.miscArg = settingsMisc
}
