/*
 * Unlike its siblings, this returns the reply body itself rather than a Response; sessionId must
 * be non-null.
 */
package com.valdalor.telithttplibrary

import com.zaldetec.valdalor.commons.definitions.TelitGenericReply
import com.zaldetec.valdalor.commons.definitions.TelitPortalCommand

internal suspend fun TelitHttpClient.simpleCommandReply(cmd: TelitPortalCommand): TelitGenericReply =
    service.command(sessionId!!, cmd).await()
