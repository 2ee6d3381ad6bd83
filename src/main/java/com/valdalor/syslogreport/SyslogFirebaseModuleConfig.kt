/*
 * Registers one Firebase-backed SyslogDocRepository singleton in a Koin module, built by
 * SyslogFirebaseRepositoryFactory.
 */
package com.valdalor.syslogreport

import com.valdalor.syslogreport.repository.SyslogDocRepository
import org.koin.core.module.Module

internal object SyslogFirebaseModuleConfig : Function1<Module, Unit> {

    override fun invoke(module: Module) {
        module.run {
            single<SyslogDocRepository>(definition = SyslogFirebaseRepositoryFactory)
        }
    }

}
