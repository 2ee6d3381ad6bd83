package selrovik.zaldetec.com.remote20.arch.ui.datetime;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.ContextFunctionsKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import selrovik.zaldetec.com.remote20.R;
import standin.phone.Phone;
import standin.robot.Am4000Garage;
import standin.robot.ShadowRobotDevice;

/** The date and time a user picks for an AM4000 robot, from the robot's menu page. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRobotDevice.class)
public class SetDatetimeTest {
    @After
    public void tearDown() {
        // Stops the Koin context the Application started, so the next test's Application can start
        // its own.
        ContextFunctionsKt.stopKoin();
    }

    @Test
    public void thePickedDateAndTimeReachTheRobot() throws Exception {
        Am4000Garage garage = new Am4000Garage(1);
        garage.start(ApplicationProvider.getApplicationContext());
        garage.openPage(2).findViewById(R.id.datetime).performClick();
        // Robolectric only records the activities it is asked to start, so the intent the tile
        // sent is taken from the main screen. The date screen is built from it, using the AM4000
        // subclass.
        Intent intent = Am4000Garage.started(garage.main);
        SetDatetimeActivity<?> screen = (SetDatetimeActivity<?>) Robolectric
                .buildActivity(SetDatetimeActivity.Robot4000DatetimeSetActivity.class, intent).setup().get();
        Phone.waitFor("the robot's record", 30_000, () -> screen.findViewById(R.id.save).isEnabled());

        screen.findViewById(R.id.date_field).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2021, 5, 15);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        screen.findViewById(R.id.time_field).performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(14, 45);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        screen.findViewById(R.id.save).performClick();
        // Success is seen as the latest dialog's message equalling the success string, polled for
        // up to 30 seconds.
        Phone.waitFor("the time set", 30_000, () -> ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(android.R.id.message)).getText().toString()
                .equals(screen.getString(R.string.datetime_change_succefully)));

        // The picker's month is zero-based, so 2021, 5, 15 becomes 21, 6, 15: the year's last two
        // digits, the one-based month and the day. Then come the picked 14 and 45, and a trailing
        // zero.
        assertArrayEquals(new byte[]{21, 6, 15, 14, 45, 0}, garage.backend.getDatetime());
        assertTrue(((TextView) screen.findViewById(R.id.date_field)).getText().toString().contains("2021"));
    }
}
