/*
 * Wraps a pending Retrofit response in LiveData of Resource. The caller assigns client, then calls
 * makeCall, which returns at once holding a loading state. A coroutine later posts success with
 * the response body, or error on an unsuccessful status or any exception.
 */
package selrovik.zaldetec.com.remote20.api

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

class SimpleCallHandler< RESPONSE, DATA>() {

    /**
     * If this is still unset, the access inside the coroutine throws, which the catch turns into
     * an error result.
     */
    lateinit var client: Deferred<Response<RESPONSE>>

    fun makeCall(): MutableLiveData<Resource<DATA>> {

        val cachedData = MutableLiveData<Resource<DATA>>()
            .apply { value = Resource.loading(null) }
        GlobalScope.launch {

            try {
                // do network call
                val response = client.await()
                withContext(Dispatchers.IO) {

                    println("SIMPLE NETWORK $response")

                    if (response.isSuccessful) {
                        cachedData.postValue(Resource.success(response.body() as DATA))
                    } else {
                        cachedData.postValue(Resource.error(null))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()

                cachedData.postValue(Resource.error(null))
            }
        }

        return cachedData
    }
}
