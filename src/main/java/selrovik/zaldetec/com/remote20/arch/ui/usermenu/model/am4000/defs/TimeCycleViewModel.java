package selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs;

import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Vibrator;
import android.text.format.DateFormat;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import selrovik.zaldetec.com.remote20.BR;
import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.Utils.DateTimeUtils;

/**
 * Observable model of one timed cycle: start and stop in seconds from midnight, an 8-bit area
 * mask, a border-cut flag and an enabled flag. Each setter notifies only when the value actually
 * changes.
 */
public class TimeCycleViewModel extends BaseObservable {

    public static final String CYCLE_INDEX_KEY = "_CYCLE_INDEX_KEY_";
    public static final String START_TIME_KEY = "_START_TIME_KEY_";
    public static final String STOP_TIME_KEY = "_STOP_TIME_KEY_";
    public static final String AREA_MASK_KEY = "_AREA_MASK_KEY_";
    public static final String BORDER_CUT_KEY = "_BORDER_CUT_KEY_";
    public static final String ENABLE_KEY = "_ENABLE_KEY_";
    static final int AREA_COUNT = 8;
    private int index = 0;
    /**
     * Seconds since midnight, so 08:30 is 8*3600 + 30*60 = 30600. A stop of 0x15180 = 86400 marks
     * the end of the day.
     */
    public int start_time = 0, stop_time = 0;
    private byte area_mask = 0;
    private boolean enabled;
    private boolean bordercut;
    private boolean updated;

    /**
     * Mirror of area_mask, one entry per bit. It is rebuilt in the constructor, setAreaMask,
     * onToggleArea and updateCycle; reset does not rebuild it.
     */
    private boolean[] area;

    public TimeCycleViewModel(boolean enabled, int index, int start_time, int stop_time, byte area_mask, boolean bordercut) {
        this.enabled = enabled;
        this.index = index;
        this.start_time = start_time;
        this.stop_time = stop_time;
        this.area_mask = area_mask;
        this.bordercut = bordercut;

        updated = false;

        setup_area(area_mask);
    }

    /**
     * Update the area array
     *
     */
    private void setup_area(byte area_mask) {
        area = new boolean[AREA_COUNT];
        for (int i = 0; i < area.length; i++) {
            area[i] = areaIsEnabled(area_mask, i);
        }
    }

    // Bindings by index
    @Bindable
    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        if (this.index != index) {
            this.index = index;
            notifyPropertyChanged(BR.index);
        }
    }

    @Bindable
    public int getStartTime() {
        return start_time;
    }

    public void setStartTime(int startTime) {
        if (this.start_time != startTime) {
            this.start_time = startTime;
            this.notifyPropertyChanged(BR.startTime);
        }
    }

    @Bindable
    public int getStopTime() {
        return stop_time;
    }

    public void setStopTime(int stopTime) {
        if (this.stop_time != stopTime) {
            this.stop_time = stopTime;
            this.notifyPropertyChanged(BR.stopTime);
        }
    }

    @Bindable
    public boolean[] getArea() {
        return area;
    }


    @Bindable
    public byte getAreaMask() {
        return area_mask;
    }

    public void setAreaMask(byte mask) {
        if (area_mask != mask) {
            area_mask = mask;
            setup_area(area_mask);
            this.notifyPropertyChanged(BR.areaMask);
        }
    }

    @Bindable
    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        if (this.enabled != enabled) {
            this.enabled = enabled;
            this.notifyPropertyChanged(BR.enabled);
        }
    }

    @Bindable
    public boolean getBorderCut() {
        return bordercut;
    }

    public void setBordeCut(boolean cut) {
        if (bordercut != cut) {
            this.bordercut = cut;
            this.notifyPropertyChanged(BR.borderCut);
        }
    }

    @Bindable
    public boolean getReset() {
        return true;
    }

    @Bindable
    public int getImage() {
        // index must be 0 to 3, otherwise this throws ArrayIndexOutOfBoundsException.
        int[] r = new int[]{R.drawable.t1, R.drawable.t2, R.drawable.t3, R.drawable.t4};
        return r[index];
    }

    @Override
    public String toString() {
        return String.format("%s - %s", DateTimeUtils.formatTime(start_time), DateTimeUtils.formatTime(stop_time));
    }

    /**
     * Get the list of the enabled areas
     *
     * @return String with the area list
     */
    @Bindable
    public String getAreaString() {
        boolean[] enabled = new boolean[AREA_COUNT];

        for (int i = 0; i < enabled.length; i++) {
            enabled[i] = areaIsEnabled(area_mask, i);
        }

        // Bit i is listed as "A(i+1) ", so mask 0b101 gives "A1 A3 " with a trailing space. A mask
        // with no area gives null rather than an empty string.
        int ni = 0;
        String ans = "";
        for (boolean b : enabled) {
            if (b) ans += String.format("A%d ", ni + 1);
            ni++;
        }
        return ans.length() > 0 ? ans : null;
    }

    /**
     * Check if the area bit is on
     *
     * @param area int bit index
     * @return true | false
     */
    public boolean areaIsEnabled(int area) {
        return areaIsEnabled(area_mask, area);
    }


    /**
     * Toggle the border cut bit
     *
     */
    public void onToggleBorderCut() {
        this.setBordeCut(!bordercut);
    }


    /**
     * Toggle the area bit
     *
     * @param area int area bit index
     */
    public synchronized void onToggleArea(int area) {
        // area must be 0 to 7 to stay inside the byte. The compound operators narrow the result
        // back to byte.
        if (areaIsEnabled(area_mask, area))
            area_mask &= ~(1 << area);
        else
            area_mask |= (1 << area);

        // Both the mask and the area array change, so notifyChange refreshes every bound property.
        setup_area(area_mask);
        notifyChange();
    }


    /**
     * When click on "set start date"
     *
     * @param view View
     */
    public void onSetStartTime(View view) {
        setTime(view, start_time, startTimeListener);
    }


    /**
     * Move a zero stop time to the end of the day, or reset the cycle
     * if the start time is not before the stop time
     *
     * @param context Context
     */
    private void check_stop(Context context) {
        // A stop of 00:00 after a non-zero start is read as midnight at the end of the day.
        // Otherwise a start not before the stop clears the cycle and vibrates for 800 ms. Start
        // and stop both 0 also take this path.
        if (start_time != 0 && stop_time == 0) {
            stop_time = 0x15180; // 00:00:00 next day
        } else {
            if (start_time >= stop_time) {
                reset();
                Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                v.vibrate(800);
            }
        }
    }


    /**
     * When click on "set stop date"
     *
     * @param view View
     */
    public void onSetStopTime(View view) {
        setTime(view, stop_time, stopTimeListener);
    }


    /**
     * TimeDialog start time setter
     */
    TimePickerDialog.OnTimeSetListener startTimeListener = (timePicker, hrs, min) -> {
        // A stop earlier than the new start is raised to match it, so start never exceeds stop
        // after this.
        start_time = hrs * 3600 + min * 60;
        if (stop_time < start_time) {
            stop_time = start_time;
            notifyPropertyChanged(BR.stopTime);
        }
        notifyPropertyChanged(BR.startTime);
    };


    /**
     * TimeDialog stop time setter
     */
    TimePickerDialog.OnTimeSetListener stopTimeListener = (timePicker, hrs, min) -> {
        stop_time = hrs * 3600 + min * 60;
        // Runs before the notify so the bound view shows the adjusted or reset stop time.
        check_stop(timePicker.getContext());
        notifyPropertyChanged(BR.stopTime);
    };


    /**
     * TimeDialog creator
     *
     * @param view     View
     * @param time     initial value
     * @param listener listener
     */
    private void setTime(View view, int time, TimePickerDialog.OnTimeSetListener listener) {
        Context context = view.getContext();

        // Splits seconds into picker fields: 30600 gives 8 h 30 min. Leftover seconds below a
        // minute are dropped.
        int hrs = time / 3600;
        int min = (time - hrs * 3600) / 60;

        boolean is24H = DateFormat.is24HourFormat(context);

        TimePickerDialog tpd = new TimePickerDialog(context, listener, hrs, min, is24H);
        tpd.show();
    }


    /**
     * Is the current settings fields are null
     *
     * @return true if null
     */
    public boolean isNull() {
        // A cycle counts as empty when no times are set or no area is selected.
        return (start_time == 0 && stop_time == 0) || area_mask == 0;
    }


    /**
     * @param view View invoking this action
     */
    public void onToggleEnableStatus(View view) {
        this.setEnabled(!enabled);
    }


    /**
     * Update the model with the source
     *
     * @param cycle source model
     */
    public void updateCycle(TimeCycleViewModel cycle) {
        // Everything except index is copied, so this model keeps its own slot.
        enabled = cycle.enabled;
        start_time = cycle.start_time;
        stop_time = cycle.stop_time;
        area_mask = cycle.area_mask;
        bordercut = cycle.bordercut;
        setup_area(area_mask);
        notifyChange();
    }


    /**
     * Reset this model
     *
     */
    public void reset() {
        start_time = 0;
        stop_time = 0;
        // 0xff selects all eight areas.
        area_mask = (byte) 0xff;
        bordercut = false;
        this.notifyPropertyChanged(BR.reset);
    }


    /**
     * Reset without propagation
     *
     */
    public void _reset() {
        // Same fields as reset, but no notification is sent.
        start_time = 0;
        stop_time = 0;
        area_mask = (byte) 0xff;
        bordercut = false;
    }


    /**
     * Compare tc to this one
     *
     * @param obj other
     * @return true | false
     */
    @Override
    public boolean equals(Object obj) {
        // Equality is by index alone. obj must be a non-null TimeCycleViewModel, or the cast or
        // field access throws.
        TimeCycleViewModel tc = (TimeCycleViewModel) obj;
        return tc.index == index;
    }


    /**
     * fullDay full day setter
     */
    public void fullDay() {
        start_time = 0;
        // Only the times change; areas and border cut stay as they are.
        stop_time = 0x15180; //00:00:00 next day
        notifyChange();
    }


    /**
     * @param area         mask
     * @param areaPosition index
     * @return true is on
     */
    public boolean areaIsEnabled(byte area, int areaPosition) {
        // The byte is sign-extended before the test, which leaves bits 0 to 7 unchanged, so
        // position 7 still reads the top bit.
        return (area & (1 << areaPosition)) != 0;
    }

    public void validate(Context context) {
        // TODO validate
    }
}
