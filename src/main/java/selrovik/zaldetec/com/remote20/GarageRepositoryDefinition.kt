package selrovik.zaldetec.com.remote20

import java.util.concurrent.ExecutorService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import selrovik.zaldetec.com.remote20.arch.repo.GarageRepository
import selrovik.zaldetec.com.remote20.arch.room.dao.GarageDao
import selrovik.zaldetec.com.remote20.arch.room.dao.TeamDao
import selrovik.zaldetec.com.remote20.arch.room.dao.TeamWithMowersDao

/**
 * The DAOs and the "io" executor come from their own definitions in mainKoinModule. The qualifier
 * string must match exactly.
 */
internal val GarageRepositoryDefinition: Scope.(DefinitionParameters) -> GarageRepository = {
    _: DefinitionParameters ->
    GarageRepository(get<GarageDao>(), get<TeamDao>(), get<TeamWithMowersDao>(), get<ExecutorService>(named("io")))
}
