/*
 * Runs the download service against an in-process FTP server on an ephemeral loopback port, whose
 * port is written into the shared preferences the service reads. Each test fills the fake file
 * system, binds the service, registers callbacks that append a short word per event, and polls
 * until a terminal event arrives. The tests then check the event sequence and what landed on disk
 * or in the profile database, for a good profile, a profile of another schema version, a file that
 * is no database, and a port where nothing listens.
 */
package it.valsavik.ambrogiolibrary.packetsmanager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.IBinder;

import androidx.test.core.app.ApplicationProvider;

import it.valsavik.ambrogiolibrary.FileManager;
import it.valsavik.ambrogiolibrary.packetsmanager.profile.database.ProfileDatabase;
import it.valsavik.ambrogiolibrary.packetsmanager.profile.database.ProfileDbHelper;
import it.valsavik.ambrogiolibrary.packetsmanager.profile.database.ProfileQueryHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockftpserver.fake.FakeFtpServer;
import org.mockftpserver.fake.UserAccount;
import org.mockftpserver.fake.filesystem.FileEntry;
import org.mockftpserver.fake.filesystem.UnixFakeFileSystem;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The resource download against an FTP server on loopback. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FtpDownloadManagerTest {
    /**
     * The same bytes are served under every firmware path, so any downloaded file can be compared
     * against this one array.
     */
    private static final byte[] FIRMWARE = {':', '1', '0', 0x0A};
    private Application app;
    private FakeFtpServer server;
    private UnixFakeFileSystem files;
    /**
     * Callbacks arrive on a thread other than the test's, which reads the list while polling, so
     * the list must take concurrent writes.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();

    @Before
    public void startServer() {
        app = ApplicationProvider.getApplicationContext();
        new ProfileDbHelper(app);
        server = new FakeFtpServer();
        // Port 0 lets the system pick a free port. The real port is known only after start(),
        // which is why pointAt comes last.
        server.setServerControlPort(0);
        server.addUserAccount(new UserAccount("resources", "resources", "/"));
        files = new UnixFakeFileSystem();
        server.setFileSystem(files);
        server.start();
        pointAt(server.getServerControlPort());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private void pointAt(int port) {
        app.getSharedPreferences(FtpSettings.PREFS, 0).edit().putInt(FtpSettings.KEY_PORT, port).commit();
    }

    private void serve(String path, byte[] contents) {
        // Deleting first lets a second serve call with the same path replace the contents, as the
        // second test does between its two downloads.
        files.delete(path);
        FileEntry entry = new FileEntry(path);
        entry.setContents(contents);
        files.add(entry);
    }

    /** Binds the service as the splash screen does and waits for its last word. */
    private void download() throws Exception {
        IBinder binder = Robolectric.buildService(FtpDownloadManager.class).create().get().onBind(null);
        IDownloadManagerService.Stub.asInterface(binder).registerCallbacks(new IDownloadManagerCallbacks.Stub() {
            @Override public void downloadCompleted(int progress, int total) { events.add(progress + "/" + total); }
            @Override public void newReleaseNotesAvailable(String notes) { events.add("notes " + notes); }
            @Override public void connectionError() { events.add("connectionError"); }
            @Override public void downloadManagerDone() { events.add("done"); }
            @Override public void databaseCorrupted() { events.add("databaseCorrupted"); }
            @Override public void unsupportedProfile() { events.add("unsupportedProfile"); }
        });
        // Polls up to 500 times at 10 ms, about five seconds. Any of the four end events stops the
        // wait, and anything else fails the test with the events seen so far.
        for (int i = 0; i < 500; i++) {
            if (events.contains("done") || events.contains("connectionError")
                    || events.contains("databaseCorrupted") || events.contains("unsupportedProfile")) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no end: " + events);
    }

    @Test
    public void fetchesTheProfileAndTheFilesItNames() throws Exception {
        serve("/profile/profile.db", ProfileDatabase.build(new File(app.getCacheDir(), "server.db"), ProfileDbHelper.DB_VERSION));
        serve("/firmware/l60/app-5.hex", FIRMWARE);
        serve("/firmware/l60/app-f4-6.hex", FIRMWARE);
        serve("/firmware/l60/boot-2.hex", FIRMWARE);
        serve("/firmware/modules/connect-9.hex", FIRMWARE);
        serve("/images/l60.png", new byte[]{1, 2, 3});
        serve("/images/r4000.png", new byte[]{4, 5, 6});

        download();

        // There are seven files: the profile plus the six it names. The release notes come right
        // after the profile, the first file. A missing file would stop the count short of 7/7.
        assertEquals("[1/7, notes New schedules, 2/7, 3/7, 4/7, 5/7, 6/7, 7/7, done]", events.toString());
        File dir = FileManager.getDiskDir(app, "firmware");
        // Board images keep their subdirectory under the firmware directory, while model pictures
        // are stored without one.
        assertArrayEquals(FIRMWARE, Files.readAllBytes(new File(dir, "modules/connect-9.hex").toPath()));
        assertArrayEquals(new byte[]{4, 5, 6}, Files.readAllBytes(new File(dir, "r4000.png").toPath()));
        assertEquals("L60 Deluxe", ProfileQueryHelper.getMowerInfo(ProfileDbHelper.getInstance(), 18).name);
    }

    @Test
    public void refusesAProfileOfAnotherVersionAndAFileThatIsNoDatabase() throws Exception {
        ProfileDatabase.build(app.getDatabasePath(ProfileDbHelper.NAME), ProfileDbHelper.DB_VERSION);
        // The installed database is at the current version and the server's is one version higher.
        // That profile is refused with no file counted, which is why the list holds a single
        // event.
        serve("/profile/profile.db", ProfileDatabase.build(new File(app.getCacheDir(), "server.db"), ProfileDbHelper.DB_VERSION + 1));
        download();
        assertEquals("[unsupportedProfile]", events.toString());

        events.clear();
        serve("/profile/profile.db", "not a database, just text".getBytes());
        download();
        assertEquals("[databaseCorrupted]", events.toString());
        // the app keeps working on the database it had
        assertTrue(ProfileQueryHelper.findRobotByProgramId(ProfileDbHelper.getInstance(), 18));
    }

    @Test
    public void reportsAServerThatDoesNotAnswer() throws Exception {
        int closed;
        // Binding and then closing the socket yields a port that was free a moment ago and now has
        // no listener, so the connection fails.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        pointAt(closed);
        download();
        assertEquals("[connectionError]", events.toString());
    }
}
