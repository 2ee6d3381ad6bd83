package it.valsavik.ambrogiolibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.valsavik.ambrogiolibrary.R;

/**
 * Binding for progress_dialog_layout, the robot password dialog: the included image
 * (mainContent), the password field, the remember checkbox, the OK button and the wrong-password
 * label; variables title, description, loginEnabled, progressing, passwordLen, showButton.
 */
public abstract class ProgressDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final BaseProgressDialogLayoutBinding mainContent;

  @NonNull
  public final EditText password;

  @NonNull
  public final Button positive;

  @NonNull
  public final CheckBox rememberPasswordCb;

  @NonNull
  public final TextView wrongPassword;

  // variables
  @Nullable
  @Bindable
  protected String mTitle;

  @Nullable
  @Bindable
  protected String mDescription;

  @Bindable
  protected boolean mLoginEnabled;

  @Bindable
  protected boolean mProgressing;

  @Bindable
  protected int mPasswordLen;

  @Bindable
  protected boolean mShowButton;

  protected ProgressDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseProgressDialogLayoutBinding mainContent, EditText password, Button positive,
      CheckBox rememberPasswordCb, TextView wrongPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainContent = mainContent;
    // The included binding is a child of this one, so rebinds reach it.
    setContainedBinding(this.mainContent);
    this.password = password;
    this.positive = positive;
    this.rememberPasswordCb = rememberPasswordCb;
    this.wrongPassword = wrongPassword;
  }

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getDescription() {
    return mDescription;
  }

  public abstract void setDescription(@Nullable String description);

  public boolean getLoginEnabled() {
    return mLoginEnabled;
  }

  /** Whether the password can be typed and the remember checkbox ticked. */
  public abstract void setLoginEnabled(boolean loginEnabled);

  public boolean getProgressing() {
    return mProgressing;
  }

  /** While progressing, the progress bar shows and the password and OK are disabled. */
  public abstract void setProgressing(boolean progressing);

  public int getPasswordLen() {
    return mPasswordLen;
  }

  /** The most characters the password field takes. */
  public abstract void setPasswordLen(int passwordLen);

  public boolean getShowButton() {
    return mShowButton;
  }

  public abstract void setShowButton(boolean showButton);

  @NonNull
  public static ProgressDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgressDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProgressDialogLayoutBinding>inflateInternal(inflater, R.layout.progress_dialog_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ProgressDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgressDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProgressDialogLayoutBinding>inflateInternal(inflater, R.layout.progress_dialog_layout, null, false, component);
  }

  public static ProgressDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProgressDialogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's binding was created for progress_dialog_layout.
    return (ProgressDialogLayoutBinding)bind(component, view, R.layout.progress_dialog_layout);
  }
}
