package selrovik.zaldetec.com.remote20

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import selrovik.zaldetec.com.remote20.Utils.PresfManager
import selrovik.zaldetec.com.remote20.arch.repo.GarageRepository
import selrovik.zaldetec.com.remote20.controller.RobotController

/**
 * Depends on the cast Application definition, so it fails too if that cast fails.
 */
internal val RobotControllerDefinition: Scope.(DefinitionParameters) -> RobotController = { _: DefinitionParameters -> RobotController(get<Application>(), get<GarageRepository>(), get<PresfManager>() )}
