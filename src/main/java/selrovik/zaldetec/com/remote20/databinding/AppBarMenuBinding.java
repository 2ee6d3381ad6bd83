/*
 * Declares typed handles for the app_bar_menu layout: the included am2000_homemenu_layout binding
 * and a Toolbar. It also offers static factories that inflate or bind that layout. A subclass maps
 * the views and passes them already cast into the protected constructor. Every inflate and bind
 * overload ends in a ViewDataBinding helper with R.layout.app_bar_menu.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;

public abstract class AppBarMenuBinding extends ViewDataBinding {
  @NonNull
  public final Am2000HomemenuLayoutBinding container;

  @NonNull
  public final Toolbar toolbar;

  protected AppBarMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Am2000HomemenuLayoutBinding container, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    // Marks the included binding as held by this one, so its rebind requests are routed through
    // this binding.
    setContainedBinding(this.container);
    this.toolbar = toolbar;
  }

  @NonNull
  public static AppBarMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil. That component may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppBarMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.app_bar_menu under root, attaches the view only when
    // attachToRoot is true, and returns the binding cast to this type.
    return ViewDataBinding.<AppBarMenuBinding>inflateInternal(inflater, R.layout.app_bar_menu, root, attachToRoot, component);
  }

  @NonNull
  public static AppBarMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppBarMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view is returned unattached.
    return ViewDataBinding.<AppBarMenuBinding>inflateInternal(inflater, R.layout.app_bar_menu, null, false, component);
  }

  public static AppBarMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppBarMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from app_bar_menu. The layout id is passed so
    // the helper can check the view against it.
    return (AppBarMenuBinding)bind(component, view, R.layout.app_bar_menu);
  }
}
