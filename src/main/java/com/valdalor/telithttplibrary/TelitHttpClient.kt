/*
 * Wraps a TelitHttpService with session-based login and a set of portal commands. login caches a
 * sessionId and reuses it until the LOGIN_EXPIRE_TIME window, measured with
 * SystemClock.uptimeMillis, runs out. Each public command logs in first, either directly or
 * through findThing or simpleCommand, before the private reply helpers dereference sessionId. When
 * a reply carries INVALID_SESSION_ERROR_CODE, checkSessionId clears the session and the caller
 * calls itself again, which forces a fresh login. The device command paths check online state,
 * send an SMS wake-up when the device is offline, wait, and then send under a timeout.
 */
package com.valdalor.telithttplibrary

import android.os.SystemClock
import com.valdalor.telithttplibrary.api.TelitHttpService
import com.zaldetec.valdalor.commons.definitions.AuthCall
import com.zaldetec.valdalor.commons.definitions.AuthData
import com.zaldetec.valdalor.commons.definitions.AuthParams
import com.zaldetec.valdalor.commons.definitions.KeepOutCmd
import com.zaldetec.valdalor.commons.definitions.KeepOutReply
import com.zaldetec.valdalor.commons.definitions.TelitAuthException
import com.zaldetec.valdalor.commons.definitions.TelitCommandException
import com.zaldetec.valdalor.commons.definitions.TelitGenericReply
import com.zaldetec.valdalor.commons.definitions.TelitPortalCommand
import com.zaldetec.valdalor.commons.definitions.TelitPortalCommandParams
import com.zaldetec.valdalor.commons.definitions.TelitPortalGenericCommand
import com.zaldetec.valdalor.commons.definitions.ThingFind
import com.zaldetec.valdalor.commons.definitions.ThingFindCmd
import com.zaldetec.valdalor.commons.definitions.WakeUpCmd
import com.zaldetec.valdalor.commons.definitions.thingsArgs
import com.zaldetec.valdalor.networking.base.BaseHttpSafeClient
import kotlinx.coroutines.withTimeout

/**
 * The constructor values seed authParams. A client built without appId or thingKey cannot log in
 * until setAuthParams supplies them.
 */
open class TelitHttpClient(val service: TelitHttpService, val  appToken: String, appId: String? = null, thingKey: String? = null): BaseHttpSafeClient() {
    /**
     * Holds the uptime in milliseconds of the last successful login; 0 means no session is cached.
     */
    private var lastSessionIdTime: Long = 0L
    internal var sessionId: String? = null
    private var authParams: AuthParams = AuthParams(appToken = appToken,appId = appId, thingKey = thingKey)
    var thingKey: String? = thingKey
    /**
     * True only when appId, appToken and thingKey are all non-null. After resetClient it is false,
     * so login returns false without a network call.
     */
    val hasValidAuthParams: Boolean
        get() = authParams.appId != null && authParams.appToken != null && authParams.thingKey != null

    private fun resetSession() {
        lastSessionIdTime = 0L
        sessionId = null
    }

    /**
     * The current sessionId is dropped, so login gets a session for these credentials.
     */
    fun setAuthParams(appId: String, thingKey: String) {
        // The session is dropped before the credentials change, so a cached sessionId is never
        // reused for different credentials.
        resetSession()
        this.thingKey = thingKey
        this.authParams = AuthParams(
            appToken = appToken,
            appId = appId,
            thingKey = thingKey
        )
    }

    /**
     * Keeps appToken but clears appId and thingKey, so every login-gated call returns false or
     * null until setAuthParams runs again.
     */
    fun resetClient() {
        resetSession()
        thingKey = null
        this.authParams = AuthParams(
            appToken = appToken,
            appId = null,
            thingKey = null
        )
    }

    suspend fun login(): Boolean {
        if (!hasValidAuthParams) {
            return false
        }
        // The cached session is reused while expired reports that LOGIN_EXPIRE_TIME (1000 * 60 * 4
        // = 240000 ms) has not passed since lastSessionIdTime.
        if (sessionId != null && lastSessionIdTime != 0L && !expired(
                lastSessionIdTime,
                LOGIN_EXPIRE_TIME
            )
        ) {
            return sessionId != null
        }
        val data = AuthData(auth = authParams)
        val authCall = AuthCall(call = data)
        val reply = safeApiCall({ service.auth(authCall).await() }, "Error While Login")
        if (reply == null) {
            resetSession()
            throw TelitAuthException("Error While Login, No reply from service!!")
        }
        // Only an explicit false in either flag counts as a failure here; null flags fall through
        // to reading the session id.
        if (reply.auth?.success == false || reply.success == false) {
            resetSession()
            throw TelitAuthException("Error While Login, ${reply?.auth?.errorCodes} - ${reply?.auth?.errorMessages}")
        }
        sessionId = reply.auth!!.params!!.sessionId
        // The timestamp is stored only after sessionId is set, so a failed login leaves the
        // session reset.
        lastSessionIdTime = SystemClock.uptimeMillis()
        return sessionId != null
    }

    private suspend fun findReply(service_: TelitHttpService, cmd: ThingFindCmd): TelitGenericReply {
        return service_.thingFind(sessionId!!, cmd).await().body()!!
    }

    /**
     * Queries "thing.list" with thingsArgs, filtered by this imei. If the reply has no thing_find
     * and success is false, an invalid-session code triggers a reset and a recursive retry, which
     * logs in again.
     */
    suspend fun findThing(imei: String): ThingFind? {
        if (!login()) return null
        val cmdParams =
            TelitPortalCommandParams(thingsArgs, listOf(imei), true)
        val cmd = TelitPortalGenericCommand(command = "thing.list", params = cmdParams)
        val findCmd = ThingFindCmd(thing_find = cmd)
        val thingFind = safeApiCall({
            findReply(
                service,
                findCmd
            )
        }, "Error While Fecthing thing with imei:")
        if (thingFind?.thing_find == null && thingFind?.success == false) {
            if (checkSessionId(thingFind.errorCodes)) return findThing(imei)
        }
        return thingFind?.thing_find
    }

    suspend fun isOnline(imei: String): Boolean {
        val findThing = findThing(imei) ?: return false
        // all on an empty result list returns true, so a match with no result entries counts as
        // online.
        return findThing.params.result.all { it.connected }
    }

    /**
     * A null wake_up section counts as success, because only an explicit false fails. A null reply
     * from safeApiCall throws TelitCommandException instead of returning false.
     */
    suspend fun wakeUp(imei: String): Boolean {
        if (!login()) return false
        val cmdParams = TelitPortalCommandParams(
            imei = imei,
            priority = "UP",
            contentEncoding = "SEVEN_BIT"
        )
        val cmd = TelitPortalGenericCommand(command = "sms.send", params = cmdParams)

        val result = safeApiCall({ wakeUpReply(service, cmd) }, "Error While Wake Up")
        if (result != null && result.wake_up?.success != false) {
            return true
        }
        throw TelitCommandException("Error WakeUp , ${result?.wake_up?.errorCodes} - ${result?.wake_up?.errorMessages}")
    }

    private suspend fun wakeUpReply(
        service: TelitHttpService,
        cmd: TelitPortalGenericCommand
    ): TelitGenericReply {
        return service.wakeUp(sessionId!!, WakeUpCmd(cmd)).await().body()!!
    }

    /**
     * isOnline also logs in. For an offline device, wakeUp may throw, then the method waits
     * TIMEOUT (10000 ms). sendCommand runs under WAKEUP_TIMEOUT (80000 ms), and withTimeout throws
     * TimeoutCancellationException when that time runs out. The result stays false unless the
     * callback sets it.
     */
    suspend fun command(imei: String, cmd: TelitPortalCommand? = null): Boolean {
        var commandSuccess = false
        val isOnline = isOnline(imei)
        if (!isOnline) {
            wakeUp(imei)
            kotlinx.coroutines.delay(TIMEOUT)
        }
        withTimeout(WAKEUP_TIMEOUT) {
            sendCommand(this@TelitHttpClient, isOnline, imei, cmd) { commandSuccess = it }
        }
        return commandSuccess
    }

    /**
     * Follows the same wake-then-send order as command. It returns null when the callback never
     * delivers a reply.
     */
    suspend fun commandWithReply(
        imei: String,
        cmd: TelitPortalCommand? = null,
    ): TelitGenericReply? {
        var result: TelitGenericReply? = null
        val isOnline = isOnline(imei)
        if (!isOnline) {
            wakeUp(imei)
            kotlinx.coroutines.delay(TIMEOUT)
        }
        withTimeout(WAKEUP_TIMEOUT) {
            sendCommandWithReply(this@TelitHttpClient, isOnline, imei, { result = it }, cmd)
        }
        return result
    }

    /**
     * Returns true only when the codes contain -90000. It also resets the session, so the caller's
     * retry performs a new login.
     */
    private fun checkSessionId(errorCodes: List<Int>?): Boolean {
        if (errorCodes?.contains(INVALID_SESSION_ERROR_CODE) == true) {
            resetSession()
            return true
        }
        return false
    }

    /**
     * Follows the same online check, wake-up, delay and timeout sequence, but for a KeepOutCmd.
     * The result is null if sendBatchCommand never invokes the callback.
     */
    suspend fun batchCommand(imei: String, cmd: KeepOutCmd): KeepOutReply? {
        var result: KeepOutReply? = null
        val isOnline = isOnline(imei)
        if (!isOnline) {
            wakeUp(imei)
            kotlinx.coroutines.delay(TIMEOUT)
        }
        withTimeout(WAKEUP_TIMEOUT) {
            sendBatchCommand(this@TelitHttpClient, isOnline, imei, { result = it }, cmd)
        }
        return result
    }

    private suspend fun locationsReply(
        service: TelitHttpService,
        cmd: TelitPortalCommand
    ): TelitGenericReply {
        return service.locations(sessionId!!, cmd).await().body()!!
    }

    /**
     * Unlike simpleCommand, there is no invalid-session retry here, so a stale session surfaces as
     * the service's reply or as null.
     */
    suspend fun locations(cmd: TelitPortalCommand): TelitGenericReply? {
        if (!login()) return null
        return safeApiCall({ locationsReply(service, cmd) }, "")
    }

    private suspend fun simpleReply(
        service: TelitHttpService,
        cmd: TelitPortalCommand
    ): TelitGenericReply {
        // The awaited value is returned directly as the reply, with no body() unwrapping like the
        // other helpers.
        return service.command(sessionId!!, cmd).await()
    }

    suspend fun simpleCommand(cmd: TelitPortalCommand): TelitGenericReply? {
        if (!login()) return null
        val reply = safeApiCall({ simpleReply(service, cmd) }, "")
        // Retries only when cmd.success is explicitly false and the codes mark the session
        // invalid. Each retry logs in again first.
        if (reply?.cmd?.success == false && checkSessionId(reply.cmd?.errorCodes)) {
            return simpleCommand(cmd)
        }
        return reply
    }

    /**
     * Sends "thing.create" through simpleCommand, so it inherits the login and session retry.
     * defKey defaults to "client".
     */
    suspend fun createThing(name: String, thingKey: String, defKey: String = "client"): TelitGenericReply? {
        val cmdParams = TelitPortalCommandParams(
            thingKey = thingKey,
            defKey = defKey,
            clientName = name
        )
        val cmd = TelitPortalGenericCommand(command = "thing.create", params = cmdParams)
        val commandStr = TelitPortalCommand(cmd = cmd)
        return simpleCommand(commandStr)
    }

    suspend fun setClientName(name: String, thingKey: String): Boolean {
        val cmdParams = TelitPortalCommandParams(
            key = thingKey,
            clientName = name
        )
        val cmd = TelitPortalGenericCommand(command = "thing.update", params = cmdParams)
        val commandStr = TelitPortalCommand(cmd = cmd)
        val reply = simpleCommand(commandStr)
        // A null reply or a null success flag both yield false.
        return reply?.cmd?.success == true
    }

    /**
     * Uses "thing.find" by imei through simpleCommand, whereas findThing uses "thing.list" with
     * thingsArgs.
     */
    suspend fun findClient(imei: String): TelitGenericReply? {
        val cmdParams = TelitPortalCommandParams(
            imei = imei,
        )
        val cmd = TelitPortalGenericCommand(command = "thing.find", params = cmdParams)
        val commandStr = TelitPortalCommand(cmd = cmd)
        return simpleCommand(commandStr)
    }

    companion object {
        /**
         * All durations are in milliseconds. WAKEUP_TIMEOUT bounds only the send step, not the
         * preceding wake-up delay.
         */
        const val WAKEUP_TIMEOUT = 80000L
        const val TIMEOUT = 10000L
        const val LOGIN_EXPIRE_TIME = 1000 * 60 * 4L
        const val INVALID_SESSION_ERROR_CODE = -90000
    }
}
