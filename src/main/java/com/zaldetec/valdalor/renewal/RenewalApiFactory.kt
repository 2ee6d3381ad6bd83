package com.zaldetec.valdalor.renewal

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.zaldetec.valdalor.renewal.model.Login
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object RenewalApiFactory {
    val moshi = MoshiConverterFactory.create()
    // Bodies of the auth calls carry the credentials and the JWT, so only headers are logged here
    val authLoggingInterceptor = HttpLoggingInterceptor { message -> println ("AUTH - $message") }.apply {
        level = HttpLoggingInterceptor.Level.HEADERS
    }
    val loggingInterceptor = HttpLoggingInterceptor { message -> println ("RENEWAL - $message") }.apply {
        level = HttpLoggingInterceptor.Level.BODY
    }
    private val authClient = OkHttpClient().newBuilder()
        .addInterceptor(authLoggingInterceptor).build()
    /**
     * The login of the API at baseUrl (the Koin property renewal_url).
     */
    private fun authService(baseUrl: String): RenewalAuthService = Retrofit.Builder()
        .baseUrl (baseUrl)
        .addConverterFactory(moshi).client(authClient).build().create(RenewalAuthService::class.java)
    /**
     * Shared by every client from renewalAdapter, whatever credentials it was built with. Holds
     * the full header value, including the Bearer prefix.
     */
    @Volatile
    internal var token: String? = null
    /**
     * OkHttp runs the authenticator after a 401. If another request has already replaced the
     * token, the retry uses the new one without logging in again.
     */
    private fun apiClient(user : String, pwd : String, authService: RenewalAuthService) = OkHttpClient().newBuilder()
        .addInterceptor(loggingInterceptor).authenticator { _, response ->
            synchronized(RenewalApiFactory) {
                val sent = response.request().header("Authorization")
                // Log in again when there is no token yet or the current one was rejected
                if (sent == token || token == null) {
                    val loginInfo = Login(user, pwd)
                    // Synchronous call on the thread handling the 401. A failed login leaves the
                    // previous token unchanged.
                    val jwt = authService.authAsync(loginInfo).execute()
                    if (jwt.isSuccessful) {
                        val loginReply = jwt.body()
                        token = "Bearer ${loginReply!!.token}"
                    }
                }
                // Null when no token was obtained or it is the one just rejected, which makes
                // OkHttp stop retrying and return the 401.
                token?.takeIf { it != sent }?.let { response.request().newBuilder().header("Authorization", it).build() }
            }
        }
        .addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().addHeader("Authorization", token ?: "").build())
        }.build()

    /**
     * Each call builds a new OkHttp client bound to these credentials and to the API at baseUrl.
     */
    fun renewalAdapter(user : String, pwd : String, baseUrl: String) =
        Retrofit.Builder()
            .baseUrl (baseUrl)
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .addConverterFactory(moshi).client(apiClient(user, pwd, authService(baseUrl))).build()
}
