/*
 * Builds a MowerHttpClient from a scope-resolved first argument, the Koin property mqttToken, and
 * two string definition parameters.
 */
package selrovik.zaldetec.com.remote20

import com.valdalor.telithttplibrary.mowers.MowerHttpClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val MowerHttpClientDefinition: Scope.(DefinitionParameters) -> MowerHttpClient = fun Scope.(params: DefinitionParameters): MowerHttpClient {
        // Parameters are read by position: callers pass appId then thingKey, as
        // ConnectViewModelDefinition does.
        val (appId: String, thingKey: String) = params
        return MowerHttpClient(
            get(),
            getProperty("mqttToken"),
            appId,
            thingKey
        )
    }
