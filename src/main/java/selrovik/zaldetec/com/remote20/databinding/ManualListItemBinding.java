/*
 * Declares the binding for one manual list row: four views reached through public final fields, a
 * bindable ManualItemViewModel, and static helpers that inflate R.layout.manual_list_item or
 * attach to a view that is already inflated. Subclasses supply setManual and the logic that pushes
 * model values into the views.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.bindingmodels.ManualItemViewModel;

public abstract class ManualListItemBinding extends ViewDataBinding {
  @NonNull
  public final Button delete;

  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final Button openOrDownload;

  @NonNull
  public final ProgressBar progress;

  @Bindable
  protected ManualItemViewModel mManual;

  /**
   * _localFieldCount is how many observed objects the subclass may register; the view arguments
   * come from the subclass's mapped bindings array.
   */
  protected ManualListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button delete, ImageView imageView17, Button openOrDownload, ProgressBar progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.delete = delete;
    this.imageView17 = imageView17;
    this.openOrDownload = openOrDownload;
    this.progress = progress;
  }

  public abstract void setManual(@Nullable ManualItemViewModel manual);

  @Nullable
  public ManualItemViewModel getManual() {
    // Returns whatever setManual last stored, or null before any call.
    return mManual;
  }

  @NonNull
  public static ManualListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; the deprecated overload below lets a caller pass a
    // specific one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ManualListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ManualListItemBinding>inflateInternal(inflater, R.layout.manual_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ManualListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ManualListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view is not attached to anything and no parent layout
    // parameters are applied.
    return ViewDataBinding.<ManualListItemBinding>inflateInternal(inflater, R.layout.manual_list_item, null, false, component);
  }

  public static ManualListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ManualListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view inflated from manual_list_item instead of inflating a new one.
    return (ManualListItemBinding)bind(component, view, R.layout.manual_list_item);
  }
}
