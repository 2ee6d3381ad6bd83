/*
 * Sends and fetches syslog documents over HTTP through SyslogService, wrapping each call in
 * safeApiCall.
 */
package com.valdalor.syslogreport.repository

import com.valdalor.syslogreport.http.SyslogService
import com.valdalor.syslogreport.model.Service
import com.valdalor.syslogreport.model.SyslogDoc
import com.zaldetec.valdalor.networking.base.BaseHttpSafeClient

class SyslogRepositoryHttpImpl(val service: SyslogService) : BaseHttpSafeClient(), SyslogDocRepository {
    override suspend fun add(doc: SyslogDoc): Boolean {
        return safeApiCall(
            { service.setDoc( Service.SyslogSet(doc)).await() },
            "Error while uploading file"
        ) != null
    }

    override suspend fun add(docUUID: String?, doc: SyslogDoc): Boolean {
        // The UUID variant makes no request and always reports failure.
        return false
    }

    override suspend fun getDoc(filter: String, docUUID: String?): Service.SyslogFindResult {
        val data = Service.SyslogGetData(filter, docUUID)
        // A null from safeApiCall, meaning the call failed, becomes an empty result.
        return safeApiCall(
            { service.get( Service.SyslogGet(data)).await() },
            "Error while downloading file"
        ) ?: Service.SyslogFindResult(emptyList())
    }
}
