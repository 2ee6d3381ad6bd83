/*
 * Declares the views of a schedule item row and the TimeCycleViewModel variable named cycle that
 * fills them. It also offers static inflate and bind factories for R.layout.schedule_item_layout.
 * Each overload without a component forwards with DataBindingUtil.getDefaultComponent(). The
 * concrete subclass supplies setCycle, which stores mCycle and triggers a rebind; getCycle returns
 * that stored reference.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.TimeCycleViewModel;

public abstract class ScheduleItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView areaLabel;
    @NonNull
    public final TextView areas;
    @NonNull
    public final ImageView delete;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView textView21;
    @NonNull
    public final TextView time;
    @Bindable
    protected TimeCycleViewModel mCycle;
    /**
     * The six views arrive already located: the subclass casts entries of its mapped bindings
     * array to each parameter, and this constructor only stores them in the public final fields.
     */
    protected ScheduleItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView areaLabel,
        TextView areas, ImageView delete, ImageView icon, TextView textView21, TextView time) {
        super(_bindingComponent, _root, _localFieldCount);
        this.areaLabel = areaLabel;
        this.areas = areas;
        this.delete = delete;
        this.icon = icon;
        this.textView21 = textView21;
        this.time = time;
    }
    /**
     * An implementation should register the model for change observation rather than only assign
     * mCycle, so that later property changes redraw the row.
     */
    public abstract void setCycle(@Nullable TimeCycleViewModel cycle);
    @Nullable
    public TimeCycleViewModel getCycle() {
        return mCycle;
    }
    public static ScheduleItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ScheduleItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ScheduleItemLayoutBinding>inflateInternal(inflater, R.layout.schedule_item_layout, root, attachToRoot, component);
    }
    public static ScheduleItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ScheduleItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates detached (no parent, attachToRoot false); the caller adds the returned root
        // view.
        return ViewDataBinding.<ScheduleItemLayoutBinding>inflateInternal(inflater, R.layout.schedule_item_layout, null, false, component);
    }
    public static ScheduleItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ScheduleItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (ScheduleItemLayoutBinding)bind(component, view, R.layout.schedule_item_layout);
    }
}
