/*
 * Wraps the wizard_single_area_setup layout and exposes its up and down image buttons, the garden
 * size text and the nested step button binding as final fields. Every inflate and bind overload
 * passes the layout id to the ViewDataBinding helpers. Overloads without a component fall back to
 * the default component, so callers normally use the short forms. A concrete subclass builds the
 * views and hands them to the protected constructor.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;

public abstract class WizardSingleAreaSetupBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton down;

  @NonNull
  public final TextView gardenSize;

  @NonNull
  public final BottomWizardButtonBinding stepButton;

  @NonNull
  public final ImageButton up;

  protected WizardSingleAreaSetupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton down, TextView gardenSize, BottomWizardButtonBinding stepButton,
      ImageButton up) {
    super(_bindingComponent, _root, _localFieldCount);
    this.down = down;
    this.gardenSize = gardenSize;
    this.stepButton = stepButton;
    // Marking the nested binding as contained routes its rebind requests through this outer
    // binding, so both update in one pass.
    setContainedBinding(this.stepButton);
    this.up = up;
  }

  @NonNull
  public static WizardSingleAreaSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default DataBindingComponent is whatever was set app-wide, and may be null if none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WizardSingleAreaSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent is only used to build layout params and the returned
    // root is left unattached.
    return ViewDataBinding.<WizardSingleAreaSetupBinding>inflateInternal(inflater, R.layout.wizard_single_area_setup, root, attachToRoot, component);
  }

  @NonNull
  public static WizardSingleAreaSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WizardSingleAreaSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout params from a container.
    return ViewDataBinding.<WizardSingleAreaSetupBinding>inflateInternal(inflater, R.layout.wizard_single_area_setup, null, false, component);
  }

  public static WizardSingleAreaSetupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WizardSingleAreaSetupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper returning the binding registered for this layout id for the
    // given view.
    return (WizardSingleAreaSetupBinding)bind(component, view, R.layout.wizard_single_area_setup);
  }
}
