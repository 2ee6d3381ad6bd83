/*
 * Exposes the views of wizard_garden_layout: title and info text views and three included layouts,
 * a single area card, a multi area card and the bottom wizard button, each held as its own
 * binding. All inflate and bind overloads resolve to that one layout id, and the constructor
 * registers the three included bindings as contained so this binding can drive their rebinds.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;

public abstract class WizardGardenLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView info;

  @NonNull
  public final MultiAreaCardLayoutBinding multiArea;

  @NonNull
  public final SingleAreaCardLayoutBinding singleArea;

  @NonNull
  public final BottomWizardButtonBinding stepButton;

  @NonNull
  public final TextView title;

  /**
   * Views and child bindings arrive already resolved; the subclass must pass them in this exact
   * parameter order, multiArea before singleArea.
   */
  protected WizardGardenLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView info, MultiAreaCardLayoutBinding multiArea, SingleAreaCardLayoutBinding singleArea,
      BottomWizardButtonBinding stepButton, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.info = info;
    this.multiArea = multiArea;
    // Contained registration routes each child's rebind requests through this binding.
    setContainedBinding(this.multiArea);
    this.singleArea = singleArea;
    setContainedBinding(this.singleArea);
    this.stepButton = stepButton;
    setContainedBinding(this.stepButton);
    this.title = title;
  }

  @NonNull
  public static WizardGardenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WizardGardenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WizardGardenLayoutBinding>inflateInternal(inflater, R.layout.wizard_garden_layout, root, attachToRoot, component);
  }

  @NonNull
  public static WizardGardenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WizardGardenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false, so the root is returned detached.
    return ViewDataBinding.<WizardGardenLayoutBinding>inflateInternal(inflater, R.layout.wizard_garden_layout, null, false, component);
  }

  public static WizardGardenLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WizardGardenLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from wizard_garden_layout.
    return (WizardGardenLayoutBinding)bind(component, view, R.layout.wizard_garden_layout);
  }
}
