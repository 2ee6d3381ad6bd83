package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;

/**
 * Binding for am4000_rootmenu_layout, included as the bottom of am4000_homemenu_layout. It
 * has no ids and no variables.
 */
public abstract class Am4000RootmenuLayoutBinding extends ViewDataBinding {
  protected Am4000RootmenuLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static Am4000RootmenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static Am4000RootmenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Am4000RootmenuLayoutBinding>inflateInternal(inflater, R.layout.am4000_rootmenu_layout, root, attachToRoot, component);
  }

  @NonNull
  public static Am4000RootmenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static Am4000RootmenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Am4000RootmenuLayoutBinding>inflateInternal(inflater, R.layout.am4000_rootmenu_layout, null, false, component);
  }

  public static Am4000RootmenuLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static Am4000RootmenuLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (Am4000RootmenuLayoutBinding)bind(component, view, R.layout.am4000_rootmenu_layout);
  }
}
