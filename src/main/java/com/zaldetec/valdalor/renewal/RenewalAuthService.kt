package com.zaldetec.valdalor.renewal

import com.zaldetec.valdalor.renewal.model.JWTTokenReply
import com.zaldetec.valdalor.renewal.model.Login
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Login of the renewal API: user and password for a JWT. Run synchronously (Call.execute) by
 * the authenticator of RenewalApiFactory.
 */
interface RenewalAuthService {

    @POST("auth/login")
    fun authAsync(@Body login: Login): Call<JWTTokenReply>
}
