/*
 * Declares the binding for a setting screen that shows one adjustable value: title, number and
 * description text views, up and down image buttons and a save button, all exposed as final
 * fields, plus the bindable ValueModel. The subclass writes the model into the views and routes
 * the up and down clicks to it. The static inflate and bind methods pick the
 * rain_sensor_setup_layout resource and return that subclass, falling back to DataBindingUtil's
 * default component.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.ValueModel;

/**
 * Binding for rain_sensor_setup_layout: a value with its title, description, up and down buttons
 * and a save button.
 */
public abstract class RainSensorSetupLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton down;

  /**
   * Left for the caller to handle; the binding attaches no listener and sets no text on it.
   */
  @NonNull
  public final Button saveBtn;

  @NonNull
  public final ImageButton up;

  @NonNull
  public final TextView valueDescription;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView valueTitle;

  /**
   * Written only by the subclass's setValue, which also starts observing the model; assigning the
   * field directly would not refresh the views.
   */
  @Bindable
  protected ValueModel mValue;

  /**
   * The views arrive already located in the inflated layout, which is why each field can be final.
   */
  protected RainSensorSetupLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton down, Button saveBtn, ImageButton up, TextView valueDescription,
      TextView valueText, TextView valueTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.down = down;
    this.saveBtn = saveBtn;
    this.up = up;
    this.valueDescription = valueDescription;
    this.valueText = valueText;
    this.valueTitle = valueTitle;
  }

  public abstract void setValue(@Nullable ValueModel value);

  @Nullable
  public ValueModel getValue() {
    return mValue;
  }

  @NonNull
  public static RainSensorSetupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component configured on DataBindingUtil as default, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RainSensorSetupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RainSensorSetupLayoutBinding>inflateInternal(inflater, R.layout.rain_sensor_setup_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RainSensorSetupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RainSensorSetupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RainSensorSetupLayoutBinding>inflateInternal(inflater, R.layout.rain_sensor_setup_layout, null, false, component);
  }

  /**
   * The view must be the root of an inflated rain_sensor_setup_layout.
   */
  public static RainSensorSetupLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static RainSensorSetupLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup goes by layout id, so the cast holds only for views from that layout.
    return (RainSensorSetupLayoutBinding)bind(component, view, R.layout.rain_sensor_setup_layout);
  }
}
