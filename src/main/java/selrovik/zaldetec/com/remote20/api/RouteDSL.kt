/*
 * Builders that create a handler, let the block configure it, such as setting client, then start
 * the call and return its LiveData.
 */
package selrovik.zaldetec.com.remote20.api

import androidx.lifecycle.MutableLiveData

/**
 * RESPONSE is bounded by DataResponse because CallHandler casts the body to DataResponse to unwrap
 * it.
 */
fun <RESPONSE: DataResponse<*>, DATA> networkCall(block: CallHandler<RESPONSE, DATA>.() -> Unit): MutableLiveData<Resource<DATA>> {
    val callHandler = CallHandler<RESPONSE, DATA>()
    callHandler.block()
    return callHandler.makeCall()
}

fun <RESPONSE, DATA> simpleNetworkCall(block: SimpleCallHandler<RESPONSE, DATA>.() -> Unit): MutableLiveData<Resource<DATA>> {
    val callHandler = SimpleCallHandler<RESPONSE, DATA>()
    callHandler.block()
    return callHandler.makeCall()
}
