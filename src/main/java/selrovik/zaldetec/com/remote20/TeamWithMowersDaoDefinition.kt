/*
 * Exposes TeamWithMowersDao by resolving MowerDatabase from the scope and asking it for that DAO,
 * so a MowerDatabase definition must also exist.
 */
package selrovik.zaldetec.com.remote20

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import selrovik.zaldetec.com.remote20.arch.room.MowerDatabase
import selrovik.zaldetec.com.remote20.arch.room.dao.TeamWithMowersDao

val TeamWithMowersDaoDefinition: Scope.(DefinitionParameters) -> TeamWithMowersDao = fun Scope.(_: DefinitionParameters): TeamWithMowersDao {
        return get<MowerDatabase>().teamWithMowersDao()
    }
