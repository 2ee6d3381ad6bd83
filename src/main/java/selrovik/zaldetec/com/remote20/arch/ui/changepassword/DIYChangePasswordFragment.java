/*
 * DIY password-change screen that shares the activity's ChangePasswordViewModel. It connects once
 * the robot's mower record arrives, and ready() unlocks the save button and the lock switch and
 * asks for the lock state. Pressing save validates the form and then either shows a dialog or asks
 * the view model to change the password. The status the view model posts back then shows a success
 * alert or the wrong-password dialog.
 */
package selrovik.zaldetec.com.remote20.arch.ui.changepassword;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.bindingmodels.ChangePasswordModel;
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;

public class DIYChangePasswordFragment extends BaseChangePasswordFragment<ChangePasswordViewModel> {
	
	@Override
	public void initViewModel() {
		viewModel = ViewModelProviders.of(getActivity())
		                              .get(ChangePasswordViewModel.class);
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
	
	public static DIYChangePasswordFragment newDIYInstance(String robotID) {
		DIYChangePasswordFragment changePasswordFragment = new DIYChangePasswordFragment();
		changePasswordFragment.mRobotId = robotID;
		return changePasswordFragment;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Sent on every resume, not only the first, so the view model always holds the id this
		// fragment was created with.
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
		// The ifs are separate, but result holds one value, so at most one branch runs. 18 shows
		// the mismatch dialog, 17 the repeat dialog, 1 starts the change and 16 the wrong-password
		// dialog; any other code does nothing.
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
	
	void passwordStatusUi(int status) {
		if (status == ChangePasswordViewModel.PasswordStatus.SUCCESS) {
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
		// ERROR opens the wrong-password dialog. IDLE, the first value delivered, matches neither
		// check.
		if (status == ChangePasswordViewModel.PasswordStatus.ERROR)
			wrongPassword();
		
	}
	
	void connect() {
		// A connection is attempted only when the status value is 0, so mower updates that arrive
		// in any other status start nothing.
		if (viewModel.getStatus().getValue() == 0) {
			viewModel.connectWith(null);
		}
	}
	
}
