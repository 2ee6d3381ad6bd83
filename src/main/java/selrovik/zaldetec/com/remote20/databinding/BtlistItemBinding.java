/*
 * Gives typed access to the btlist_item layout's image view and two text views, plus one
 * observable MowerBindingModel variable. It also provides static factories that either inflate
 * that layout or wrap a view already inflated from it. Every inflate path and bind ends in a
 * ViewDataBinding routine keyed by R.layout.btlist_item, which picks the concrete subclass.
 * setDevice is abstract, so that subclass decides how a new model schedules the view refresh.
 * Callers get the binding from inflate or bind, set a device, and reach the views through the
 * public final fields.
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
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;

public abstract class BtlistItemBinding extends ViewDataBinding {

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @Bindable
  protected MowerBindingModel mDevice;

  /**
   * _localFieldCount tells the base how many observer slots to reserve; the views arrive already
   * located by the subclass.
   */
  protected BtlistItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView2, TextView subtitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView2 = imageView2;
    this.subtitle = subtitle;
    this.title = title;
  }

  public abstract void setDevice(@Nullable MowerBindingModel device);

  @Nullable
  public MowerBindingModel getDevice() {
    return mDevice;
  }

  @NonNull
  public static BtlistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, so callers without a custom binding component use this
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BtlistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BtlistItemBinding>inflateInternal(inflater, R.layout.btlist_item, root, attachToRoot, component);
  }

  @NonNull
  public static BtlistItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the inflated view is not attached and takes no layout params
    // from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BtlistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BtlistItemBinding>inflateInternal(inflater, R.layout.btlist_item, null, false, component);
  }

  public static BtlistItemBinding bind(@NonNull View view) {
    // Wraps a view already inflated from btlist_item; the cast in the two-argument form assumes
    // the lookup returned a binding for this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BtlistItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (BtlistItemBinding)bind(component, view, R.layout.btlist_item);
  }
}
