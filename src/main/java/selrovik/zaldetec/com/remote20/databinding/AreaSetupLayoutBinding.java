/*
 * Declares typed handles for the area_setup_layout views: two ImageViews, two EditTexts with their
 * labels, a LinearLayout, and several TextViews. It also provides static factories that inflate or
 * bind that layout. The subclass passes all twelve views into the protected constructor already
 * cast. Every inflate and bind overload ends in a ViewDataBinding helper with
 * R.layout.area_setup_layout.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;

public abstract class AreaSetupLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ccw;

  @NonNull
  public final ImageView cw;

  @NonNull
  public final TextView dimensionLabel;

  @NonNull
  public final EditText dimensionText;

  @NonNull
  public final TextView distanceLabel;

  @NonNull
  public final EditText distanceText;

  @NonNull
  public final TextView distanceWire;

  @NonNull
  public final TextView ecomode;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView textView40;

  @NonNull
  public final TextView textView41;

  @NonNull
  public final TextView textView42;

  /**
   * Parameters follow alphabetical field order. Each must match the slot the subclass casts into
   * that position.
   */
  protected AreaSetupLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ccw, ImageView cw, TextView dimensionLabel, EditText dimensionText,
      TextView distanceLabel, EditText distanceText, TextView distanceWire, TextView ecomode,
      LinearLayout linearLayout2, TextView textView40, TextView textView41, TextView textView42) {
    // The superclass stores the root and the local field count before the views are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ccw = ccw;
    this.cw = cw;
    this.dimensionLabel = dimensionLabel;
    this.dimensionText = dimensionText;
    this.distanceLabel = distanceLabel;
    this.distanceText = distanceText;
    this.distanceWire = distanceWire;
    this.ecomode = ecomode;
    this.linearLayout2 = linearLayout2;
    this.textView40 = textView40;
    this.textView41 = textView41;
    this.textView42 = textView42;
  }

  @NonNull
  public static AreaSetupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AreaSetupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.area_setup_layout, attaching it to root only when attachToRoot is true.
    return ViewDataBinding.<AreaSetupLayoutBinding>inflateInternal(inflater, R.layout.area_setup_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AreaSetupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AreaSetupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned view is unattached.
    return ViewDataBinding.<AreaSetupLayoutBinding>inflateInternal(inflater, R.layout.area_setup_layout, null, false, component);
  }

  public static AreaSetupLayoutBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AreaSetupLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from area_setup_layout for this cast to hold.
    return (AreaSetupLayoutBinding)bind(component, view, R.layout.area_setup_layout);
  }
}
