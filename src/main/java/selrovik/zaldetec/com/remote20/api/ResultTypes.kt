package selrovik.zaldetec.com.remote20.api

/**
 * Outcome of a call: a value (Ok, or SimpleOk holding the raw response) or what went wrong.
 */
sealed class Result<out T> {
    class Ok<out T>(val value: T) : Result<T>()
    class SimpleOk<out R>(val response: R) : Result<Nothing>()
    class Error(val exception: Throwable) : Result<Nothing>()
    class Exception(val exception: Throwable) : Result<Nothing>()
}
