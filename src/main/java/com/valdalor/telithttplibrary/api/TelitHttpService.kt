package com.valdalor.telithttplibrary.api

import com.zaldetec.valdalor.commons.definitions.AuthCall
import com.zaldetec.valdalor.commons.definitions.KeepOutCmd
import com.zaldetec.valdalor.commons.definitions.KeepOutReply
import com.zaldetec.valdalor.commons.definitions.TelitGenericReply
import com.zaldetec.valdalor.commons.definitions.TelitPortalCommand
import com.zaldetec.valdalor.commons.definitions.ThingFindCmd
import com.zaldetec.valdalor.commons.definitions.WakeUpCmd
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The IoT portal API: every request is a POST of JSON commands to one endpoint. All but auth
 * carry the session id that auth returned, in the sessionId header.
 */
interface TelitHttpService {

    @POST("api")
    fun auth(@Body call: AuthCall): Deferred<TelitGenericReply>

    @POST("api")
    fun thingFind(@Header("sessionId") sessionId: String, @Body cmd: ThingFindCmd): Deferred<Response<TelitGenericReply>>

    @POST("api")
    fun wakeUp(@Header("sessionId") sessionId: String, @Body cmd: WakeUpCmd): Deferred<Response<TelitGenericReply>>

    @POST("api")
    fun locations(@Header("sessionId") sessionId: String, @Body cmd: TelitPortalCommand): Deferred<Response<TelitGenericReply>>

    @POST("api")
    fun command(@Header("sessionId") sessionId: String, @Body cmd: TelitPortalCommand): Deferred<TelitGenericReply>

    @POST("api")
    fun batch(@Header("sessionId") sessionId: String, @Body cmd: KeepOutCmd): Deferred<KeepOutReply>
}
