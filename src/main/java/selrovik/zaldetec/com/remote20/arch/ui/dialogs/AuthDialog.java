/*
 * Shows a password prompt and hands the typed password and the remember-checkbox state to an
 * OnAuthDialogClickListener when OK is tapped. One factory sets the listener and the other sets
 * the initial error flag; setOnAuthListener can supply the listener later. onViewCreated fills the
 * lock image, title and description, then calls showPasswordForm, which resets the input and wires
 * the button. setPasswordError toggles the wrong-password label afterwards.
 */
package selrovik.zaldetec.com.remote20.arch.ui.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import it.valsavik.ambrogiolibrary.databinding.ProgressDialogLayoutBinding;

import selrovik.zaldetec.com.remote20.R;

public class AuthDialog extends DialogFragment {

  ProgressDialogLayoutBinding binding;
  private OnAuthDialogClickListener onAuthListener;
  boolean showError;
  /**
   * Length handed to the layout binding through setPasswordLen in onViewCreated.
   */
  static final int DEFAULT_PASSWORD_LEN = 4;

  public static AuthDialog newInstance(OnAuthDialogClickListener onAuthListener){
    Bundle bundle = new Bundle();
    AuthDialog dialog = new AuthDialog();
    dialog.setArguments(bundle);
    dialog.onAuthListener = onAuthListener;
    return dialog;
  }

  /**
   * Builds a dialog with no listener, so setOnAuthListener must be called before the user taps OK,
   * because the click handler calls the listener without a null check.
   */
  public static AuthDialog newInstance(boolean showError){
    Bundle bundle = new Bundle();
    AuthDialog dialog = new AuthDialog();
    dialog.setArguments(bundle);
    dialog.showError = showError;
    return dialog;
  }


  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Retaining the instance keeps onAuthListener and showError across configuration changes,
    // since neither is stored in the arguments bundle.
    setRetainInstance(true);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    binding = DataBindingUtil
        .inflate(inflater, R.layout.progress_dialog_layout, container, false);
    return binding.getRoot();
  }

  public void setOnAuthListener(OnAuthDialogClickListener onAuthListener){
    this.onAuthListener = onAuthListener;
  }


  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    binding.setLoginEnabled(true);
    binding.setProgressing(false);
    binding.setPasswordLen(DEFAULT_PASSWORD_LEN);
    binding.mainContent.setImage(R.drawable.lock);
    binding.setTitle(getString(R.string.authentication_required));
    binding.setDescription(getString(R.string.please_insert_password));
    // The wrong-password label is visible when the dialog was built with showError set to true,
    // or once setPasswordError(true) was called.
    binding.wrongPassword.setVisibility(showError? View.VISIBLE: View.GONE);

    showPasswordForm();


  }


  /**
   * Clears the field, focuses it and asks the input method to show the keyboard. getActivity()
   * must be non-null, so this runs only while attached. Remember is checked again on each call.
   */
  protected void showPasswordForm() {
    binding.setProgressing(false);
    binding.setLoginEnabled(true);
    binding.password.setText("");
    binding.password.requestFocus();
    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.showSoftInput(binding.password, InputMethodManager.SHOW_IMPLICIT);

    binding.rememberPasswordCb.setChecked(true);
    binding.positive.setText(android.R.string.ok);
    binding.positive.setOnClickListener(view -> {
      onAuthListener.onAuthClick(AuthDialog.this, binding.password.getText().toString(), binding.rememberPasswordCb.isChecked());
    });

    binding.setShowButton(true);

  }



  /**
   * Stores the flag so a later onViewCreated shows the same state, and updates the label now.
   * binding must already exist, so call this only after onCreateView.
   */
  public void setPasswordError(boolean isError){
    showError = isError;
    binding.wrongPassword.setVisibility(isError? View.VISIBLE: View.GONE);
  }


  public interface OnAuthDialogClickListener{
    void onAuthClick(DialogFragment dialog, String password, boolean persist);
  }
}
