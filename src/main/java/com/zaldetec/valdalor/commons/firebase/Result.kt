/*
 * Load states: Loading, Success carrying data, or Error carrying its cause.
 */
package com.zaldetec.valdalor.commons.firebase

sealed class Result<out R> {

    class Success<out T>(val data: T): Result<T>()
    class Error(val exception: Throwable) : Result<Nothing>()
    object Loading: Result<Nothing>()
}
