/*
 * Drives a CycleTimeBar the way a user would: the bar is laid out in an activity, given an
 * interval in seconds and tapped. Its click listener records the content description of the view
 * it receives, and that text must read as the interval in hours and minutes.
 */
package it.valsavik.ambrogiolibrary.customview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A touch on a CycleTimeBar reaches its click listener with the bar, which tells the cycle time it
 * shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CycleTimeBarTest {

    /**
     * Presses and releases at one point 50 ms apart, then drains the main looper so that anything
     * the touch queued there, such as the click, runs before the caller checks.
     */
    private static void tap(View view, float x, float y) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aTouchGivesTheListenerTheCycleTimeTheBarShows() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CycleTimeBar bar = new CycleTimeBar(activity);
        activity.setContentView(bar, new ViewGroup.LayoutParams(480, 60));
        // Drains the looper so the 480 by 60 bar is laid out before it is touched, and both tap
        // points fall inside it.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> received = new ArrayList<>();
        bar.setOnClickListener(v -> received.add(String.valueOf(v.getContentDescription())));

        // Times are seconds since midnight: 28800 reads as 08:00 and 45000 as 12:30. The second
        // interval, 22:00 to 06:15, runs past midnight.
        bar.setIntervall(8 * 3600, 12 * 3600 + 30 * 60);
        tap(bar, 240, 30);
        bar.setIntervall(22 * 3600, 6 * 3600 + 15 * 60);
        tap(bar, 40, 20);

        assertEquals(Arrays.asList("08:00 - 12:30", "22:00 - 06:15"), received);
    }
}
