/*
 * Runs the DIY and AM2000 setup wizards against a robot whose settings start all zero, then checks
 * what was written. Each test registers the robot in the garage with a PIN for DIY or none for
 * AM2000, then opens the wizard through wizard(). It steps through the pages with tap() and
 * garden() and waits for the wizard to finish. Next it decodes the settings block of the robot's
 * EEPROM and compares the days and cycle times with the wizard's view model, which holds the times
 * it showed. One test turns the phone while the garden size sheet is being used.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.wizard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import it.valsavik.ambrogiolibrary.communication.protocol.diy.structs.Settings;
import it.valsavik.ambrogiolibrary.communication.protocol.diy.structs.v2.DIY;
import it.valsavik.ambrogiolibrary.programmers.ProgramID;
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.ConfigDefs;
import it.valsavik.ambrogiolibrary.robots.programmers.config.diy.DIYConfig;
import it.valsavik.ambrogiolibrary.robots.programmers.config.l30.L30Config;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.HashMap;

import selrovik.zaldetec.com.remote20.Application;
import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.main.MainActivity;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.am2000.Am2000WizardViewModel;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.diy.DIYWizardViewModel;
import standin.phone.Phone;
import standin.phone.Screens;
import standin.phone.ShadowPlayServices;
import standin.robot.BootService;
import standin.robot.RemoteDIYService;
import standin.robot.RemoteService;
import standin.robot.RobotStandIn;
import standin.robot.ShadowRobotDevice;

/**
 * The setup wizards from the robot's menu page ("wizard" in the chooser): garden, working days
 * (Monday tapped off) and cycle times, then the wizard reads the robot's configuration, puts its
 * choices in and writes it back: the robot holds the days and the cycles the wizard showed. The
 * DIY wizard also sets the robot's clock; the AM2000 one (a DIY M7, line 30 firmware) asks the
 * language and pairs the phone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowRobotDevice.class, ShadowPlayServices.class}, instrumentedPackages = "com.google.android.gms.common")
public class SetupWizardTest {
    private static final String ADDRESS = "00:11:22:33:44:37";
    /** Every day but Monday. */
    private static final int DAYS = 0b1111110;

    @Rule
    public TestRule screens = Screens.rule();
    private final Application app = ApplicationProvider.getApplicationContext();

    private static byte[] settings(byte[] eeprom, int size) {
        // The settings block starts 3 bytes into the image that RemoteService.eeprom builds. With
        // size 10 this copies bytes 3 to 12, which the decoders then read.
        return Arrays.copyOfRange(eeprom, 3, 3 + size);
    }

    /** The wizard of the robot of the garage, from the chooser of its menu page. */
    private <T extends Activity> T wizard(Class<T> type) {
        MainActivity main = Screens.openRobot(app, ADDRESS);
        Screens.page(main, 2);
        main.findViewById(R.id.startbtn).performClick();
        // Same route as the menu tests, but wiz_btn in the chooser opens the wizard instead of the
        // advanced menu.
        Screens.dialogWith(R.id.wiz_btn, 5_000).findViewById(R.id.wiz_btn).performClick();
        return Screens.follow(main, type);
    }

    private static void tap(Activity wizard, int id) {
        wizard.findViewById(id).performClick();
        // Each tap gets 500 ms so that page changes and animations finish before the next lookup.
        Phone.settle(500);
    }

    /** A one-area garden of 150 m2, Monday tapped off, the cycle times as proposed. */
    private static void garden(Activity wizard) {
        tap(wizard, R.id.single_area);
        tap(wizard, R.id.up);
        tap(wizard, R.id.up);
        tap(wizard, R.id.next);
        View week = wizard.findViewById(R.id.weekView2);
        // The circle positions exist only after layout, so a zero width means there is nothing to
        // aim at yet.
        Phone.waitFor("the days shown", 5_000, () -> week.getWidth() > 0);
        // a tap on the circle of day 0 (Monday), where the view drew it
        float x = ((float[]) ReflectionHelpers.getField(week, "cx_array"))[0];
        // cx_array and cy_array are the view's private arrays of circle centres, read by
        // reflection. Index 0 is Monday.
        float y = ((float[]) ReflectionHelpers.getField(week, "cy_array"))[0];
        long now = SystemClock.uptimeMillis();
        week.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // A down and an up at the same point 50 ms apart make a tap that toggles Monday off, which
        // gives DAYS.
        week.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        tap(wizard, R.id.next);
        // The second next leaves the cycle-time page with the proposed starts unchanged.
        tap(wizard, R.id.next);
    }

    @Test
    public void theDiyWizardWritesTheScheduleAndSetsTheClock() throws Exception {
        int size = DIYConfig.INSTANCE.configSize(2);
        RobotStandIn robot = new RobotStandIn(new byte[]{1, 2, 3, 4, 5, 6});
        new BootService(robot, ProgramID.DIY_M3_V1, 2);
        // The remote service's version 2 matches the configSize(2) used for the zeroed settings
        // block and for decoding below.
        RemoteDIYService remote = new RemoteDIYService(robot, 1, (short) 1234, 2, RemoteService.eeprom(ProgramID.DIY_M3_V1, 2, new byte[size]));
        Screens.garage(app, ADDRESS, robot, ProgramID.DIY_M3_V1, 2, "1234");
        DIYWizardMainActivity wizard = wizard(DIYWizardMainActivity.class);

        tap(wizard, R.id.next);
        // The first next raises the date-time alert; accepting it is what sets the robot's clock,
        // checked at the end.
        Screens.tap(Screens.alert(R.string.set_datetime_alert, 5_000), DialogInterface.BUTTON_POSITIVE);
        garden(wizard);
        Phone.waitFor("the wizard done", 60_000, wizard::isFinishing);

        // Only the first size bytes after the header are decoded, as a version 2 DIY
        // configuration.
        Settings.Schedule schedule = new DIY.DIYConfig(settings(remote.getEeprom(), size)).scheduleArg;
        assertEquals(DAYS, (int) schedule.workWeekMaskArg);
        WizardViewModel<?> shown = ViewModelProviders.of(wizard).get(DIYWizardViewModel.class);
        // Times are minutes since midnight. For example, 540 is checked as hour 9, minute 0.
        int start = shown.startTime1.getValue();
        assertEquals(start / 60, (int) schedule.startArg.getItem(0).hourArg);
        assertEquals(start % 60, (int) schedule.startArg.getItem(0).minArg);
        // Only the stop hour is compared, so the stop minute is not checked.
        int stop = start + shown.getDuration();
        assertEquals(stop / 60, (int) schedule.stopArg.getItem(0).hourArg);
        assertTrue("the robot's clock is not set", remote.datetime != 0);
    }

    @Test
    public void theGardenSizeSheetStillSavesAfterThePhoneTurns() throws Exception {
        RobotStandIn robot = new RobotStandIn(new byte[]{1, 2, 3, 4, 5, 6});
        new BootService(robot, ProgramID.DIY_M3_V1, 2);
        new RemoteDIYService(robot, 1, (short) 1234, 2, RemoteService.eeprom(ProgramID.DIY_M3_V1, 2, new byte[DIYConfig.INSTANCE.configSize(2)]));
        Screens.garage(app, ADDRESS, robot, ProgramID.DIY_M3_V1, 2, "1234");
        DIYWizardMainActivity wizard = wizard(DIYWizardMainActivity.class);
        tap(wizard, R.id.next);
        Screens.tap(Screens.alert(R.string.set_datetime_alert, 5_000), DialogInterface.BUTTON_POSITIVE);
        tap(wizard, R.id.multi_area);
        tap(wizard, R.id.main_garden_size);

        // The turn gives a new activity, but the view model read from it is the one that survived,
        // so the size taken before the sheet is reused reflects the wizard's state.
        DIYWizardMainActivity turned = Screens.turn(wizard);
        WizardViewModel<?> shown = ViewModelProviders.of(turned).get(DIYWizardViewModel.class);
        int size = shown.getAreaSize(0).getValue();
        tap(turned, R.id.main_garden_size);
        Dialog sheet = Screens.dialogWith(R.id.save_btn, 2_000);
        sheet.findViewById(R.id.up).performClick();
        sheet.findViewById(R.id.save_btn).performClick();
        // One up on the reopened sheet must raise area 0 by exactly one step, so the sheet still
        // writes to the surviving view model.
        assertEquals(size + WizardViewModel.getAreaStep(), (int) shown.getAreaSize(0).getValue());
    }

    @Test
    public void theAm2000WizardWritesTheScheduleOnceThePhoneIsPaired() throws Exception {
        byte m7 = ProgramID.DIY_M7_V1;
        int size = L30Config.configSize(20);
        RobotStandIn robot = new RobotStandIn(new byte[]{1, 2, 3, 4, 5, 6});
        // & 0xFF turns the program id byte into the unsigned int that BootService and the garage
        // take.
        new BootService(robot, m7 & 0xFF, 2);
        RemoteService remote = new RemoteService(robot, m7, 2, "1234", 20, RemoteService.eeprom(m7, 20, new byte[size]));
        // With no PIN stored the phone cannot log in, which leads to the pairing alerts further
        // down.
        Screens.garage(app, ADDRESS, robot, m7 & 0xFF, 2, null);
        Am2000WizardMainActivity wizard = wizard(Am2000WizardMainActivity.class);

        tap(wizard, R.id.next);
        // the second language, one swipe along the list
        RecyclerView languages = wizard.findViewById(R.id.languages);
        Phone.waitFor("the languages shown", 5_000, () -> languages.getChildCount() > 0);
        // Scrolling makes the list bind the row at position 1; until then
        // findViewHolderForAdapterPosition finds no holder for it.
        languages.scrollToPosition(1);
        Phone.waitFor("the second language shown", 5_000, () -> languages.findViewHolderForAdapterPosition(1) != null);
        languages.findViewHolderForAdapterPosition(1).itemView.performClick();
        tap(wizard, R.id.next);
        garden(wizard);
        // no PIN stored: the phone asks the robot to pair, and the owner accepts it on the robot
        Screens.tap(Screens.alert(R.string.not_authenticated, 30_000), DialogInterface.BUTTON_POSITIVE);
        // typePin is retried until it returns true, which happens once the robot has received the
        // pairing request.
        Phone.waitFor("the robot asked to pair", 10_000, () -> remote.typePin("1234"));
        // After the owner accepts, the user retries from the second alert, and the wizard then
        // writes the configuration.
        Screens.tap(Screens.alert(R.string.not_authenticated, 10_000), DialogInterface.BUTTON_POSITIVE);
        Phone.waitFor("the wizard done", 60_000, wizard::isFinishing);

        HashMap<String, ConfigDefs.ConfigItem<?>> written =
                L30Config.decodeConfiguration(m7, 20, settings(remote.getEeprom(), size));
        ConfigDefs.ScheduleItem schedule = (ConfigDefs.ScheduleItem) written.get("schedule").getValue();
        assertEquals(DAYS, schedule.getWeek());
        WizardViewModel<?> shown = ViewModelProviders.of(wizard).get(Am2000WizardViewModel.class);
        int start = shown.startTime1.getValue();
        // The decoded times are in seconds, so the minutes are multiplied by 60. For example, a
        // 540-minute start is 32400 s.
        assertEquals(start * 60, schedule.getStartTime(0).toSeconds());
        assertEquals((start + shown.getDuration()) * 60, schedule.getStopTime(0).toSeconds());
        // Row 1 of the language list is stored as language 1.
        assertEquals((byte) 1, written.get("language").getValue());
    }
}
