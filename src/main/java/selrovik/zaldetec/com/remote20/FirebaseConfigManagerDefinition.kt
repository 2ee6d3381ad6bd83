/*
 * Koin definition that obtains the FirebaseConfigManager from FirebaseConfigProvider, passing it
 * the Application resolved from the scope.
 */
package selrovik.zaldetec.com.remote20

import android.app.Application
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import selrovik.zaldetec.com.remote20.firebase.FirebaseConfigManager
import selrovik.zaldetec.com.remote20.firebase.FirebaseConfigProvider

/**
 * The !! turns a null result from the provider into a NullPointerException at the moment the
 * definition is resolved.
 */
val FirebaseConfigManagerDefinition: Scope.(DefinitionParameters) -> FirebaseConfigManager = fun Scope.(_: DefinitionParameters): FirebaseConfigManager = FirebaseConfigProvider.provideFireBaseConfigManager(
        application = get<Application>()
    )!!
