/*
 * Status-tagged wrapper for data handed to observers, for example LOADING followed by SUCCESS or
 * ERROR from CallHandler.
 */
package selrovik.zaldetec.com.remote20.api

data class Resource<T>(val _status: Status, val _data: T?, val _message: String?) {

    companion object {

        fun <T> success(data: T): Resource<T>
                = Resource(Status.SUCCESS, data, null)

        fun <T> error(data: T?): Resource<T>
                = Resource(Status.ERROR, data, null)

        fun <T> loading(data: T?): Resource<T>
                = Resource(Status.LOADING, data, null)

        /**
         * All four factories leave the message null, and none also carries no data.
         */
        fun <T> none(): Resource<T>
                = Resource(Status.NONE, null, null)
    }
}
