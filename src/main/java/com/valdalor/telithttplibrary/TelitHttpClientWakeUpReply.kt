/*
 * Wraps the generic command in WakeUpCmd before sending, then suspends for the raw Response;
 * sessionId must already be set, or the !! throws.
 */
package com.valdalor.telithttplibrary

import com.zaldetec.valdalor.commons.definitions.TelitGenericReply
import com.zaldetec.valdalor.commons.definitions.TelitPortalGenericCommand
import com.zaldetec.valdalor.commons.definitions.WakeUpCmd
import retrofit2.Response

internal suspend fun TelitHttpClient.wakeUpReply(cmd: TelitPortalGenericCommand): Response<TelitGenericReply> =
    service.wakeUp(sessionId!!, WakeUpCmd(cmd)).await()
