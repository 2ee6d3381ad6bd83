package selrovik.zaldetec.com.remote20.api

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

class CallHandler<RESPONSE, DATA> {

    /**
     * Must be set before makeCall.
     */
    lateinit var client: Deferred<Response<RESPONSE>>

    fun makeCall(): MutableLiveData<Resource<DATA>> {
        // LiveData starts as LOADING and becomes SUCCESS with the unwrapped data. Any failure,
        // including an unset client, is printed and becomes an error with null data.
        return MutableLiveData<Resource<DATA>>().apply { value = Resource.loading(null) }.also { data ->
            GlobalScope.launch {
                try {
                    val response = client.await()
                    withContext(Dispatchers.IO) {
                        println("DATARESPONSE $response")
                        data.postValue(Resource.success((response.body() as DataResponse<DATA>).retrieveData()))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    data.postValue(Resource.error(null))
                }
            }
        }
    }
}
