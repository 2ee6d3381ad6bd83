/*
 * Suspendable wrappers over the three SyslogController requests. Each wrapper sets the date range,
 * starts its request with a one-shot listener and returns a CompletableDeferred. The Deferred
 * completes with block applied to the records, or exceptionally with the error message or with
 * whatever block throws. block runs on the thread that delivers onCompleted, and a Deferred takes
 * only its first completion.
 */
@file:JvmName("SyslogControllerKt")

package it.valsavik.ambrogiolibrary.robots.controllers

import it.valsavik.ambrogiolibrary.communication.protocol.ProtocolObj.ProtocolNotification

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

fun <V> SyslogController.allAsync(from: Long,to: Long,block:(List<ProtocolNotification>)->V): Deferred<V> {
    val result = CompletableDeferred<V>()
    // Non-positive from or to values fall back to the controller's defaults: now for the end, and
    // 30 days before it for the start.
    setDateRange(from,to)
    all(object:SyslogController.OnSyslogController{
        override fun onCompleted(records: List<ProtocolNotification>) {
            try {
                // Catching Throwable ensures a failing block still completes the Deferred instead
                // of leaving awaiters suspended.
                result.complete(block(records))
            } catch (e: Throwable) {
                result.completeExceptionally(e)
            }
        }

        override fun onError(message: String) {
            // The message is wrapped in a plain Exception, so awaiters see it as the thrown
            // exception's message.
            result.completeExceptionally(Exception(message))
        }

    })
    return result
}

fun <V> SyslogController.reportAsync(from: Long,to: Long,block:(List<ProtocolNotification>)->V):Deferred<V>{
    val result = CompletableDeferred<V>()

    setDateRange(from,to)
    report(object:SyslogController.OnSyslogController{
        override fun onCompleted(records: List<ProtocolNotification>) {
            try {
                result.complete(block(records))
            } catch (e: Throwable) {
                result.completeExceptionally(e)
            }
        }

        override fun onError(message: String) {
            result.completeExceptionally(Exception(message))
        }

    })
    return result
}

/**
 * Unlike the other two wrappers, this one issues the single mode 3 request through amicoHistory.
 */
fun <V> SyslogController.amicoAsync(from: Long,to: Long,block:(List<ProtocolNotification>)->V):Deferred<V>{
    val result = CompletableDeferred<V>()

    setDateRange(from,to)
    amicoHistory(object:SyslogController.OnSyslogController{
        override fun onCompleted(records: List<ProtocolNotification>) {
            try {
                result.complete(block(records))
            } catch (e: Throwable) {
                result.completeExceptionally(e)
            }
        }

        override fun onError(message: String) {
            result.completeExceptionally(Exception(message))
        }

    })
    return result
}
