/*
 * Serves content URIs under the package name plus ".profile" with one read-only join of manuals
 * and models. query runs the join on the app's ProfileDbHelper, or on a new helper when there is
 * none, and registers the URI for change notifications on the returned cursor. The three write
 * methods throw.
 */
package it.valsavik.ambrogiolibrary.packetsmanager.profile.database;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

/**
 * Read-only access to the profile database for loaders. Paths: "manuals/model", every manual
 * joined with each robot model it is for (columns programid, name, image of the model; id, lang,
 * file, title of the manual), sorted by program id.
 */
public class ProfileProvider extends ContentProvider {
    private static final String AUTHORITY_SUFFIX = ".profile";
    private static final int MANUALS_MODEL = 1;

    private UriMatcher matcher;

    /**
     * Built from the package name, so each app that embeds the library has its own authority; a
     * package a.b gives "a.b.profile".
     */
    public static String getAuthority(Context context) {
        return context.getPackageName() + AUTHORITY_SUFFIX;
    }

    public static Uri getContentUri(Context context, String path) {
        return Uri.parse("content://" + getAuthority(context) + "/" + path);
    }

    @Override
    public boolean onCreate() {
        matcher = new UriMatcher(UriMatcher.NO_MATCH);
        // Only this path is matched; query throws for any other URI.
        matcher.addURI(getAuthority(getContext()), "manuals/model", MANUALS_MODEL);
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (matcher.match(uri) != MANUALS_MODEL) {
            throw new IllegalArgumentException("Unknown uri " + uri);
        }
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        // These are inner joins: a manual without a manual_models row, or linked to a program id
        // missing from models, is left out, and a manual linked to two models appears twice.
        builder.setTables("manuals JOIN manual_models ON manual_models.manual_id = manuals.id"
                + " JOIN models ON models.programid = manual_models.programid");
        if (projection == null) {
            // _id takes the manual id, so it repeats when a manual is for several models.
            projection = new String[]{"manuals.id AS _id", "models.programid AS programid", "models.name AS name",
                    "models.image AS image", "manuals.lang AS lang", "manuals.file AS file", "manuals.title AS title"};
        }
        ProfileDbHelper helper = ProfileDbHelper.getInstance();
        if (helper == null) {
            helper = new ProfileDbHelper(getContext());
        }
        // The caller's selection goes straight into the WHERE clause. Column names there need
        // their table prefix where two tables share them, as with programid and image.
        Cursor cursor = builder.query(helper.getReadableDatabase(), projection, selection, selectionArgs, null, null,
                sortOrder != null ? sortOrder : "models.programid, manuals.lang");
        // A loader holding this cursor is told to requery when a change is reported for the URI.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return "vnd.android.cursor.dir/vnd." + getAuthority(getContext()) + ".manual";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("The profile database is read-only");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("The profile database is read-only");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("The profile database is read-only");
    }
}
