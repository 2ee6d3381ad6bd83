package selrovik.zaldetec.com.remote20.api

/**
 * A reply that carries data of type T.
 */
interface DataResponse<T> {
    fun retrieveData(): T
}
