/*
 * Waits until the device reports online, then sends one portal command and stores the whole reply
 * in the result holder for the caller to inspect.
 */
package com.valdalor.telithttplibrary

import com.zaldetec.valdalor.commons.definitions.TelitGenericReply
import com.zaldetec.valdalor.commons.definitions.TelitPortalCommand

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.delay

class CommandWithReplyCoroutine(private val client:TelitHttpClient,private val onLine: Ref.BooleanRef, private val imei:String,private val result: Ref.ObjectRef<TelitGenericReply>,private val cmd:TelitPortalCommand?) {
    suspend operator fun invoke(){
        // Poll every 10 s until the device is online, then wait a second before sending
        do {
            if(onLine.element){
                delay(1000)
                break
            }
            onLine.element=client.isOnline(imei)
            delay(10000)
        } while (true)
        // Unlike the batch variant, this skips login, so client.sessionId must already be set. The
        // onLine holder also keeps the last polled state for the caller.
        result.element = client.safeApiCall({  client.service.command(client.sessionId!!,cmd!!).await()}, "")
    }

}
