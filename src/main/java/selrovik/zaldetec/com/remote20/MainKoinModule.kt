/*
 * Declares one Koin module: single definitions are created lazily once and shared, factory
 * definitions build a new object on every resolution, and viewModel definitions are kept per
 * ViewModelStoreOwner.
 */
package selrovik.zaldetec.com.remote20

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

val mainKoinModule: Module = module {
    // Order inside the module does not matter, because Koin resolves each definition only when it
    // is first requested.
    single(definition = ApplicationDefinition)
    single(definition = MowerDatabaseDefinition)
    single(definition = FirebaseConfigManagerDefinition)
    // Each injection gets a fresh instance, so no state is shared between callers.
    factory(definition = GarageDaoDefinition)
    factory(definition = TeamDaoDefinition)
    factory(definition = TeamWithMowersDaoDefinition)
    // Background executor for I/O work, resolved by the "io" qualifier
    single(named("io"), definition = ExecutorServiceDefinition)
    factory(definition = AmicoDatabaseProvider)
    single(definition = AmicoRepositoryProvider)
    single(definition = GarageRepositoryDefinition)
    single(definition = PresfManagerDefinition)
    single(definition = AmicoPreferencesDefinition)
    single(definition = ProfileDbHelperDefinition)
    single(definition = ProfileRepositoryDefinition)
    // Each Activity or Fragment gets its own instance, which survives configuration changes until
    // its owner is cleared.
    viewModel(definition = Robot4000StatusViewModelDefinition)
    viewModel(definition = MainActivityViewmodelDefinition)
    viewModel(definition = ConnectManagerViewModelDefinition)
    viewModel(definition = RobotControllerDefinition)
    single(definition = TelitHttpServiceDefinition)
    // Factory: each client is built for the app id and thing key passed as parameters.
    factory(definition = MowerHttpClientDefinition)
    single(definition = RenewalServiceDefinition)
    single(definition = RenewalSafeRepositoryDefinition)
    viewModel(definition = ConnectViewModelDefinition)
    viewModel(definition = ConnectConfigurationViewModelDefinition)
    // Unlike most repositories here, this one is rebuilt on every injection.
    factory(definition = DealearsRepositoryDefinition)
    viewModel(definition = DealersViewModelDefinition)
    viewModel(definition = RenewalViewModelDefinition)
}
