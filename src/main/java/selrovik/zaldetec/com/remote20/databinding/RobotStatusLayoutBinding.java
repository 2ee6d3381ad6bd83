/*
 * Abstract binding for robot_status_layout that exposes four of its views as final fields and
 * holds one bindable RobotStatus value. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.robot_status_layout, and the library hands
 * back the concrete subclass registered for that layout id. The subclass provides setStatus and
 * passes in the views, while getStatus only reads back mStatus, which is null until a status is
 * stored.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.iot.model.RobotStatus;

/**
 * Binding for robot_status_layout: the robot's status as the IoT cloud reports it, icon, status,
 * error and time.
 */
public abstract class RobotStatusLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView error;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView robotStatus;

  @NonNull
  public final LinearLayout statusContent;

  @Bindable
  protected RobotStatus mStatus;

  /**
   * _localFieldCount is how many observable slots ViewDataBinding reserves for watching bound
   * objects; the four views arrive already found in the inflated layout.
   */
  protected RobotStatusLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView error, TextView label, TextView robotStatus, LinearLayout statusContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.error = error;
    this.label = label;
    this.robotStatus = robotStatus;
    this.statusContent = statusContent;
  }

  public abstract void setStatus(@Nullable RobotStatus status);

  @Nullable
  public RobotStatus getStatus() {
    return mStatus;
  }

  @NonNull
  public static RobotStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the app-wide default DataBindingComponent, which is null when none has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RobotStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RobotStatusLayoutBinding>inflateInternal(inflater, R.layout.robot_status_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RobotStatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RobotStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller must add the root view to a
    // hierarchy itself.
    return ViewDataBinding.<RobotStatusLayoutBinding>inflateInternal(inflater, R.layout.robot_status_layout, null, false, component);
  }

  public static RobotStatusLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static RobotStatusLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of robot_status_layout, because the layout id
    // decides which binding class is built.
    return (RobotStatusLayoutBinding)bind(component, view, R.layout.robot_status_layout);
  }
}
