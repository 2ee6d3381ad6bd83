/*
 * Data-binding helpers that attach change listeners to a ScheduleBar. Because the bar holds only
 * one listener, every swap is done as a remove followed by an add. setScheduleListener wraps the
 * existing listener so that each change also calls the InverseBindingListener. It records the
 * result with ListenerUtil under R.id.schedule_listener, which lets the next call find the
 * listener it is replacing.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.views;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.ListenerUtil;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.DayScheduleViewModel;

public class ScheduleBarBindingAdapter {
    public static void setOnScheduleChangeListener(
            ScheduleBar view,
            final ScheduleBar.OnScheduleChangeListener oldListener,
            final ScheduleBar.OnScheduleChangeListener newListener) {

        // removeOnScheduleChangeListener clears whatever listener the bar holds, whichever one
        // oldListener is.
        if (oldListener != null) {
            view.removeOnScheduleChangeListener();
        }
        if (newListener != null) {
            view.addOnScheduleChangeListener(newListener);
        }
    }

    public static void setScheduleListener(
            ScheduleBar view,
            ScheduleBar.OnScheduleChangeListener oldListener,
            final InverseBindingListener inverseBindingListener) {

        ScheduleBar.OnScheduleChangeListener newListener;
        // With no inverse listener, the plain listener is installed unchanged.
        if (inverseBindingListener == null) {
            newListener = oldListener;
        } else {
            final ScheduleBar.OnScheduleChangeListener previousListener = oldListener;
            newListener = new ScheduleBar.OnScheduleChangeListener() {
                @Override
                public void onScheduleChanged(ScheduleBar view, DayScheduleViewModel schedule) {
                    if (previousListener != null) {
                        previousListener.onScheduleChanged(view, schedule);
                    }

                    // Runs after the previous listener, so that listener sees the change before
                    // the binding is notified.
                    inverseBindingListener.onChange();
                }
            };
        }

        // Stores newListener as a view tag under this id and returns the listener that was stored
        // there before.
        ScheduleBar.OnScheduleChangeListener oldValue = ListenerUtil.trackListener(view, newListener, R.id.schedule_listener);
        if (oldValue != null) {
            view.removeOnScheduleChangeListener();
        }
        if (newListener != null) {
            view.addOnScheduleChangeListener(newListener);
        }
    }
}
