/*
 * Reads syslog records from a robot through BtClient, with a SyslogService on service 0x81 serving
 * the events each test logs for given days. read selects service 0x81, sends SyslogServer.Read and
 * waits for the streamed notifications, decoded by SyslogNtfTable, to end with an EndOfStream. The
 * tests check the order and fields of what arrives. SyslogNotificationParser then turns the
 * records into BaseSyslog entries, events for display and database rows. The last test checks
 * State and Failure rows written and read back in a database built by syslogTables.
 */
package it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.protocols;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import it.valsavik.ambrogiolibrary.SyslogNtfTable;
import it.valsavik.ambrogiolibrary.communication.BtClient;
import it.valsavik.ambrogiolibrary.communication.Client;
import it.valsavik.ambrogiolibrary.communication.ConnectionListener;
import it.valsavik.ambrogiolibrary.communication.protocol.ProtocolObj;
import it.valsavik.ambrogiolibrary.database.model.syslog.BaseSyslog;
import it.valsavik.ambrogiolibrary.database.model.syslog.Failure;
import it.valsavik.ambrogiolibrary.database.model.syslog.Measure;
import it.valsavik.ambrogiolibrary.database.model.syslog.State;
import it.valsavik.ambrogiolibrary.database.model.syslog.SyslogNotificationParser;
import it.valsavik.ambrogiolibrary.syslog.SyslogEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.robot.RobotStandIn;
import standin.robot.ShadowRobotDevice;
import standin.robot.SyslogService;

/**
 * A syslog read as the app does it: SyslogServer.Read over the Bluetooth link to the robot
 * stand-in, whose syslog server streams the events it logged; SyslogNtfTable decodes them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowRobotDevice.class)
public class SyslogReadTest {
    private static final String ADDRESS = "00:11:22:33:44:66";
    /**
     * The day number every test logs under; the reads select days relative to it.
     */
    private static final short DAY = 7300;
    private static final byte[] TAG = {0x0A, 0x1B, 0x2C, 0x3D, 0x4E, (byte) 0xF5};
    /**
     * The list is filled while the test thread sleeps in read, so additions come from another
     * thread, and a copy-on-write list lets both sides use it.
     */
    private final List<ProtocolObj.ProtocolNotification> heard = new CopyOnWriteArrayList<>();
    private SyslogService syslog;
    private BtClient client;

    @Before
    public void connect() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        RobotStandIn robot = new RobotStandIn(new byte[]{1, 2, 3, 4, 5, 6});
        // The syslog service sits on 0x81, the same number read selects before each Read.
        syslog = new SyslogService(robot, (byte) 0x81);
        ShadowRobotDevice.place(ADDRESS, robot);
        boolean[] connected = {false};
        client = new BtClient(app, ADDRESS, new ConnectionListener() {
            @Override public void onDeviceConnected(String name, String address) { connected[0] = true; }
            @Override public void onDeviceConnecting() { }
            @Override public void onDeviceDisconnected() { }
            @Override public void onDeviceConnectionFailed() { }
        });
        client.connect();
        // Idles the main looper, where the connection callback runs, for up to about 2 seconds.
        for (int i = 0; i < 200 && !connected[0]; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(connected[0]);
        // The subscription is made once per test. read clears the list before each request, so it
        // holds only that read's notifications.
        client.getCommunicationChannel().addSubscription(heard::add, new SyslogNtfTable());
    }

    @After
    public void close() {
        client.destroy();
    }

    private SyslogServer.Read read(int offset, int from, int to, int mode) throws Exception {
        heard.clear();
        Client channel = client.getCommunicationChannel();
        channel.setService((byte) 0x81);
        SyslogServer.Read read = channel.command(new SyslogServer.Read(offset, (short) from, (short) to, (byte) mode), 5);
        // The reply comes before the streamed notifications, so this waits up to about 3 seconds
        // for an EndOfStream to be the latest item. On timeout it returns anyway, and the counts
        // the caller checks fail.
        for (int i = 0; i < 300 && (heard.isEmpty() || !(heard.get(heard.size() - 1) instanceof SyslogServer.EndOfStream)); i++) {
            Thread.sleep(10);
        }
        return read;
    }

    @Test
    public void theRobotStreamsTheLoggedEventsOfTheAskedDaysAndTheTableDecodesThem() throws Exception {
        // Logged three days before DAY, outside the range read below, so this Shutdown must never
        // be heard.
        syslog.log((short) (DAY - 3), new Syslog.Shutdown(1L));
        syslog.log(DAY,
                new Syslog.Datetime(5000L, 630720000),
                new Syslog.Measures(6000L, (short) 25400, (byte) 31, (byte) 32, (byte) 40, (byte) 35, (byte) 36, (byte) 45),
                new Syslog.State(7000L, (byte) 5),
                new Syslog.Failure(8000L, 21),
                new Syslog.Tracefile(8100L, ByteBuffer.wrap("00033005.TRC".getBytes(StandardCharsets.US_ASCII))),
                new Syslog.BladeError(9000L, (byte) 2, (byte) 0x08, (short) 3),
                new Syslog.BleTag(9500L, ByteBuffer.wrap(TAG), 270000000, 54000000, 80, -70));
        // DAY + 1 is the last day in range, so its record arrives in a second file.
        syslog.log((short) (DAY + 1), new Syslog.BatteryCurrent(10000L, (short) -1500));

        // Reading days DAY - 1 to DAY + 1 from offset 0 gives 11 items. Empty DAY - 1 sends
        // nothing. DAY gives a StartOfFile and its seven records, DAY + 1 a StartOfFile and one
        // record, and EndOfStream closes the stream.
        SyslogServer.Read read = read(0, DAY - 1, DAY + 1, 0);

        assertNotNull(read);
        assertEquals((byte) 0xFF, (byte) read.okRep);
        assertEquals(heard.toString(), 11, heard.size());
        SyslogServer.StartOfFile file = (SyslogServer.StartOfFile) heard.get(0);
        assertEquals(DAY, (short) file.file_dateArg);
        assertEquals(0, (short) file.file_indexArg);
        Syslog.Datetime datetime = (Syslog.Datetime) heard.get(1);
        assertEquals(5000L, (long) datetime.timestampArg);
        assertEquals(630720000, (int) datetime.datetimeArg);
        Syslog.Measures measures = (Syslog.Measures) heard.get(2);
        assertEquals(25400, (short) measures.batteryArg);
        assertEquals(45, (byte) measures.blade_driver_temperatureArg);
        assertEquals(5, (byte) ((Syslog.State) heard.get(3)).state_codeArg);
        assertEquals(21, (int) ((Syslog.Failure) heard.get(4)).error_codeArg);
        assertEquals("00033005.TRC", new String(((Syslog.Tracefile) heard.get(5)).filenameArg.array(), StandardCharsets.US_ASCII));
        Syslog.BladeError blade = (Syslog.BladeError) heard.get(6);
        assertEquals(9000L, (long) blade.timestampArg);
        assertEquals(2, (byte) blade.indexArg);
        assertEquals(0x08, (byte) blade.stop_flagsArg);
        assertEquals(3, (short) blade.stop_counterArg);
        Syslog.BleTag tag = (Syslog.BleTag) heard.get(7);
        assertEquals(ByteBuffer.wrap(TAG), tag.btAddressArg);
        assertEquals(270000000, (int) tag.latitudeArg);
        assertEquals(-70, (int) tag.rssiArg);
        assertEquals(DAY + 1, (short) ((SyslogServer.StartOfFile) heard.get(8)).file_dateArg);
        assertEquals(-1500, (short) ((Syslog.BatteryCurrent) heard.get(9)).current_avgArg);
        // The count covers records only, seven plus one, leaving out the two StartOfFile markers.
        assertEquals(8, (int) ((SyslogServer.EndOfStream) heard.get(10)).records_countArg);

        // past an offset, and for days the robot logged nothing
        read(7, DAY, DAY + 1, 0);
        // Offset 7 skips DAY's seven records. Four items remain, with the BatteryCurrent third and
        // an EndOfStream that counts it alone.
        assertEquals(heard.toString(), 4, heard.size());
        assertTrue(heard.get(2) instanceof Syslog.BatteryCurrent);
        assertEquals(1, (int) ((SyslogServer.EndOfStream) heard.get(3)).records_countArg);
        // With nothing logged in the range, only an EndOfStream arrives, counting 0, with no
        // StartOfFile.
        read(0, DAY + 2, DAY + 9, 0);
        assertEquals(1, heard.size());
        assertEquals(0, (int) ((SyslogServer.EndOfStream) heard.get(0)).records_countArg);
    }

    @Test
    public void theReadRecordsParseIntoOneEntryEach() throws Exception {
        syslog.log(DAY,
                new Syslog.Datetime(5000L, 630720000),
                new Syslog.Failure(8000L, 21),
                new Syslog.Tracefile(8100L, ByteBuffer.wrap("00033005.TRC".getBytes(StandardCharsets.US_ASCII))),
                new Syslog.Rain(8500L, (byte) 1),
                new Syslog.WheelError(9000L, (byte) 1, (byte) 2, (short) 3),
                new Syslog.MapFileError(9100L, ByteBuffer.wrap("GARDEN01.MAP".getBytes(StandardCharsets.US_ASCII)), 4),
                new Syslog.RepeatedFailure(9200L, 21, (short) 2),
                new Syslog.HighGrassError(9300L, (byte) 1, (short) 5),
                new Syslog.Halt(9400L, ByteBuffer.wrap(Arrays.copyOf("Stopped".getBytes(StandardCharsets.US_ASCII), 32))));
        // Nine records logged on one day, read in a single file.
        read(0, DAY, DAY, 0);

        // the records the app's syslog controller hands on: all but the EndOfStream
        List<BaseSyslog> entries = new ArrayList<>();
        // heard still begins with the StartOfFile, which yields no entry of its own, and neither
        // do the Datetime and Tracefile records.
        new SyslogNotificationParser().parseAddToList(entries, heard.subList(0, heard.size() - 1));

        List<String> kinds = new ArrayList<>();
        for (BaseSyslog entry : entries) {
            kinds.add(entry.getClass().getSimpleName());
        }
        // Rain comes out as a State and HighGrassError as BladeGrassError; the other records keep
        // their logged order.
        assertEquals(Arrays.asList("Failure", "State", "WheelError", "MapFileError", "RepeatedFailure", "BladeGrassError", "Halt"), kinds);
        Failure failure = (Failure) entries.get(0);
        assertEquals(21, failure.getErrorCode());
        // The Tracefile record logged after the Failure supplies its trace file name.
        assertEquals("00033005.TRC", failure.getTraceFilename());
        assertEquals("19361000.LOG", failure.getLogFilename());
        // detected rain
        assertEquals(9999, ((State) entries.get(1)).getCode());
        // The Halt, at timestamp 9400, comes 4400 after the Datetime record at 5000, and its
        // datetime is that record's 630720000 plus 4.
        assertEquals(630720004, entries.get(6).getDatetime());

        // and stored as the app keeps a record
        SQLiteDatabase db = syslogTables();
        // parseAndInsert stores the same records under record id r1; the rain State and the Halt
        // message are then read back.
        new SyslogNotificationParser(db, "r1").parseAndInsert(heard.subList(0, heard.size() - 1));
        Cursor c = db.rawQuery("SELECT * FROM syslog_state WHERE recordId=?", new String[]{"r1"});
        assertTrue(c.moveToFirst());
        assertEquals(9999, State.Companion.fromCursor(c).getCode());
        c.close();
        c = db.rawQuery("SELECT message_ FROM syslog_halt WHERE record_id=?", new String[]{"r1"});
        assertTrue(c.moveToFirst());
        // The message was padded to 32 bytes, so only its start is compared.
        assertTrue(c.getString(0).startsWith("Stopped"));
        c.close();
        db.close();
    }

    @Test
    public void aWinterEventShowsTheTimeTheRobotLoggedIt() throws Exception {
        // The default zone is JVM-wide, so it is saved here and restored in finally for the tests
        // that follow.
        TimeZone saved = TimeZone.getDefault();
        // This zone is an hour off UTC in January. The expected 10:00 therefore holds only if the
        // event shows the robot's clock value as local time rather than converting it from UTC.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Rome"));
        try {
            // 15 January 2020, 10:00 on the robot's clock
            syslog.log(DAY, new Syslog.Datetime(0L, 7319 * 86_400 + 36_000), new Syslog.State(0L, (byte) 4));
            read(0, DAY, DAY, 0);

            // as the timeline shows the events parsed from the read records
            SyslogEvent event = new SyslogEvent(new SyslogNotificationParser()
                    .parseAsEvent(heard.subList(0, heard.size() - 1)).getEvents().get(0), null);

            Date tenOClock = new GregorianCalendar(2020, Calendar.JANUARY, 15, 10, 0).getTime();
            // The expected text is the long date, a space and the short time, each formatted in
            // the default locale and zone.
            assertEquals(DateFormat.getDateInstance(DateFormat.LONG).format(tenOClock) + " "
                    + DateFormat.getTimeInstance(DateFormat.SHORT).format(tenOClock), event.getStartTimeAsText());
        } finally {
            TimeZone.setDefault(saved);
        }
    }

    @Test
    public void theBatteryAndErrorRecordsReadBackWhatWasStored() throws Exception {
        SQLiteDatabase db = syslogTables();
        Measure measure = new Measure((short) 25400, (byte) 31, (byte) 32, (byte) 40, (byte) -5, (byte) 36, (byte) 45);
        measure.setBattery_current(-1500);
        // Going by the getters checked below, this State has progress 3, datetime 600 and state
        // code 5. The area index is set after construction.
        State held = new State(3, 600, 5, -1, measure);
        held.setAreaIndex(2);
        held.insertStm(db, "r1");
        // Two more rows follow: a second r1 State with no measure, and an r2 row the r1 query must
        // not see.
        new State(4, 700, 8, -1, null).insertStm(db, "r1");
        new State(0, 10, 1, 0, null).insertStm(db, "r2");
        // A Failure with datetime 650 and error code 21 goes into its own table.
        new Failure(0, 650, 21).insertStm(db, "r1");

        // Ordering by progress_id returns progress 3 before 4, whatever order the rows are stored
        // in.
        Cursor c = db.rawQuery("SELECT * FROM syslog_state WHERE recordId=? ORDER BY progress_id", new String[]{"r1"});
        assertTrue(c.moveToFirst());
        State state = State.Companion.fromCursor(c);
        assertEquals(3, state.getProgress());
        assertEquals(600, state.getDatetime());
        assertEquals(5, state.getCode());
        assertEquals(2, state.getAreaIndex());
        assertEquals(25400, state.getMeasure().getBattery());
        // The fifth Measure byte, -5, comes back as the left driver temperature with its sign
        // intact.
        assertEquals(-5, state.getMeasure().getLeftDriverT());
        assertEquals(45, state.getMeasure().getBladeDriverT());
        // The battery current, set apart from the constructor, is stored and read back as an
        // Integer.
        assertEquals(Integer.valueOf(-1500), state.getMeasure().getBattery_current());
        assertTrue(c.moveToNext());
        assertNull(State.Companion.fromCursor(c).getMeasure());
        // Exactly two r1 rows: the r2 State is filtered out.
        assertTrue(c.isLast());
        c.close();

        c = db.rawQuery("SELECT * FROM syslog_failure WHERE record_id=?", new String[]{"r1"});
        c.moveToFirst();
        Failure failure = Failure.Companion.fromCursor(c);
        assertEquals(650, failure.getDatetime());
        assertEquals(21, failure.getErrorCode());
        c.close();
        db.close();
    }

    /** The app's syslog state and failure tables, in a database of their own. */
    private static SQLiteDatabase syslogTables() {
        // create(null) gives an in-memory database with no file. syslog_state names its key column
        // recordId while the other two tables use record_id, and the queries above follow each.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE syslog_state (recordId TEXT, progress_id INTEGER, timestamp_ INTEGER,"
                + " state_code_ INTEGER, area_index_ INTEGER, battery_ INTEGER, battery_current_ INTEGER,"
                + " left_motor_temperature_ INTEGER, right_motor_temperature_ INTEGER, blade_motor_temperature_ INTEGER,"
                + " left_driver_temperature_ INTEGER, right_driver_temperature_ INTEGER, blade_driver_temperature_ INTEGER)");
        db.execSQL("CREATE TABLE syslog_failure (record_id TEXT, progress_id INTEGER, timestamp_ INTEGER, error_code_ INTEGER)");
        db.execSQL("CREATE TABLE syslog_halt (record_id TEXT, progress_id INTEGER, timestamp_ INTEGER, message_ TEXT)");
        return db;
    }
}
