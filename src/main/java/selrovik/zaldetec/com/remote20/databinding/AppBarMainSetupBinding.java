/*
 * Gives code typed access to the toolbar and the title TextView of app_bar_main_setup, and
 * provides the static ways to obtain the binding. The inflate and bind overloads that take no
 * component fill in DataBindingUtil's default component and delegate to the Object-typed
 * overloads. Those overloads pass the layout id to the data binding library, which creates the
 * binding. The result is cast to this type, so callers can reach titleBar and toolbar directly.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;

/**
 * Binding for app_bar_main_setup: the toolbar and the title shown inside it.
 */
public abstract class AppBarMainSetupBinding extends ViewDataBinding {
  /**
   * Holds the title view found by id title_bar, set once by the constructor and not null.
   */
  @NonNull
  public final TextView titleBar;

  /**
   * Holds the Toolbar found by id toolbar, also final and not null.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Subclasses pass the views in the order titleBar, toolbar; the base class receives only the
   * component, the root and the field count.
   */
  protected AppBarMainSetupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleBar, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.toolbar = toolbar;
  }

  @NonNull
  public static AppBarMainSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so this is the usual entry point when no custom component is
    // installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AppBarMainSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root; when it is false, root only
    // shapes its layout parameters.
    return ViewDataBinding.<AppBarMainSetupBinding>inflateInternal(inflater, R.layout.app_bar_main_setup, root, attachToRoot, component);
  }

  @NonNull
  public static AppBarMainSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AppBarMainSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the view is returned standalone.
    return ViewDataBinding.<AppBarMainSetupBinding>inflateInternal(inflater, R.layout.app_bar_main_setup, null, false, component);
  }

  public static AppBarMainSetupBinding bind(@NonNull View view) {
    // The view is expected to be an inflated app_bar_main_setup root, since the binding is chosen
    // by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static AppBarMainSetupBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's result is cast to this type for typed field access.
    return (AppBarMainSetupBinding)bind(component, view, R.layout.app_bar_main_setup);
  }
}
