/*
 * Builds the Firebase repository for Koin: the collection name comes from the Koin property
 * syslog_collection_name, and the FirebaseFirestore instance must already be registered in the
 * same container.
 */
package com.valdalor.syslogreport

import com.google.firebase.firestore.FirebaseFirestore
import com.valdalor.syslogreport.repository.SyslogRepositoryFirebaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SyslogFirebaseRepositoryFactory : Function2<Scope, DefinitionParameters, SyslogRepositoryFirebaseImpl> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): SyslogRepositoryFirebaseImpl {
       return SyslogRepositoryFirebaseImpl(
           scope.getProperty("syslog_collection_name"),
           scope.get(FirebaseFirestore::class)
       )
    }

}
