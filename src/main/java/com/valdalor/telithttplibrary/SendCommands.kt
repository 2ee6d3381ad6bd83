package com.valdalor.telithttplibrary

import com.zaldetec.valdalor.commons.definitions.KeepOutCmd
import com.zaldetec.valdalor.commons.definitions.KeepOutReply
import com.zaldetec.valdalor.commons.definitions.TelitGenericReply
import com.zaldetec.valdalor.commons.definitions.TelitPortalCommand

import kotlin.jvm.internal.Ref

/*
 * Send a command once the device is online (see CommandCoroutine and its siblings) and hand the
 * outcome to onResult. isOnline is the device state known before the call.
 */

suspend fun sendCommand(client: TelitHttpClient, isOnline: Boolean, imei: String, cmd: TelitPortalCommand?, onResult: (Boolean) -> Unit) {
    val onLine = Ref.BooleanRef().apply { element = isOnline }
    val result = Ref.BooleanRef()
    CommandCoroutine(client, onLine, imei, cmd, result)()
    onResult(result.element)
}

suspend fun sendCommandWithReply(client: TelitHttpClient, isOnline: Boolean, imei: String, onResult: (TelitGenericReply?) -> Unit, cmd: TelitPortalCommand?) {
    val onLine = Ref.BooleanRef().apply { element = isOnline }
    val result = Ref.ObjectRef<TelitGenericReply>()
    CommandWithReplyCoroutine(client, onLine, imei, result, cmd)()
    onResult(result.element)
}

suspend fun sendBatchCommand(client: TelitHttpClient, isOnline: Boolean, imei: String, onResult: (KeepOutReply?) -> Unit, cmd: KeepOutCmd) {
    val onLine = Ref.BooleanRef().apply { element = isOnline }
    val result = Ref.ObjectRef<KeepOutReply>()
    BatchCommandCoroutine(client, onLine, imei, result, cmd)()
    onResult(result.element)
}
