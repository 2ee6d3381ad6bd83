/*
 * Declares robot_setting_layout's preferences FrameLayout and its one bindable input, a
 * MowerBindingModel. setMower is abstract so the subclass applies the model to the views, while
 * getMower returns the stored field. The static inflate and bind overloads all resolve to
 * R.layout.robot_setting_layout, using the default binding component unless a component object is
 * supplied.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;

/**
 * Binding for robot_setting_layout: the robot's name and model above its preferences.
 */
public abstract class RobotSettingLayoutBinding extends ViewDataBinding {
  /**
   * Only the preferences container is exposed; the text views that show the mower's data stay
   * private to RobotSettingLayoutBindingImpl.
   */
  @NonNull
  public final FrameLayout preferences;

  /**
   * Null until a setMower implementation assigns it.
   */
  @Bindable
  protected MowerBindingModel mMower;

  protected RobotSettingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout preferences) {
    super(_bindingComponent, _root, _localFieldCount);
    this.preferences = preferences;
  }

  /**
   * RobotSettingLayoutBindingImpl stores the model, observes it and schedules a rebind.
   */
  public abstract void setMower(@Nullable MowerBindingModel mower);

  @Nullable
  public MowerBindingModel getMower() {
    return mMower;
  }

  @NonNull
  public static RobotSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root only supplies layout params unless attachToRoot is true; the default component is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RobotSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RobotSettingLayoutBinding>inflateInternal(inflater, R.layout.robot_setting_layout, root, attachToRoot, component);
  }

  /**
   * No parent: the returned root is detached and the caller must add it to a container.
   */
  @NonNull
  public static RobotSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RobotSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RobotSettingLayoutBinding>inflateInternal(inflater, R.layout.robot_setting_layout, null, false, component);
  }

  /**
   * For a view that was already inflated from robot_setting_layout; the two-argument bind casts
   * the result to this type.
   */
  public static RobotSettingLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static RobotSettingLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (RobotSettingLayoutBinding)bind(component, view, R.layout.robot_setting_layout);
  }
}
