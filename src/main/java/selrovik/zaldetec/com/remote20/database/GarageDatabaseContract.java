/*
 * Defines the SQL schema of the garage database as string constants: a garage table keyed by a
 * text record id, and a configuration table whose rows point at a garage record. Column names come
 * from IGarageDatabase, which the outer class implements, so the nested tables can use them
 * unqualified. onCreateDbSchema and onDeleteDbSchema run the statements in dependency order. The
 * helper, manager and provider build their queries from the table names, projections and selection
 * strings kept here.
 */
package selrovik.zaldetec.com.remote20.database;

import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

/**
 * Contiene la Contract per il Garage Database
 */

public class GarageDatabaseContract implements IGarageDatabase {

    /**
     * The provider appends this suffix to the appId string resource to form the content authority.
     * It is a non-final static, so assigning it changes the authority for every later call.
     */
    public static String AUTHORITY = ".garage";
    public static final String TABLE_DEFAULT_ORDER = _ID;


    /**
     * The garage table is created first because configuration rows declare a foreign key on
     * garage.record_id.
     */
    public static void onCreateDbSchema(SQLiteDatabase db) {
        db.execSQL(GarageTable.CREATE);
        db.execSQL(ConfigurationTable.CREATE);
    }

    /**
     * Drops run in reverse order, configuration before garage, so garage is never dropped while
     * configuration rows still reference it. IF EXISTS lets this run on a partly created schema.
     */
    public static void onDeleteDbSchema(SQLiteDatabase db) {
        db.execSQL(ConfigurationTable.DELETE);
        db.execSQL(GarageTable.DELETE);
    }

    private interface BaseContract {
        public static final String DROP_TABLE = " DROP TABLE IF EXISTS ";
        public static final String REFERENCE =" REFERENCES %s (%s) ";

    }

    /**
     * contiene la parte generica delle SQL table
     */

    private static abstract class BaseTable implements BaseColumns, BaseContract {
        /**
         * This projection entry exposes SQLite's implicit rowid under the name _id, since neither
         * table declares an _id column.
         */
        public static final String ROWID = "ROWID as _id";
        /**
         * Fills the REFERENCES template; for example, REFERENCE_TO("garage", "record_id") gives "
         * REFERENCES garage (record_id) ".
         */
        public static String REFERENCE_TO(String table, String field) {
            return String.format(REFERENCE, table, field);
        }
        /**
         * Linear search by exact, case-sensitive match. With GarageTable.PROJECTIONS, "record_id"
         * gives 1 and "imei" gives 11. A name not in the array, including the aliased "_id", gives
         * -1.
         */
        public int getColumnIndex(String [] projection, String select) {
            int i=0;
            for (String word : projection) {
                if (word.equals(select)) {
                    return i;
                }
                i+=1;
            }
            return -1;
        }
    }


    //  Tabella del garage con le info
    //  dei robot che abbiamo nel database


    public static class GarageTable extends BaseTable {
        /**
         * GARAGE TABLE
         */
        public static final String TABLE_NAME = "garage";

        /**
         * record_id is the primary key, and bt_address is the only other required column. New
         * installs get password, imei and connect_enabled from this statement; upgrades get them
         * from the ALTER statements below.
         */
        public static final String CREATE = "CREATE TABLE " + TABLE_NAME
                + " ("
                + RECORD_ID + " TEXT PRIMARY KEY NOT NULL, "
                + " " + TIMESTAMP + " TEXT, "
                + " " + BTADDRESS + " TEXT NOT NULL, "
                + " " + BOARD_SERIAL + " TEXT, "
                + " " + FACTORY_SERIAL + " TEXT, "
                + " " + NAME + " TEXT, "
                + " " + PROGRAMID + " INTEGER, "
                + " " + REVISION + " INTEGER, "
                + " " + ACTION + " TEXT, "
                + " " + LOGIN + " TEXT, "
                + " " + ROBOT_IMEI + " TEXT, "
                + " " + CONNECT_ENABLED + " INTEGER "
                + ")";

        public static final String DELETE = BaseContract.DROP_TABLE + TABLE_NAME;
        /**
         * Orders newest first by the text timestamp column, so the order follows string comparison
         * of the stored values.
         */
        public static final String LAST_USER_ORDER = TIMESTAMP + " DESC ";
        public static final String RECORDID_SELECTION = RECORD_ID + "=?";
        public static final String BTADDRESS_SELECTION = BTADDRESS + "=?";
        public static final String PROGRAMID_SELECTION = PROGRAMID + "=?";
        /**
         * The provider uses this as its HAVING clause. A row whose action is NULL also fails the
         * != test in SQL, so it is filtered out along with deleted rows.
         */
        public static final String NOT_DELETED = ACTION + "!= \"deleted\"";

        /**
         * GarageDbHelper applies statements 1 and 2 when upgrading from schema version 1.
         * Statement 3 is applied when upgrading from version 2 or lower.
         */
        public static final String ALTER_TABLE_STATEMENT_1 = "ALTER TABLE " + TABLE_NAME
                + " ADD COLUMN " + GarageDatabaseContract.LOGIN + " TEXT;";
        public static final String ALTER_TABLE_STATEMENT_2 = "ALTER TABLE " + TABLE_NAME
                + " ADD COLUMN " + GarageDatabaseContract.ROBOT_IMEI + " TEXT;";
        public static final String ALTER_TABLE_STATEMENT_3 = "ALTER TABLE " + TABLE_NAME
                + " ADD COLUMN " + GarageDatabaseContract.CONNECT_ENABLED + " INTEGER;";


        /**
         * The column order here fixes the positions that getColumnIndex returns. GarageDbManager
         * looks columns up by name in the cursor instead.
         */
        public static final String[] PROJECTIONS = {ROWID, RECORD_ID, TIMESTAMP, BTADDRESS,
                BOARD_SERIAL, FACTORY_SERIAL, NAME, PROGRAMID, REVISION, ACTION, LOGIN, ROBOT_IMEI, CONNECT_ENABLED};
    }

    //la tabella con la configurazione dei robot
    public static abstract class ConfigurationTable {
        /**
         * CONFIGURATION TABLE
         */
        public static final String TABLE_NAME = "configuration";
        /**
         * The composite primary key allows one value per configuration name and version for each
         * record. The foreign key is only enforced because the helper turns on foreign key
         * constraints for every connection.
         */
        public static final String CREATE = "CREATE TABLE " + TABLE_NAME
                + "("
                + RECORD_ID + " TEXT NOT NULL, "
                + CONFIG_VERSION + " TEXT NOT NULL, "
                + CONFIG_NAME + " TEXT NOT NULL, "
                + CONFIG_VALUE + " TEXT, "
                + IBaseDatabase.FOREING_KEY + "(" + RECORD_ID + ") "
                + IBaseDatabase.REFERENCE + GarageTable.TABLE_NAME + " (" + RECORD_ID + "),"
                + IBaseDatabase.PRIMARY_KEY + " (" + RECORD_ID + "," + CONFIG_VERSION + "," + CONFIG_NAME + ")"
                + ")";
        public static final String DELETE = BaseContract.DROP_TABLE + TABLE_NAME;
        public static final String SELECTION_BY_RECORD_ID = RECORD_ID + " =? ";
        public static final String[] PROJECTION = {BaseTable.ROWID, RECORD_ID, CONFIG_VERSION, CONFIG_NAME, CONFIG_VALUE};

        /**
         * These are positions in PROJECTION, where index 0 is the rowid alias; reordering
         * PROJECTION means updating them.
         */
        public static final int RECORD_ID_idx = 1;
        public static final int VERSION_idx = 2;
        public static final int NAME_idx = 3;
        public static final int VALUE_idx = 4;
    }
}
