/*
 * Registers the HTTP variant in a Koin module: a SyslogService singleton, plus a
 * SyslogDocRepository singleton whose factory resolves that service from the same container.
 */
package com.valdalor.syslogreport

import com.valdalor.syslogreport.http.SyslogService
import com.valdalor.syslogreport.repository.SyslogDocRepository
import org.koin.core.module.Module

internal object SyslogHttpModuleConfig : Function1<Module, Unit> {
    override fun invoke(m: Module) {
        m.run {
            single<SyslogService>(definition = SyslogHttpServiceFactory)
            single<SyslogDocRepository>(definition = SyslogHttpRepositoryFactory)
        }
    }

}
