/*
 * Holds references to the views of the units settings layout, namely six option images, a
 * decorative image and four text views, plus the bindable UnitsModel. The static inflate and bind
 * methods resolve that layout through ViewDataBinding, either with the default component or with
 * one passed in, and return the concrete subclass. That subclass implements setUnits and reacts to
 * the model.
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

import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.UnitsModel;

public abstract class UnitsSettingsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ddmm;

  @NonNull
  public final ImageView ft;

  @NonNull
  public final ImageView h12;

  @NonNull
  public final ImageView h24;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView mmdd;

  @NonNull
  public final ImageView mt;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView title;

  /**
   * Written only through the subclass's setUnits; stays null until a model is supplied.
   */
  @Bindable
  protected UnitsModel mUnits;

  /**
   * The concrete subclass passes each view in already cast from its binding slot; the local field
   * count tells the base class how many observables can be registered.
   */
  protected UnitsSettingsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ddmm, ImageView ft, ImageView h12, ImageView h24, ImageView imageView13,
      ImageView mmdd, ImageView mt, TextView textView22, TextView textView23, TextView textView24,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ddmm = ddmm;
    this.ft = ft;
    this.h12 = h12;
    this.h24 = h24;
    this.imageView13 = imageView13;
    this.mmdd = mmdd;
    this.mt = mt;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.textView24 = textView24;
    this.title = title;
  }

  /**
   * Implementations are expected to store the model, observe it, and schedule a rebind.
   */
  public abstract void setUnits(@Nullable UnitsModel units);

  @Nullable
  public UnitsModel getUnits() {
    return mUnits;
  }

  @NonNull
  public static UnitsSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default component, which is null unless one has been installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, selrovik.zaldetec.com.remote20.R.layout.units_settings_layout, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static UnitsSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed units settings layout into root, attaching it only if
    // attachToRoot is true, and returns the binding created for it.
    return ViewDataBinding.<UnitsSettingsLayoutBinding>inflateInternal(inflater, selrovik.zaldetec.com.remote20.R.layout.units_settings_layout, root, attachToRoot, component);
  }

  @NonNull
  public static UnitsSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, selrovik.zaldetec.com.remote20.R.layout.units_settings_layout, null, false, component)
   */
  @NonNull
  @Deprecated
  public static UnitsSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout's root parameters are not resolved against a container and the
    // view is left detached.
    return ViewDataBinding.<UnitsSettingsLayoutBinding>inflateInternal(inflater, selrovik.zaldetec.com.remote20.R.layout.units_settings_layout, null, false, component);
  }

  @NonNull
  public static UnitsSettingsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static UnitsSettingsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated units settings layout; the cast assumes the binding
    // found for that layout id is of this type.
    return (UnitsSettingsLayoutBinding)bind(component, view, selrovik.zaldetec.com.remote20.R.layout.units_settings_layout);
  }
}
