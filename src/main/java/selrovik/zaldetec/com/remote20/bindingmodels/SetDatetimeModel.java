/*
 * Holds a date and time the user picks. setDate and setTime open the platform pickers preset from
 * the calendar, and the picker callbacks write back into it and notify the bound text. getDate
 * turns the result into whole seconds since 1 January 2000, local time. getCalendarDate gives
 * plain epoch milliseconds.
 */
package selrovik.zaldetec.com.remote20.bindingmodels;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import selrovik.zaldetec.com.remote20.BR;

public class SetDatetimeModel extends BaseObservable implements
        TimePickerDialog.OnTimeSetListener, DatePickerDialog.OnDateSetListener{

    /**
     * Static, so every instance shares one calendar; each constructor call replaces it with the
     * current time, which also affects any instance already in use.
     */
    static Calendar mCalendar = new GregorianCalendar(2000, 0, 1, 0, 0, 0);
    static long START_DATE = 0;

    static {
        // Computed from the initial 2000-01-01 calendar, in the default time zone, before any
        // constructor replaces it.
        START_DATE = mCalendar.getTimeInMillis();
    }
    public SetDatetimeModel(String txt) {
        mCalendar = new GregorianCalendar();
        mCalendar.setTime(new Date());
    }
    public void setDate(final View v) {
        DatePickerDialog dpd = new DatePickerDialog(v.getContext(),
                this,
                mCalendar.get(Calendar.YEAR),
                mCalendar.get(Calendar.MONTH),
                mCalendar.get(Calendar.DAY_OF_MONTH));
        dpd.show();
    }

    public void setTime(final View v) {
        boolean is24HourFormat = DateFormat.is24HourFormat(v.getContext());
        TimePickerDialog tpd = new TimePickerDialog(
                v.getContext(),
                this,
                mCalendar.get(Calendar.HOUR_OF_DAY),
                mCalendar.get(Calendar.MINUTE),
                is24HourFormat);
        tpd.show();
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        mCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        mCalendar.set(Calendar.MINUTE, minute);
        // Seconds are zeroed because the picker supplies only hour and minute.
        mCalendar.set(Calendar.SECOND, 0);
        notifyPropertyChanged(BR.timeString);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        mCalendar.set(Calendar.YEAR, year);
        // Month is 0-based as in Calendar, matching what the picker passes.
        mCalendar.set(Calendar.MONTH, month);
        mCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        notifyPropertyChanged(BR.dateString);
    }

    @Retention(RetentionPolicy.SOURCE)
    public static @interface StatusCodes{
        int SUCCESS = 1;
        int WRONG_PASSWORD = -2;
        int ERROR = -1;
    }

    public int getDate(){
        Date d = mCalendar.getTime();

        //tengo conto di una eventuale ora legale
        TimeZone tz = TimeZone.getDefault();
        // During daylight time the DST offset is added; with a one-hour offset the result moves
        // 3600 seconds later.
        if(tz.inDaylightTime(d)) { // toggle DST
            d = new Date(d.getTime() + tz.getDSTSavings());
        }

        // Seconds since START_DATE, e.g. 2000-01-01 00:01:00 gives 60. The int holds up to
        // 2,147,483,647 seconds, about 68 years past the start.
        Long data = (d.getTime() - START_DATE) /1000;

        int out = data.intValue();
        return out;
    }

    public long getCalendarDate(){
        Date d = mCalendar.getTime();
        return d.getTime();
    }

    @Bindable
    public String getDateString(){
        Date d = mCalendar.getTime();
        return java.text.DateFormat.getDateInstance(java.text.DateFormat.LONG).format(d);
    }
    @Bindable
    public String getTimeString(){
        Date d = mCalendar.getTime();
        return java.text.DateFormat.getTimeInstance(java.text.DateFormat.MEDIUM).format(d);
    }

}
