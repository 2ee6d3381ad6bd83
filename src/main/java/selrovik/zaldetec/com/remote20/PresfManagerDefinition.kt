/*
 * Hands Koin the PresfManager returned by its getInstance call.
 */
package selrovik.zaldetec.com.remote20

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import selrovik.zaldetec.com.remote20.Utils.PresfManager

/**
 * getInstance takes no context, and any definition parameters are ignored.
 */
internal val PresfManagerDefinition: Scope.(DefinitionParameters) -> PresfManager = { _: DefinitionParameters -> PresfManager.getInstance() }
