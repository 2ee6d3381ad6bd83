/*
 * Creates the HTTP-backed repository for Koin by resolving its SyslogService from the scope, so
 * that service must be registered too, as SyslogHttpModuleConfig does.
 */
package com.valdalor.syslogreport

import com.valdalor.syslogreport.http.SyslogService
import com.valdalor.syslogreport.repository.SyslogRepositoryHttpImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SyslogHttpRepositoryFactory : Function2<Scope, DefinitionParameters, SyslogRepositoryHttpImpl> {

    override fun invoke(s: Scope, p: DefinitionParameters): SyslogRepositoryHttpImpl {
        return SyslogRepositoryHttpImpl(
            s.get(SyslogService::class)
        )
    }

}
