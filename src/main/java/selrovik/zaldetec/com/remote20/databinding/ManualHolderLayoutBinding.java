/*
 * Declares the views of manual_holder_layout (an ImageView, a RecyclerView and a TextView named
 * spannable) together with two bindable variables, a mower model and a manual view model. It also
 * gives static inflate and bind entry points for that layout. The setters for both variables are
 * left to the concrete subclass, which pushes their values into the views.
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
import selrovik.zaldetec.com.remote20.bindingmodels.ManualViewModel;
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;

public abstract class ManualHolderLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final RecyclerView langRecycler;

  @NonNull
  public final TextView spannable;

  /**
   * Both variables are null, and getMower and getManual return null, until they are assigned.
   */
  @Bindable
  protected MowerBindingModel mMower;

  @Bindable
  protected ManualViewModel mManual;

  /**
   * The subclass passes the three views it mapped from the layout; the fields are final, so they
   * stay fixed for the life of the binding.
   */
  protected ManualHolderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, RecyclerView langRecycler, TextView spannable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.langRecycler = langRecycler;
    this.spannable = spannable;
  }

  public abstract void setMower(@Nullable MowerBindingModel mower);

  @Nullable
  public MowerBindingModel getMower() {
    return mMower;
  }

  public abstract void setManual(@Nullable ManualViewModel manual);

  @Nullable
  public ManualViewModel getManual() {
    return mManual;
  }

  @NonNull
  public static ManualHolderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload supplies the default component; the deprecated one below does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ManualHolderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot chooses whether the inflated layout is added to root.
    return ViewDataBinding.<ManualHolderLayoutBinding>inflateInternal(inflater, R.layout.manual_holder_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ManualHolderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ManualHolderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the caller must add getRoot() to its own view tree.
    return ViewDataBinding.<ManualHolderLayoutBinding>inflateInternal(inflater, R.layout.manual_holder_layout, null, false, component);
  }

  public static ManualHolderLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ManualHolderLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of manual_holder_layout for the cast to succeed.
    return (ManualHolderLayoutBinding)bind(component, view, R.layout.manual_holder_layout);
  }
}
