package selrovik.zaldetec.com.remote20

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Koin singles and view models are built lazily on first request, so the order of declarations
 * here does not affect resolution.
 */
val mainKoinModule: Module = module {
    single(definition = ApplicationDefinition)
    single(definition = MowerDatabaseDefinition)
    single(definition = GarageRepositoryDefinition)
    single(definition = PresfManagerDefinition)
    single(definition = AmicoPreferencesDefinition)
    single(definition = ProfileDbHelperDefinition)
    single(definition = ProfileRepositoryDefinition)
    viewModel(definition = Robot4000StatusViewModelDefinition)
    viewModel(definition = MainActivityViewmodelDefinition)
    viewModel(definition = ConnectManagerViewModelDefinition)
    single(definition = RobotControllerDefinition)
    single(definition = TelitHttpServiceDefinition)
}
