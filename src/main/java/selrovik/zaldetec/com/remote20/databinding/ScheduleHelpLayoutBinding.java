/*
 * Gives typed access to the schedule help layout. The inflate overloads inflate
 * R.layout.schedule_help_layout, and the bind overloads wrap a view that is already inflated; both
 * return the binding for that layout. Overloads without a component argument forward with
 * DataBindingUtil.getDefaultComponent(), so each path ends in inflateInternal or bind with the
 * same layout id.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;

public abstract class ScheduleHelpLayoutBinding extends ViewDataBinding {
    /**
     * Subclasses pass the root view and their count of observed fields straight to
     * ViewDataBinding.
     */
    protected ScheduleHelpLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public static ScheduleHelpLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ScheduleHelpLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ScheduleHelpLayoutBinding>inflateInternal(inflater, R.layout.schedule_help_layout, root, attachToRoot, component);
    }
    public static ScheduleHelpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ScheduleHelpLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent given, the view is inflated detached (root null, attachToRoot false), so
        // the caller must add the returned root to a hierarchy.
        return ViewDataBinding.<ScheduleHelpLayoutBinding>inflateInternal(inflater, R.layout.schedule_help_layout, null, false, component);
    }
    public static ScheduleHelpLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ScheduleHelpLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (ScheduleHelpLayoutBinding)bind(component, view, R.layout.schedule_help_layout);
    }
}
