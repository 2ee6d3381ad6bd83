/*
 * Decides at startup whether local data must be wiped or migrated, using flags in the "init"
 * preferences. An existing initialized flag wipes all databases and the cache and files folders,
 * then clears the preferences. Otherwise, if the room-version flag is absent, the migration hook
 * runs once and the flag is stored.
 */
package selrovik.zaldetec.com.remote20.Utils

import android.content.Context
import android.util.Log

import java.io.File

object AppVersionManager {

    internal val TAG = AppVersionManager::class.java.canonicalName
    private var INIT_PREFS = "init"
    private var INITIALIZED_KEY = "initialized"

    private var ROOM_VERSION = "_ROOM_VERSION_"

    fun checkOldApplicationVersion(context: Context): Boolean {

        var deleted = false

        val initPreferences = context.getSharedPreferences(INIT_PREFS, Context.MODE_PRIVATE)

        if (initPreferences.contains(INITIALIZED_KEY)) {
            try {
                deleted = true
                Log.d(TAG, "delete all database")
                AppVersionManager.deleteDatabases(context = context)
                deleteRecursive(context.cacheDir, true)
                deleteRecursive(context.filesDir, true)
            } finally {
                // This runs in finally, so the preferences are cleared even if a deletion throws.
                // That also drops the room-version flag, so the next call runs the migration
                // branch and again returns true.
                initPreferences.edit().clear().apply()
            }
        }
        else if (!initPreferences.contains(ROOM_VERSION)!!) {
            AppVersionManager.copyOldRobot(context)
            deleted = true
            initPreferences.edit().putBoolean(ROOM_VERSION, true).apply()
        }

        return deleted
    }

    private fun copyOldRobot(context: Context) {
    }

    private fun deleteDatabases(context: Context) {
        for (db in context.databaseList()) {
            context.deleteDatabase(db)
        }
    }

    /**
     * Children always get false, so a tree is emptied bottom-up while the root passed with true,
     * such as cacheDir, survives.
     */
    private fun deleteRecursive(fileOrDirectory: File, keepFolder: Boolean) {
        if (fileOrDirectory.isDirectory)
            for (child in fileOrDirectory.listFiles())
                deleteRecursive(child, false)

        if (!keepFolder)
            fileOrDirectory.delete()
    }

}
