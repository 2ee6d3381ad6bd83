/*
 * Declares the views and the bindable model for a date and time setup screen, and leaves setModel
 * to a subclass. Static helpers inflate the robot_datetime_setup layout or bind an existing view
 * to it. Each overload without a component delegates to the component form, passing
 * DataBindingUtil.getDefaultComponent().
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.bindingmodels.SetDatetimeModel;

public abstract class RobotDatetimeSetupBinding extends ViewDataBinding {
    @NonNull
    public final TextView dateField;
    @NonNull
    public final TextView dateLabel;
    @NonNull
    public final Button save;
    @NonNull
    public final TextView timeField;
    @NonNull
    public final TextView timeLabel;
    @NonNull
    public final TextView topLabel;
    /**
     * Filled by the subclass's setModel. getModel returns the last model stored, or null if none
     * was stored.
     */
    @Bindable
    protected SetDatetimeModel mModel;

    /**
     * Several parameters share the type TextView, so a caller that passes them in a different
     * order still compiles but wires the wrong views.
     */
    protected RobotDatetimeSetupBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView dateField, TextView dateLabel, Button save, TextView timeField,
        TextView timeLabel, TextView topLabel) {
        // _localFieldCount sizes the table of observed objects that the subclass registers by
        // local id.
        super(_bindingComponent, _root, _localFieldCount);
        this.dateField = dateField;
        this.dateLabel = dateLabel;
        this.save = save;
        this.timeField = timeField;
        this.timeLabel = timeLabel;
        this.topLabel = topLabel;
    }

    public abstract void setModel(@Nullable SetDatetimeModel model);

    @Nullable
    public SetDatetimeModel getModel() {
        return mModel;
    }

    @NonNull
    public static RobotDatetimeSetupBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RobotDatetimeSetupBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates robot_datetime_setup under root and returns its binding. attachToRoot decides
        // whether the inflated view is added to root.
        return ViewDataBinding.<RobotDatetimeSetupBinding>inflateInternal(inflater, selrovik.zaldetec.com.remote20.R.layout.robot_datetime_setup, root, attachToRoot, component);
    }
    @NonNull
    public static RobotDatetimeSetupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RobotDatetimeSetupBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes a null parent and false, so the inflated view is returned unattached.
        return ViewDataBinding.<RobotDatetimeSetupBinding>inflateInternal(inflater, selrovik.zaldetec.com.remote20.R.layout.robot_datetime_setup, null, false, component);
    }
    public static RobotDatetimeSetupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RobotDatetimeSetupBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for a view inflated from robot_datetime_setup and casts
        // it to this type.
        return (RobotDatetimeSetupBinding)bind(component, view, selrovik.zaldetec.com.remote20.R.layout.robot_datetime_setup);
    }
}
