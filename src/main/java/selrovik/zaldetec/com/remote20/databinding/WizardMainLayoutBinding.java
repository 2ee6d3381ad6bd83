/*
 * Holds the view references for the main wizard layout: a ViewPager, its PageIndicatorView and the
 * included bottom button binding. Static inflate and bind methods build an instance for
 * wizard_main_layout through ViewDataBinding; overloads without a component use
 * DataBindingUtil.getDefaultComponent(), and the ones taking a component are deprecated.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;

import selrovik.zaldetec.com.remote20.R;

public abstract class WizardMainLayoutBinding extends ViewDataBinding {
  @NonNull
  public final PageIndicatorView pageIndicatorView;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final BottomWizardButtonBinding stepButton;

  protected WizardMainLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PageIndicatorView pageIndicatorView, ViewPager pager, BottomWizardButtonBinding stepButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pageIndicatorView = pageIndicatorView;
    this.pager = pager;
    this.stepButton = stepButton;
    // Marks this binding as the container of the included stepButton binding, whose updates the
    // subclass runs from its own executeBindings.
    setContainedBinding(this.stepButton);
  }

  @NonNull
  public static WizardMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a non-null root still supplies layout parameters for the inflated
    // root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WizardMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WizardMainLayoutBinding>inflateInternal(inflater, R.layout.wizard_main_layout, root, attachToRoot, component);
  }

  @NonNull
  public static WizardMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WizardMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the result stands alone until the caller adds it to a view
    // hierarchy.
    return ViewDataBinding.<WizardMainLayoutBinding>inflateInternal(inflater, R.layout.wizard_main_layout, null, false, component);
  }

  public static WizardMainLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WizardMainLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view already inflated from wizard_main_layout and returns the binding for it.
    return (WizardMainLayoutBinding)bind(component, view, R.layout.wizard_main_layout);
  }
}
