/*
 * Holds the views of tracker_fragment_layout as final fields, filled once by the subclass
 * constructor. The binding is created through inflate and bind entry points that default to
 * DataBindingUtil's component. connectStatus is not a view but the nested binding of the included
 * status layout, so its views are reached through its own fields. Its rebinding is tied to this
 * binding in the constructor.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import selrovik.zaldetec.com.remote20.R;

/**
 * Binding for tracker_fragment_layout: the robot tracker screen, with its toolbar, the Connect status
 * (robot_status_layout_kt), the animation, the map editor and the bottom navigation.
 */
public abstract class TrackerFragmentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNav;

  /**
   * This is a nested binding, not a view; it is set once in the constructor and linked there as a
   * contained binding.
   */
  @NonNull
  public final RobotStatusLayoutKtBinding connectStatus;

  @NonNull
  public final LinearLayout editorContainer;

  @NonNull
  public final LottieAnimationView mainAnimation;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The arguments are positional, in id order bottomNav, connectStatus, editorContainer,
   * mainAnimation, toolbar, and must match the order in which the subclass passes the mapped
   * views.
   */
  protected TrackerFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNav, RobotStatusLayoutKtBinding connectStatus,
      LinearLayout editorContainer, LottieAnimationView mainAnimation, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNav = bottomNav;
    this.connectStatus = connectStatus;
    this.editorContainer = editorContainer;
    this.mainAnimation = mainAnimation;
    this.toolbar = toolbar;
    // This must run after connectStatus is assigned. It marks the included binding as contained in
    // this one, so its rebind requests go through this binding's pass instead of running on their
    // own.
    setContainedBinding(this.connectStatus);
  }

  @NonNull
  public static TrackerFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent only supplies layout params unless attachToRoot is true, in which case the
    // inflated view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static TrackerFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TrackerFragmentLayoutBinding>inflateInternal(inflater, R.layout.tracker_fragment_layout, root, attachToRoot, component);
  }

  /**
   * With no parent, the view is neither attached nor given parent layout params; the caller must
   * add getRoot() to a container.
   */
  @NonNull
  public static TrackerFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static TrackerFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TrackerFragmentLayoutBinding>inflateInternal(inflater, R.layout.tracker_fragment_layout, null, false, component);
  }

  /**
   * Wraps a view already inflated from tracker_fragment_layout; the cast assumes the binding
   * produced belongs to that layout.
   */
  public static TrackerFragmentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static TrackerFragmentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (TrackerFragmentLayoutBinding)bind(component, view, R.layout.tracker_fragment_layout);
  }
}
