/*
 * Opens the garage SQLite database as a single process-wide instance. It creates the schema from
 * GarageDatabaseContract on first use and alters it step by step when the version rises.
 * initialize must run before getInstance, which returns null until then; GarageProvider.onCreate
 * calls it. The insert, delete and update wrappers fetch a writable database on each call and
 * forward to SQLiteDatabase.
 */
package selrovik.zaldetec.com.remote20.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class GarageDbHelper extends SQLiteOpenHelper  {

    // If you change the database schema, you must increment the database version.
    private static final int DBVERSION = 3;
    private static final String NAME = "garage";
    final private String ENABLE_FOREIGN_KEYS = "PRAGMA foreign_keys = ON";

    public GarageDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }
    private static GarageDbHelper _instance;

    public GarageDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version, DatabaseErrorHandler errorHandler) {
        super(context, name, factory, version, errorHandler);
    }

    /**
     * Synchronized so that concurrent first calls create only one instance. The instance keeps the
     * application context rather than the caller's, and later calls ignore their argument.
     */
    public synchronized static GarageDbHelper initialize(Context context) {
        if (_instance == null) {
            _instance = new GarageDbHelper(context.getApplicationContext());
        }
        return _instance;
    }

    public static GarageDbHelper getInstance() {
        return _instance;
    }

    public GarageDbHelper(Context context) {
        this(context,NAME,null,DBVERSION);
    }
    /**
     * Runs each time a connection opens, so the foreign key from configuration to garage is
     * enforced on every database handle.
     */
    @Override
    public void onConfigure(SQLiteDatabase db) {
        super.onConfigure(db);
        db.setForeignKeyConstraintsEnabled(true);
    }

    private void deleteAllTables(SQLiteDatabase db) {
        GarageDatabaseContract.onDeleteDbSchema(db);
    }

    /**
     * Drops and recreates both tables, leaving an empty schema at the current version.
     */
    public void deleteAllTables() {
        SQLiteDatabase db = getWritableDatabase();
        GarageDatabaseContract.onDeleteDbSchema(db);
        GarageDatabaseContract.onCreateDbSchema(db);
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        GarageDatabaseContract.onCreateDbSchema(db);
    }

    /**
     * The steps are cumulative. From version 1 both run, adding password and imei and then
     * connect_enabled. From version 2 only connect_enabled is added.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion < 2) {
            upgradeToVersionTwo(db);
        }
        if (oldVersion < 3) {
            upgradeToVersionThree(db);
        }
    }

    /**
     * Returns the new row id from SQLiteDatabase.insert, which is -1 on failure. The default of 0
     * is returned only if no database object comes back.
     */
    public long insert(String account, String nullColumnHack, ContentValues values) {
        long result = 0;
        SQLiteDatabase db = getWritableDatabase();
        if (db != null) {
            result = db.insert(account,nullColumnHack,values);
        }
        return result;
    }

    /**
     * Returns the number of rows removed; a null whereClause deletes every row of the table.
     */
    public int	delete(String table, String whereClause, String[] whereArgs) {
        int result = 0;
        SQLiteDatabase db = getWritableDatabase();
        if (db != null) {
            result = db.delete(table,whereClause,whereArgs);
        }
        return result;
    }

    public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        int result = 0;
        SQLiteDatabase db = getWritableDatabase();
        if (db != null) {
            result = db.update(table,values,whereClause,whereArgs);
        }
        return result;
    }

    private void upgradeToVersionTwo(SQLiteDatabase db) {
        db.execSQL(GarageDatabaseContract.GarageTable.ALTER_TABLE_STATEMENT_1);
        db.execSQL(GarageDatabaseContract.GarageTable.ALTER_TABLE_STATEMENT_2);
    }

    private void upgradeToVersionThree(SQLiteDatabase db) {
        db.execSQL(GarageDatabaseContract.GarageTable.ALTER_TABLE_STATEMENT_3);
    }
}
