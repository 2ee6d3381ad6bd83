/*
 * Wraps the wizard_welcome_layout and exposes its icon and robot image views, title text and two
 * material buttons as final fields. It also holds a bindable mower model. The subclass writes the
 * model in setMower, and getMower reads it back. The inflate and bind overloads pass the layout id
 * to the ViewDataBinding helpers. Overloads without a component use the default component.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;

public abstract class WizardWelcomeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView mainIcon;

  @NonNull
  public final MaterialButton next;

  @NonNull
  public final ImageView robotImage;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialButton viemManual;

  /**
   * Null until setMower is called, and null again if setMower is given null; getMower returns it
   * as is.
   */
  @Bindable
  protected MowerBindingModel mMower;

  protected WizardWelcomeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView mainIcon, MaterialButton next, ImageView robotImage, TextView title,
      MaterialButton viemManual) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainIcon = mainIcon;
    this.next = next;
    this.robotImage = robotImage;
    this.title = title;
    this.viemManual = viemManual;
  }

  /**
   * The Impl subclass registers the model for change callbacks, stores it, marks it dirty and
   * requests a rebind.
   */
  public abstract void setMower(@Nullable MowerBindingModel mower);

  @Nullable
  public MowerBindingModel getMower() {
    return mMower;
  }

  @NonNull
  public static WizardWelcomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WizardWelcomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout params and the returned root is not
    // added to it.
    return ViewDataBinding.<WizardWelcomeLayoutBinding>inflateInternal(inflater, R.layout.wizard_welcome_layout, root, attachToRoot, component);
  }

  @NonNull
  public static WizardWelcomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WizardWelcomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no container layout params.
    return ViewDataBinding.<WizardWelcomeLayoutBinding>inflateInternal(inflater, R.layout.wizard_welcome_layout, null, false, component);
  }

  public static WizardWelcomeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WizardWelcomeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper returning the binding registered for this layout id for the
    // view.
    return (WizardWelcomeLayoutBinding)bind(component, view, R.layout.wizard_welcome_layout);
  }
}
