package it.valsavik.ambrogiolibrary;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * The library's Application: keeps the running instance and tells which robot-profile database the
 * app works with, as the resource download recorded it (see setProfileInfo).
 */
public abstract class Config extends Application {
    private static final String PREFS = "ambrogio_profile";
    private static final String KEY_NAME = "profile_name";
    private static final String KEY_VERSION = "profile_version";
    private static final String KEY_DB_VERSION = "profile_db_version";
    private static final String KEY_DATABASE_VERSION = "profile_database_version";

    private static Config instance;

    public static Config getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Called when a profile database has been downloaded and checked. */
    public static void setProfileInfo(Context context, String name, String version, int dbVersion, String databaseVersion) {
        prefs(context).edit()
                .putString(KEY_NAME, name)
                .putString(KEY_VERSION, version)
                .putInt(KEY_DB_VERSION, dbVersion)
                .putString(KEY_DATABASE_VERSION, databaseVersion)
                .apply();
    }

    /** The schema version of the profile database, 0 before any download. */
    public int getProfileDbVersion() {
        return prefs(this).getInt(KEY_DB_VERSION, 0);
    }

    /** The version of the profile's contents. */
    public String getProfileVersion() {
        return prefs(this).getString(KEY_VERSION, "");
    }

    /** The firmware release the profile database describes. */
    public String getProfileDatabaseVersion() {
        return prefs(this).getString(KEY_DATABASE_VERSION, "");
    }

    public String getProfileName() {
        return prefs(this).getString(KEY_NAME, "");
    }
}
