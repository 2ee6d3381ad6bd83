package selrovik.zaldetec.com.remote20.oldremotemenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import it.valsavik.ambrogiolibrary.programmers.ProgramID;

import java.util.function.Consumer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import selrovik.zaldetec.com.remote20.Application;
import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.room.entities.Mower;
import selrovik.zaldetec.com.remote20.arch.ui.main.MainActivity;
import standin.phone.Phone;
import standin.phone.Screens;
import standin.phone.ShadowPlayServices;
import standin.robot.BootService;
import standin.robot.RemoteService;
import standin.robot.RobotStandIn;
import standin.robot.ShadowRobotDevice;

/**
 * The old remote setup menu, opened through its starter for an L400 robot: the phone pairs once the
 * owner types the robot's PIN, enters the robot's menu and lists its items, opens a single choice,
 * picks another option (which the robot keeps), and leaves; for another robot, the app lists the
 * menu's items with no pairing, and a value item shows the value the robot holds and leaves it so.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowRobotDevice.class, ShadowPlayServices.class}, instrumentedPackages = "com.google.android.gms.common")
public class SetupActivityTest {
    private static final String ADDRESS = "00:11:22:33:44:63";
    private static final int L400 = ProgramID.AMBROGIO_L400_MAIN & 0xFF;

    @Rule
    public TestRule screens = Screens.rule();
    private final Application app = ApplicationProvider.getApplicationContext();
    private SetupActivity setup;

    /** The list of the menu element on top, once it replaced before and shows rows. */
    private static ListView list(SetupActivity setup, ListView before, int rows) {
        ListView[] found = {null};
        Phone.waitFor("a list of " + rows, 10_000, () -> (found[0] = find(setup.findViewById(R.id.container))) != null
                && found[0] != before && found[0].getChildCount() == rows);
        return found[0];
    }

    private static ListView find(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView list = find(((ViewGroup) view).getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    private static void tapRow(ListView list, int row) {
        list.performItemClick(list.getChildAt(row), row, list.getItemIdAtPosition(row));
    }

    private static String text(View row) {
        StringBuilder out = new StringBuilder();
        if (row instanceof TextView) {
            out.append(((TextView) row).getText()).append('|');
        }
        if (row instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) row).getChildCount(); i++) {
                out.append(text(((ViewGroup) row).getChildAt(i)));
            }
        }
        return out.toString();
    }

    private RemoteService open(int programId) {
        return open(programId, null);
    }

    /**
     * The robot of programId with its menu (and the items more adds, if not null), in the garage;
     * the menu opened (setup) through its starter. Returns the robot's remote service.
     */
    private RemoteService open(int programId, Consumer<RemoteService> more) {
        RobotStandIn robot = new RobotStandIn(new byte[]{1, 2, 3, 4, 5, 6});
        new BootService(robot, programId, 2);
        RemoteService remote = new RemoteService(robot, programId, 2, "1234", 21, new byte[256])
                .item(1, 0, RemoteService.SINGLE, "Language")
                .item(10, 1, RemoteService.OPTION, "English")
                .item(11, 1, RemoteService.OPTION, "Italiano")
                .item(2, 0, RemoteService.SINGLE, "Rain sensor")
                .item(20, 2, RemoteService.OPTION, "On")
                .item(21, 2, RemoteService.OPTION, "Off");
        if (more != null) {
            more.accept(remote);
        }
        Mower mower = Screens.garage(app, ADDRESS, robot, programId, 2, null);
        MainActivity main = Screens.main(app);
        SetupActivity.startActivityForResult(main, mower.robot_id);
        setup = Screens.follow(main, SetupActivity.class);
        return remote;
    }

    @Test
    public void theRobotsMenuIsWalkedOncePairedAndAChoiceIsKept() {
        RemoteService remote = open(L400);

        // the robot waits for its owner to accept the phone
        Phone.waitFor("the robot asked to pair", 10_000, () -> remote.typePin("1234"));
        Screens.tap(Screens.alert(R.string.authenticated, 10_000), DialogInterface.BUTTON_POSITIVE);

        ListView items = list(setup, null, 2);
        assertTrue(text(items.getChildAt(0)), text(items.getChildAt(0)).matches("Language *\\|English *\\|"));
        tapRow(items, 0);
        ListView options = list(setup, items, 2);
        assertTrue(text(options.getChildAt(1)), text(options.getChildAt(1)).startsWith("Italiano"));
        tapRow(options, 1);
        Phone.waitFor("the option kept", 10_000, () -> remote.getChosen(1) == 11);

        items = list(setup, options, 2);
        assertTrue(text(items.getChildAt(0)), text(items.getChildAt(0)).contains("Italiano"));
        setup.onBackPressed();
        Phone.waitFor("the menu left", 10_000, setup::isFinishing);
    }

    @Test
    public void aRobotTheAppDoesNotPairShowsItsMenuAtOnce() {
        open(ProgramID.AMBROGIO_L200_7200DE0 & 0xFF);

        ListView items = list(setup, null, 2);
        assertTrue(text(items.getChildAt(1)), text(items.getChildAt(1)).matches("Rain sensor *\\|On *\\|"));
    }

    @Test
    public void aValueIsShownAndLeftAsTheRobotHoldsIt() {
        // 7 of 0 to 23 is 6.9999995 once back from the slider's fraction
        RemoteService remote = open(ProgramID.AMBROGIO_L200_7200DE0 & 0xFF,
                menu -> menu.value(3, 0, "Cut height", 7, 0, 23, 1, "mm"));

        ListView items = list(setup, null, 3);
        Phone.waitFor("the value shown", 10_000, () -> text(items.getChildAt(2)).contains("mm"));
        assertTrue(text(items.getChildAt(2)), text(items.getChildAt(2)).matches("Cut height *\\|7 mm *\\|"));
        assertEquals(7, remote.getValue(3));
    }
}
