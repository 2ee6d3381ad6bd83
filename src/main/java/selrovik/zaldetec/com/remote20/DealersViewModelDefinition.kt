/*
 * Koin definition that builds DealersViewModel, resolving both its application and repository
 * arguments by type from the same scope; parameters are ignored.
 */
package selrovik.zaldetec.com.remote20

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import selrovik.zaldetec.com.remote20.dealears.DealersViewModel

val DealersViewModelDefinition: Scope.(DefinitionParameters) -> DealersViewModel = fun Scope.(_: DefinitionParameters): DealersViewModel {
    return DealersViewModel(
        application = get(),
        repository = get()
    )
}
