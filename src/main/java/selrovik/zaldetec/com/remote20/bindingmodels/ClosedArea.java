/*
 * Observable model for a time of day, shown in short local format and edited through a
 * TimePickerDialog that writes the chosen hour and minute into a calendar initialised to the
 * current moment.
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

public class ClosedArea extends BaseObservable implements TimePickerDialog.OnTimeSetListener {

    final DateFormat df = DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault());
    int mAreaIndex;
    private Calendar mCalendar = new GregorianCalendar(Locale.getDefault());

    public ClosedArea() {
        mCalendar.setTime(new Date());
    }

    @Bindable
    public String getTime() {
        return df.format(mCalendar.getTime());
    }

    /**
     * Replaces the calendar's instant only when its milliseconds differ, and raises no property
     * change, so the bound time text does not refresh from this call.
     */
    public void setTime(Date date) {
        if (mCalendar.getTimeInMillis() != date.getTime()) {
            mCalendar.setTime(date);
        }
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
     * Sets hour and minute on the existing calendar, keeping its date and seconds, then notifies
     * the bound time text.
     */
    @Override
    public void onTimeSet(TimePicker timePicker, int hour, int minute) {
        mCalendar.set(Calendar.HOUR_OF_DAY, hour);
        mCalendar.set(Calendar.MINUTE, minute);
        notifyPropertyChanged(BR.time);
    }
}
