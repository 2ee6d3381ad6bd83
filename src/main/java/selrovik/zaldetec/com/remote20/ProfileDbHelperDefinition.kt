/*
 * Hands Koin the ProfileDbHelper from its no-argument getInstance call.
 */
package selrovik.zaldetec.com.remote20

import it.valsavik.ambrogiolibrary.packetsmanager.profile.database.ProfileDbHelper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Any definition parameters passed here are ignored.
 */
internal val ProfileDbHelperDefinition: Scope.(DefinitionParameters) -> ProfileDbHelper = { _: DefinitionParameters -> ProfileDbHelper.getInstance() }
