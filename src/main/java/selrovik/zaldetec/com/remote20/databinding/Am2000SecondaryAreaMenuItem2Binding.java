/*
 * Declares the binding for a list row that combines an am2000 menu item with a secondary-area
 * detail panel, both as included layouts. The constructor registers each included binding with
 * setContainedBinding, which links them to this parent binding. Two bindable variables, the menu
 * item and the secondary area model, are exposed through abstract setters and plain getters.
 * Inflating and binding use the am2000_secondary_area_menu_item2 layout id through
 * ViewDataBinding.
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
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs;

public abstract class Am2000SecondaryAreaMenuItem2Binding extends ViewDataBinding {
  /**
   * Included binding for the area detail part of the row; its content comes from
   * SecondaryAreaDialogLayout2Binding.
   */
  @NonNull
  public final SecondaryAreaDialogLayout2Binding areaDetail;

  /**
   * Included Am2000MenuItemBinding, the same row type bound elsewhere to a MenuItemDef.
   */
  @NonNull
  public final Am2000MenuItemBinding menuItem;

  @Bindable
  protected MenuItemDef mMenu;

  @Bindable
  protected Defs.SecondaryAreaModel mArea;

  protected Am2000SecondaryAreaMenuItem2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, SecondaryAreaDialogLayout2Binding areaDetail,
      Am2000MenuItemBinding menuItem) {
    // setContainedBinding is called right after each field is assigned, so each child is linked to
    // this parent binding as soon as the constructor stores it.
    super(_bindingComponent, _root, _localFieldCount);
    this.areaDetail = areaDetail;
    setContainedBinding(this.areaDetail);
    this.menuItem = menuItem;
    setContainedBinding(this.menuItem);
  }

  /**
   * The subclass implementation is expected to store the item and pass it on as needed.
   */
  public abstract void setMenu(@Nullable MenuItemDef menu);

  @Nullable
  public MenuItemDef getMenu() {
    return mMenu;
  }

  /**
   * Sets the area model; getArea returns the same field without copying.
   */
  public abstract void setArea(@Nullable Defs.SecondaryAreaModel area);

  @Nullable
  public Defs.SecondaryAreaModel getArea() {
    return mArea;
  }

  @NonNull
  public static Am2000SecondaryAreaMenuItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Am2000SecondaryAreaMenuItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Am2000SecondaryAreaMenuItem2Binding>inflateInternal(inflater, R.layout.am2000_secondary_area_menu_item2, root, attachToRoot, component);
  }

  @NonNull
  public static Am2000SecondaryAreaMenuItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Am2000SecondaryAreaMenuItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Am2000SecondaryAreaMenuItem2Binding>inflateInternal(inflater, R.layout.am2000_secondary_area_menu_item2, null, false, component);
  }

  @NonNull
  public static Am2000SecondaryAreaMenuItem2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Am2000SecondaryAreaMenuItem2Binding bind(@NonNull View view,
      @Nullable Object component) {
    return (Am2000SecondaryAreaMenuItem2Binding)bind(component, view, R.layout.am2000_secondary_area_menu_item2);
  }
}
