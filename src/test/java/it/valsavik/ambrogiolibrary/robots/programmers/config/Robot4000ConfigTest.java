package it.valsavik.ambrogiolibrary.robots.programmers.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Pair;

import it.valsavik.ambrogiolibrary.communication.BtClient;
import it.valsavik.ambrogiolibrary.communication.Client;
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.structs.pdb3.PdbStruct;
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.structs.pdb3.Settings;
import it.valsavik.ambrogiolibrary.database.model.Config_DAO;
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.ConfigDefs;
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.v2.Config1;
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.v3.Config3;
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.v4.Config4;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.GregorianCalendar;
import java.util.HashMap;

import standin.robot.Pdb2Service;
import standin.robot.Pdb3Service;
import standin.robot.RobotLink;
import standin.robot.RobotStandIn;
import standin.robot.ShadowRobotDevice;

/**
 * An AM4000 configuration read from the robot's PDB over the link, shown as config items, edited as
 * the menus do and written back, with the robot stand-in holding the PDB.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowRobotDevice.class)
public class Robot4000ConfigTest {
    private static final String ADDRESS = "00:11:22:33:44:66";
    /**
     * JUnit makes one instance per test method, so the services registered in one test never reach
     * another.
     */
    private final RobotStandIn robot = new RobotStandIn(new byte[]{1, 2, 3, 4, 5, 6});
    private BtClient client;

    @After
    public void close() {
        if (client != null) {
            client.destroy();
        }
    }

    @Test
    public void config3ReadsTheRobotsSettingsAndWritesTheMenusChangesBack() throws Exception {
        Pdb3Service pdb = new Pdb3Service(robot);
        PdbStruct.PdbV3 held = pdb.getPdb();
        held.settingsArg.miscArg.languageArg = 5;
        // Bits 3 and 4 set; the items read them as time_format 1 and distance_format 0.
        held.settingsArg.miscArg.flagsArg = 0x18; // 12-hour time, month-first dates
        held.settingsArg.areasArg.setItem(2, new Settings.SettingsAreaV3(1200, 45, 1, 3));
        held.settingsArg.profilesArg.getItem(1).weekArg.getItem(4).cyclesArg.getItem(0).starthArg = 9;
        // A 16-byte field with the text zero-padded; the factory_serial item gives back the text
        // without the padding.
        held.factoryArg.robot_serialArg = ByteBuffer.wrap(padded("SN-0042", 16));
        // The items split this into day 15, month 3 and year 21, the year counted from 2000.
        held.factoryArg.service_dateArg = robotDate(2021, 3, 15);
        held.statisticsArg.miscArg.charge_countArg = 77;
        Client channel = connect();

        Config3 config = new Config3(null);
        // Fills both config.settings and the items checked below from the robot.
        assertTrue(config.fromRobot(channel));

        assertEquals(3, config.getVersion());
        HashMap<String, ConfigDefs.ConfigItem<?>> items = config.getConfig();
        assertEquals((byte) 5, items.get("language").getValue());
        assertEquals((byte) 1, items.get("time_format").getValue());
        assertEquals((byte) 0, items.get("distance_format").getValue());
        assertEquals("SN-0042", items.get("factory_serial").getValue());
        assertEquals((short) 15, items.get("service_date.day").getValue());
        assertEquals((short) 3, items.get("service_date.month").getValue());
        assertEquals((short) 21, items.get("service_date.year").getValue());
        assertEquals(77, items.get("stat_charge_count").getValue());
        // The edits below go to this struct directly, not through the items, and toRobot writes
        // the struct.
        Settings.SettingsV3 settings = config.settings.settingsArg;
        assertEquals(Short.valueOf((short) 1200), settings.areasArg.getItem(2).dimensionArg);
        assertEquals(Byte.valueOf((byte) 9), config.getCycle(1, 4, 0).starthArg);

        // as the version-3 menu does: language, units (bit 5), eco mode of area 2, a cycle's end
        settings.miscArg.languageArg = 2;
        // Bit 5 on top of 0x18 gives the 0x38 the robot holds afterwards.
        settings.miscArg.flagsArg = settings.miscArg.flagsArg | 0x20;
        // Sets bit 1 of area 2's flags; the robot ends with 3, and the dimension 1200 beside it is
        // untouched.
        settings.areasArg.getItem(2).flagsArg = (byte) (settings.areasArg.getItem(2).flagsArg | 0x02);
        config.getCycle(1, 4, 0).stophArg = 18;
        assertTrue(config.toRobot(channel));

        Settings.SettingsV3 robotSettings = pdb.getPdb().settingsArg;
        assertEquals(Byte.valueOf((byte) 2), robotSettings.miscArg.languageArg);
        assertEquals(Integer.valueOf(0x38), robotSettings.miscArg.flagsArg);
        assertEquals(Byte.valueOf((byte) 3), robotSettings.areasArg.getItem(2).flagsArg);
        assertEquals(Short.valueOf((short) 1200), robotSettings.areasArg.getItem(2).dimensionArg);
        Settings.SettingsCycleV3 cycle = robotSettings.profilesArg.getItem(1).weekArg.getItem(4).cyclesArg.getItem(0);
        assertEquals(Byte.valueOf((byte) 9), cycle.starthArg);
        assertEquals(Byte.valueOf((byte) 18), cycle.stophArg);

        // the garage keeps the items as key -> (version, text) and gives them back
        Config3 stored = new Config3(null);
        // toConfigMap is rebuilt from the edited settings, so the stored copy has language 2 and
        // distance_format 1 from bit 5; fromDb gives them to a fresh Config3.
        stored.fromDb(toDao(config.toConfigMap(), 3).getConfigMap());
        assertEquals((byte) 2, stored.getConfig().get("language").getValue());
        assertEquals((byte) 1, stored.getConfig().get("distance_format").getValue());
        assertEquals("SN-0042", stored.getConfig().get("factory_serial").getValue());
        assertEquals((short) 21, stored.getConfig().get("service_date.year").getValue());
    }

    @Test
    public void config1ReadsAreasAndProfilesAsItemsAndResetsThePin() throws Exception {
        Pdb2Service pdb = new Pdb2Service(robot);
        it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v2.structs.Settings.SettingsStruct held =
                pdb.getPdb().settingsArg;
        held.miscArg.pinArg = 4321;
        // Only bit 10 is set; the item reads it as disable_smart_coverage 1.
        held.miscArg.flagsArg = 0x400; // bit 10: smart coverage off
        held.areasArg.getItem(3).dimensionArg = 900;
        held.profilesArg.getItem(1).weekArg.getItem(2).cyclesArg.getItem(0).starthArg = 8;
        held.profilesArg.getItem(1).weekArg.getItem(2).cyclesArg.getItem(0).startmArg = 30;
        held.profilesArg.getItem(1).weekArg.getItem(2).cyclesArg.getItem(0).stophArg = 12;
        Client channel = connect();

        Config1 config = new Config1();
        assertTrue(config.fromRobot(channel));

        HashMap<String, ConfigDefs.ConfigItem<?>> items = config.getConfig();
        assertEquals(2, config.getVersion());
        assertEquals((byte) 1, items.get("disable_smart_coverage").getValue());
        // a later configuration kept with smart coverage on turns the flag off
        HashMap<String, Pair<Integer, String>> later = new HashMap<>();
        // A version-3 entry named enable_smart_coverage with text 1 sets the version-2 item
        // disable_smart_coverage to 0, the opposite sense.
        later.put("enable_smart_coverage", new Pair<>(3, "1"));
        config.fromDb(later);
        assertEquals((byte) 0, items.get("disable_smart_coverage").getValue());
        // After this second fromDb the test checks only the area and profile items, which keep the
        // values read from the robot.
        later.put("enable_smart_coverage", new Pair<>(3, "0"));
        config.fromDb(later);
        assertEquals(Short.valueOf((short) 900),
                ((it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v2.structs.Settings.SettingsArea)
                        items.get("Secondary Area 3").getValue()).dimensionArg);
        // Day 2 of profile 1 lists its four cycles; only cycle 0 was set, 08:30 to 12:00.
        assertEquals("08:30 - 12:00, 00:00 - 00:00, 00:00 - 00:00, 00:00 - 00:00",
                items.get("Profile 1").toHuman(null, 2));
        HashMap<String, Pair<Integer, String>> profile = items.get("Profile 1").toDb();
        // The stored text has the day's cycles separated by semicolons, six numbers each; cycle 0
        // begins 8, 30, 12, 0 from the hours and minutes set above.
        assertEquals("8,30,12,0,0,0;0,0,0,0,0,0;0,0,0,0,0,0;0,0,0,0,0,0", profile.get("Profile 1.day 2").second);

        assertTrue(config.resetPassword(channel));
        assertEquals(0, pdb.getPin());
        assertEquals(Integer.valueOf(0x400), pdb.getPdb().settingsArg.miscArg.flagsArg);
    }

    @Test
    public void config4KeepsTheBatteryTypeUnderItsOwnName() {
        Config4 config = new Config4();
        config.settings.machineArg.battery_typeArg = 2;

        HashMap<String, Pair<Integer, String>> stored = config.toConfigMap().get("battery_type").toDb();
        // The stored key is battery_type itself, and its text is the field's value 2.
        assertEquals("2", stored.get("battery_type").second);
    }

    /**
     * Keeps the client in the field so that close() destroys it after the test.
     */
    private Client connect() throws InterruptedException {
        client = RobotLink.connect(ADDRESS, robot);
        return client.getCommunicationChannel();
    }

    /**
     * Merges every item's toDb entries into one map for Config_DAO; on a duplicate key the later
     * item wins, as HashMap.putAll overwrites.
     */
    private static Config_DAO toDao(HashMap<String, ConfigDefs.ConfigItem<?>> items, int version) {
        HashMap<String, Object> entries = new HashMap<>();
        for (ConfigDefs.ConfigItem<?> item : items.values()) {
            entries.putAll(item.toDb());
        }
        return new Config_DAO(version, entries);
    }

    /** Seconds from 2000-01-01 to the given day, both at local midnight. */
    private static int robotDate(int year, int month, int day) {
        // GregorianCalendar months count from 0, hence month - 1 below.
        long start = new GregorianCalendar(2000, 0, 1).getTimeInMillis();
        return (int) ((new GregorianCalendar(year, month - 1, day).getTimeInMillis() - start) / 1000);
    }

    /**
     * A zero-filled array of size bytes with the ASCII text at the start; text longer than size
     * makes arraycopy throw.
     */
    private static byte[] padded(String text, int size) {
        byte[] out = new byte[size];
        byte[] raw = text.getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(raw, 0, out, 0, raw.length);
        return out;
    }
}
