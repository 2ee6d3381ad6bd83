/*
 * Suspends until the thingFind call returns its raw Response; sessionId must be set first, or the
 * !! throws.
 */
package com.valdalor.telithttplibrary

import com.zaldetec.valdalor.commons.definitions.TelitGenericReply
import com.zaldetec.valdalor.commons.definitions.ThingFindCmd
import retrofit2.Response

internal suspend fun TelitHttpClient.findThingReply(toFind: ThingFindCmd): Response<TelitGenericReply> =
    service.thingFind(sessionId!!, toFind).await()
