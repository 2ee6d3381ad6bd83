/*
 * Holds references to the setup screen's views: a title, two cards, two icons, two texts and three
 * buttons including a skip button. The fields are assigned once in the constructor and never
 * change afterwards. Static inflate and bind methods produce an instance for wizard_setup_layout
 * through ViewDataBinding; overloads without a component use
 * DataBindingUtil.getDefaultComponent(), and those taking a component are deprecated.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;

public abstract class WizardSetupLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView advBtn;

  @NonNull
  public final CardView advCard;

  @NonNull
  public final ImageView advIcon;

  @NonNull
  public final TextView advancedText;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView wizBtn;

  @NonNull
  public final ImageView wizIcon;

  @NonNull
  public final TextView wizSkipBtn;

  @NonNull
  public final CardView wizardCard;

  @NonNull
  public final TextView wizardText;

  /**
   * The parameter order, alphabetical by field name, must match the casts passed from the subclass
   * constructor; a mismatch shows up as a ClassCastException there, or as views of the same type
   * swapped between fields.
   */
  protected WizardSetupLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView advBtn, CardView advCard, ImageView advIcon,
      TextView advancedText, TextView title, TextView wizBtn,
      ImageView wizIcon, TextView wizSkipBtn, CardView wizardCard,
      TextView wizardText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.advBtn = advBtn;
    this.advCard = advCard;
    this.advIcon = advIcon;
    this.advancedText = advancedText;
    this.title = title;
    this.wizBtn = wizBtn;
    this.wizIcon = wizIcon;
    this.wizSkipBtn = wizSkipBtn;
    this.wizardCard = wizardCard;
    this.wizardText = wizardText;
  }

  @NonNull
  public static WizardSetupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, root only provides layout parameters for the
    // inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WizardSetupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WizardSetupLayoutBinding>inflateInternal(inflater, R.layout.wizard_setup_layout, root, attachToRoot, component);
  }

  @NonNull
  public static WizardSetupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WizardSetupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, leaving the caller to attach the returned root view.
    return ViewDataBinding.<WizardSetupLayoutBinding>inflateInternal(inflater, R.layout.wizard_setup_layout, null, false, component);
  }

  public static WizardSetupLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WizardSetupLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view already inflated from wizard_setup_layout and returns the binding for it.
    return (WizardSetupLayoutBinding)bind(component, view, R.layout.wizard_setup_layout);
  }
}
