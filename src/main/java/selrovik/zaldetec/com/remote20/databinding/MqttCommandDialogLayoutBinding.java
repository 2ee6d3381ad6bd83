/*
 * Holds the button, message text and progress bar of mqtt_command_dialog_layout as public final
 * fields that callers change directly. The static inflate overloads create that layout through
 * ViewDataBinding.inflateInternal, and bind wraps an existing view. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() on to the deprecated forms that take it as
 * Object. No bindable variable exists, so callers set view state themselves rather than through a
 * model.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import selrovik.zaldetec.com.remote20.R;

/**
 * Binding for mqtt_command_dialog_layout: progress, message and the button of a cloud command
 * dialog.
 */
public abstract class MqttCommandDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton button;

  @NonNull
  public final TextView description;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The three views are found by the subclass and only stored here; since each has a distinct
   * type, passing them in the wrong order fails to compile.
   */
  protected MqttCommandDialogLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton button, TextView description, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.description = description;
    this.progressBar = progressBar;
  }

  @NonNull
  public static MqttCommandDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static MqttCommandDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root at once; false uses root only for the layout
    // parameters of the inflated view.
    return ViewDataBinding.<MqttCommandDialogLayoutBinding>inflateInternal(inflater, R.layout.mqtt_command_dialog_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MqttCommandDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static MqttCommandDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated root gets no layout parameters from a container.
    return ViewDataBinding.<MqttCommandDialogLayoutBinding>inflateInternal(inflater, R.layout.mqtt_command_dialog_layout, null, false, component);
  }

  public static MqttCommandDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static MqttCommandDialogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from mqtt_command_dialog_layout.
    return (MqttCommandDialogLayoutBinding)bind(component, view, R.layout.mqtt_command_dialog_layout);
  }
}
