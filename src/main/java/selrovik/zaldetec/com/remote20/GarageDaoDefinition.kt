/*
 * Exposes GarageDao by resolving MowerDatabase from the scope and asking it for the DAO, so a
 * MowerDatabase definition must also exist.
 */
package selrovik.zaldetec.com.remote20

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import selrovik.zaldetec.com.remote20.arch.room.MowerDatabase
import selrovik.zaldetec.com.remote20.arch.room.dao.GarageDao

val GarageDaoDefinition: Scope.(DefinitionParameters) -> GarageDao = fun Scope.(_: DefinitionParameters): GarageDao {
        return get<MowerDatabase>().garageDao()
    }
