/*
 * Koin definition creating RenewalSafeRepository with its app id from the Koin property
 * renewal_appId, an empty userId and a scope-resolved api.
 */
package selrovik.zaldetec.com.remote20

import com.zaldetec.valdalor.renewal.RenewalSafeRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val RenewalSafeRepositoryDefinition: Scope.(DefinitionParameters) -> RenewalSafeRepository = fun Scope.(_: DefinitionParameters): RenewalSafeRepository = RenewalSafeRepository(
        appId = getProperty("renewal_appId"),
        userId = "",
        api = get()
    )
