/*
 * Observable model for a charge-until setting that pairs a day with a time of day. The day is kept
 * as a one-bit mask together with its bit position, and the time is shown in short local format
 * and edited through a TimePickerDialog whose callback updates the shared calendar.
 */
package selrovik.zaldetec.com.remote20.bindingmodels;

import android.app.TimePickerDialog;
import android.view.View;
import android.widget.TimePicker;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import selrovik.zaldetec.com.remote20.BR;
import selrovik.zaldetec.com.remote20.R;

public class ChargeUntil extends BaseObservable implements TimePickerDialog.OnTimeSetListener {

    final DateFormat df = DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault());
    /**
     * Bit mask of the chosen day; mDay holds its bit position, so the initial 1 matches position
     * 0.
     */
    int mDayIndex = 1;
    int mDay = (mDayIndex - 1);
    Calendar mCalendar;

    public ChargeUntil() {
        mCalendar = new GregorianCalendar(Locale.getDefault());
        mCalendar.setTime(new Date());
    }

    @Bindable
    public String getTime() {
        return df.format(mCalendar.getTime());
    }

    public void setTime(Date date) {
        if (mCalendar.getTimeInMillis() != date.getTime()) {
            mCalendar.setTime(date);
            notifyPropertyChanged(BR.time);
        }
    }

    @Bindable
    public int getDay() {
        return mDayIndex;
    }

    /**
     * Clears the current bit from the incoming mask, so with mDayIndex = 1 and day = 5 the mask
     * becomes 4 and mDay becomes 2. A day of 0 keeps both values but still notifies, and a result
     * that is not a single bit below 1 << 7 leaves mDay unchanged.
     */
    public void setDay(int day) {
        if (mDayIndex != day) {
            if (day != 0) {
                mDayIndex = day & ~mDayIndex;
                for (int i = 0; i < 7; ++i) {
                    if (mDayIndex == 1 << i) {
                        mDay = i;
                        break;
                    }
                }
            }
            notifyPropertyChanged(BR.day);
        }
    }

    public int getRealDay() {
        return mDay;
    }

    public int getHour() {
        return mCalendar.get(Calendar.HOUR_OF_DAY);
    }

    public int getMinute() {
        return mCalendar.get(Calendar.MINUTE);
    }

    public void setupTime(View view) {
        final String title = view.getResources().getString(R.string.set_Time);
        TimePickerDialog timePickerDialog = new TimePickerDialog(view.getContext(), this, mCalendar.get(Calendar.HOUR_OF_DAY), mCalendar.get(Calendar.MINUTE), true);
        timePickerDialog.setTitle(title);
        timePickerDialog.show();
    }

    /**
     * Only hour and minute change; the date and seconds already in the calendar are kept.
     */
    @Override
    public void onTimeSet(TimePicker timePicker, int hour, int minute) {
        mCalendar.set(Calendar.HOUR_OF_DAY, hour);
        mCalendar.set(Calendar.MINUTE, minute);
        notifyPropertyChanged(BR.time);
    }
}
