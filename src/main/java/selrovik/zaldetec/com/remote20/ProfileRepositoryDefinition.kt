/*
 * Builds ProfileRepository over the ProfileDbHelper that Koin resolves.
 */
package selrovik.zaldetec.com.remote20

import it.valsavik.ambrogiolibrary.packetsmanager.profile.database.ProfileDbHelper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import selrovik.zaldetec.com.remote20.arch.repo.ProfileRepository

/**
 * ProfileDbHelperDefinition must be registered in the same Koin graph, or this lookup fails.
 */
internal val ProfileRepositoryDefinition: Scope.(DefinitionParameters) -> ProfileRepository = {
    _: DefinitionParameters ->
    ProfileRepository(get<ProfileDbHelper>())
}
