/*
 * Wraps the wizard_working_days_layout and exposes its help text and icon, two title texts, two
 * WeekView widgets and the nested step button binding as final fields. The nested binding is
 * registered as contained in the constructor, so it rebinds together with this one. Every inflate
 * and bind overload passes the layout id to the ViewDataBinding helpers. Overloads without a
 * component use the default component.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.valsavik.ambrogiolibrary.customview.WeekView;

import selrovik.zaldetec.com.remote20.R;

public abstract class WizardWorkingDaysLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView help;

  @NonNull
  public final ImageView helpIcon;

  /**
   * Holds a nested binding for an included layout, not a single view.
   */
  @NonNull
  public final BottomWizardButtonBinding stepButton;

  @NonNull
  public final TextView titleBorder;

  @NonNull
  public final TextView titleWeek;

  @NonNull
  public final WeekView weekClean;

  @NonNull
  public final WeekView weekView2;

  protected WizardWorkingDaysLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView help, ImageView helpIcon, BottomWizardButtonBinding stepButton, TextView titleBorder,
      TextView titleWeek, WeekView weekClean, WeekView weekView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.help = help;
    this.helpIcon = helpIcon;
    this.stepButton = stepButton;
    // Marking it contained routes the nested binding's rebind requests through this binding.
    setContainedBinding(this.stepButton);
    this.titleBorder = titleBorder;
    this.titleWeek = titleWeek;
    this.weekClean = weekClean;
    this.weekView2 = weekView2;
  }

  @NonNull
  public static WizardWorkingDaysLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none was set app-wide.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WizardWorkingDaysLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent supplies only layout params and the root is not added to
    // it.
    return ViewDataBinding.<WizardWorkingDaysLayoutBinding>inflateInternal(inflater, R.layout.wizard_working_days_layout, root, attachToRoot, component);
  }

  @NonNull
  public static WizardWorkingDaysLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WizardWorkingDaysLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root has no layout params from a container.
    return ViewDataBinding.<WizardWorkingDaysLayoutBinding>inflateInternal(inflater, R.layout.wizard_working_days_layout, null, false, component);
  }

  public static WizardWorkingDaysLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WizardWorkingDaysLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the mapper returning the binding registered for this layout id for the
    // view.
    return (WizardWorkingDaysLayoutBinding)bind(component, view, R.layout.wizard_working_days_layout);
  }
}
