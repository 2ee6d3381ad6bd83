/*
 * Runs a manual download from the navigation drawer through to the tap on its notification,
 * against a local resource server. The server's files are built in a temporary folder, its port is
 * stored where the FTP settings are read, and the profile database is replaced with the package's
 * copy. The test then walks the drawer, the manuals list and the first model's first language. It
 * runs the download service by hand, since Robolectric only records started services. The
 * notification's saved intent starts the manuals screen again, which must hand the PDF to a viewer
 * once, and not again after the user returns.
 */
package selrovik.zaldetec.com.remote20.arch.ui.manuals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.navigation.NavigationView;

import it.valsavik.ambrogiolibrary.commonutilities.ManualManager;
import it.valsavik.ambrogiolibrary.packetsmanager.FtpSettings;
import it.valsavik.ambrogiolibrary.packetsmanager.ManualFtpDownloadManager;
import it.valsavik.ambrogiolibrary.packetsmanager.profile.database.ProfileDbHelper;

import java.io.File;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.koin.core.context.ContextFunctionsKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

import selrovik.zaldetec.com.remote20.Application;
import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.main.MainActivity;
import standin.ftp.ResourceServerStandIn;
import standin.phone.Phone;
import standin.phone.ShadowPlayServices;

/** A manual downloaded from the drawer's manuals, then opened from the download's notification. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServices.class, instrumentedPackages = "com.google.android.gms.common")
public class ManualNotificationTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final Application app = ApplicationProvider.getApplicationContext();
    private ResourceServerStandIn server;

    @After
    public void tearDown() {
        // Null when the test failed before the server started.
        if (server != null) {
            server.stop();
        }
        ContextFunctionsKt.stopKoin();
    }

    @Test
    public void theDownloadsNotificationOpensTheManual() throws Exception {
        File packages = folder.newFolder();
        ResourceServerStandIn.build(packages);
        // Port 0 lets the system pick a free port, which getPort reads back just below.
        server = ResourceServerStandIn.start(packages, 0);
        // commit writes synchronously, so the port is stored before the main screen is built and
        // reads it.
        app.getSharedPreferences(FtpSettings.PREFS, 0).edit().putInt(FtpSettings.KEY_PORT, server.getPort()).commit();
        // The robot-profile database as the launcher's download leaves it (through a helper of this
        // test's Application: the library keeps the one it made first)
        new ProfileDbHelper(app).replaceWith(new File(packages, "profile/profile.db"), app);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A second of settling lets the main screen's startup work run before the drawer is used.
        Phone.settle(1_000);

        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.manuals, 0);
        // The drawer item only records the start of the manuals screen, which is built here from
        // that recorded intent.
        ManualsActivity manuals = Robolectric.buildActivity(ManualsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        Phone.settle(1_000);
        View model = ((RecyclerView) manuals.findViewById(R.id.manuals)).getChildAt(0);
        // Tapping the model row opens its language list; the settle lets that list lay out before
        // its first row is used.
        model.performClick();
        Phone.settle(500);
        RecyclerView languages = model.findViewById(R.id.lang_recycler);
        languages.getChildAt(0).findViewById(R.id.open_or_download).performClick();

        // The download service runs as Android starts it, and tells of the manual in a notification
        Intent download = shadowOf(app).getNextStartedService();
        // handleIntent runs the download on the test thread, so the file is on disk when it
        // returns.
        Robolectric.buildIntentService(ManualFtpDownloadManager.class, download).create().handleIntent();
        String file = download.getStringExtra(ManualFtpDownloadManager.EXTRA_URL);
        assertTrue(ManualManager.getInstance().isManualDownloaded(file));
        List<Notification> posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // The last posted notification is taken as the download's, and the intent saved in its
        // PendingIntent is what a tap would send.
        Intent tap = shadowOf(posted.get(posted.size() - 1).contentIntent).getSavedIntent();

        ActivityController<ManualsActivity> opening = Robolectric.buildActivity(ManualsActivity.class, tap).setup();
        ManualsActivity opened = opening.get();
        Intent view = shadowOf(opened).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertEquals(new File(file).getName(), view.getData().getLastPathSegment());
        // Opening from the notification starts the viewer without placing a fragment in the body.
        assertNull(opened.getSupportFragmentManager().findFragmentById(R.id.body));
        // The viewer closed, the user is back here: the manual is not opened again
        opening.pause().stop().restart().start().resume();
        assertNull(shadowOf(opened).getNextStartedActivity());
    }
}
