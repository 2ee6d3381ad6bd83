/*
 * Gives typed access to charge_settings_layout, which holds a save button, several text views and
 * the binding of an included onwire_settings_layout. It also declares one observable OnWireModel
 * variable. The static inflate and bind factories resolve the concrete subclass through
 * ViewDataBinding by the layout ID. setWire is abstract and getWire returns the stored model. The
 * constructor registers the included binding as contained, so rebind requests from the child are
 * routed through this parent.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.OnWireModel;

public abstract class ChargeSettingsLayoutBinding extends ViewDataBinding {

  @NonNull
  public final Button saveBtn;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView9;

  /**
   * This is the included layout's binding rather than a plain view; its own views are reached
   * through it.
   */
  @NonNull
  public final OnwireSettingsLayoutBinding wireView;

  @Bindable
  protected OnWireModel mWire;

  protected ChargeSettingsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button saveBtn, TextView textView10, TextView textView11, TextView textView12,
      TextView textView13, TextView textView7, TextView textView9,
      OnwireSettingsLayoutBinding wireView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.saveBtn = saveBtn;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView7 = textView7;
    this.textView9 = textView9;
    this.wireView = wireView;
    // Marks wireView as contained in this binding, so rebind requests from it go through this one.
    setContainedBinding(this.wireView);
  }

  public abstract void setWire(@Nullable OnWireModel wire);

  @Nullable
  public OnWireModel getWire() {
    return mWire;
  }

  @NonNull
  public static ChargeSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChargeSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChargeSettingsLayoutBinding>inflateInternal(inflater, R.layout.charge_settings_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ChargeSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChargeSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the view is neither attached nor given layout params by a
    // parent.
    return ViewDataBinding.<ChargeSettingsLayoutBinding>inflateInternal(inflater, R.layout.charge_settings_layout, null, false, component);
  }

  public static ChargeSettingsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChargeSettingsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from charge_settings_layout.
    return (ChargeSettingsLayoutBinding)bind(component, view, R.layout.charge_settings_layout);
  }
}
