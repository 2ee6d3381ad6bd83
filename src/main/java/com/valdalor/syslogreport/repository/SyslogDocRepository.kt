package com.valdalor.syslogreport.repository

import com.valdalor.syslogreport.model.Service
import com.valdalor.syslogreport.model.SyslogDoc

/**
 * Where syslog reports are stored: the warranty server over HTTP (SyslogRepositoryHttpImpl) or
 * Firebase (SyslogRepositoryFirebaseImpl). Koin gives the one its module config registers.
 */
interface SyslogDocRepository {

    /** Stores a report; true when the store took it. */
    suspend fun add(doc: SyslogDoc): Boolean

    /** Stores a report under the id docUUID. */
    suspend fun add(docUUID: String?, doc: SyslogDoc): Boolean

    /** The reports of the robot whose serial is filter, or only the one docUUID names. */
    suspend fun getDoc(filter: String, docUUID: String?): Service.SyslogFindResult
}
