/*
 * Koin definition that builds a ConnectConfigurationViewModel, resolving its first two constructor
 * arguments by type from the scope and passing null for the last two; definition parameters are
 * ignored.
 */
package selrovik.zaldetec.com.remote20

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import selrovik.zaldetec.com.remote20.arch.ui.connect.registration.viewmodel.ConnectConfigurationViewModel

val ConnectConfigurationViewModelDefinition: Scope.(DefinitionParameters) -> ConnectConfigurationViewModel =  fun Scope.(_: DefinitionParameters): ConnectConfigurationViewModel = ConnectConfigurationViewModel(  get(), get(), null, null )
