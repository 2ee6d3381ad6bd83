/*
 * Drives the phone-client list of a robot's Connect module under Robolectric, with
 * ShadowRobotDevice in place. A garage backend is given two registered clients and started. Its
 * menu page entry is clicked, and ConnectClientListActivity is then built from the started main
 * screen. The test checks the rows, removes the first client through a confirmation dialog and a
 * completion dialog, and then checks that the list and the backend both hold only the second
 * client.
 */
package selrovik.zaldetec.com.remote20.arch.ui.connect;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.ContextFunctionsKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import selrovik.zaldetec.com.remote20.R;
import standin.phone.Phone;
import standin.robot.Am4000Garage;
import standin.robot.ShadowRobotDevice;

/** The phones registered on an AM4000 robot's Connect module, from the robot's menu page. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRobotDevice.class)
public class ConnectClientListTest {
    @After
    public void tearDown() {
        // Each test starts Koin through the garage, and Koin refuses a second start while one
        // context is running, so it is stopped after every test.
        ContextFunctionsKt.stopKoin();
    }

    /**
     * Reads the text of view id in the row-th child. The row must already be laid out, which is
     * why callers first wait on getChildCount.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void theClientsAreListedAndOneIsRemoved() throws Exception {
        Am4000Garage garage = new Am4000Garage(1);
        garage.backend.addClient("phone-1", "Anna");
        garage.backend.addClient("phone-2", "Marco");
        garage.start(ApplicationProvider.getApplicationContext());
        garage.openPage(2).findViewById(R.id.grass_sensibilty).performClick();
        ConnectClientListActivity screen = Robolectric
                .buildActivity(ConnectClientListActivity.class, Am4000Garage.started(garage.main)).setup().get();
        RecyclerView list = screen.findViewById(R.id.list);
        Phone.waitFor("the clients", 30_000, () -> list.getChildCount() == 2);
        assertEquals("Anna", text(list, 0, R.id.client_name));
        assertEquals("phone-2", text(list, 1, R.id.client_imei));

        // Removal passes through two dialogs: a confirmation, then one whose message turns to
        // operation_completed. The second must be dismissed before the list reloads.
        list.getChildAt(0).findViewById(R.id.delete_btn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Phone.waitFor("the removal done", 30_000, () -> ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(android.R.id.message)).getText().toString().equals(screen.getString(R.string.operation_completed)));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Phone.waitFor("the list again", 30_000, () -> list.getChildCount() == 1);

        assertEquals("Marco", text(list, 0, R.id.client_name));
        // Checking the backend's own client keys shows that the removal reached the robot and did
        // not only drop a row from the list.
        assertEquals(List.of("phone-2"), List.copyOf(garage.backend.getClients().keySet()));
    }
}
