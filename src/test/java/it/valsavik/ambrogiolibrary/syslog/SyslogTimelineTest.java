package it.valsavik.ambrogiolibrary.syslog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.work.impl.WorkManagerInitializer;

import it.valsavik.ambrogiolibrary.R;
import it.valsavik.ambrogiolibrary.communication.BtClient;
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.protocols.Syslog;
import it.valsavik.ambrogiolibrary.programmers.ProgramID;
import it.valsavik.ambrogiolibrary.robots.RobotFactoryHelper;
import it.valsavik.ambrogiolibrary.robots.interfaces.BackendMower;
import it.valsavik.ambrogiolibrary.robots.modelli.Robot4000;

import java.net.URI;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.ContextFunctionsKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.robot.BackendService;
import standin.robot.BootService;
import standin.robot.Pdb4Service;
import standin.robot.RobotLink;
import standin.robot.RobotStandIn;
import standin.robot.ShadowRobotDevice;
import standin.robot.SyslogService;
import standin.warranty.WarrantyStandIn;

/**
 * The syslog timeline of an AM4000 robot, read over Bluetooth from the robot stand-in: its events
 * shown, one opened in detail, the report sent by e-mail and uploaded to the warranty server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRobotDevice.class)
public class SyslogTimelineTest {
    /**
     * Written into the PDB's factory serial; the mail subject, the report file name and the
     * warranty report key all carry it.
     */
    private static final String SERIAL = "R4K-20-000042";
    private final RobotStandIn robot = new RobotStandIn(new byte[]{1, 2, 3, 4, 5, 6});
    private final WarrantyStandIn warranty = new WarrantyStandIn();
    private BtClient client;

    /**
     * The caller's part, as an app opens the library's timeline: a screen hosting the syslog graph
     * that hands in the robot it connected and detected.
     */
    public static class RobotSyslogActivity extends AppCompatActivity implements SyslogFragment.Host {
        /**
         * Static because Robolectric creates the activity itself; the test sets it before building
         * the activity, and getSyslogRobot hands it to SyslogFragment.
         */
        static BackendMower robot;

        @Override
        public BackendMower getSyslogRobot() {
            return robot;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // Set before super.onCreate so the AppCompat views inflate with this theme.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            NavHostFragment host = NavHostFragment.create(R.navigation.syslog_graph);
            // Made primary so back presses pop the graph's back stack, as onBackPressed does after
            // the detail; commitNow attaches the host before onCreate returns.
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, host)
                    .setPrimaryNavigationFragment(host).commitNow();
        }
    }

    @After
    public void tearDown() {
        warranty.stop();
        if (client != null) {
            client.destroy();
        }
        // Koin keeps a global context; stopping it lets the next test in the same process start it
        // again.
        ContextFunctionsKt.stopKoin();
    }

    /**
     * Idles the main looper and sleeps 10 ms up to 3000 times, about 30 s, so results posted from
     * other threads get handled; fails with "no " + what if the condition never holds.
     */
    private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 3000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("no " + what, condition.getAsBoolean());
    }

    private static String text(RecyclerView timeline, int row) {
        // In a row, R.id.main holds a text group as its second child, and that group's first child
        // is the title.
        ViewGroup texts = (ViewGroup) ((ViewGroup) timeline.getChildAt(row).findViewById(R.id.main)).getChildAt(1);
        return ((TextView) texts.getChildAt(0)).getText().toString();
    }

    @Test
    public void theRobotsSyslogIsShownOpenedSentAndUploaded() throws Exception {
        new BootService(robot, ProgramID.AMBROGIO_L400I_8400BA0 & 0xFF, 0x0102);
        Pdb4Service pdb = new Pdb4Service(robot);
        pdb.getPdb().factoryArg.robot_serialArg = ByteBuffer.wrap(Arrays.copyOf(SERIAL.getBytes(StandardCharsets.US_ASCII), 16));
        // The backend takes the PIN through pdb::getPin rather than a fixed value.
        new BackendService(robot, 4, pdb::getPin);
        SyslogService syslog = new SyslogService(robot, (byte) 0x81);
        // Three days ago the robot worked, failed and went back to charge
        long midnight2000 = new GregorianCalendar(2000, 0, 1).getTimeInMillis();
        // Whole days from 2000-01-01 to now, minus 3; the Datetime entry places the log at day ×
        // 86400 + 36000 seconds, 10:00 of that day.
        short day = (short) ((System.currentTimeMillis() - midnight2000) / 86_400_000L - 3);
        // Of the five entries, only the two states and the failure become timeline rows, hence
        // three rows below.
        syslog.log(day,
                new Syslog.Datetime(0L, day * 86_400 + 36_000),
                new Syslog.Measures(1_000L, (short) 25_400, (byte) 30, (byte) 31, (byte) 32, (byte) 33, (byte) 34, (byte) 35),
                new Syslog.State(2_000L, (byte) 4),
                new Syslog.Failure(600_000L, 5),
                new Syslog.State(900_000L, (byte) 1));
        // Android creates the manifest's providers as the app starts (Robolectric does not): WorkManager's
        Robolectric.setupContentProvider(WorkManagerInitializer.class);
        String url = ApplicationProvider.getApplicationContext().getString(R.string.warranty_url);
        warranty.start(URI.create(url).getPort());

        client = RobotLink.connect("00:11:22:33:44:77", robot);
        Robot4000 mower = (Robot4000) RobotFactoryHelper.create(ProgramID.AMBROGIO_L400I_8400BA0,
                client.getCommunicationChannel(), null, null, null);
        mower.detect();
        RobotSyslogActivity.robot = mower;
        RobotSyslogActivity activity = Robolectric.buildActivity(RobotSyslogActivity.class).setup().get();

        // Newest first
        RecyclerView timeline = activity.findViewById(R.id.timeline);
        // Three rows: State 1, Error 5 and State 4, the reverse of logging order.
        waitFor("timeline", () -> timeline.getChildCount() == 3);
        assertEquals("State 1", text(timeline, 0));
        // startsWith because the error row's title has more text after the code; the message shows
        // the full title.
        assertTrue(text(timeline, 1), text(timeline, 1).startsWith("Error 5"));
        assertEquals("State 4", text(timeline, 2));

        timeline.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The oldest row's detail shows the measures logged before it: 25400 as 25.40 V, and the
        // first three temperature bytes 30, 31, 32.
        assertEquals("Battery: 25.40 V, ------", ((TextView) activity.findViewById(R.id.battery)).getText().toString());
        assertEquals("Motor temperatures (left, right, blade): 30, 31, 32 °C",
                ((TextView) activity.findViewById(R.id.motor_temperatures)).getText().toString());
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.share_btn).performClick();
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("Robot log " + SERIAL, mail.getStringExtra(Intent.EXTRA_SUBJECT));
        Uri report = mail.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(report.toString(), report.getLastPathSegment().endsWith(SERIAL + ".json"));

        // The report reaches the warranty server under the robot's serial
        waitFor("upload", () -> !warranty.reports(SERIAL).isEmpty());
        List<?> events = (List<?>) ((Map<?, ?>) warranty.reports(SERIAL).get(0).get("syslog")).get("events");
        assertEquals(3, events.size());
        assertEquals(5.0, ((Map<?, ?>) events.get(1)).get("value"));
    }
}
