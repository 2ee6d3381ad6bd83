/*
 * Gives typed access to the shortcut_item_layout view tree. It exposes the icon image and the
 * label text as fields, and four bindable variables: a label string, a presenter, a shortcut id
 * and an int icon value. The inflate and bind factories create a binding or attach one to an
 * existing view, and each overload lacking a component forwards
 * DataBindingUtil.getDefaultComponent() to the deprecated one that takes it. The setters are
 * abstract; the subclass stores the values, marks them dirty and applies them to the views.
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
import selrovik.zaldetec.com.remote20.arch.ui.iot.IMowerMethodInterface;

public abstract class ShortcutItemLayoutBinding extends ViewDataBinding {

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @Bindable
  protected String mLabel;

  /**
   * Receiver for taps on the item; it is kept here so the subclass can read it when a click
   * arrives.
   */
  @Bindable
  protected IMowerMethodInterface mPresenter;

  /**
   * Identifies this item to the presenter; as an int it defaults to 0, so an item whose id was
   * never set reports 0.
   */
  @Bindable
  protected int mShortcutId;

  /**
   * Handed as-is to the image adapter when binding, and 0 until setIcon is called.
   */
  @Bindable
  protected int mIcon;

  /**
   * The views come from the subclass's lookup; _localFieldCount is the count of observed objects
   * the base class tracks.
   */
  protected ShortcutItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.label = label;
  }

  public abstract void setLabel(@Nullable String label);

  @Nullable
  public String getLabel() {
    return mLabel;
  }

  public abstract void setPresenter(@Nullable IMowerMethodInterface presenter);

  @Nullable
  public IMowerMethodInterface getPresenter() {
    return mPresenter;
  }

  public abstract void setShortcutId(int ShortcutId);

  public int getShortcutId() {
    return mShortcutId;
  }

  public abstract void setIcon(int icon);

  public int getIcon() {
    return mIcon;
  }

  @NonNull
  public static ShortcutItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the layout joins root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance that is used by the binding methods in
   * the inflated View hierarchy.
   */
  @Deprecated
  @NonNull
  public static ShortcutItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShortcutItemLayoutBinding>inflateInternal(inflater, R.layout.shortcut_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ShortcutItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance that is used by the binding methods in
   * the inflated View hierarchy.
   */
  @Deprecated
  @NonNull
  public static ShortcutItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the caller must place the returned root
    // view itself.
    return ViewDataBinding.<ShortcutItemLayoutBinding>inflateInternal(inflater, R.layout.shortcut_item_layout, null, false, component);
  }

  @NonNull
  public static ShortcutItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance that is used by the binding methods in
   * the bound View hierarchy.
   */
  @Deprecated
  @NonNull
  public static ShortcutItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id and narrows the resulting binding to this type.
    return (ShortcutItemLayoutBinding)bind(component, view, R.layout.shortcut_item_layout);
  }
}
