/*
 * Exposes the pager and its tab strip from robot_pager_layout as final fields and offers the usual
 * factory methods: inflate with or without a parent, and bind on an existing view. Each path
 * passes R.layout.robot_pager_layout to ViewDataBinding, with the default binding component unless
 * a component object is given. The layout has no bindable variables, so there are no setters or
 * getters beyond the two views.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import selrovik.zaldetec.com.remote20.R;

/**
 * Binding for robot_pager_layout: the pager of the robot pages and its tabs.
 */
public abstract class RobotPagerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TabLayout tab;

  /**
   * _localFieldCount is the number of observable objects the subclass tracks;
   * RobotPagerLayoutBindingImpl passes 0. The pager and tab arrive already located by the
   * subclass.
   */
  protected RobotPagerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager pager, TabLayout tab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
    this.tab = tab;
  }

  /**
   * root only supplies layout params unless attachToRoot is true, as with LayoutInflater. The
   * default binding component is used.
   */
  @NonNull
  public static RobotPagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RobotPagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RobotPagerLayoutBinding>inflateInternal(inflater, R.layout.robot_pager_layout, root, attachToRoot, component);
  }

  /**
   * The result is detached: add getRoot() to a container before it can be shown.
   */
  @NonNull
  public static RobotPagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RobotPagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RobotPagerLayoutBinding>inflateInternal(inflater, R.layout.robot_pager_layout, null, false, component);
  }

  /**
   * Assumes the view was inflated from robot_pager_layout, because the two-argument bind casts the
   * result to this type.
   */
  public static RobotPagerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static RobotPagerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (RobotPagerLayoutBinding)bind(component, view, R.layout.robot_pager_layout);
  }
}
