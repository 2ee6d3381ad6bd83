/*
 * Creates the Room database file "garage-room" with its schema upgrade steps.
 */
package selrovik.zaldetec.com.remote20

import android.content.Context
import androidx.room.Room
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import selrovik.zaldetec.com.remote20.arch.room.MowerDatabase

/**
 * Migrations chain 1→2 then 2→3, so a version-1 database runs both; a stored version with no path
 * makes Room raise an error on open.
 */
internal val MowerDatabaseDefinition: Scope.(DefinitionParameters) -> MowerDatabase = { _: DefinitionParameters ->
    Room.databaseBuilder(get<Context>(), MowerDatabase::class.java, "garage-room")
            .addMigrations(MowerDatabase.MIGRATION_1_2, MowerDatabase.MIGRATION_2_3)
            .build()
}
