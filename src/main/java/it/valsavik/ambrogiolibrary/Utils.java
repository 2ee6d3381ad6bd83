package it.valsavik.ambrogiolibrary;

import android.content.Context;
import android.util.TypedValue;

import java.util.Calendar;

/**
 * Small helpers shared by the robot screens.
 */
public class Utils {
    private Utils() {
    }

    /** from, from + 1, ..., to - 1. */
    public static int[] RangeInt(int from, int to) {
        int[] values = new int[Math.max(0, to - from)];
        for (int i = 0; i < values.length; i++) {
            values[i] = from + i;
        }
        return values;
    }

    /** value clamped to [min, max]. */
    public static float range(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    public static int dps2pixels(int dps, Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dps,
                context.getResources().getDisplayMetrics());
    }

    /**
     * A time of day given in milliseconds from midnight, as the epoch time of that local time on
     * the first day of 1970, so that a date formatter in the local time zone prints it as is.
     */
    public static long getSecondFromZeroDate(long millisOfDay) {
        Calendar day = Calendar.getInstance();
        day.clear();
        day.set(1970, Calendar.JANUARY, 1, 0, 0, 0);
        return day.getTimeInMillis() + millisOfDay;
    }
}
