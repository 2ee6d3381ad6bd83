/*
 * Checks that GarageDbHelper upgrades a garage database written at version 1, and that it then
 * enforces the configuration table's reference to the garage table. The test writes the old schema
 * straight into the file the helper opens, so building the helper runs its upgrade. It then writes
 * and reads back a robot using the columns added later. It tries a configuration row for an
 * unknown robot, and deletes through GarageDbManager a robot that has a configuration.
 */
package selrovik.zaldetec.com.remote20.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

import selrovik.zaldetec.com.remote20.arch.room.entities.Mower;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GarageDbHelperTest {

    @Test
    public void upgradesAVersionOneGarageAndEnforcesTheConfigurationForeignKey() {
        Application context = ApplicationProvider.getApplicationContext();
        // This is the file a helper for the database named garage opens. mkdirs covers a fresh app
        // whose databases folder does not exist yet, where openOrCreateDatabase would fail.
        File path = context.getDatabasePath("garage");
        path.getParentFile().mkdirs();
        // a garage as version 1 wrote it: no login, imei or connect columns
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(path, null);
        old.execSQL("CREATE TABLE garage (record_id TEXT PRIMARY KEY NOT NULL, timestamp TEXT, bt_address TEXT NOT NULL,"
                + " board_serial TEXT, factory_serial TEXT, name TEXT, program_id INTEGER, revision INTEGER, action TEXT)");
        old.execSQL(GarageDatabaseContract.ConfigurationTable.CREATE);
        // Version 1 makes the helper see an older file and run its upgrade on first use.
        old.setVersion(1);
        old.close();

        GarageDbHelper helper = new GarageDbHelper(context);
        ContentValues robot = new ContentValues();
        robot.put(IGarageDatabase.RECORD_ID, "r1");
        robot.put(IGarageDatabase.BTADDRESS, "00:11:22:33:44:55");
        robot.put(IGarageDatabase.LOGIN, "1234");
        robot.put(IGarageDatabase.ROBOT_IMEI, "356000000000001");
        robot.put(IGarageDatabase.CONNECT_ENABLED, 1);
        // By SQLite's insert convention, a row id above 0 means success and -1 failure; the
        // robot's row only fits if the upgrade added the login, imei and connect columns.
        assertTrue(helper.insert(GarageDatabaseContract.GarageTable.TABLE_NAME, null, robot) > 0);

        Cursor cursor = helper.getReadableDatabase().query(GarageDatabaseContract.GarageTable.TABLE_NAME,
                GarageDatabaseContract.GarageTable.PROJECTIONS, null, null, null, null, null);
        assertTrue(cursor.moveToFirst());
        assertEquals("356000000000001", cursor.getString(cursor.getColumnIndexOrThrow(IGarageDatabase.ROBOT_IMEI)));
        assertEquals(1, cursor.getInt(cursor.getColumnIndexOrThrow(IGarageDatabase.CONNECT_ENABLED)));
        cursor.close();

        ContentValues orphan = new ContentValues();
        orphan.put(IGarageDatabase.RECORD_ID, "missing");
        orphan.put(IGarageDatabase.CONFIG_VERSION, "1");
        orphan.put(IGarageDatabase.CONFIG_NAME, "name");
        // -1 because no garage row has record_id "missing", so the foreign key refuses the
        // configuration row.
        assertEquals(-1, helper.insert(GarageDatabaseContract.ConfigurationTable.TABLE_NAME, null, orphan));

        // a robot deleted with its configuration
        ContentValues config = new ContentValues(orphan);
        config.put(IGarageDatabase.RECORD_ID, "r1");
        assertTrue(helper.insert(GarageDatabaseContract.ConfigurationTable.TABLE_NAME, null, config) > 0);
        Mower mower = new Mower();
        mower.robot_id = "r1";
        GarageDbManager.deleteMowers(helper, mower);
        // Zero garage rows: the robot went even though a configuration row still referred to it.
        assertEquals(0, DatabaseUtils.queryNumEntries(helper.getReadableDatabase(), GarageDatabaseContract.GarageTable.TABLE_NAME));
    }
}
