/*
 * Waits until the device for imei reports online, then logs in and sends a batch command, storing
 * the reply in the caller's result holder so it can be read after invoke returns.
 */
package com.valdalor.telithttplibrary

import com.zaldetec.valdalor.commons.definitions.KeepOutCmd
import com.zaldetec.valdalor.commons.definitions.KeepOutReply

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.delay

class BatchCommandCoroutine(private val client:TelitHttpClient,private val onLine: Ref.BooleanRef, private val imei:String,private val result: Ref.ObjectRef<KeepOutReply>,private val cmd: KeepOutCmd) {
    suspend operator fun invoke(){
        // Poll every 10 s until the device is online, then wait a second before sending
        do {
            if(onLine.element){
                delay(1000)
                break
            }
            // Once this returns true, sending still waits for the 10 s delay below plus the 1 s
            // delay above.
            onLine.element=client.isOnline(imei)
            delay(10000)
        } while (true)
        // If login fails, no command is sent and result keeps its earlier value.
        if(client.login()) {
            result.element = client.safeApiCall({ client.service.batch(client.sessionId!!, cmd).await() }, "")
        }

    }
}
