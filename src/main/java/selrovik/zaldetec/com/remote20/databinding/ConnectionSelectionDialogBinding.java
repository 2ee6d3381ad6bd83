/*
 * Gives typed access to the two buttons of a connection-choice dialog and nothing else: there are
 * no variables to set. Static inflate and bind overloads pass R.layout.connection_selection_dialog
 * to the library, with the default binding component filled in when the caller gives none. The
 * constructor only stores the two buttons a subclass has found.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;

/**
 * Binding for connection_selection_dialog: the two buttons that choose the IoT cloud or Bluetooth.
 */
public abstract class ConnectionSelectionDialogBinding extends ViewDataBinding {
  /**
   * Button for the Bluetooth choice; click handling is left to the caller.
   */
  @NonNull
  public final Button btButton;

  /**
   * Button for the IoT cloud choice; click handling is left to the caller.
   */
  @NonNull
  public final Button iotButton;

  /**
   * The buttons arrive already found and cast by the subclass.
   */
  protected ConnectionSelectionDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btButton, Button iotButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btButton = btButton;
    this.iotButton = iotButton;
  }

  @NonNull
  public static ConnectionSelectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which stays null unless set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ConnectionSelectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ConnectionSelectionDialogBinding>inflateInternal(inflater, R.layout.connection_selection_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ConnectionSelectionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ConnectionSelectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ConnectionSelectionDialogBinding>inflateInternal(inflater, R.layout.connection_selection_dialog, null, false, component);
  }

  public static ConnectionSelectionDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ConnectionSelectionDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a connection_selection_dialog layout; the cast narrows the
    // general result to this type.
    return (ConnectionSelectionDialogBinding)bind(component, view, R.layout.connection_selection_dialog);
  }
}
