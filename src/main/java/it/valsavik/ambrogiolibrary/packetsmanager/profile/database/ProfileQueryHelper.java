/*
 * Answers the app's questions to the profile database through static methods that each open a
 * readable database from a ProfileDbHelper. getDefaultFirmware runs two queries in order: first
 * the single default firmware row for the program id, joined with its model's picture and names,
 * then that firmware's dependency rows, which it adds to the built Firmware_DAO. getMowerInfo
 * reads one models row, and findRobotByProgramId and getMainFirmware only wrap it and
 * getDefaultFirmware. A null helper or an SQLiteException gives null or false, with the error
 * logged.
 */
package it.valsavik.ambrogiolibrary.packetsmanager.profile.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import it.valsavik.ambrogiolibrary.database.Firmware_DAO;
import it.valsavik.ambrogiolibrary.packetsmanager.profile.model.Dependencies;
import it.valsavik.ambrogiolibrary.packetsmanager.profile.model.Models;

import java.util.Arrays;

/**
 * The questions the app asks the profile database. Each gives null (or false) when the database
 * has no answer or can't be read.
 */
public class ProfileQueryHelper {
    private static final String TAG = "ProfileQuery";

    private ProfileQueryHelper() {
    }

    /** The firmware package the app offers for a mower of programId, on any motherboard. */
    public static Firmware_DAO getMainFirmware(ProfileDbHelper helper, int programId) {
        return getDefaultFirmware(helper, programId, null);
    }

    /**
     * The firmware package offered for programId on motherboard boardType: the one made for that
     * board, else the one for any board.
     */
    public static Firmware_DAO getDefaultFirmware(ProfileDbHelper helper, int programId, String boardType) {
        if (helper == null) {
            return null;
        }
        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            // With no boardType only rows whose board is NULL match; with one, rows made for that
            // board or for any board both match.
            String selection = boardType == null
                    ? "f.programid=? AND f.is_default=1 AND f.board IS NULL"
                    : "f.programid=? AND f.is_default=1 AND (f.board=? OR f.board IS NULL)";
            String[] args = boardType == null
                    ? new String[]{String.valueOf(programId)}
                    : new String[]{String.valueOf(programId), boardType};
            Firmware_DAO firmware;
            // Kept outside the first cursor's block so that the dependency query can use it after
            // that cursor is closed.
            long firmwareId;
            // Rows with a board sort first (IS NULL gives 0), then the highest revision; for board
            // X, a row for X at revision 3 wins over a NULL-board row at revision 5.
            try (Cursor c = db.rawQuery("SELECT f.id, f.path, f.revision, f.config, f.description, f.actions,"
                    + " m.image, m.model, m.model_type FROM firmwares f LEFT JOIN models m ON m.programid = f.programid"
                    + " WHERE " + selection + " ORDER BY f.board IS NULL, f.revision DESC LIMIT 1", args)) {
                if (!c.moveToFirst()) {
                    return null;
                }
                firmwareId = c.getLong(0);
                // A comma-separated column: "a,b" gives the list [a, b], and NULL or "" gives null
                // rather than an empty list.
                String actions = c.getString(5);
                firmware = new Firmware_DAO(c.getString(1), c.getInt(2), c.getInt(3), c.getString(4),
                        c.getString(6), c.getString(7), c.getString(8),
                        actions == null || actions.isEmpty() ? null : Arrays.asList(actions.split(",")));
            }
            try (Cursor c = db.rawQuery("SELECT device, programid, revision, hardware, path, for_programid"
                    + " FROM dependencies WHERE firmware_id=? ORDER BY id", new String[]{String.valueOf(firmwareId)})) {
                while (c.moveToNext()) {
                    // The isNull checks keep NULL hardware and for_programid as null, so they are
                    // not read as numbers.
                    firmware.addDependency(new Dependencies(c.getString(0), c.getInt(1), c.getInt(2),
                            c.isNull(3) ? null : c.getInt(3), c.getString(4)), c.isNull(5) ? null : c.getInt(5));
                }
            }
            return firmware;
        } catch (SQLiteException e) {
            Log.e(TAG, "firmware of " + programId, e);
            return null;
        }
    }

    public static Models getMowerInfo(ProfileDbHelper helper, int programId) {
        if (helper == null) {
            return null;
        }
        try (Cursor c = helper.getReadableDatabase().query("models",
                new String[]{"programid", "name", "image", "description"}, "programid=?",
                new String[]{String.valueOf(programId)}, null, null, null)) {
            // Only the first matching row is read; no row gives null.
            return c.moveToFirst() ? new Models(c.getInt(0), c.getString(1), c.getString(2), c.getString(3)) : null;
        } catch (SQLiteException e) {
            Log.e(TAG, "model " + programId, e);
            return null;
        }
    }

    /** Whether the profile database knows a robot model of programId. */
    public static boolean findRobotByProgramId(ProfileDbHelper helper, int programId) {
        return getMowerInfo(helper, programId) != null;
    }
}
