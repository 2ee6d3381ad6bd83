/*
 * Wraps the wizard_workingtime_layout and exposes its views as final fields: two CycleTimeBar
 * widgets, several text views, a help icon, a SwitchCompat and the nested step button binding. The
 * protected constructor stores each view and registers the step button binding as contained, so
 * that binding rebinds with this one. Every inflate and bind overload passes the layout id to the
 * ViewDataBinding helpers. Overloads without a component use the default binding component.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.valsavik.ambrogiolibrary.customview.CycleTimeBar;

import selrovik.zaldetec.com.remote20.R;

public abstract class WizardWorkingtimeLayoutBinding extends ViewDataBinding {
  /**
   * Two separate CycleTimeBar widgets, each a distinct view in the layout.
   */
  @NonNull
  public final CycleTimeBar cycleTimeBar1;

  @NonNull
  public final CycleTimeBar cycleTimeBar2;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView gardenSize;

  @NonNull
  public final TextView help;

  @NonNull
  public final ImageView helpIcon;

  @NonNull
  public final TextView infoLabel;

  /**
   * Holds a nested binding for an included layout rather than a single view.
   */
  @NonNull
  public final BottomWizardButtonBinding stepButton;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView titleCycle2;

  /**
   * SwitchCompat here is the toggle view from the layout; its checked state is read or set by
   * callers through this field.
   */
  @NonNull
  public final SwitchCompat workmode;

  @NonNull
  public final TextView workmodeDesc;

  @NonNull
  public final TextView workmodeLabel;

  protected WizardWorkingtimeLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CycleTimeBar cycleTimeBar1, CycleTimeBar cycleTimeBar2, TextView duration,
      TextView gardenSize, TextView help, ImageView helpIcon, TextView infoLabel,
      BottomWizardButtonBinding stepButton, TextView textView2, TextView titleCycle2,
      SwitchCompat workmode, TextView workmodeDesc, TextView workmodeLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cycleTimeBar1 = cycleTimeBar1;
    this.cycleTimeBar2 = cycleTimeBar2;
    this.duration = duration;
    this.gardenSize = gardenSize;
    this.help = help;
    this.helpIcon = helpIcon;
    this.infoLabel = infoLabel;
    this.stepButton = stepButton;
    // Registering the nested binding as contained routes its rebind requests through this binding,
    // so both update in one pass.
    setContainedBinding(this.stepButton);
    this.textView2 = textView2;
    this.titleCycle2 = titleCycle2;
    this.workmode = workmode;
    this.workmodeDesc = workmodeDesc;
    this.workmodeLabel = workmodeLabel;
  }

  @NonNull
  public static WizardWorkingtimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the app-wide default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WizardWorkingtimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent supplies only layout params and the root is not attached
    // to it.
    return ViewDataBinding.<WizardWorkingtimeLayoutBinding>inflateInternal(inflater, R.layout.wizard_workingtime_layout, root, attachToRoot, component);
  }

  @NonNull
  public static WizardWorkingtimeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WizardWorkingtimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no container layout params.
    return ViewDataBinding.<WizardWorkingtimeLayoutBinding>inflateInternal(inflater, R.layout.wizard_workingtime_layout, null, false, component);
  }

  public static WizardWorkingtimeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WizardWorkingtimeLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the mapper returning the binding registered for this layout id for the
    // given view.
    return (WizardWorkingtimeLayoutBinding)bind(component, view, R.layout.wizard_workingtime_layout);
  }
}
