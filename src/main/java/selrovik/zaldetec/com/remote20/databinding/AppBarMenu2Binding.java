/*
 * Holds typed references to a collapsing toolbar, its toolbar, a logo image and the binding of an
 * included menu-home layout, and offers static factories that build the binding by inflating or
 * attach it to an existing view. Every inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind with R.layout.app_bar_menu2, using the default binding component when
 * the caller gives none. The constructor stores views a subclass has already found and links the
 * included binding to this one.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import selrovik.zaldetec.com.remote20.R;

/**
 * Binding for app_bar_menu2: a collapsing toolbar with the logo above the robot menu home
 * (am2000_homemenu_layout).
 */
public abstract class AppBarMenu2Binding extends ViewDataBinding {
  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * This is the included layout's binding, not a View, so the home-menu views are reached through
   * it.
   */
  @NonNull
  public final Am2000HomemenuLayoutBinding container;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final Toolbar toolbar;

  protected AppBarMenu2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      CollapsingToolbarLayout collapsingToolbar, Am2000HomemenuLayoutBinding container,
      ImageView logo, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collapsingToolbar = collapsingToolbar;
    this.container = container;
    this.logo = logo;
    this.toolbar = toolbar;
    // Makes this binding the container of the included one, so rebind requests raised by the
    // included layout are routed through this outer binding rather than scheduled on their own.
    setContainedBinding(this.container);
  }

  @NonNull
  public static AppBarMenu2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which stays null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AppBarMenu2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<AppBarMenu2Binding>inflateInternal(inflater, R.layout.app_bar_menu2, root, attachToRoot, component);
  }

  @NonNull
  public static AppBarMenu2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root view gets no layout parameters
    // from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AppBarMenu2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AppBarMenu2Binding>inflateInternal(inflater, R.layout.app_bar_menu2, null, false, component);
  }

  public static AppBarMenu2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static AppBarMenu2Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an app_bar_menu2 layout; the cast narrows the library's general
    // binding result to this type.
    return (AppBarMenu2Binding)bind(component, view, R.layout.app_bar_menu2);
  }
}
