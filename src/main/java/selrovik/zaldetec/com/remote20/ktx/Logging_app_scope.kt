/*
 * Provides a shared main-thread coroutine scope whose uncaught coroutine failures are printed
 * instead of crashing.
 */
package selrovik.zaldetec.com.remote20.ktx

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.plus
import kotlin.coroutines.CoroutineContext

/**
 * Prints only the throwable's message, without its stack trace.
 */
val loggingExceptionHandler = CoroutineExceptionHandler { _: CoroutineContext, throwable: Throwable ->
    println("CoroutineException. ${throwable.message}")
}


/**
 * SupervisorJob keeps one child's failure from cancelling its siblings or the scope.
 */
val ViewModelScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main) + loggingExceptionHandler
