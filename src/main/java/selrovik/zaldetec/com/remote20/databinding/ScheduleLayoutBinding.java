/*
 * Declares the views of the schedule screen and the Defs.ScheduleL30Model variable named schedule
 * that feeds them. The views are two cycle time bars with their titles and two week day pickers
 * with their titles. The static inflate and bind factories all resolve to
 * R.layout.schedule_layout, and overloads without a component forward with
 * DataBindingUtil.getDefaultComponent(). The concrete subclass implements setSchedule, which
 * stores mSchedule, registers it for change observation and requests a rebind; getSchedule returns
 * the stored model.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.valsavik.ambrogiolibrary.customview.CycleTimeBar;
import it.valsavik.ambrogiolibrary.customview.WeekView;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs;

public abstract class ScheduleLayoutBinding extends ViewDataBinding {
    @NonNull
    public final CycleTimeBar cycleTimeBar1;
    @NonNull
    public final CycleTimeBar cycleTimeBar2;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView titleBorder;
    @NonNull
    public final TextView titleCycle2;
    @NonNull
    public final TextView titleWeek;
    @NonNull
    public final WeekView weekClean;
    @NonNull
    public final WeekView weekView2;
    /**
     * May be null; when it is, the subclass binds default values, and its click and week day
     * callbacks do nothing.
     */
    @Bindable
    protected Defs.ScheduleL30Model mSchedule;
    /**
     * The eight views arrive already cast from the subclass's mapped bindings array; this
     * constructor only stores them in the public final fields.
     */
    protected ScheduleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, CycleTimeBar cycleTimeBar1,
        CycleTimeBar cycleTimeBar2, TextView textView2, TextView titleBorder, TextView titleCycle2, TextView titleWeek,
        WeekView weekClean, WeekView weekView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cycleTimeBar1 = cycleTimeBar1;
        this.cycleTimeBar2 = cycleTimeBar2;
        this.textView2 = textView2;
        this.titleBorder = titleBorder;
        this.titleCycle2 = titleCycle2;
        this.titleWeek = titleWeek;
        this.weekClean = weekClean;
        this.weekView2 = weekView2;
    }
    /**
     * An implementation should register the model so later property changes refresh the screen,
     * not only assign the field.
     */
    public abstract void setSchedule(@Nullable Defs.ScheduleL30Model schedule);
    @Nullable
    public Defs.ScheduleL30Model getSchedule() {
        return mSchedule;
    }
    public static ScheduleLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ScheduleLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ScheduleLayoutBinding>inflateInternal(inflater, R.layout.schedule_layout, root, attachToRoot, component);
    }
    public static ScheduleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ScheduleLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent and without attaching; the caller places the returned root.
        return ViewDataBinding.<ScheduleLayoutBinding>inflateInternal(inflater, R.layout.schedule_layout, null, false, component);
    }
    public static ScheduleLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ScheduleLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing view inflated from schedule_layout and returns the binding cast to
        // this type.
        return (ScheduleLayoutBinding)bind(component, view, R.layout.schedule_layout);
    }
}
