package com.valdalor.syslogreport.http

import com.valdalor.syslogreport.model.Service
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The warranty server's syslog API (base URL: the Koin property warranty_url): JSON bodies posted
 * to one path per call.
 */
interface SyslogService {

    /** Stores the report; the reply (the stored report's id) is only checked to exist. */
    @POST("syslog/set")
    fun setDoc(@Body doc: Service.SyslogSet): Deferred<Any>

    /** The reports of a robot, or the one docUUID names. */
    @POST("syslog/get")
    fun get(@Body query: Service.SyslogGet): Deferred<Service.SyslogFindResult>
}
