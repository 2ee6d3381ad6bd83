/*
 * Declares the Room database holding the tags table and gives one shared instance per process.
 * getInstance builds it once with double-checked locking, using the application context.
 * MIGRATION_1_2 upgrades a version-1 file, so existing data is kept.
 */
package com.zaldetec.valdalor.amicobletag.database

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

@Database(entities = [Tag::class], version = 2, exportSchema = false)
@TypeConverters(Converters::class)
abstract class AmicoDatabase: RoomDatabase() {
    abstract fun amicoDao(): AmicoDao

    companion object {
        @Volatile private var instance: AmicoDatabase? = null

        fun getInstance(context: Context) : AmicoDatabase {
            return instance ?: synchronized(this) {
                // Checked a second time under the lock, so two threads racing past the first check
                // still build only one database.
                instance ?: buildDatabase(context).also { instance = it }
            }
        }

        private fun buildDatabase(context: Context) =
            Room.databaseBuilder(context.applicationContext, AmicoDatabase::class.java, "amico-room.db")
                .addMigrations(MIGRATION_1_2)
                .build()

        object MIGRATION_1_2 : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Migrate database from version 1 to version 2:
                // add column "ts" to "tags", existing rows get 0
                database.execSQL("ALTER TABLE `tags` ADD COLUMN ts INTEGER NOT NULL DEFAULT 0")
            }
        }
    }
}
