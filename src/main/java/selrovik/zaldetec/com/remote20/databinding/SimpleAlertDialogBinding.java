/*
 * Gives typed access to the simple_alert_dialog view tree. The static inflate and bind factories
 * create a binding for that layout or attach one to an existing view, exposing its negative and
 * positive buttons as fields and a title and a description string as bindable variables. Overloads
 * without a component forward DataBindingUtil.getDefaultComponent() to the deprecated overloads
 * that take one. The strings are set through abstract setters that a concrete subclass must
 * supply.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;

public abstract class SimpleAlertDialogBinding extends ViewDataBinding {

  @NonNull
  public final Button negative;

  @NonNull
  public final Button positive;

  /**
   * Title and description are held here for the subclass; both are null until assigned, and the
   * getters return them as stored.
   */
  @Bindable
  protected String mTitle;

  @Bindable
  protected String mDescription;

  /**
   * The buttons arrive already located; _localFieldCount is the number of observed objects the
   * base class tracks.
   */
  protected SimpleAlertDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button negative, Button positive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.negative = negative;
    this.positive = positive;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setDescription(@Nullable String description);

  @Nullable
  public String getDescription() {
    return mDescription;
  }

  @NonNull
  public static SimpleAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the layout joins root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance that is used by the binding methods in
   * the inflated View hierarchy.
   */
  @Deprecated
  @NonNull
  public static SimpleAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SimpleAlertDialogBinding>inflateInternal(inflater, R.layout.simple_alert_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static SimpleAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance that is used by the binding methods in
   * the inflated View hierarchy.
   */
  @Deprecated
  @NonNull
  public static SimpleAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves adding the root view to a hierarchy to the
    // caller.
    return ViewDataBinding.<SimpleAlertDialogBinding>inflateInternal(inflater, R.layout.simple_alert_dialog, null, false, component);
  }

  @NonNull
  public static SimpleAlertDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance that is used by the binding methods in
   * the bound View hierarchy.
   */
  @Deprecated
  @NonNull
  public static SimpleAlertDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses this layout's id to bind view and narrows the result to this type.
    return (SimpleAlertDialogBinding)bind(component, view, R.layout.simple_alert_dialog);
  }
}
