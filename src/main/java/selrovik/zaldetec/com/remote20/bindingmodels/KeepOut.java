/*
 * Tracks keep-out areas on a Google map as two parallel lists, with a Circle and its Marker at the
 * same index, plus a selected index and a time of day edited through a TimePickerDialog. Adding
 * and removing keep the lists aligned and notify pointsCount, radius changes go straight to the
 * map Circle, and getBounds collects the circle centres. getPoints returns the live list itself,
 * not a copy.
 */
package selrovik.zaldetec.com.remote20.bindingmodels;

import android.app.TimePickerDialog;
import android.view.View;
import android.widget.TimePicker;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import selrovik.zaldetec.com.remote20.BR;
import selrovik.zaldetec.com.remote20.R;

public class KeepOut extends BaseObservable implements TimePickerDialog.OnTimeSetListener {
    List<Circle> points = new ArrayList<>();
    List<Marker> markers = new ArrayList<>();
    /**
     * Index of the selected pair; addPoint sets it and remove() moves it, but the other remove
     * overloads leave it alone.
     */
    int mSelectedIndex;

    Calendar mCalendar;
    final DateFormat df = DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault());

    public KeepOut() {
        mCalendar = new GregorianCalendar(Locale.getDefault());
        mCalendar.setTime(new Date());
    }

    public int getHour() {
        return mCalendar.get(Calendar.HOUR_OF_DAY);
    }

    public int getMinute() {
        return mCalendar.get(Calendar.MINUTE);
    }

    /**
     * Inserts into both lists at the same index, which must be between 0 and the current size, and
     * selects the new entry.
     */
    public void addPoint(int index, Marker marker, Circle circle) {
        points.add(index, circle);
        markers.add(index, marker);
        mSelectedIndex = index;
        notifyPropertyChanged(BR.pointsCount);
    }

    /**
     * Only the upper bound is checked: an index at or past the end gives null, and a negative one
     * throws.
     */
    public Circle getPoint(int index) {
        if (index < points.size())
            return points.get(index);

        return null;
    }

    public Marker getMarker(int index) {
        if (index < markers.size())
            return markers.get(index);

        return null;
    }

    /**
     * Removes the selected entry and selects the one before it; after removing index 0 the
     * selection stays at 0. Does nothing when there are no points.
     */
    public void remove() {
        if (points.size() > 0) {
            // Pulls a selection that points past the end, for example after remove(Marker) shrank
            // the lists, back to the last entry.
            if (mSelectedIndex >= points.size())
                mSelectedIndex = points.size() - 1;
            remove(mSelectedIndex);
            if (mSelectedIndex > 0)
                --mSelectedIndex;
        }
    }

    public void remove(Marker marker) {
        for (int i = 0; i < points.size(); ++i) {
            // Tags are compared by reference, not with equals. The map circle and marker are
            // removed before their list entries, and only the first match is removed.
            if (markers.get(i).getTag() == marker.getTag()) {
                points.get(i).remove();
                points.remove(i);
                markers.get(i).remove();
                markers.remove(i);
                notifyPropertyChanged(BR.pointsCount);
                break;
            }
        }
    }

    public void remove(int index) {
        // Removes the circle and marker from the map first, then drops them from both lists at the
        // same index so the pairing stays aligned.
        points.get(index).remove();
        points.remove(index);
        markers.get(index).remove();
        markers.remove(index);
        notifyPropertyChanged(BR.pointsCount);
    }

    @Bindable
    public int getPointsCount() {
        return points.size();
    }

    @Bindable
    public List<Circle> getPoints() {
        return points;
    }

    public int getSelectedIndex() {
        return mSelectedIndex;
    }

    /**
     * Acts on the selected circle; an out-of-range selection does nothing, because getPoint
     * returns null.
     */
    public void setRadius(int r) {
        Circle point = getPoint(mSelectedIndex);
        if (point != null)
            point.setRadius(r);
    }

    public void setRadius(int index, int r) {
        Circle point = getPoint(index);
        if (point != null)
            point.setRadius(r);
    }

    @Bindable
    public String getTime() {
        return df.format(mCalendar.getTime());
    }

    public void setTime(Date date) {
        if (mCalendar.getTime().compareTo(date) != 0) {
            mCalendar.setTime(date);
            notifyPropertyChanged(BR.time);
        }
    }

    public void setupTime(View view) {
        final String title = view.getResources().getString(R.string.set_Time);
        TimePickerDialog timePickerDialog = new TimePickerDialog(view.getContext(), this, mCalendar.get(Calendar.HOUR_OF_DAY), mCalendar.get(Calendar.MINUTE), true);
        timePickerDialog.setTitle(title);
        timePickerDialog.show();
    }

    @Override
    public void onTimeSet(TimePicker timePicker, int hour, int minute) {
        mCalendar.set(Calendar.HOUR_OF_DAY, hour);
        mCalendar.set(Calendar.MINUTE, minute);
        notifyPropertyChanged(BR.time);
    }

    public List<LatLng> getBounds() {
        List<LatLng> bounds = new ArrayList<>();
        for (Circle c : points)
            bounds.add(c.getCenter());

        return bounds;
    }

    /**
     * Empties both lists and resets the time to now; notifyChange refreshes pointsCount and time
     * together. The selected index keeps its value.
     */
    public void clear() {
        points.clear();
        markers.clear();
        mCalendar.setTime(new Date());
        notifyChange();
    }
}
