package com.valdalor.syslogreport.http

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object SyslogServiceHttpApiFactory {
    // A report holds the robot's serial and PIN, so only the request lines are logged
    private val loggingInterceptor = HttpLoggingInterceptor { message -> println("SYSLOG - $message") }.apply {
        level = HttpLoggingInterceptor.Level.BASIC
    }
    private val client = OkHttpClient().newBuilder()
        .addInterceptor(loggingInterceptor).build()

    /**
     * baseUrl is the warranty server's root (Koin property warranty_url) and must end with a slash.
     */
    fun SyslogHttpAdapter(baseUrl: String): Retrofit =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .addConverterFactory(MoshiConverterFactory.create())
            .client(client).build()
}
