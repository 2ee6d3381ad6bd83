/*
 * Exposes the garage table through a ContentProvider and maps two URI forms onto SQL pieces: the
 * whole table, and a single row by numeric id. Each request resolves the table and merges a
 * URI-based selection with the caller's. Queries also get a default grouping, filter and sort. The
 * request then runs through GarageDbHelper, and observers of the URI are notified. The static
 * matcher is filled in onCreate, so URIs match only after the provider has been created.
 */
package selrovik.zaldetec.com.remote20.database;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import selrovik.zaldetec.com.remote20.R;

/**
 * ContentProvider per il garage
 */

public class GarageProvider extends ContentProvider {


    private static final int GARAGE = 1001;
    private static final int GARAGE_ID = 1002;


    private static final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
    private GarageDbHelper dbHelper;

    /**
     * Registers <authority>/garage as GARAGE and <authority>/garage/<number> as GARAGE_ID; the #
     * wildcard matches only digits.
     */
    public static void configureMatcher(Context context) {
        final String authority = getAuthority(context);
        matcher.addURI(authority, GarageDatabaseContract.GarageTable.TABLE_NAME, GARAGE);
        matcher.addURI(authority, GarageDatabaseContract.GarageTable.TABLE_NAME + "/#", GARAGE_ID);
    }

    /**
     * Joins the appId string resource with GarageDatabaseContract.AUTHORITY; for example, an appId
     * of a.b gives a.b.garage.
     */
    public static String getAuthority(Context context) {
        final String appid = context.getResources().getString(R.string.appId);
        final String authority = appid + GarageDatabaseContract.AUTHORITY;
        return authority;
    }

    public static Uri getContentUri(Context context, String tableName) {
        final String authority = getAuthority(context);
        final Uri base = Uri.parse("content://" + authority);
        return Uri.withAppendedPath(base,tableName);
    }

    @Override
    public boolean onCreate() {
        // initialize returns the shared helper, so this provider and GarageDbManager work on the
        // same instance.
        dbHelper = GarageDbHelper.initialize(getContext());
        configureMatcher(getContext());
        return dbHelper != null;
    }

    /**
     * For the whole-table URI, rows are grouped by bt_address, giving one result row per Bluetooth
     * address.
     */
    private String getGroupByFromUri(Uri uri) {
        int code = matcher.match(uri);
        switch (code) {
            case GARAGE_ID:
                return null;
            case GARAGE:
                return GarageDatabaseContract.BTADDRESS;
        }
        return null;
    }

    /**
     * Works with the grouping above: groups are kept only when the action test passes, so records
     * marked deleted drop out of whole-table queries.
     */
    private String getHavingFromUri(Uri uri) {
        int code = matcher.match(uri);
        switch (code) {
            case GARAGE_ID:
                return null;
            case GARAGE:
                return GarageDatabaseContract.GarageTable.NOT_DELETED;
        }
        return null;
    }

    /**
     * Unmatched URIs also fall through to _id here, but query rejects them afterwards in
     * getTableFromUri.
     */
    private String getSortingFromUri(Uri uri) {
        int code = matcher.match(uri);
        switch (code) {
            case GARAGE:
                return GarageDatabaseContract.NAME + " DESC ";
            case GARAGE_ID:
            default:
                return IGarageDatabase._ID;
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        // A caller's sortOrder replaces the default; the caller cannot override the grouping or
        // HAVING clause.
        String sorting = sortOrder == null ? getSortingFromUri(uri) : sortOrder;
        String groupBy = getGroupByFromUri(uri);
        String having = getHavingFromUri(uri);

        queryBuilder.setTables(getTableFromUri(uri));
        String finalSelection = combineSelection(uri, selection);

        Cursor result = queryBuilder.query(dbHelper.getReadableDatabase(),projection, finalSelection, selectionArgs, groupBy, having, sorting);
        // Lets cursors refresh when insert, update or delete notify the same URI.
        result.setNotificationUri(getContext().getContentResolver(), uri);
        return result;
    }


    private String getTableFromUri(Uri uri) {
        int id = matcher.match(uri);
        switch (id) {
            case GARAGE:
                return GarageDatabaseContract.GarageTable.TABLE_NAME;
            case GARAGE_ID:
                return GarageDatabaseContract.GarageTable.TABLE_NAME;
        }
        // Any URI the matcher does not recognise ends up here, including every URI before
        // configureMatcher has run.
        throw new SQLException("Unknown content uri: " +uri);
    }

    private String getSelectionByUri (Uri uri) {
        int id = matcher.match(uri);
        switch (id) {
            case GARAGE: return "";
            // The last path segment is digits only, because the # wildcard matched it.
            case GARAGE_ID: return  " _id=" + uri.getLastPathSegment();
        }
        return "";
    }

    /**
     * For example, .../garage/5 with selection "name=?" gives "(name=?) AND _id=5", and with no
     * selection gives " _id=5". For the whole-table URI the caller's selection passes through
     * unchanged, possibly null.
     */
    private String combineSelection(Uri uri, String selection) {
        String byUri = getSelectionByUri(uri);
        if (byUri.isEmpty()) return selection;
        if (selection == null || selection.isEmpty()) return byUri;
        return "(" + selection + ") AND" + byUri;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {
        String table = getTableFromUri(uri);
        long result = dbHelper.insert(table,null, contentValues);
        // A row id of 0 or below, including the -1 failure result, is treated as a failure. A new
        // row id of 7 gives .../garage/7 as the notified and returned URI.
        if (result > 0) {
            Uri resultUri = ContentUris.withAppendedId(uri, result);
            final Context context = getContext();
            context.getContentResolver().notifyChange(resultUri, null);
            return  resultUri ;
        } else {
            throw new SQLException("Failed to add a record into " + uri);
        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] strings) {
        String table = getTableFromUri(uri);
        int result = dbHelper.delete(table,combineSelection(uri, selection), strings);
        final Context context = getContext();
        // Observers of the request URI are notified even when no row was removed.
        context.getContentResolver().notifyChange(uri, null);
        return  result;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        String table = getTableFromUri(uri);
        // Same rule as delete: the URI's id restriction is ANDed with the caller's selection, and
        // observers are notified whatever the count.
        int result = dbHelper.update(table, values,combineSelection(uri, selection),selectionArgs);
        final Context context = getContext();
        context.getContentResolver().notifyChange(uri, null);
        return  result;
    }
}
