package it.valsavik.ambrogiolibrary.packetsmanager.profile.database;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.nio.file.Files;

/**
 * Test helper: a small robot-profile database, as the resource server holds it. Model 18 has a
 * default package (revision 5, allowing "update") with a boot image for any mower and a connect
 * image for mowers of program id 18 only, plus a package for the "F4" motherboard (revision 6);
 * model 32 has no package. Manuals: one for 18 in two languages, one shared by 18 and 32.
 */
public final class ProfileDatabase {
    private ProfileDatabase() {
    }

    public static byte[] build(File file, int version) throws Exception {
        file.delete();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        for (String sql : ProfileDbHelper.SCHEMA) {
            db.execSQL(sql);
        }
        db.setVersion(version);
        insert(db, "info", "key", "name", "value", "Garden profile");
        insert(db, "info", "key", "version", "value", "2020.06");
        insert(db, "info", "key", "firmware_version", "value", "5.2");
        insert(db, "info", "key", "release_notes", "value", "New schedules");
        insert(db, "models", "programid", 18, "name", "L60 Deluxe", "image", "l60.png");
        insert(db, "models", "programid", 32, "name", "Robot 4000", "image", "r4000.png");
        insert(db, "firmwares", "id", 1, "programid", 18, "path", "l60/app-5.hex", "revision", 5, "config", 3,
                "actions", "update,detect");
        insert(db, "firmwares", "id", 2, "programid", 18, "board", "F4", "path", "l60/app-f4-6.hex", "revision", 6);
        insert(db, "dependencies", "firmware_id", 1, "device", "boot", "programid", 100, "revision", 2,
                "path", "l60/boot-2.hex");
        insert(db, "dependencies", "firmware_id", 1, "device", "connect", "programid", 120, "revision", 9,
                "hardware", 3, "path", "modules/connect-9.hex", "for_programid", 18);
        insert(db, "manuals", "id", 1, "lang", "en", "file", "l60_en.pdf", "title", "L60");
        insert(db, "manuals", "id", 2, "lang", "it", "file", "l60_it.pdf", "title", "L60");
        insert(db, "manuals", "id", 3, "lang", "en", "file", "safety_en.pdf", "title", "Safety");
        insert(db, "manual_models", "manual_id", 1, "programid", 18);
        insert(db, "manual_models", "manual_id", 2, "programid", 18);
        insert(db, "manual_models", "manual_id", 3, "programid", 18);
        insert(db, "manual_models", "manual_id", 3, "programid", 32);
        db.close();
        return Files.readAllBytes(file.toPath());
    }

    private static void insert(SQLiteDatabase db, String table, Object... pairs) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            if (v instanceof Integer) {
                values.put((String) pairs[i], (Integer) v);
            } else {
                values.put((String) pairs[i], (String) v);
            }
        }
        db.insertOrThrow(table, null, values);
    }
}
