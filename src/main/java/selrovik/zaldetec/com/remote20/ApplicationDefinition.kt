/*
 * Gives Koin the running Android application as this package's Application type.
 */
package selrovik.zaldetec.com.remote20

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The cast fails when the application given to Koin is not this package's class.
 */
internal val ApplicationDefinition: Scope.(DefinitionParameters) -> Application = { _: DefinitionParameters -> androidApplication() as Application }
