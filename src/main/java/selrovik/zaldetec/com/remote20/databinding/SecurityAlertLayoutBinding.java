/*
 * Abstract binding for security_alert_layout that exposes its check box and button as final fields
 * and has no bindable variables. All static inflate and bind overloads end in
 * ViewDataBinding.inflateInternal or bind with that layout id, and the library returns the
 * concrete subclass built for the layout, which finds the two views.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;

/**
 * Binding for security_alert_layout: the "don't show again" check and the ok button.
 */
public abstract class SecurityAlertLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox notShowAgain;

  @NonNull
  public final Button okBtn;

  /**
   * Both views come from the subclass, already found in the inflated layout.
   */
  protected SecurityAlertLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox notShowAgain, Button okBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notShowAgain = notShowAgain;
    this.okBtn = okBtn;
  }

  @NonNull
  public static SecurityAlertLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults to the DataBindingComponent set app-wide, which is null if none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SecurityAlertLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is added to root, as LayoutInflater does.
    return ViewDataBinding.<SecurityAlertLayoutBinding>inflateInternal(inflater, R.layout.security_alert_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SecurityAlertLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SecurityAlertLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller adds the root view to the hierarchy.
    return ViewDataBinding.<SecurityAlertLayoutBinding>inflateInternal(inflater, R.layout.security_alert_layout, null, false, component);
  }

  public static SecurityAlertLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static SecurityAlertLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of security_alert_layout.
    return (SecurityAlertLayoutBinding)bind(component, view, R.layout.security_alert_layout);
  }
}
