/*
 * Declares the menuItem variable for am4000_menudescr_layout, plus static factories that inflate
 * the layout or bind an already inflated view of it. No views are exposed as fields, so the icon,
 * title and description are reached only through the item that a subclass binds in setMenuItem.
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

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.MenuItemDef;

/**
 * Binding for am4000_menudescr_layout: icon, title and description of a robot menu item.
 */
public abstract class Am4000MenudescrLayoutBinding extends ViewDataBinding {
  /**
   * Holds the item last stored by the subclass, or null before that. getMenuItem returns it.
   */
  @Bindable
  protected MenuItemDef mMenuItem;

  /**
   * No view fields are stored, because every view is driven by menuItem.
   */
  protected Am4000MenudescrLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass implements this. It registers the item for changes and schedules a rebind.
   */
  public abstract void setMenuItem(@Nullable MenuItemDef menuItem);

  @Nullable
  public MenuItemDef getMenuItem() {
    return mMenuItem;
  }

  @NonNull
  public static Am4000MenudescrLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static Am4000MenudescrLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the new tree is not added to root, and root only lends layout
    // parameters.
    return ViewDataBinding.<Am4000MenudescrLayoutBinding>inflateInternal(inflater, R.layout.am4000_menudescr_layout, root, attachToRoot, component);
  }

  @NonNull
  public static Am4000MenudescrLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static Am4000MenudescrLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is inflated with no parent and is not attached to one.
    return ViewDataBinding.<Am4000MenudescrLayoutBinding>inflateInternal(inflater, R.layout.am4000_menudescr_layout, null, false, component);
  }

  public static Am4000MenudescrLayoutBinding bind(@NonNull View view) {
    // The view has to be the root of an inflated am4000_menudescr_layout. The layout id selects
    // the implementation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static Am4000MenudescrLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (Am4000MenudescrLayoutBinding)bind(component, view, R.layout.am4000_menudescr_layout);
  }
}
