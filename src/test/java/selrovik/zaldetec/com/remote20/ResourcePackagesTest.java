/*
 * Runs two flows on an AM4000 robot from Am4000Garage, with the robot device and Play services
 * shadowed. Each test builds a garage, launches the app on it with a fresh package folder, and
 * then moves between screens by clicking rows and buttons. Each next activity is built from the
 * intent the previous one started, found with Am4000Garage.started, because Robolectric does not
 * launch it. The firmware test sets boot loaders at chosen revisions and reads the main board's
 * application word back. The wizard test checks the wizard's result and the backend's client list.
 */
package selrovik.zaldetec.com.remote20;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceFragmentCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.defs.Canid;
import it.valsavik.ambrogiolibrary.programmers.ProgramID;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.koin.core.context.ContextFunctionsKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.nio.ByteBuffer;
import java.util.List;

import selrovik.zaldetec.com.remote20.Utils.PresfManager;
import selrovik.zaldetec.com.remote20.arch.ui.connect.registration.ui.ConnectRegistrationActivity;
import selrovik.zaldetec.com.remote20.arch.ui.preferences.RobotSettingsFragment;
import selrovik.zaldetec.com.remote20.arch.ui.update.UpdateActivity;
import standin.ftp.ResourceServerStandIn;
import standin.phone.ShadowPlayServices;
import standin.phone.Phone;
import standin.robot.Am4000Garage;
import standin.robot.BackendService;
import standin.robot.BootLoader;
import standin.robot.BridgeService;
import standin.robot.ShadowRobotDevice;

/**
 * An AM4000 robot with the packages the launcher downloaded from the resource server: its
 * firmware update from the features page, and the Connect registration wizard from its settings.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowRobotDevice.class, ShadowPlayServices.class}, instrumentedPackages = "com.google.android.gms.common")
public class ResourcePackagesTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    // Application here is the app's own class from this package, resolved when each test instance
    // is created.
    private final Application app = ApplicationProvider.getApplicationContext();
    private Am4000Garage garage;

    @After
    public void tearDown() {
        if (garage != null) {
            garage.close();
        }
        ContextFunctionsKt.stopKoin();
    }

    @Test
    public void theMainBoardTakesThePackagesFirmware() throws Exception {
        garage = new Am4000Garage(1);
        // its main board at revision 1, its Connect board at the package's revision
        BootLoader main = new BootLoader(BootLoader.word(ProgramID.AM4000_BOOT, 0, 7),
                BootLoader.word(Am4000Garage.PROGRAM_ID, 0, 1));
        main.serve(garage.robot);
        // board >> 16 keeps the upper 16 bits of BOARD_VERSION for the second argument of both
        // words. The full value goes in as the Connect application's third argument.
        int board = BackendService.BOARD_VERSION;
        new BridgeService(garage.robot).board(Canid.CONNECT_SLAVE, new BootLoader(
                BootLoader.word(ProgramID.CONNECT_BOOT, board >> 16, 1), BootLoader.word(ProgramID.CONNECT_APPL, board >> 16, board)));
        // A new folder for each test makes the launcher download the packages into an empty
        // directory.
        garage.launch(app, folder.newFolder());

        RecyclerView features = garage.openPage(1).findViewById(R.id.features);
        Am4000Garage.row(features, app.getString(R.string.update)).performClick();
        // The click only records the intent main started, so the test builds UpdateActivity from
        // that intent itself.
        UpdateActivity update = Robolectric.buildActivity(UpdateActivity.class, Am4000Garage.started(garage.main)).setup().get();
        // Polls for up to 30 s because the update button appears only after asynchronous work;
        // timing out fails with "the update button".
        Phone.waitFor("the update button", 30_000, () -> update.findViewById(R.id.update_button) != null);
        update.findViewById(R.id.update_button).performClick();
        Phone.settle(100);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Phone.waitFor("the update done", 30_000, () -> Am4000Garage.dialog(app.getString(R.string.update_completed)) != null);

        // Reads 4 bytes at APP_START and decodes them big-endian, the ByteBuffer default, so they
        // must equal the word for the package's firmware revision.
        assertEquals(BootLoader.word(Am4000Garage.PROGRAM_ID, 0, ResourceServerStandIn.FIRMWARE_REVISION),
                ByteBuffer.wrap(main.read(BootLoader.APP_START, 4)).getInt());
    }

    @Test
    public void theWizardRegistersThisPhoneOnTheRobotAndReturnsTheImei() throws Exception {
        garage = new Am4000Garage(ResourceServerStandIn.FIRMWARE_REVISION);
        garage.launch(app, folder.newFolder());
        // Settings are opened only after the backend reports a login, waiting at most 30 s.
        Phone.waitFor("the login", 30_000, garage.backend::isLoggedIn);

        // The settings menu is a dialog whose list row, matched by its text, starts
        // PreferenceActivity.
        shadowOf(garage.main).clickMenuItem(R.id.action_settings);
        Phone.settle(100);
        Dialog menu = ShadowDialog.getLatestDialog();
        Am4000Garage.row(menu.findViewById(R.id.list), app.getString(R.string.settings)).performClick();
        PreferenceActivity settings = Robolectric.buildActivity(PreferenceActivity.class, Am4000Garage.started(garage.main)).setup().get();
        Phone.settle(100);
        RecyclerView list = ((PreferenceFragmentCompat) settings.getSupportFragmentManager()
                .findFragmentByTag(RobotSettingsFragment.RobotPreferencesFragment.class.getCanonicalName())).getListView();
        // RecyclerView only lays out rows near the visible position, so the list is scrolled to
        // its last item before "Configure connect" is looked up by text.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Phone.settle(100);
        Am4000Garage.row(list, "Configure connect").performClick();
        ConnectRegistrationActivity wizard = Robolectric
                .buildActivity(ConnectRegistrationActivity.class, Am4000Garage.started(settings)).setup().get();
        // Three Next clicks, each after a 100 ms settle so the step before it has finished.
        for (int step = 1; step <= 3; step++) {
            Phone.settle(100);
            wizard.findViewById(R.id.next_btn).performClick();
        }
        String done = app.getString(R.string.registration_completed);
        Phone.waitFor("the registration", 30_000, () -> Am4000Garage.dialog(done) != null);
        Am4000Garage.dialog(done).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Phone.settle(100);

        assertTrue(wizard.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(wizard).getResultCode());
        Intent result = shadowOf(wizard).getResultIntent();
        // The wizard must return the backend's imei under ImeiKey.
        assertEquals(garage.backend.imei, result.getStringExtra(ConnectRegistrationActivity.ImeiKey));
        // the robot keeps the first 16 bytes of the id, the size of its client field
        String phone = PresfManager.getInstance().getTelitPhoneId().substring(0, 16);
        // The backend must hold exactly one client whose key is this phone id cut to 16
        // characters. substring(0, 16) throws if the stored id is shorter than that.
        assertEquals(List.of(phone), List.copyOf(garage.backend.getClients().keySet()));
    }
}
