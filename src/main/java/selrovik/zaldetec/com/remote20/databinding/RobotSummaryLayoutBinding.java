/*
 * Declares the abstract binding for robot_summary_layout, holding a nested header binding, a pie
 * chart view and an integer header icon whose setter a subclass supplies. Static inflate and bind
 * methods create or attach an instance through ViewDataBinding, with the no-component overloads
 * passing DataBindingUtil's default component.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.PieChart;

import selrovik.zaldetec.com.remote20.R;

public abstract class RobotSummaryLayoutBinding extends ViewDataBinding {
    @NonNull
    public final HeaderLayoutBinding include;
    @NonNull
    public final PieChart piechart;
    /**
     * Stays 0 until setHeaderIcon is called.
     */
    @Bindable
    protected int mHeaderIcon;

    protected RobotSummaryLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        HeaderLayoutBinding include, PieChart piechart) {
        super(_bindingComponent, _root, _localFieldCount);
        this.include = include;
        // Links the header binding to this one as its container, so rebind requests from the
        // header go through this binding.
        setContainedBinding(this.include);
        this.piechart = piechart;
    }

    public abstract void setHeaderIcon(int headerIcon);

    public int getHeaderIcon() {
        return mHeaderIcon;
    }

    @NonNull
    public static RobotSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RobotSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false the inflated view is not added to root; root only supplies
        // layout params.
        return ViewDataBinding.<RobotSummaryLayoutBinding>inflateInternal(inflater, R.layout.robot_summary_layout, root, attachToRoot, component);
    }
    @NonNull
    public static RobotSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RobotSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given, so the view is inflated without layout params from a parent.
        return ViewDataBinding.<RobotSummaryLayoutBinding>inflateInternal(inflater, R.layout.robot_summary_layout, null, false, component);
    }
    @NonNull
    public static RobotSummaryLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RobotSummaryLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (RobotSummaryLayoutBinding)bind(component, view, R.layout.robot_summary_layout);
    }
}
