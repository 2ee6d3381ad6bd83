/*
 * Declares the binding for a progress dialog layout: a public button plus two bindable strings,
 * the message and the button label. The static inflate and bind methods resolve the
 * progress_layout_dialog resource and return the concrete binding, using DataBindingUtil's default
 * component when none is passed. Storing a string is left to the subclass, which also marks it
 * changed and schedules the view update, while the getters here return the stored fields.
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

/**
 * Binding for progress_layout_dialog: a progress dialog with a message and one button.
 */
public abstract class ProgressLayoutDialogBinding extends ViewDataBinding {
  /**
   * Exposed so the caller can attach its own click handling; the binding only sets the button's
   * text.
   */
  @NonNull
  public final Button button;

  /**
   * A plain String, so nothing is observed; a new message reaches the view only through
   * setMessage.
   */
  @Bindable
  protected String mMessage;

  @Bindable
  protected String mButtonText;

  /**
   * The button arrives already located in the inflated layout, which lets the field be final.
   */
  protected ProgressLayoutDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }

  public abstract void setMessage(@Nullable String message);

  @Nullable
  public String getMessage() {
    return mMessage;
  }

  public abstract void setButtonText(@Nullable String buttonText);

  @Nullable
  public String getButtonText() {
    return mButtonText;
  }

  @NonNull
  public static ProgressLayoutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set on DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ProgressLayoutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProgressLayoutDialogBinding>inflateInternal(inflater, R.layout.progress_layout_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ProgressLayoutDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and unattached, so the root's layout_ parameters are not resolved
    // until the caller places it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ProgressLayoutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // null root with attach false yields a detached view tree for the dialog to host.
    return ViewDataBinding.<ProgressLayoutDialogBinding>inflateInternal(inflater, R.layout.progress_layout_dialog, null, false, component);
  }

  public static ProgressLayoutDialogBinding bind(@NonNull View view) {
    // The view must be the root of an inflated progress_layout_dialog, since the lookup uses that
    // layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ProgressLayoutDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (ProgressLayoutDialogBinding)bind(component, view, R.layout.progress_layout_dialog);
  }
}
