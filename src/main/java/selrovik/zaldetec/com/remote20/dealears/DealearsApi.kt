/*
 * Sets up the Retrofit client for the dealer registry. Object initialisation reads the base URL
 * from Config, builds an OkHttp client with basic logging and 60-second connect and read timeouts,
 * and creates DealersService. Its one call returns a Deferred Response holding a DealerInfo list
 * decoded by Moshi. Callers pass the value from getAuthToken as the Authorization header on each
 * request.
 */
package selrovik.zaldetec.com.remote20.dealears

import android.util.Base64

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory

import it.valsavik.ambrogiolibrary.Config

import java.util.concurrent.TimeUnit


import kotlinx.coroutines.Deferred

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Query

import selrovik.zaldetec.com.remote20.R

object DealearsApi {

    // Intestatario
    const val USER = "YOUR_API_USER"
    // Password
    const val PWD = "YOUR_API_PASSWORD"
    // The registry's address: the resource dealers_url
    val API_CASSIOPEA_URL: String = Config.getInstance().getString(R.string.dealers_url)

    /**
     * Encodes "user:pwd" as UTF-8 bytes, then as Base64, and prefixes "Basic ". Base64.DEFAULT
     * ends its output with a newline, so splitting on newlines keeps the text before the first
     * one.
     */
    fun getAuthToken(user: String, pwd: String) : String{
        val string = "$user:$pwd"
        val data: ByteArray = string.toByteArray(Charsets.UTF_8)
        val base64: String = Base64.encodeToString(data, Base64.DEFAULT)
        val authHeader = "Basic $base64"
        return authHeader.split("\n")[0]
    }

    interface DealersService {
        /**
         * The relative path is resolved against API_CASSIOPEA_URL. The country and the four
         * bounding-box limits are sent as string query parameters.
         */
        @GET(value = "registry_api/res/garanzie/RestGaranzie/findAffiliates")
        @Headers("Content-Type: application/json", "Accept: application/json")
        fun getDealers(@Header("Authorization") authKey: String, @Query("nazione") country: String,
                       @Query("latMin") latMin: String, @Query("latMax") latMax: String,
                       @Query("longMin") longMin: String, @Query("longMax") longMax: String)
                : Deferred<Response<List<DealerInfo>>>
    }

    var loggingInterceptor: HttpLoggingInterceptor = HttpLoggingInterceptor(HttpLoggingInterceptor.Logger() {
        x: String? -> println("OkHttp - $x")
    }).apply {
        // Headers are not logged so the Authorization credentials stay out of the output
        level = HttpLoggingInterceptor.Level.BASIC
    }

    val moshi: MoshiConverterFactory = MoshiConverterFactory.create()

    var httpClient = OkHttpClient.Builder().apply {
        addInterceptor(loggingInterceptor)
        connectTimeout(60, TimeUnit.SECONDS)
        readTimeout(60, TimeUnit.SECONDS)
    }

    /**
     * Built while the object initialises, after the Config lookup for the base URL. Retrofit
     * rejects a base URL that does not end in "/". httpClient.build() uses the builder's settings
     * as they are at this point.
     */
    var cassiopeaRetrofit = Retrofit.Builder()
        .baseUrl(API_CASSIOPEA_URL)
        .addConverterFactory(moshi)
        .addCallAdapterFactory(CoroutineCallAdapterFactory())
        .client(httpClient.build())
        .build()

    var dealearsService = cassiopeaRetrofit.create(DealersService::class.java)
}
