/*
 * Extension helpers for reading a Result as a nullable value, as a value with a fallback default,
 * or as a value that throws on failure.
 */
package selrovik.zaldetec.com.remote20.api

fun <T> Result<T?>.getOrNull(): T? =
        (this as? Result.Ok<T?>)?.value

/**
 * An Ok holding null also falls back to default.
 */
fun <T : Any> Result<T?>.getOrDefault(default: T): T =
        getOrNull() ?: default

fun <T> Result<T>.getOrThrow(throwable: Throwable? = null): T {
    // A given throwable replaces the variant's own exception, and SimpleOk's response is cast
    // unchecked to T.
    return when (this) {
        is Result.Ok -> value
        is Result.Error -> throw throwable?:exception
        is Result.Exception -> throw throwable?:exception
        is Result.SimpleOk<*> -> response as T
    }
}
