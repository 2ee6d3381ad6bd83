/*
 * Reads and deletes garage records directly through the helper's database, without going through
 * the content provider. The query methods use the singleton from GarageDbHelper.getInstance, so
 * they depend on initialize having run. Each one catches any exception, prints it and returns what
 * it has: null, an empty map, or the mowers read so far. Cursors are closed in finally blocks.
 * findByImei and getConnectInfo are synchronized on the class; getMowers and deleteMowers are not.
 */
package selrovik.zaldetec.com.remote20.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteQueryBuilder;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import selrovik.zaldetec.com.remote20.arch.room.entities.Mower;

public class GarageDbManager {


    /**
     * Issues one delete per mower, matching on record id, after its configuration rows, which
     * reference it. A mower without a matching row deletes nothing.
     */
    public static void deleteMowers(GarageDbHelper dbHelper, Mower... mowers) {
        for (Mower mower : mowers) {
            dbHelper.getWritableDatabase().delete(GarageDatabaseContract.ConfigurationTable.TABLE_NAME,
                    GarageDatabaseContract.ConfigurationTable.SELECTION_BY_RECORD_ID, new String[] {mower.robot_id});
            dbHelper.getWritableDatabase().delete(GarageDatabaseContract.GarageTable.TABLE_NAME,
                    GarageDatabaseContract.RECORD_ID + " = ?",new String[] {mower.robot_id});
        }
    }

    /**
     * Returns the record id of the first row whose imei equals the argument, or null when nothing
     * matches or the query fails. There is no ORDER BY, so when several rows share an imei SQLite
     * decides which one comes first.
     */
    public synchronized static String findByImei(String imei) {
        Cursor cursor = null;
        String result = null;
        try {
            SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
            queryBuilder.setTables(GarageDatabaseContract.GarageTable.TABLE_NAME);

            String[] projections ={GarageDatabaseContract.ROWID,GarageDatabaseContract.RECORD_ID};
            // The full garage projection is queried, and record_id is then found by name in the
            // cursor.
            cursor = queryBuilder.query(GarageDbHelper.getInstance().getReadableDatabase(), GarageDatabaseContract.GarageTable.PROJECTIONS,
                    GarageDatabaseContract.ROBOT_IMEI + "=?", new String[]{imei}, null, null, null);
            if (cursor != null ) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    result = cursor.getString(cursor.getColumnIndex(GarageDatabaseContract.RECORD_ID));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if(cursor != null)
                cursor.close();

        }
        return result;
    }

    public static synchronized HashMap<String, Boolean> getConnectInfo() {
        Cursor cursor = null;
        HashMap<String, Boolean> map = new HashMap<String, Boolean>();

        try {
            SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
            queryBuilder.setTables(GarageDatabaseContract.GarageTable.TABLE_NAME);
            String[] projections = {GarageDatabaseContract.ROWID,GarageDatabaseContract.ROBOT_IMEI,GarageDatabaseContract.CONNECT_ENABLED};
            // The WHERE clause excludes rows with a NULL imei. The action column is not tested, so
            // records marked deleted are included.
            cursor = queryBuilder.query(GarageDbHelper.getInstance().getReadableDatabase(), GarageDatabaseContract.GarageTable.PROJECTIONS,
                    GarageDatabaseContract.ROBOT_IMEI + " NOT NULL ", null, null, null, null);
            if (cursor != null ) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()){
                        String imei = cursor.getString(cursor.getColumnIndex(GarageDatabaseContract.ROBOT_IMEI));
                        // Any nonzero connect_enabled value, such as 1 or 2, maps to true; 0 maps
                        // to false.
                        boolean enable = cursor.getInt(cursor.getColumnIndex(GarageDatabaseContract.CONNECT_ENABLED)) == 0 ? false : true;
                        // Empty imei strings are skipped. When two rows share an imei, the row
                        // read later overwrites the earlier entry.
                        if (imei != null && !imei.isEmpty()) {
                            map.put(imei,enable);
                        }
                        cursor.moveToNext();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if(cursor != null)
                cursor.close();

        }
        return map;
    }


    /**
     * Builds one Mower per garage row with no filter or order, so rows marked deleted are returned
     * too. An empty table gives an empty array.
     */
    public static Mower[] getMowers() {
        List<Mower> mowers = new ArrayList<>();
        Cursor cursor = null;
        try {
            SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
            queryBuilder.setTables(GarageDatabaseContract.GarageTable.TABLE_NAME);
            cursor = queryBuilder.query(GarageDbHelper.getInstance().getReadableDatabase(), GarageDatabaseContract.GarageTable.PROJECTIONS, null, null, null, null, null);
            if (cursor != null ) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        Mower mower = new Mower();
                        mower.name = cursor.getString(cursor.getColumnIndex(GarageDatabaseContract.NAME));
                        mower.robot_id = cursor.getString(cursor.getColumnIndex(GarageDatabaseContract.RECORD_ID));
                        // timestamp is set to the time of reading, not taken from the stored
                        // timestamp column.
                        mower.timestamp = new Date();
                        mower.btAddress = cursor.getString(cursor.getColumnIndex(GarageDatabaseContract.BTADDRESS));
                        mower.boardSerial = cursor.getString(cursor.getColumnIndex(GarageDatabaseContract.BOARD_SERIAL));
                        mower.factorySerial = cursor.getString(cursor.getColumnIndex(GarageDatabaseContract.FACTORY_SERIAL));
                        mower.programId = cursor.getInt(cursor.getColumnIndex(GarageDatabaseContract.PROGRAMID));
                        mower.revision = cursor.getInt(cursor.getColumnIndex(GarageDatabaseContract.REVISION));
                        // The LOGIN constant names the password column, and its value is read into
                        // password.
                        mower.password = cursor.getString(cursor.getColumnIndex(GarageDatabaseContract.LOGIN));
                        mower.connectInfo.imeiAddress= cursor.getString(cursor.getColumnIndex(GarageDatabaseContract.ROBOT_IMEI));
                        // Same mapping as in getConnectInfo: 0 becomes false and any other value
                        // true.
                        mower.connectInfo.enabled = cursor.getInt(cursor.getColumnIndex(GarageDatabaseContract.CONNECT_ENABLED)) == 0 ? false : true;
                        mowers.add(mower);
                        cursor.moveToNext();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if(cursor != null)
                cursor.close();

        }
        // Passing a zero-length array makes toArray allocate a new array sized to the list.
        return mowers.toArray(new Mower[0]);
    }
}
