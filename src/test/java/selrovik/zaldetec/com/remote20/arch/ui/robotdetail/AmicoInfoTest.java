package selrovik.zaldetec.com.remote20.arch.ui.robotdetail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.zaldetec.valdalor.amicobletag.database.Tag;

import it.valsavik.ambrogiolibrary.communication.ClientService;
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.protocols.Syslog;
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.protocols.v4.Backend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.ContextFunctionsKt;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

import selrovik.zaldetec.com.remote20.Application;
import selrovik.zaldetec.com.remote20.R;
import standin.phone.Phone;
import standin.robot.Am4000Garage;
import standin.robot.ShadowRobotDevice;
import standin.robot.SyslogService;

/**
 * The animal tags an AM4000 robot saw, from the robot menu of its Bluetooth page: each stored tag
 * is listed once, and the page's commands still reach the robot after the download.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRobotDevice.class)
public class AmicoInfoTest {
    @After
    public void tearDown() {
        // Stops the Koin context so the next test's Application can start its own.
        ContextFunctionsKt.stopKoin();
    }

    /**
     * Reads the friend name of each row the list holds as a child view, in child order.
     */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.friend_name)).getText().toString());
        }
        return names;
    }

    @Test
    public void eachStoredTagIsListedOnceAndThePageStillCommandsTheRobot() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        Am4000Garage garage = new Am4000Garage(1);
        // Whole days since 1 January 2000 in the local time zone: elapsed milliseconds divided by
        // 86,400,000, cast to short for the log.
        short today = (short) ((System.currentTimeMillis() - new GregorianCalendar(2000, 0, 1).getTimeInMillis()) / 86_400_000L);
        new SyslogService(garage.robot, ClientService.BRIDGE_MASTER_SERVICE).log(today,
                new Syslog.Datetime(1000L, 680000000),
                new Syslog.BleTag(2000L, ByteBuffer.wrap(new byte[]{0x0A, 0x1B, 0x2C, 0x3D, 0x4E, 0x01}), 270000000, 54000000, 80, -70));
        app.getAmicoRepository().addNewFriend(new Tag("0A:1B:2C:3D:4E:01", "Fido", 0, R.drawable.unknown, -1, 0, null));
        app.getAmicoRepository().addNewFriend(new Tag("0A:1B:2C:3D:4E:02", "Micio", 0, R.drawable.unknown, -1, 0, null));
        garage.start(app);
        // The state is sent only after the backend reports a login.
        Phone.waitFor("the login", 30_000, garage.backend::isLoggedIn);
        Backend.State paused = new Backend.State((byte) 2);
        garage.robot.notify(ClientService.BACKEND_SERVICE, paused);

        // The settings action opens a dialog menu, where the friends row is found by its label.
        shadowOf(garage.main).clickMenuItem(R.id.action_settings);
        Phone.settle(100);
        Dialog menu = ShadowDialog.getLatestDialog();
        Am4000Garage.row(menu.findViewById(R.id.list), app.getString(R.string.my_friends)).performClick();
        Phone.settle(100);
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView tags = sheet.findViewById(R.id.list);
        Phone.waitFor("the tags", 30_000, () -> tags.getChildCount() > 0);
        Phone.settle(100);
        // Fido appears once although the log and the repository both hold his address.
        assertEquals(List.of("Fido", "Micio"), names(tags));
        sheet.dismiss();
        Phone.settle(100);

        RecyclerView shortcuts = garage.page(0).getView().findViewById(R.id.shortcut);
        // the robot tells its state again while the page waits for it (the first may come before the page listens)
        Phone.waitFor("the shortcuts", 30_000, () -> {
            garage.robot.notify(ClientService.BACKEND_SERVICE, paused);
            // The state is sent again on every poll until a second shortcut appears.
            return shortcuts.getChildCount() > 1;
        });
        // the robot in pause: set up, home, work...
        shortcuts.getChildAt(1).performClick();
        Phone.settle(100);
        RecyclerView commands = ShadowDialog.getLatestDialog().findViewById(R.id.shortcut);
        commands.getChildAt(0).performClick();
        // The command is checked on the robot's side, in the orders the backend recorded.
        Phone.waitFor("the order", 30_000, () -> garage.backend.getOrders().contains("home"));
    }
}
