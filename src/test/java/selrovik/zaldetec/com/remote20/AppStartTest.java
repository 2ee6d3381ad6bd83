/*
 * Runs the app from its launcher under Robolectric with Play services shadowed. Each test builds
 * activities itself, waits with Phone.settle, follow or a polling loop, and then reads screens,
 * dialogs and fragments. The download tests either serve generated packages from a local server on
 * a free port or point FTP at a port nobody listens on. The garage test stores a Mower before
 * MainActivity opens, and the info test calls the navigator directly. tearDown stops any server a
 * test started and stops Koin, whose global context would otherwise make the next test's startKoin
 * fail.
 */
package selrovik.zaldetec.com.remote20;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import it.valsavik.ambrogiolibrary.packetsmanager.FtpSettings;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.koin.core.context.ContextFunctionsKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import selrovik.zaldetec.com.remote20.Utils.PresfManager;
import selrovik.zaldetec.com.remote20.arch.room.entities.Mower;
import selrovik.zaldetec.com.remote20.arch.ui.AppInfoFragment;
import selrovik.zaldetec.com.remote20.arch.ui.garage.GarageFragment;
import selrovik.zaldetec.com.remote20.arch.ui.main.MainActivity;
import standin.ftp.ResourceServerStandIn;
import standin.phone.Phone;
import standin.phone.ShadowPlayServices;

/** The program from its launcher: the resource download, the main screen, the garage, app info. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServices.class, instrumentedPackages = "com.google.android.gms.common")
public class AppStartTest {
    /**
     * Gives each test its own empty directory for the generated packages, removed after the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * No android.app.Application is imported, so this is the app's own Application from this
     * package; that is what makes getGarageRepository available.
     */
    private Application app;
    private ResourceServerStandIn server;

    @Before
    public void setUp() {
        app = ApplicationProvider.getApplicationContext();
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
        ContextFunctionsKt.stopKoin();
    }

    /**
     * commit() writes synchronously, so the port is already stored before Phone.prepare runs and
     * before any activity is built. Both download tests call this before the splash starts.
     */
    private void pointFtpAt(int port) {
        app.getSharedPreferences(FtpSettings.PREFS, 0).edit().putInt(FtpSettings.KEY_PORT, port).commit();
        Phone.prepare(app);
    }

    private MainActivity openMain(Intent intent) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        Phone.settle(1_000);
        return main;
    }

    @Test
    public void theAppStartsToTheGarageAfterTheDownload() throws Exception {
        File packages = folder.newFolder();
        ResourceServerStandIn.build(packages);
        // Port 0 lets the system pick a free port, and server.getPort() reports the one actually
        // bound.
        server = ResourceServerStandIn.start(packages, 0);
        pointFtpAt(server.getPort());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Waits up to 120000 ms for the splash to start another activity; a null result means it
        // started none, which fails the next assert.
        Intent next = Phone.follow(splash, 120_000);

        assertNotNull("the launcher opened nothing", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = openMain(next);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.body) instanceof GarageFragment);
    }

    @Test
    public void withNoServerTheDownloadShowsItsMessage() throws Exception {
        int closed;
        // The socket takes a free port and is closed at once, so the FTP setting points at a port
        // this test leaves unserved.
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        pointFtpAt(closed);
        // The preferences singleton outlives a test's Application here: no update is on record yet
        PresfManager.initialize(app);
        PresfManager.getInstance().setLastUpdateDate(0);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Polls in 200 ms steps for at most 60 s until some dialog appears. If none does,
        // getLatestDialog stays null and the "no message" assert fails.
        long end = System.currentTimeMillis() + 60_000;
        while (ShadowDialog.getLatestDialog() == null && System.currentTimeMillis() < end) {
            Phone.settle(200);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no message", dialog);
        assertEquals(app.getString(R.string.connection_unavailable),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void aRobotInTheGarageIsShownRenamedAndDeleted() {
        Mower mower = new Mower();
        mower.name = "Back lawn";
        mower.btAddress = "00:11:22:33:44:55";
        mower.programId = 125;
        mower.timestamp = new java.util.Date();
        // The robot is stored before MainActivity opens, so the garage list shows it on its first
        // load, read here from the list's child 0.
        app.getGarageRepository().addRobot(mower);
        MainActivity main = openMain(new Intent(app, MainActivity.class));

        RecyclerView list = main.findViewById(R.id.garage);
        TextView name = list.getChildAt(0).findViewById(R.id.name);
        assertEquals("Back lawn", name.getText().toString());

        // Clicking the name opens the rename dialog. The value typed into value_text must show in
        // the same row after the confirm button and a 1 s settle.
        name.performClick();
        Phone.settle(500);
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.value_text)).setText("Front lawn");
        rename.findViewById(R.id.confirm_button).performClick();
        Phone.settle(1_000);
        name = list.getChildAt(0).findViewById(R.id.name);
        assertEquals("Front lawn", name.getText().toString());

        // Deleting asks for confirmation, and only the AlertDialog's positive button removes the
        // robot, leaving the adapter with 0 items.
        list.getChildAt(0).findViewById(R.id.delete_btn).performClick();
        Phone.settle(500);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Phone.settle(1_000);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void appInfoShowsTheVersions() {
        MainActivity main = openMain(new Intent(app, MainActivity.class));
        // Calls the navigator directly rather than through a menu, then expects AppInfoFragment in
        // the body container.
        main.navigator.showVersion();
        Phone.settle(500);

        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.body) instanceof AppInfoFragment);
        String version = ((TextView) main.findViewById(R.id.version_text)).getText().toString();
        // The shown text is passed as the assert message, so a failure prints what the screen held
        // instead of BuildConfig.VERSION_NAME.
        assertTrue(version, version.contains(BuildConfig.VERSION_NAME));
        View db = main.findViewById(R.id.profile_db_version);
        assertTrue(((TextView) db).getText().length() > 0);
    }
}
