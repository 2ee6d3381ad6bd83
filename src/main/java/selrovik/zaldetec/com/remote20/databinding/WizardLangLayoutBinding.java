/*
 * Holds the view references for the language step layout: a RecyclerView of languages, a title
 * TextView and the included bottom button binding. Static inflate and bind methods create an
 * instance for wizard_lang_layout through ViewDataBinding, and the overloads without a component
 * use DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;

import selrovik.zaldetec.com.remote20.R;

public abstract class WizardLangLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView languages;

  @NonNull
  public final BottomWizardButtonBinding stepButton;

  @NonNull
  public final TextView title;

  protected WizardLangLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView languages, BottomWizardButtonBinding stepButton, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.languages = languages;
    this.stepButton = stepButton;
    // Marks this binding as the container of the included stepButton binding; the subclass then
    // passes invalidation, pending checks and the lifecycle owner on to it.
    setContainedBinding(this.stepButton);
    this.title = title;
  }

  /**
   * With a non-null root and attachToRoot false, root only supplies layout parameters for the
   * inflated view.
   */
  @NonNull
  public static WizardLangLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WizardLangLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WizardLangLayoutBinding>inflateInternal(inflater, R.layout.wizard_lang_layout, root, attachToRoot, component);
  }

  @NonNull
  public static WizardLangLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WizardLangLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root stands alone until the caller adds it to a
    // view hierarchy.
    return ViewDataBinding.<WizardLangLayoutBinding>inflateInternal(inflater, R.layout.wizard_lang_layout, null, false, component);
  }

  public static WizardLangLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WizardLangLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view already inflated from wizard_lang_layout and returns the binding for it.
    return (WizardLangLayoutBinding)bind(component, view, R.layout.wizard_lang_layout);
  }
}
