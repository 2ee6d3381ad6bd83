/*
 * Exposes the views of wizard_area_layout: a scroll view, a settings container, an info button, a
 * checkbox, label, size and more text views, plus two includes of the secondary area wizard layout
 * and one of the bottom wizard button, each of those three held as its own binding. All inflate
 * and bind overloads resolve to that one layout id. The constructor registers the three included
 * bindings as contained so this binding can drive their rebinds and lifecycle.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;

public abstract class WizardAreaLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox area2Cb;

  @NonNull
  public final ImageButton info;

  @NonNull
  public final TextView mainGardenLabel;

  @NonNull
  public final TextView mainGardenSize;

  @NonNull
  public final TextView more;

  @NonNull
  public final NestedScrollView scroll;

  /**
   * First of two includes of the same secondary area layout; its inner views are reached through
   * this binding, not through fields here.
   */
  @NonNull
  public final SecondaryAreaWizardLayoutBinding secondaryArea1;

  @NonNull
  public final SecondaryAreaWizardLayoutBinding secondaryArea2;

  @NonNull
  public final ConstraintLayout settings;

  @NonNull
  public final BottomWizardButtonBinding stepButton;

  /**
   * Views and child bindings arrive already resolved; this constructor only stores them, so the
   * subclass must pass them in exactly this parameter order.
   */
  protected WizardAreaLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox area2Cb, ImageButton info, TextView mainGardenLabel, TextView mainGardenSize,
      TextView more, NestedScrollView scroll, SecondaryAreaWizardLayoutBinding secondaryArea1,
      SecondaryAreaWizardLayoutBinding secondaryArea2, ConstraintLayout settings,
      BottomWizardButtonBinding stepButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.area2Cb = area2Cb;
    this.info = info;
    this.mainGardenLabel = mainGardenLabel;
    this.mainGardenSize = mainGardenSize;
    this.more = more;
    this.scroll = scroll;
    this.secondaryArea1 = secondaryArea1;
    // Registering a child as contained links it to this binding in the ViewDataBinding base, so a
    // rebind the child requests is routed through this binding.
    setContainedBinding(this.secondaryArea1);
    this.secondaryArea2 = secondaryArea2;
    setContainedBinding(this.secondaryArea2);
    this.settings = settings;
    this.stepButton = stepButton;
    setContainedBinding(this.stepButton);
  }

  @NonNull
  public static WizardAreaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WizardAreaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WizardAreaLayoutBinding>inflateInternal(inflater, R.layout.wizard_area_layout, root, attachToRoot, component);
  }

  @NonNull
  public static WizardAreaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WizardAreaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the root comes back detached for the caller to add.
    return ViewDataBinding.<WizardAreaLayoutBinding>inflateInternal(inflater, R.layout.wizard_area_layout, null, false, component);
  }

  public static WizardAreaLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WizardAreaLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from wizard_area_layout.
    return (WizardAreaLayoutBinding)bind(component, view, R.layout.wizard_area_layout);
  }
}
