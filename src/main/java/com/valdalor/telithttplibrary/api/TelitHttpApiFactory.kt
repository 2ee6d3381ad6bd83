package com.valdalor.telithttplibrary.api

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object TelitHttpApiFactory {
    // Request bodies carry the app token and the session id, so only the request lines are logged
    private val loggingInterceptor = HttpLoggingInterceptor { message -> println("TELIT - $message") }.apply {
        level = HttpLoggingInterceptor.Level.BASIC
    }
    private val client = OkHttpClient().newBuilder()
        .addInterceptor(loggingInterceptor).build()

    /**
     * baseUrl is the portal's root (Koin property telit_url) and must end with a slash.
     */
    fun telitHttpAdapter(baseUrl: String): Retrofit =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .addConverterFactory(MoshiConverterFactory.create())
            .client(client).build()
}
