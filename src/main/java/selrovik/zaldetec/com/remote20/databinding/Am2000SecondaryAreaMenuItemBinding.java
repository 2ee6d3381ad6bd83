/*
 * Declares the typed view fields and the two bindable model slots, menu and area, for
 * am2000_secondary_area_menu_item, and offers static inflate and bind entry points. The overloads
 * without a component pass DataBindingUtil's default component to their deprecated counterparts.
 * Those counterparts inflate or bind through ViewDataBinding and cast the result to this type. A
 * subclass must supply setMenu and setArea, which write the protected fields behind the getters.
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
import androidx.recyclerview.widget.RecyclerView;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.MenuItemDef;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs;

public abstract class Am2000SecondaryAreaMenuItemBinding extends ViewDataBinding {
  /**
   * The included area detail binding. The constructor registers it with setContainedBinding so it
   * is tracked as a child of this binding.
   */
  @NonNull
  public final SecondaryAreaDialogLayout2Binding areaDetail;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView itemBody;

  @NonNull
  public final TextView title;

  /**
   * These fields are read by the getters and written only by the subclass setters, which also
   * raise the change notification.
   */
  @Bindable
  protected MenuItemDef mMenu;

  @Bindable
  protected Defs.SecondaryAreaModel mArea;

  protected Am2000SecondaryAreaMenuItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SecondaryAreaDialogLayout2Binding areaDetail, TextView description,
      ImageView imageView, RecyclerView itemBody, TextView title) {
    // _localFieldCount sets how many observable slots the subclass may register with
    // updateRegistration.
    super(_bindingComponent, _root, _localFieldCount);
    this.areaDetail = areaDetail;
    setContainedBinding(this.areaDetail);
    this.description = description;
    this.imageView = imageView;
    this.itemBody = itemBody;
    this.title = title;
  }

  public abstract void setMenu(@Nullable MenuItemDef menu);

  @Nullable
  public MenuItemDef getMenu() {
    return mMenu;
  }

  public abstract void setArea(@Nullable Defs.SecondaryAreaModel area);

  @Nullable
  public Defs.SecondaryAreaModel getArea() {
    return mArea;
  }

  @NonNull
  public static Am2000SecondaryAreaMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Am2000SecondaryAreaMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its resource id and returns the binding created for
    // it, which is then cast to this type.
    return (Am2000SecondaryAreaMenuItemBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.am2000_secondary_area_menu_item, root, attachToRoot, component);
  }

  @NonNull
  public static Am2000SecondaryAreaMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Am2000SecondaryAreaMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (Am2000SecondaryAreaMenuItemBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.am2000_secondary_area_menu_item, null, false, component);
  }

  @NonNull
  public static Am2000SecondaryAreaMenuItemBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Am2000SecondaryAreaMenuItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (Am2000SecondaryAreaMenuItemBinding)bind(component, view, R.layout.am2000_secondary_area_menu_item);
  }
}
