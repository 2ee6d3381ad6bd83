/*
 * Koin definition for ConnectViewModel that takes three string parameters. It uses the first as
 * the imei and hands the other two on to the MowerHttpClient definition, while the application and
 * repo come from the scope by type.
 */
package selrovik.zaldetec.com.remote20

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope
import selrovik.zaldetec.com.remote20.arch.ui.connect.ConnectViewModel

val ConnectViewModelDefinition: Scope.(DefinitionParameters) -> ConnectViewModel = fun Scope.(params: DefinitionParameters): ConnectViewModel {
        // Destructuring reads the parameters by position, so callers must pass at least three
        // Strings in the order appName, appId, thingKey.
        val (appName: String, appId: String, thingKey: String) = params
        return ConnectViewModel(
            application = get(),
            imei = appName,
            // The app id and thing key are forwarded to the MowerHttpClient definition
            mowerHttpClient = get { parametersOf(appId, thingKey) },
            repo = get()
        )
    }
