package it.valsavik.ambrogiolibrary.packetsmanager.profile.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import it.valsavik.ambrogiolibrary.Config;

import java.io.File;
import java.io.IOException;

/**
 * The robot-profile database: the robot models, their firmware packages with the images of their
 * boards, and the manuals. The resource download replaces the whole file (replaceWith); until the
 * first download the app works on an empty one. Its schema version is the profile version the app
 * supports: a downloaded database of another version is refused.
 */
public class ProfileDbHelper extends SQLiteOpenHelper {
    public static final String NAME = "profile.db";
    /** The profile database version this app reads. */
    public static final int DB_VERSION = 1;

    public static final String[] TABLES = {"info", "models", "firmwares", "dependencies", "manuals", "manual_models"};

    /** Keys of the info table. */
    public static final String INFO_NAME = "name";
    public static final String INFO_VERSION = "version";
    public static final String INFO_FIRMWARE_VERSION = "firmware_version";
    public static final String INFO_RELEASE_NOTES = "release_notes";

    public static final String[] SCHEMA = {
            "CREATE TABLE info (key TEXT PRIMARY KEY, value TEXT)",
            "CREATE TABLE models (programid INTEGER PRIMARY KEY, name TEXT NOT NULL, image TEXT, description TEXT, model TEXT, model_type TEXT)",
            // board: the motherboard type the package is for, NULL for any; is_default: the package the app offers
            "CREATE TABLE firmwares (id INTEGER PRIMARY KEY, programid INTEGER NOT NULL, board TEXT, path TEXT NOT NULL, revision INTEGER NOT NULL, config INTEGER NOT NULL DEFAULT 0, description TEXT, actions TEXT, is_default INTEGER NOT NULL DEFAULT 1)",
            // for_programid: the mower program id the image is limited to, NULL for every one
            "CREATE TABLE dependencies (id INTEGER PRIMARY KEY, firmware_id INTEGER NOT NULL REFERENCES firmwares(id), device TEXT NOT NULL, programid INTEGER NOT NULL, revision INTEGER NOT NULL, hardware INTEGER, path TEXT NOT NULL, for_programid INTEGER)",
            "CREATE TABLE manuals (id INTEGER PRIMARY KEY, lang TEXT NOT NULL, file TEXT NOT NULL, title TEXT, description TEXT, image TEXT)",
            "CREATE TABLE manual_models (manual_id INTEGER NOT NULL REFERENCES manuals(id), programid INTEGER NOT NULL)"
    };

    private static ProfileDbHelper instance;

    public ProfileDbHelper(Context context) {
        super(context.getApplicationContext() != null ? context.getApplicationContext() : context, NAME, null, DB_VERSION);
        synchronized (ProfileDbHelper.class) {
            instance = this;
        }
    }

    /** The helper of the running app, made on first use. */
    public static synchronized ProfileDbHelper getInstance() {
        if (instance == null && Config.getInstance() != null) {
            new ProfileDbHelper(Config.getInstance());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String sql : SCHEMA) {
            db.execSQL(sql);
        }
    }

    /** A database of an older app: start empty; the next download brings the current one. */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        for (String table : TABLES) {
            db.execSQL("DROP TABLE IF EXISTS " + table);
        }
        onCreate(db);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onUpgrade(db, oldVersion, newVersion);
    }

    /** Puts a downloaded, checked database in place of the current one. */
    public synchronized void replaceWith(File downloaded, Context context) throws IOException {
        close();
        File target = context.getDatabasePath(NAME);
        new File(target.getPath() + "-journal").delete();
        new File(target.getPath() + "-wal").delete();
        new File(target.getPath() + "-shm").delete();
        if (target.exists() && !target.delete()) {
            throw new IOException("Can't remove " + target);
        }
        if (!downloaded.renameTo(target)) {
            throw new IOException("Can't move " + downloaded + " to " + target);
        }
    }

    /** The value of key in the info table, or null. */
    public String getInfo(String key) {
        try (android.database.Cursor c = getReadableDatabase().query("info", new String[]{"value"},
                "key=?", new String[]{key}, null, null, null)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }
}
