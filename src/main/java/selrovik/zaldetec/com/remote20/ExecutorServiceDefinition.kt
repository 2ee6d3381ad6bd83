/*
 * Supplies a single-thread ExecutorService, so submitted tasks run one at a time in submission
 * order; parameters are ignored.
 */
package selrovik.zaldetec.com.remote20

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val ExecutorServiceDefinition: Scope.(DefinitionParameters) -> ExecutorService = fun Scope.(_: DefinitionParameters): ExecutorService = Executors.newSingleThreadExecutor()
