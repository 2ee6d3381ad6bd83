package it.valsavik.ambrogiolibrary.customview;

import androidx.databinding.BindingAdapter;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.InverseBindingMethod;
import androidx.databinding.InverseBindingMethods;

/**
 * Data binding of WeekView: "weekDays" two-way (WeekView.getWeekDays/setWeekDays), and
 * "onWeekDaysChange", the listener that hears the days the user taps.
 */
@InverseBindingMethods({
        @InverseBindingMethod(type = WeekView.class, attribute = "weekDays")
})
public class WeekViewBindingAdapter {

    /**
     * Sets the listener of view: listener, then attrChanged (the two-way binding of weekDays), each
     * when not null.
     */
    @BindingAdapter(value = {"onWeekDaysChange", "weekDaysAttrChanged"}, requireAll = false)
    public static void setListeners(WeekView view, final WeekView.OnWeekDaysChangeListener listener,
                                    final InverseBindingListener attrChanged) {
        if (attrChanged == null) {
            view.setOnWeekDaysChangeListener(listener);
        } else {
            view.setOnWeekDaysChangeListener(new WeekView.OnWeekDaysChangeListener() {
                @Override
                public void onWeekDaysChanged(WeekView weekView, int weekDays) {
                    if (listener != null) {
                        listener.onWeekDaysChanged(weekView, weekDays);
                    }
                    attrChanged.onChange();
                }
            });
        }
    }
}
