/*
 * Suspends until the locations call returns its raw Response; sessionId must be set beforehand, or
 * the !! throws.
 */
package com.valdalor.telithttplibrary

import com.zaldetec.valdalor.commons.definitions.TelitGenericReply
import com.zaldetec.valdalor.commons.definitions.TelitPortalCommand
import retrofit2.Response

internal suspend fun TelitHttpClient.locationsReply(cmd: TelitPortalCommand): Response<TelitGenericReply> =
    service.locations(sessionId!!, cmd).await()
