/*
 * Declares the binding for the manual list layout: an image and a RecyclerView reachable as public
 * fields, a bindable ManualViewModel held under the name mower, and static helpers that inflate
 * R.layout.manual_list_layout or bind an existing view. Subclasses provide setMower and the view
 * updates.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.bindingmodels.ManualViewModel;

public abstract class ManualListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final RecyclerView langRecycler;

  @Bindable
  protected ManualViewModel mMower;

  /**
   * _localFieldCount sets how many observed objects a subclass can register; the two views come
   * from its mapped bindings.
   */
  protected ManualListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, RecyclerView langRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.langRecycler = langRecycler;
  }

  public abstract void setMower(@Nullable ManualViewModel mower);

  @Nullable
  public ManualViewModel getMower() {
    // Returns the model last stored by setMower, or null before any call.
    return mMower;
  }

  @NonNull
  public static ManualListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; the deprecated overload accepts an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ManualListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ManualListLayoutBinding>inflateInternal(inflater, R.layout.manual_list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ManualListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ManualListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view is not attached anywhere.
    return ViewDataBinding.<ManualListLayoutBinding>inflateInternal(inflater, R.layout.manual_list_layout, null, false, component);
  }

  public static ManualListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ManualListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from manual_list_layout rather than inflating a new one.
    return (ManualListLayoutBinding)bind(component, view, R.layout.manual_list_layout);
  }
}
