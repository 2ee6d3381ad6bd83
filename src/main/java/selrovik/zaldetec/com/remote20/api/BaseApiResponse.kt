package selrovik.zaldetec.com.remote20.api

/**
 * Base of the replies of the map web APIs.
 */
open class BaseApiResponse
