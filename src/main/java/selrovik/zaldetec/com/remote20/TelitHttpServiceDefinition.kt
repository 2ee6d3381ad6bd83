/*
 * Creates the TelitHttpService client for the URL held in Koin properties.
 */
package selrovik.zaldetec.com.remote20

import com.valdalor.telithttplibrary.api.TelitHttpApiFactory
import com.valdalor.telithttplibrary.api.TelitHttpService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * getProperty reads "telit_url" at resolution, so it must be loaded into Koin first; the factory's
 * adapter then creates the service interface.
 */
internal val TelitHttpServiceDefinition: Scope.(DefinitionParameters) -> TelitHttpService = { _: DefinitionParameters -> TelitHttpApiFactory.telitHttpAdapter(
            getProperty("telit_url")).create(TelitHttpService::class.java)}
