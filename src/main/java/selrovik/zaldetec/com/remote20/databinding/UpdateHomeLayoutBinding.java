/*
 * Holds references to the views of the software update layout, namely a cancel button, a
 * container, the release text, two further text views and an update image, plus the bindable
 * MowerBindingModel. The static inflate and bind methods resolve that layout through
 * ViewDataBinding, either with the default component or with one passed in. The concrete subclass
 * implements setMower and fills in the release text from the model.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;

public abstract class UpdateHomeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final LinearLayout constraintLayout3;

  @NonNull
  public final TextView firmwaRelease;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView updateButton;

  /**
   * Written only through the subclass's setMower; stays null until a model is supplied.
   */
  @Bindable
  protected MowerBindingModel mMower;

  /**
   * The concrete subclass passes each view in already cast from its binding slot; the local field
   * count sizes the set of observables the base class can register.
   */
  protected UpdateHomeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, LinearLayout constraintLayout3, TextView firmwaRelease,
      TextView textView31, TextView title, ImageView updateButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.constraintLayout3 = constraintLayout3;
    this.firmwaRelease = firmwaRelease;
    this.textView31 = textView31;
    this.title = title;
    this.updateButton = updateButton;
  }

  /**
   * Implementations are expected to store the model, observe it, and schedule a rebind.
   */
  public abstract void setMower(@Nullable MowerBindingModel mower);

  @Nullable
  public MowerBindingModel getMower() {
    // Returns the last model given to setMower, or null if none was set.
    return mMower;
  }

  @NonNull
  public static UpdateHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default component, which is null unless one has been installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, selrovik.zaldetec.com.remote20.R.layout.update_home_layout, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static UpdateHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed update layout into root, attaching it only if
    // attachToRoot is true, and returns its binding.
    return ViewDataBinding.<UpdateHomeLayoutBinding>inflateInternal(inflater, selrovik.zaldetec.com.remote20.R.layout.update_home_layout, root, attachToRoot, component);
  }

  @NonNull
  public static UpdateHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, selrovik.zaldetec.com.remote20.R.layout.update_home_layout, null, false, component)
   */
  @NonNull
  @Deprecated
  public static UpdateHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout is left detached and its root parameters are not resolved against
    // a container.
    return ViewDataBinding.<UpdateHomeLayoutBinding>inflateInternal(inflater, selrovik.zaldetec.com.remote20.R.layout.update_home_layout, null, false, component);
  }

  @NonNull
  public static UpdateHomeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static UpdateHomeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated update layout; the cast assumes the binding found
    // for that layout id is of this type.
    return (UpdateHomeLayoutBinding)bind(component, view, selrovik.zaldetec.com.remote20.R.layout.update_home_layout);
  }
}
