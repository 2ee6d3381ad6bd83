/*
 * Builds the change-password screen for one robot, whose id is stored by newL60Instance and handed
 * to the activity-scoped view model on every resume. onCreateView binds a fresh
 * ChangePasswordModel and leaves Save and the security-lock switch disabled. Each non-null
 * liveMower emission wraps the mower in mMower and may start a Bluetooth connection; ready() then
 * enables the controls. Save validates the form and either shows a dialog or asks the view model
 * to change the password, and the view model's password status LiveData drives passwordStatusUi.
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

public class Robot4000ChangePasswordFragment extends BaseChangePasswordFragment<Robot4000ChangePasswordViewModel> {

    /**
     * Stores the id only in the mRobotId field of the new instance; onResume reads it from there.
     */
    public static Robot4000ChangePasswordFragment newL60Instance(String mRobotId) {
        Robot4000ChangePasswordFragment fragment = new Robot4000ChangePasswordFragment();
        fragment.mRobotId = mRobotId;
        return fragment;
    }

    @Override
    public void initViewModel() {
        // The view model is scoped to the hosting activity, so fragments of that activity share
        // one instance and its LiveData.
        viewModel = ViewModelProviders.of(getActivity()).get(Robot4000ChangePasswordViewModel.class);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Clears the model's security-lock flag before any observer below can fire.
        model.setHasSecurityLock(false);
        viewModel.getStatus().observe(this, this::updateUi);
        viewModel.getConnectionStatus().observe(this, this::updateConnectionUi);

        // Null emissions are ignored; each non-null one replaces mMower and calls connect(), which
        // decides whether a connection is actually started.
        viewModel.liveMower.observe(this, m -> {
            if (m != null) {
                mMower = (new MowerBindingModel(m));
                connect();
            }
        });

        viewModel.getChangePasswordStatus().observe(this, this::passwordStatusUi);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // model and mMower must exist before onViewCreated registers observers; mMower wraps null
        // until liveMower delivers a mower.
        model = (new ChangePasswordModel());
        mMower = (new MowerBindingModel(null));
        binding.setPassword(model);
        binding.save.setOnClickListener(saveListener);
        // Copies every toggle of the switch into the model, so Save reads the current lock state.
        binding.securityLock.setOnCheckedChangeListener((b, checked) -> model.setSecurityLock(checked));
        // Both controls stay disabled until ready() enables them.
        binding.save.setEnabled(false);
        binding.securityLock.setEnabled(false);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.setRobotId(mRobotId);
    }

    // result codes of ChangePasswordModel.validate()
    private final View.OnClickListener saveListener = view -> {
        // All four checks compare the same result, so at most one handler runs, and a code not
        // listed here does nothing. Only code 1 sends the old password, new password and lock
        // state to the view model.
        int validationResultCode = model.validate();

        if (validationResultCode == 18) {
            passwordMismatch();
        }

        if (validationResultCode == 17) {
            repeatPassword();
        }

        if (validationResultCode == 1) {
            viewModel.changePassword(model.getOldPassword(), model.getNewPassword(), model.getSecurityLock());
        }
        if (validationResultCode == 16) {
            wrongPassword();
        }
    };

    @Override
    protected void ready() {
        // Removes any progress dialog and unlocks Save and the security-lock switch.
        dismissDialog();
        binding.save.setEnabled(true);
        binding.securityLock.setEnabled(true);

    }

    void passwordStatusUi(int status) {

        // On SUCCESS the Bluetooth client is disconnected before the alert is shown, and its close
        // button finishes the activity. ERROR reuses wrongPassword(). IDLE, the initial value,
        // changes nothing.
        if (status == Robot4000ChangePasswordViewModel.PasswordStatus.SUCCESS) {
            viewModel.disconnectClient();
            showAlert(R.string.congratulations,
                    R.string.password_change_succefully,
                    R.string.close, (dialog, which) -> {
                        dialog.dismiss();
                        getActivity().finish();
                    }, 0, null, false);
        } else if(status == Robot4000ChangePasswordViewModel.PasswordStatus.ERROR) {
            wrongPassword();
        }


    }

    void connect() {

        // A connection is started only while getStatus() holds 0; any other value skips the call,
        // so later mower emissions do not start a second connection.
        if(viewModel.getStatus().getValue() == 0){
            viewModel.connectWith(mMower.getBtAddress());
        }
    }
}
