/*
 * Holds the views of onwire_settings_layout and its bindable OnWireModel: five border images, the
 * mower image and a value TextView. The subclass finds all of them, and they are stored here as
 * public final fields. setWire is abstract so that the concrete binding can register the model for
 * change events and schedule a rebind. getWire returns the stored field, which is null until set.
 * The static inflate overloads create the layout through ViewDataBinding.inflateInternal, bind
 * wraps an inflated view, and the overloads without a component forward
 * DataBindingUtil.getDefaultComponent().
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
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.OnWireModel;

/**
 * Binding for onwire_settings_layout: the distance from the wire at which the robot runs home, one
 * mark per step and the mower drawn at the chosen one.
 */
public abstract class OnwireSettingsLayoutBinding extends ViewDataBinding {
  /**
   * The five borders are named for 0, 25, 50, 75 and 100; the subclass attaches a click listener
   * to each.
   */
  @NonNull
  public final ImageView border0;

  @NonNull
  public final ImageView border100;

  @NonNull
  public final ImageView border25;

  @NonNull
  public final ImageView border50;

  @NonNull
  public final ImageView border75;

  /**
   * Moved by the subclass to the position given by the model's border value.
   */
  @NonNull
  public final ImageView wireMower;

  /**
   * Shows the model's unitValue text.
   */
  @NonNull
  public final TextView wireValue;

  @Bindable
  protected OnWireModel mWire;

  /**
   * Parameters come in name order, not on-screen order, and six of them share the ImageView type,
   * so a swapped argument still compiles and binds the wrong view.
   */
  protected OnwireSettingsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView border0, ImageView border100, ImageView border25, ImageView border50,
      ImageView border75, ImageView wireMower, TextView wireValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.border0 = border0;
    this.border100 = border100;
    this.border25 = border25;
    this.border50 = border50;
    this.border75 = border75;
    this.wireMower = wireMower;
    this.wireValue = wireValue;
  }

  /**
   * With a null model, clicks on the borders do nothing.
   */
  public abstract void setWire(@Nullable OnWireModel wire);

  @Nullable
  public OnWireModel getWire() {
    return mWire;
  }

  @NonNull
  public static OnwireSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static OnwireSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the layout is added to root at once or only takes its layout
    // parameters from root.
    return ViewDataBinding.<OnwireSettingsLayoutBinding>inflateInternal(inflater, R.layout.onwire_settings_layout, root, attachToRoot, component);
  }

  @NonNull
  public static OnwireSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static OnwireSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OnwireSettingsLayoutBinding>inflateInternal(inflater, R.layout.onwire_settings_layout, null, false, component);
  }

  public static OnwireSettingsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static OnwireSettingsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from onwire_settings_layout.
    return (OnwireSettingsLayoutBinding)bind(component, view, R.layout.onwire_settings_layout);
  }
}
