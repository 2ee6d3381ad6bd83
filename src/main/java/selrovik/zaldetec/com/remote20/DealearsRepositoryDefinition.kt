/*
 * Koin definition that builds a new DealearsRepository with no dependencies, ignoring any
 * definition parameters passed in.
 */
package selrovik.zaldetec.com.remote20

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import selrovik.zaldetec.com.remote20.dealears.DealearsRepository

val DealearsRepositoryDefinition: Scope.(DefinitionParameters) -> DealearsRepository = fun Scope.(_: DefinitionParameters): DealearsRepository = DealearsRepository()
