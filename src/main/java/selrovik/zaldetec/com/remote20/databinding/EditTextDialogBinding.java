/*
 * Declares the binding for the edit_text_dialog layout: three public view fields, a bindable model
 * property, and static factories that either inflate the layout or bind an existing view. The
 * model field is protected so the concrete subclass can write it from its setModel, while getModel
 * reads it back for callers. Short factory overloads fill in DataBindingUtil's default component
 * before delegating to the deprecated overloads that take it explicitly.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.bindingmodels.EditTextDialogViewModel;

public abstract class EditTextDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final EditText valueText;

  @Bindable
  protected EditTextDialogViewModel mModel;

  protected EditTextDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmButton, TextView textView28, EditText valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.textView28 = textView28;
    this.valueText = valueText;
  }

  /**
   * Implemented in the subclass, which also registers for the model's change notifications and
   * schedules a rebind; getModel below only reads the field.
   */
  public abstract void setModel(@Nullable EditTextDialogViewModel model);
  public EditTextDialogViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static EditTextDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditTextDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EditTextDialogBinding>inflateInternal(inflater, R.layout.edit_text_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static EditTextDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditTextDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EditTextDialogBinding>inflateInternal(inflater, R.layout.edit_text_dialog, null, false, component);
  }

  public static EditTextDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditTextDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class is created, so the cast fails if the view came
    // from a different layout.
    return (EditTextDialogBinding)bind(component, view, R.layout.edit_text_dialog);
  }
}
