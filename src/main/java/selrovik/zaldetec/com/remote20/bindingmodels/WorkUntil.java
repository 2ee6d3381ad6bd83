/*
 * Holds a time of day and an area index as data-binding properties, starting from the current date
 * and time. setupTime opens a 24-hour TimePickerDialog seeded with the stored hour and minute, and
 * the dialog reports the picked time back to onTimeSet on this same object. onTimeSet writes the
 * picked time into the shared calendar and notifies bindings. setArea(View) turns a clicked view
 * id into an index from 0 to 7, and a notification goes out only when the index changes.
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

public class WorkUntil extends BaseObservable implements TimePickerDialog.OnTimeSetListener {

    /**
     * Short, locale-dependent time style: the time of day with no seconds. getTime uses it, so
     * bound text shows only hours and minutes.
     */
    final DateFormat df = DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault());
    Calendar mCalendar;
    int mAreaIndex;
    public WorkUntil(){
        mCalendar = new GregorianCalendar(Locale.getDefault());
        mCalendar.setTime(new Date());
    }

    @Bindable
    public String getTime() {
        return df.format(mCalendar.getTime());
    }

    public void setTime(Date time) {
        // Comparing milliseconds skips the write when the new Date is the same instant as the
        // stored one.
        if (mCalendar.getTimeInMillis() != time.getTime()) {
            mCalendar.setTime(time);
        }
    }
    public int getHour() {
        return mCalendar.get(Calendar.HOUR_OF_DAY);
    }
    public int getMinute() {
        return mCalendar.get(Calendar.MINUTE);
    }
    public void setupTime(View v) {
        String mTitle = v.getResources().getString(R.string.set_Time);
        // Passing this as the listener routes the picked time to onTimeSet. The final true selects
        // the 24-hour view, matching the HOUR_OF_DAY values read by getHour.
        TimePickerDialog mTimePickerDialog = new TimePickerDialog(v.getContext(), this, getHour(), getMinute(), true);
        mTimePickerDialog.setTitle(mTitle);
        mTimePickerDialog.show();

    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // Only the hour and minute are replaced. The date, seconds and milliseconds stay as they
        // were at construction or at the last setTime.
        mCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        mCalendar.set(Calendar.MINUTE, minute);
        // Tells bindings to read getTime again, so the formatted text follows the picked time.
        notifyPropertyChanged(BR.time);
    }

    @Bindable
    public int getArea() {
        return mAreaIndex;
    }
    public void setArea(int mArea) {
        // The guard keeps repeated clicks on the same area from firing a change notification.
        if (mAreaIndex != mArea) {
            mAreaIndex = mArea;
            notifyPropertyChanged(BR.area);
        }
    }
    public void setArea(View v) {
        // Each known id maps to exactly one index. A view whose id matches none of the eight
        // leaves the area unchanged.
        if (v.getId() == R.id.area1)
            setArea(0);
        if (v.getId() == R.id.area2)
            setArea(1);
        if (v.getId() == R.id.area3)
            setArea(2);
        if (v.getId() == R.id.area4)
            setArea(3);
        if (v.getId() == R.id.area5)
            setArea(4);
        if (v.getId() == R.id.area6)
            setArea(5);
        if (v.getId() == R.id.area7)
            setArea(6);
        if (v.getId() == R.id.area8)
            setArea(7);

    }
}
