/*
 * Turns a number of seconds since midnight into a localized short time of day by adding it to a
 * fixed local-midnight origin. initTimeFormatter must run first, because formatTime otherwise uses
 * a null formatter.
 */
package selrovik.zaldetec.com.remote20.Utils;

import android.content.Context;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class DateTimeUtils {
    public static final long FULL_DAY = 86400;
    private static final GregorianCalendar STARTTIME_MILLISECONDS = new GregorianCalendar(2000, 0, 1);
    private static DateFormat timeFormatter;
    private static boolean is24h;

    public static void initTimeFormatter(Context context) {
        timeFormatter = SimpleDateFormat.getTimeInstance(SimpleDateFormat.SHORT, Locale.getDefault());
        is24h = android.text.format.DateFormat.is24HourFormat(context);
    }


    public static String formatTime(int secs) {
        // Exactly 86400 would format as midnight, so the end of the day gets its own label.
        if (secs == FULL_DAY)
            return is24h ? "24:00" : "12:00 a.m. (+1)";
        else
            return timeFormatter.format(dateSinceStrartDate((long) secs * 1000));
    }

    public static Date dateSinceStrartDate(long ms) {
        final long milliseconds = STARTTIME_MILLISECONDS.getTimeInMillis() + ms;
        return new Date(milliseconds);
    }
}
