/*
 * Drives the AM4000 settings MenuActivity against an Am4000Garage whose settings object is shared
 * with the test. A test may edit robotSettings() before openMenu() so that the app reads those
 * values. It then moves through pages by entry title with tap() and changes a value. save() backs
 * out to the start page and clicks Save. The test then asserts on the same settings object, which
 * now holds what the app wrote. The ActivityController is kept so that a test can recreate the
 * activity as a rotation would.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.robot4000;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.tabs.TabLayout;

import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.structs.pdb4.Settings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.ContextFunctionsKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.robot4000.pages.MenuStartPageFragment;
import standin.phone.Phone;
import standin.robot.Am4000Garage;
import standin.robot.ShadowRobotDevice;

/**
 * The settings menu of an AM4000 robot, from its tile on the robot's menu page: it reads the
 * robot's configuration, its pages list their entries, each page changes a value, and Save writes
 * the configuration back to the robot.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRobotDevice.class)
public class MenuActivityTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own garage and settings.
     */
    private final Am4000Garage garage = new Am4000Garage(1);
    /**
     * Kept so that a test can call recreate() on the same activity.
     */
    private ActivityController<MenuActivity> shown;
    private MenuActivity menu;

    public MenuActivityTest() throws Exception {
    }

    @After
    public void tearDown() {
        // Stops the global Koin context after each test so that none is left over for the next
        // one.
        ContextFunctionsKt.stopKoin();
    }

    /** The menu page's settings tile, once the menu has read the robot's configuration. */
    private void openMenu() throws Exception {
        garage.start(ApplicationProvider.getApplicationContext());
        garage.openPage(2).findViewById(R.id.startbtn).performClick();
        // The start button's click only starts an intent; that intent is taken here and the
        // activity is built from it.
        Intent intent = Am4000Garage.started(garage.main);
        // setup() runs the activity through create, start and resume, so its views exist when the
        // next line looks for them.
        shown = Robolectric.buildActivity(MenuActivity.class, intent).setup();
        menu = shown.get();
        // The start page becomes the primary navigation fragment only after the configuration has
        // been read, so the later steps can rely on it.
        Phone.waitFor("the start page", 30_000, () -> page() instanceof MenuStartPageFragment);
    }

    /**
     * The page shown is the primary navigation fragment of the nav host's child manager; the
     * instanceof checks compare against it.
     */
    private Object page() {
        return menu.getSupportFragmentManager().findFragmentById(R.id.menu_nav_host)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The titles of the entries the page lists. */
    private List<String> entries() {
        RecyclerView list = menu.findViewById(R.id.menu_list);
        List<String> titles = new ArrayList<>();
        // Only the rows that are currently laid out are children, so entries() lists what is on
        // screen, in display order.
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.textView3)).getText().toString());
        }
        return titles;
    }

    private void tap(String entry) {
        RecyclerView list = menu.findViewById(R.id.menu_list);
        // The title must be among the laid-out rows; indexOf gives -1 otherwise, and getChildAt
        // then returns no view to click.
        list.getChildAt(entries().indexOf(entry)).performClick();
        // The short settle lets the navigation happen before the next findViewById looks up the
        // new page.
        Phone.settle(100);
    }

    private void tapView(int id) {
        menu.findViewById(id).performClick();
        Phone.settle(100);
    }

    /** Back to the start page, then Save; the screen closes once the robot has the settings. */
    private void save() {
        // Save sits on the start page, so pages are popped one back press at a time until it is
        // the primary fragment again.
        while (!(page() instanceof MenuStartPageFragment)) {
            menu.onBackPressed();
            Phone.settle(100);
        }
        shadowOf(menu).clickMenuItem(R.id.action_save);
        // The activity finishes once the robot holds the settings, so finishing marks the write as
        // done.
        Phone.waitFor("the settings written", 30_000, menu::isFinishing);
    }

    private Settings.SettingsV4 robotSettings() {
        // This is the live settings object the robot serves, not a copy. Writing to it before
        // openMenu() sets what the app reads.
        return garage.pdb.getPdb().settingsArg;
    }

    @Test
    public void theSettingsReadFromTheRobotAreWrittenBackOnSaveAndExit() throws Exception {
        openMenu();
        assertEquals(List.of("Mower settings", "Garden settings", "General settings"), entries());
        // changed on the robot after the app read it
        robotSettings().miscArg.languageArg = 5;

        // Going back with changes pending raises a dialog; its neutral button writes the
        // configuration and exits.
        menu.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        Phone.waitFor("the settings written", 30_000, menu::isFinishing);

        // The value goes back to 0, so the app writes its whole read copy over the robot's change
        // instead of merging with it.
        assertEquals(0, (int) robotSettings().miscArg.languageArg);
    }

    @Test
    public void aDaysCycleIsChangedAndCopiedToAnotherDay() throws Exception {
        openMenu();
        tap("Mower settings");
        tap("Week schedule");
        // Opens Monday's cycles. The list's row 0 is the first cycle, whose start is then set to
        // 8:30.
        tapView(R.id.monday);
        ((RecyclerView) menu.findViewById(R.id.rview)).getChildAt(0).performClick();
        Phone.settle(100);
        tapView(R.id.start_time);
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(8, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        tapView(R.id.save_btn);
        menu.onBackPressed();
        Phone.settle(100);
        // A long press on Monday opens the dialog for copying its cycles to other days, where
        // Wednesday is ticked.
        menu.findViewById(R.id.monday).performLongClick();
        Phone.settle(100);
        AlertDialog copy = (AlertDialog) ShadowDialog.getLatestDialog();
        copy.findViewById(R.id.wed).performClick();
        copy.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        save();

        // Day indexes 0 and 2 are Monday and Wednesday. Both must hold the edited cycle: 8:30 to
        // 12:00 on area 1.
        for (int day : new int[]{0, 2}) {
            Settings.SettingsCycle cycle = robotSettings().profilesArg.getItem(0).weekArg.getItem(day).cyclesArg.getItem(0);
            assertEquals(List.of(8, 30, 12, 0, 1), List.of((int) cycle.starthArg, (int) cycle.startmArg,
                    (int) cycle.stophArg, (int) cycle.stopmArg, (int) cycle.areasArg));
        }
        // Tuesday (index 1) was not a copy target, so its first cycle keeps stop hour 0.
        assertEquals(0, (int) robotSettings().profilesArg.getItem(0).weekArg.getItem(1).cyclesArg.getItem(0).stophArg);
    }

    @Test
    public void theBladeHeightOfTheWorkingProfileIsSet() throws Exception {
        Settings.SettingsProfile second = robotSettings().profilesArg.getItem(1);
        second.robotArg.blade_heightArg = 3;
        // Gives the second profile the first profile's Monday before the menu reads the settings.
        second.weekArg.setItem(0, robotSettings().profilesArg.getItem(0).weekArg.getItem(0));
        openMenu();
        tap("Mower settings");
        assertEquals(List.of("Week schedule", "Charge settings", "Rain settings", "Blade height"), entries());
        ((RecyclerView) menu.findViewById(R.id.rview)).getChildAt(1).performClick();
        Phone.settle(100);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        tap("Blade height");
        assertEquals("3", ((TextView) menu.findViewById(R.id.value_text)).getText().toString());
        tapView(R.id.up);
        tapView(R.id.save_btn);
        save();

        assertEquals(1, (int) robotSettings().miscArg.active_profileArg);
        // One up step from 3 gives 4, saved on profile 1, while active_profileArg records profile
        // 1 as active.
        assertEquals(4, (int) robotSettings().profilesArg.getItem(1).robotArg.blade_heightArg);
    }

    @Test
    public void anAreaAndTheWayHomeAreSet() throws Exception {
        openMenu();
        tap("Garden settings");
        TabLayout tabs = menu.findViewById(R.id.tab);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(3).performClick();
        Phone.settle(100);
        ((EditText) menu.findViewById(R.id.dimension_text)).setText("450");
        menu.onBackPressed();
        Phone.settle(100);
        tap("Mower settings");
        tap("Charge settings");
        // border50 stores 50 in the working profile's onwireArg, checked below.
        tapView(R.id.border50);
        save();

        assertEquals(450, (int) robotSettings().areasArg.getItem(3).dimensionArg);
        assertEquals(50, (int) robotSettings().profilesArg.getItem(0).robotArg.onwireArg);
    }

    @Test
    public void theGardenPagesShowTheAreasAgainAfterThePhoneTurns() throws Exception {
        robotSettings().areasArg.getItem(3).dimensionArg = 300;
        openMenu();
        tap("Garden settings");
        // recreate() returns a new activity instance, so menu must be reassigned before any
        // further view lookup.
        menu = shown.recreate().get();
        Phone.settle(100);
        TabLayout tabs = menu.findViewById(R.id.tab);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(3).performClick();
        Phone.settle(100);

        // The 300 set before opening must still show after recreation, so the garden pages rebuild
        // their values from the read configuration.
        assertEquals("300", ((EditText) menu.findViewById(R.id.dimension_text)).getText().toString());
    }

    @Test
    public void theWayHomeOfAFeetRobotIsShownInInches() throws Exception {
        // Bit 0x20 of flagsArg marks the robot as a feet robot, and the charge page then shows
        // inches.
        robotSettings().miscArg.flagsArg |= 0x20;
        robotSettings().profilesArg.getItem(0).robotArg.onwireArg = 50;
        openMenu();
        tap("Mower settings");
        tap("Charge settings");

        // 50 / 2.54 is about 19.7, and the expected text is "19 in", so the shown figure is the
        // whole-inch part, not a rounded value.
        assertEquals("19 in", ((TextView) menu.findViewById(R.id.textView10)).getText().toString());
    }

    @Test
    public void theLanguageAndSoundsAreSet() throws Exception {
        robotSettings().miscArg.languageArg = 2;
        openMenu();
        tap("General settings");
        // English, the first flag
        ((RecyclerView) menu.findViewById(R.id.recycler)).getChildAt(0).performClick();
        // off sets bit 0x40 of flagsArg, and only that bit is checked, so other flags may differ.
        tapView(R.id.off);
        save();

        assertEquals(0, (int) robotSettings().miscArg.languageArg);
        assertEquals(0x40, robotSettings().miscArg.flagsArg & 0x40);
    }

    @Test
    public void theRainSensorDelayIsSetAndSaved() throws Exception {
        robotSettings().profilesArg.getItem(0).robotArg.rain_sensorArg = 10;
        openMenu();
        assertEquals(List.of("Mower settings", "Garden settings", "General settings"), entries());
        tap("Mower settings");
        tap("Rain settings");
        tap("Delay");
        assertEquals("10", ((TextView) menu.findViewById(R.id.value_text)).getText().toString());
        // Each up step adds 1 here: 10 becomes 12 after two taps.
        tapView(R.id.up);
        tapView(R.id.up);
        tapView(R.id.save_btn);
        save();

        assertEquals(12, (int) robotSettings().profilesArg.getItem(0).robotArg.rain_sensorArg);
    }
}
