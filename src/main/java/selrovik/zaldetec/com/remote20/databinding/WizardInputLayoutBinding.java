/*
 * Declares the binding for wizard_input_layout: up and down buttons, a save text view, two further
 * text views, a toolbar, and three bindable variables, title and description held as ints plus an
 * InputSheetDialog.InputValueModel. The setters are abstract, so storing a value and scheduling
 * the rebind falls to the concrete class, while the getters here only return the stored fields.
 * All inflate and bind overloads resolve to the wizard_input_layout id.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.wizard.InputSheetDialog;

public abstract class WizardInputLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton down;

  @NonNull
  public final TextView saveBtn;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final Toolbar toolbar2;

  @NonNull
  public final ImageButton up;

  /**
   * Protected so a concrete setter can write it; as a Java int it reads 0 until setTitle stores a
   * value.
   */
  @Bindable
  protected int mTitle;

  @Bindable
  protected int mDescription;

  /**
   * Null until setModel stores a model, so getModel can return null.
   */
  @Bindable
  protected InputSheetDialog.InputValueModel mModel;

  /**
   * Views arrive already resolved and are stored as given; the variables are not set here and keep
   * their defaults.
   */
  protected WizardInputLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton down, TextView saveBtn, TextView textView, TextView textView7, Toolbar toolbar2,
      ImageButton up) {
    super(_bindingComponent, _root, _localFieldCount);
    this.down = down;
    this.saveBtn = saveBtn;
    this.textView = textView;
    this.textView7 = textView7;
    this.toolbar2 = toolbar2;
    this.up = up;
  }

  /**
   * getTitle returns only what an implementation of this setter has stored in mTitle.
   */
  public abstract void setTitle(int title);

  public int getTitle() {
    return mTitle;
  }

  public abstract void setDescription(int description);

  public int getDescription() {
    return mDescription;
  }

  /**
   * Whatever this setter stores in mModel is what getModel returns.
   */
  public abstract void setModel(InputSheetDialog.InputValueModel model);

  public InputSheetDialog.InputValueModel getModel() {
    return mModel;
  }

  @NonNull
  public static WizardInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WizardInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WizardInputLayoutBinding>inflateInternal(inflater, R.layout.wizard_input_layout, root, attachToRoot, component);
  }

  @NonNull
  public static WizardInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WizardInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false, so the root comes back detached.
    return ViewDataBinding.<WizardInputLayoutBinding>inflateInternal(inflater, R.layout.wizard_input_layout, null, false, component);
  }

  public static WizardInputLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WizardInputLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from wizard_input_layout.
    return (WizardInputLayoutBinding)bind(component, view, R.layout.wizard_input_layout);
  }
}
