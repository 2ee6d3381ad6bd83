/*
 * Password-change screen for L60 robots that shares the activity's L60ChangePasswordViewModel. The
 * arriving mower record triggers a connection, and ready() unlocks the controls and asks for the
 * lock state. The change status posted after a save yields a success alert or the wrong-password
 * dialog. Save first rejects empty fields and only then validates the form, before anything is
 * sent.
 */
package selrovik.zaldetec.com.remote20.arch.ui.changepassword;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.bindingmodels.ChangePasswordModel;
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;

public class L60ChangePasswordFragment extends BaseChangePasswordFragment<L60ChangePasswordViewModel> {
	
	public static L60ChangePasswordFragment newL60Instance(String robotID) {
		L60ChangePasswordFragment changePasswordFragment = new L60ChangePasswordFragment();
		changePasswordFragment.mRobotId = robotID;
		return changePasswordFragment;
	}
	
	@Override
	public void initViewModel() {
		// The activity scope returns the instance that L60ChangePasswordActivity built with its
		// Factory.
		viewModel = ViewModelProviders.of(getActivity())
		                              .get(L60ChangePasswordViewModel.class);
	}
	
	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// model is already set here, because onCreateView runs before onViewCreated.
		model.setHasSecurityLock(viewModel.hasSecurityLock());
		viewModel.getStatus().observe(this, this::updateUi);
		viewModel.getConnectionStatus().observe(this, this::updateConnectionUi);
		viewModel.getSecurityLockStatus().observe(this, status -> model.setSecurityLock(status));
		// Null values are ignored; a real mower replaces the placeholder binding model and may
		// start a connection.
		viewModel.liveMower.observe(this, mower -> {
			if (mower != null) {
				mMower = new MowerBindingModel(mower);
				connect();
			}
		});
		viewModel.getChangePasswordStatus().observe(this, this::passwordStatusUi);
	}
	
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		model = new ChangePasswordModel();
		mMower = new MowerBindingModel(null);
		binding.setPassword(model);
		binding.save.setOnClickListener(saveListener);
		binding.securityLock.setOnCheckedChangeListener((buttonView, isChecked) -> model.setSecurityLock(isChecked));
		// Both stay disabled until ready() enables them.
		binding.save.setEnabled(false);
		binding.securityLock.setEnabled(false);
		return view;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		viewModel.setRobotId(mRobotId);
	}
	
	@Override
	protected void ready() {
		dismissDialog();
		
		binding.save.setEnabled(true);
		binding.securityLock.setEnabled(true);
		viewModel.checkSecurityLockStatus();
	}
	
	// result codes of ChangePasswordModel.validate()
	private final View.OnClickListener saveListener = view -> {
		// Checks stop at the first empty field, so only that field is flagged. With the old
		// password filled and the new one empty, only newField gets the error, and validate() is
		// not called.
		if (checkEmptyEditText(binding.oldField)) return;
		if (checkEmptyEditText(binding.newField)) return;
		if (checkEmptyEditText(binding.repeatField)) return;
		// The same code mapping as the DIY screen: 18, 17 and 16 show the mismatch, repeat and
		// wrong-password dialogs, and 1 sends the change. Other codes do nothing.
		int result = model.validate();
		
		if (result == 18)
			passwordMismatch();
		if (result == 17)
			repeatPassword();
		if (result == 1)
			viewModel.changePassword(model.getOldPassword(), model.getNewPassword(), model.getSecurityLock());
		if (result == 16)
			wrongPassword();
	};
	
	/**
	 * Returns true and sets the required error on the field when its text is empty. Whitespace
	 * counts as text.
	 */
	private boolean checkEmptyEditText(EditText editText) {
		if (editText.getText().toString().isEmpty()) {
			editText.setError(getString(R.string.required));
			return true;
		}
		return false;
	}
	
	void passwordStatusUi(int status) {
		if (status == L60ChangePasswordViewModel.PasswordStatus.SUCCESS) {
			// Disconnects before showing the alert, whose close button finishes the activity.
			viewModel.disconnectClient();
			showAlert(R.string.congratulations,
					R.string.password_change_succefully,
					R.string.close,
					(dialog, which) -> {
						dialog.dismiss();
						getActivity().finish();
					},
					0,
					null,
					false);
			return;
		}
		// ERROR opens the wrong-password dialog. IDLE, the initial value, falls through both
		// checks.
		if (status == L60ChangePasswordViewModel.PasswordStatus.ERROR)
			wrongPassword();
		
	}
	
	void connect() {
		// The status must hold 0 for a connection attempt; connectWith is given null.
		if (viewModel.getStatus().getValue() == 0)
			viewModel.connectWith(null);
	}
	
}
