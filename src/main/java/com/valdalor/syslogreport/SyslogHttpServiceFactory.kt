/*
 * Builds the SyslogService for Koin by creating an HTTP adapter from SyslogServiceHttpApiFactory
 * with the URL held in the Koin property warranty_url, then generating the service interface from
 * it.
 */
package com.valdalor.syslogreport

import com.valdalor.syslogreport.http.SyslogService
import com.valdalor.syslogreport.http.SyslogServiceHttpApiFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SyslogHttpServiceFactory : Function2<Scope, DefinitionParameters, SyslogService> {

    override fun invoke(s: Scope, p: DefinitionParameters): SyslogService =
        SyslogServiceHttpApiFactory
            .SyslogHttpAdapter(s.getProperty("warranty_url"))
            .create(SyslogService::class.java)

}
