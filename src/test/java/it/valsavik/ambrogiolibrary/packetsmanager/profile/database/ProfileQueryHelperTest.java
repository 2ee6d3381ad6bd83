/*
 * Installs the test profile database straight at the app's database path, at the current schema
 * version, and opens it through a helper. It then checks three things: which models and firmware
 * packages the query helper finds, how board images are chosen by device and mower program id, and
 * what the content provider returns for a join of manuals and models.
 */
package it.valsavik.ambrogiolibrary.packetsmanager.profile.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;

import androidx.test.core.app.ApplicationProvider;

import it.valsavik.ambrogiolibrary.database.Firmware_DAO;
import it.valsavik.ambrogiolibrary.packetsmanager.profile.model.Dependencies;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProfileQueryHelperTest {
    private Application app;
    private ProfileDbHelper helper;

    @Before
    public void installProfile() throws Exception {
        app = ApplicationProvider.getApplicationContext();
        // The file has to exist before the helper is created, so the helper opens this database
        // rather than creating an empty one.
        ProfileDatabase.build(app.getDatabasePath(ProfileDbHelper.NAME), ProfileDbHelper.DB_VERSION);
        helper = new ProfileDbHelper(app);
    }

    @Test
    public void modelsAndTheirFirmwarePackages() {
        assertEquals("L60 Deluxe", ProfileQueryHelper.getMowerInfo(helper, 18).name);
        assertEquals("l60.png", ProfileQueryHelper.getMowerInfo(helper, 18).getImage());
        assertTrue(ProfileQueryHelper.findRobotByProgramId(helper, 32));
        assertFalse(ProfileQueryHelper.findRobotByProgramId(helper, 77));

        Firmware_DAO main = ProfileQueryHelper.getMainFirmware(helper, 18);
        assertEquals("l60/app-5.hex", main.getPath());
        assertEquals(5, main.getRevision());
        assertEquals(3, main.getConfig());
        assertTrue(main.hasAction("update"));
        assertFalse(main.hasAction("downgrade"));
        // a package made for the robot's motherboard wins over the one for any board
        assertEquals(6, ProfileQueryHelper.getDefaultFirmware(helper, 18, "F4").getRevision());
        // No package names the F7 board, so the package for any board, revision 5, is chosen.
        assertEquals(5, ProfileQueryHelper.getDefaultFirmware(helper, 18, "F7").getRevision());
        // Model 32 exists but has no package, and that yields null rather than an exception.
        assertNull(ProfileQueryHelper.getMainFirmware(helper, 32));
    }

    @Test
    public void boardImagesByDeviceAndMower() {
        Firmware_DAO main = ProfileQueryHelper.getMainFirmware(helper, 18);
        Dependencies[] boot = main.getDeviceFirmware("boot", 18);
        assertEquals(1, boot.length);
        assertEquals(100, boot[0].getProgramId());
        assertEquals("l60/boot-2.hex", boot[0].getPath());
        // The connect image carries a hardware number, here 3. The boot image sets none.
        assertEquals(Integer.valueOf(3), main.getDeviceFirmware("connect", 18)[0].hardware);
        // the connect image is only for mowers of program id 18; no gsm image at all
        assertNull(main.getDeviceFirmware("connect", 19));
        // A device with no image comes back as null, not as an empty array.
        assertNull(main.getDeviceFirmware("gsm", 18));
    }

    @Test
    public void manualsOfAModelThroughTheProvider() {
        Robolectric.setupContentProvider(ProfileProvider.class, ProfileProvider.getAuthority(app));
        List<String> files = new ArrayList<>();
        try (Cursor c = app.getContentResolver().query(ProfileProvider.getContentUri(app, "manuals/model"), null,
                "models.programid=?", new String[]{"18"}, null)) {
            while (c.moveToNext()) {
                assertEquals(18, c.getInt(c.getColumnIndex("programid")));
                assertEquals("L60 Deluxe", c.getString(c.getColumnIndex("name")));
                files.add(c.getString(c.getColumnIndex("lang")) + ":" + c.getString(c.getColumnIndex("file")));
            }
        }
        // Program id 18 has three manuals: the English and Italian L60 manuals and the safety
        // manual it shares with 32.
        assertEquals(3, files.size());
        assertTrue(files.contains("it:l60_it.pdf"));
        try (Cursor c = app.getContentResolver().query(ProfileProvider.getContentUri(app, "manuals/model"), null,
                null, null, null)) {
            // every manual once per model it is for, ordered by program id
            assertEquals(4, c.getCount());
            // Without a selection the shared safety manual appears once for 18 and once for 32,
            // which gives four rows. With rows ordered by program id, the last row belongs to 32.
            c.moveToLast();
            assertEquals(32, c.getInt(c.getColumnIndex("programid")));
        }
    }
}
