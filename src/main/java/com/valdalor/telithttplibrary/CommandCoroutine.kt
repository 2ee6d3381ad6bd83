/*
 * Waits until the device reports online, then sends one portal command and sets the result flag to
 * whether the reply marked that command successful. No login happens here, so client.sessionId
 * must already be non-null when sending.
 */
package com.valdalor.telithttplibrary

import com.zaldetec.valdalor.commons.definitions.TelitGenericReply
import com.zaldetec.valdalor.commons.definitions.TelitPortalCommand

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.delay

class CommandCoroutine(private val client:TelitHttpClient,private val onLine: Ref.BooleanRef, private val imei:String,private val cmd:TelitPortalCommand?,private val result: Ref.BooleanRef) {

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
        var reply: TelitGenericReply? = client.safeApiCall({ client.service.command(client.sessionId!!,cmd!!).await()}, "")
        // A null reply, a missing cmd or a missing success value all give false.
        result.element= reply?.cmd?.success==true
    }


}
