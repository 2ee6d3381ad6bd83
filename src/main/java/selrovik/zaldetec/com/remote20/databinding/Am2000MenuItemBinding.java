/*
 * Declares the typed fields, the bindable menu variable and the inflate/bind factories for the
 * am2000_menu_item layout. The abstract setMenu is implemented in Am2000MenuItemBindingImpl. All
 * factories lead to ViewDataBinding.inflateInternal or bind with that layout id, which pick the
 * concrete class.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.adapters.am2000.MenuItemsLinearLayout;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.MenuItemDef;

public abstract class Am2000MenuItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MenuItemsLinearLayout testLayout;

  @NonNull
  public final TextView title;

  /**
   * Backing field for the menu item; only the subclass's setMenu writes it, and getMenu just
   * returns it.
   */
  @Bindable
  protected MenuItemDef mMenu;

  protected Am2000MenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView description, ImageView imageView, MenuItemsLinearLayout testLayout,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.imageView = imageView;
    this.testLayout = testLayout;
    this.title = title;
  }

  /**
   * Implementations must store the item, register for its changes and schedule a rebind.
   */
  public abstract void setMenu(@Nullable MenuItemDef menu);

  @Nullable
  public MenuItemDef getMenu() {
    return mMenu;
  }

  @NonNull
  public static Am2000MenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Am2000MenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Am2000MenuItemBinding>inflateInternal(inflater, R.layout.am2000_menu_item, root, attachToRoot, component);
  }

  @NonNull
  public static Am2000MenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Am2000MenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Am2000MenuItemBinding>inflateInternal(inflater, R.layout.am2000_menu_item, null, false, component);
  }

  @NonNull
  public static Am2000MenuItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Am2000MenuItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (Am2000MenuItemBinding)bind(component, view, R.layout.am2000_menu_item);
  }
}
