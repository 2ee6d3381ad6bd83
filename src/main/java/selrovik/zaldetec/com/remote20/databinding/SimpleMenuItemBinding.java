/*
 * Declares the typed binding for a menu row layout: its icon and title views, the bindable menu
 * item and click presenter, and static factories that inflate or bind the layout. The setters are
 * abstract; the subclass records changes and wires the row click to the presenter, while the
 * getters only return what was last set. Each factory reaches the base class's inflateInternal or
 * bind with the same layout id, and the shorter overloads supply the default binding component.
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
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.MenuItemAm4000;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.robot4000.IMenuClickAm4000;

public abstract class SimpleMenuItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView textView3;

  /**
   * May be null. The subclass reads it during executeBindings for the icon, title and background,
   * and passes it on with each click.
   */
  @Bindable
  protected MenuItemAm4000 mMenuitem;

  /**
   * May be null or replaced at any time; the subclass reads it anew on every click.
   */
  @Bindable
  protected IMenuClickAm4000 mPresenter;

  /**
   * Stores the views located by the subclass; _localFieldCount counts the observable objects it
   * tracks.
   */
  protected SimpleMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView3, TextView textView3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView3 = imageView3;
    this.textView3 = textView3;
  }

  public abstract void setMenuitem(@Nullable MenuItemAm4000 menuitem);

  @Nullable
  public MenuItemAm4000 getMenuitem() {
    return mMenuitem;
  }

  public abstract void setPresenter(@Nullable IMenuClickAm4000 Presenter);

  @Nullable
  public IMenuClickAm4000 getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static SimpleMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SimpleMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the menu row layout; root and attachToRoot are passed on with their LayoutInflater
    // meaning.
    return ViewDataBinding.<SimpleMenuItemBinding>inflateInternal(inflater, R.layout.simple_menu_item, root, attachToRoot, component);
  }

  @NonNull
  public static SimpleMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SimpleMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the row is inflated detached from any view group.
    return ViewDataBinding.<SimpleMenuItemBinding>inflateInternal(inflater, R.layout.simple_menu_item, null, false, component);
  }

  @NonNull
  public static SimpleMenuItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SimpleMenuItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout; the cast expects that
    // layout.
    return (SimpleMenuItemBinding)bind(component, view, R.layout.simple_menu_item);
  }
}
