/*
 * Declares the three views and the model of the enable_disable layout, plus static entry points
 * that inflate or bind that layout and return the binding. A subclass supplies the views through
 * the constructor and implements setModel. getModel reads only mModel, which stays null until
 * setModel is called.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs;

/**
 * Binding for enable_disable: a menu entry with a name, a description and an on/off switch.
 */
public abstract class EnableDisableBinding extends ViewDataBinding {
  @NonNull
  public final TextView enableDescription;

  @NonNull
  public final SwitchCompat enableSwitch;

  @NonNull
  public final TextView enableTitle;

  @Bindable
  protected Defs.BooleanModel mModel;

  /**
   * The views arrive already found; the subclass picks them out of its bindings array.
   */
  protected EnableDisableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView enableDescription, SwitchCompat enableSwitch, TextView enableTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.enableDescription = enableDescription;
    this.enableSwitch = enableSwitch;
    this.enableTitle = enableTitle;
  }

  /**
   * An implementation must store the value in mModel, because getModel reads only that field.
   */
  public abstract void setModel(@Nullable Defs.BooleanModel model);

  @Nullable
  public Defs.BooleanModel getModel() {
    return mModel;
  }

  @NonNull
  public static EnableDisableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static EnableDisableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.enable_disable under root. When attachToRoot is false, root only supplies
    // the layout params.
    return ViewDataBinding.<EnableDisableBinding>inflateInternal(inflater, R.layout.enable_disable, root, attachToRoot, component);
  }

  @NonNull
  public static EnableDisableBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static EnableDisableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned view is not attached anywhere.
    return ViewDataBinding.<EnableDisableBinding>inflateInternal(inflater, R.layout.enable_disable, null, false, component);
  }

  public static EnableDisableBinding bind(@NonNull View view) {
    // For a view already inflated from enable_disable.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static EnableDisableBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for this layout id and casts it to this type.
    return (EnableDisableBinding)bind(component, view, R.layout.enable_disable);
  }
}
