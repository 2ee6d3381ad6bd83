package com.zaldetec.valdalor.networking.base

import android.util.Log

import java.net.ConnectException
import java.net.UnknownHostException

import kotlinx.coroutines.CancellationException

/**
 * Base of the HTTP clients: runs one call and turns a failure into null.
 */
open class BaseHttpSafeClient {

    /**
     * Returns what call returns, or null after logging errorMessage when it throws. Cancellation
     * (a timeout included) and the two network errors that callers report apart, no connection
     * and unknown host, are thrown on.
     */
    suspend fun <T : Any> safeApiCall(call: suspend () -> T, errorMessage: String): T? {
        return try {
            call()
        } catch (e: CancellationException) {
            throw e
        } catch (e: ConnectException) {
            throw e
        } catch (e: UnknownHostException) {
            throw e
        } catch (e: Exception) {
            Log.e(TAG, "$errorMessage: $e")
            null
        }
    }

    companion object {
        const val TAG = "SAFE_HTTP_CLIENT"
    }
}
