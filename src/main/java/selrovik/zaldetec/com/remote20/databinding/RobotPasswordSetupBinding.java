/*
 * Declares the views and the single bindable model of robot_password_setup: three EditTexts for
 * old, new and repeated password, a save Button, a SwitchCompat and a ChangePasswordModel. The
 * setter is abstract and the getter returns the protected field, so the subclass decides how a new
 * model reaches the views. The inflate and bind overloads all resolve to
 * R.layout.robot_password_setup, with the default binding component when none is given.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.bindingmodels.ChangePasswordModel;

/**
 * Binding for robot_password_setup: old, new and repeated password, the security lock switch and
 * the save button.
 */
public abstract class RobotPasswordSetupBinding extends ViewDataBinding {
  @NonNull
  public final EditText newField;

  @NonNull
  public final EditText oldField;

  @NonNull
  public final EditText repeatField;

  @NonNull
  public final Button save;

  @NonNull
  public final SwitchCompat securityLock;

  /**
   * Null until setPassword assigns it; getPassword returns it unchanged.
   */
  @Bindable
  protected ChangePasswordModel mPassword;

  /**
   * Parameter order is newField, oldField, repeatField, save, securityLock. A subclass must pass
   * its views in exactly this order, because the three EditTexts share a type and a swap between
   * them would not be caught at compile time.
   */
  protected RobotPasswordSetupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText newField, EditText oldField, EditText repeatField, Button save,
      SwitchCompat securityLock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newField = newField;
    this.oldField = oldField;
    this.repeatField = repeatField;
    this.save = save;
    this.securityLock = securityLock;
  }

  /**
   * RobotPasswordSetupBindingImpl stores the model, registers it for change callbacks and
   * schedules a rebind.
   */
  public abstract void setPassword(@Nullable ChangePasswordModel password);

  @Nullable
  public ChangePasswordModel getPassword() {
    return mPassword;
  }

  /**
   * Inflates with the default component. Pass a root to get layout params even when attachToRoot
   * is false.
   */
  @NonNull
  public static RobotPasswordSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RobotPasswordSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RobotPasswordSetupBinding>inflateInternal(inflater, R.layout.robot_password_setup, root, attachToRoot, component);
  }

  /**
   * Returns a detached hierarchy, so the caller adds getRoot() to a container.
   */
  @NonNull
  public static RobotPasswordSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RobotPasswordSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RobotPasswordSetupBinding>inflateInternal(inflater, R.layout.robot_password_setup, null, false, component);
  }

  /**
   * For a view that was already inflated from robot_password_setup.
   */
  public static RobotPasswordSetupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static RobotPasswordSetupBinding bind(@NonNull View view, @Nullable Object component) {
    return (RobotPasswordSetupBinding)bind(component, view, R.layout.robot_password_setup);
  }
}
