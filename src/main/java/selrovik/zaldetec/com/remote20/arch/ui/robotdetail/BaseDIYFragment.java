/*
 * Base for DIY robot screens that turns integer menu-status and connection-status values from the
 * view model into dialogs, messages and subclass hooks. updateUi takes menu status values, and
 * updateConnectionUi is wired to getConnectionStatus in onViewCreated. mRobotId survives
 * recreation through the saved-state Bundle. mMower is read by the not-ready and mismatch dialogs,
 * so a subclass must set it before those statuses arrive. Handlers share the inherited mDialog,
 * and several of them dismiss it before showing a new one.
 */
package selrovik.zaldetec.com.remote20.arch.ui.robotdetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.base.BindingViewmodelFragment;
import selrovik.zaldetec.com.remote20.arch.ui.dialogs.AuthDialog;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.BaseMenuViewmodel;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.BaseMenuViewmodel.Status;
import selrovik.zaldetec.com.remote20.arch.viewmodel.BaseServiceClientViewModel.ConnectionStatus;
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;
import selrovik.zaldetec.com.remote20.databinding.BtlistItemBinding;
import selrovik.zaldetec.com.remote20.databinding.ProgressLayoutDialogBinding;

public abstract class BaseDIYFragment<T extends BaseMenuViewmodel, V extends ViewDataBinding> extends BindingViewmodelFragment<T, V>{
    /**
     * onMenuNotReady calls getPassword on this without a null check, so it must be set before a
     * NOT_READY status is dispatched.
     */
    protected MowerBindingModel mMower;
    protected String mRobotId;
    /**
     * Bundle key for the robot id, used for saved state here and as the Intent extra that
     * RobotFeaturesFragment puts on the drive and update intents.
     */
    public static final String RobotIdKey = "_RobotIdKey_";


    /**
     * Called from updateUi on READY; RobotDIYFragment starts polling here.
     */
    protected abstract void ready();

    protected abstract void onRobotDetectError();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a restore overwrites mRobotId. On first creation the field keeps the value a
        // factory such as RobotDIYFragment.newInstance assigned, because that value is not in the
        // arguments.
        if (savedInstanceState != null){
            mRobotId = savedInstanceState.getString(RobotIdKey);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The observer is tied to the view lifecycle, so it is dropped when the view is destroyed
        // and added again for each new view.
        viewModel.getConnectionStatus().observe(getViewLifecycleOwner(), this::updateConnectionUi);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the id lets onCreate restore it, because newInstance stores it only in the field.
        outState.putString(RobotIdKey, mRobotId);
    }

    /**
     * Dispatches one status value to the handler whose constant it equals; a value matching none
     * of the six constants does nothing.
     */
    protected void updateUi(int status){
        if (status == Status.NOT_SUPPORTED) {
            onApplicationUpdateNeeded();
        }

        if (status == Status.ROBOT_NEED_AUTHENTICATION) {
            notAuthenticated();
        }

        if (status == Status.ROBOT_NOT_SUPPORTED){
            onUnknownRobotFound();
        }

        if (status == Status.ROBOT_MISMATCH) {
            onRobotBtMismatch();
        }

        if (status == Status.READY) {
            ready();
        }

        if (status == Status.NOT_READY) {
            onMenuNotReady();
        }
    }

    /**
     * On CONNECTED the current dialog is dismissed before onConnected, so a dialog left over from
     * connecting does not stay over the connected screen.
     */
    protected void updateConnectionUi(int status) {
        if (status == ConnectionStatus.CONNECTED) {
            dismissDialog();
            onConnected();
        }

        if (status == ConnectionStatus.DISCONNECTED) {
            onDisconnected();
        }

        if (status == ConnectionStatus.DISCONNECTED_ERROR) {
            onRobotConnectionLost();
        }

        if (status == ConnectionStatus.CONNECTING) {
            onRobotConnecting();
        }

        if (status == ConnectionStatus.CONNECTION_ERROR) {
            onRobotConnectionFailed();
        }
    }

    public void onMenuNotReady(){
        showAlert(
                R.string.robot_not_ready,
                R.string.put_robot_pause,
                android.R.string.ok,
                (dialog, which) -> {
                    dialog.dismiss();
                    // OK retries login with the password held by mMower, and save is false.
                    viewModel.login(mMower.getPassword(), false);
                },
                android.R.string.cancel,
                (dialog, which) -> dialog.dismiss(),
                false
        );
    }

    public void onUnknownRobotFound(){
        showAlert(
                R.string.mower_not_supported,
                R.string.model_not_supported_message,
                android.R.string.ok,
                (dialog, which) -> dialog.dismiss(),
                0,
                null,
                false
        );
    }

    public void onRobotBtMismatch(){
        dismissDialog();
        // The dialog embeds the Bluetooth list-item layout bound to mMower so the stored device's
        // details appear. It is not cancelable, so only OK closes it.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.BaseDialog);
        BtlistItemBinding b = BtlistItemBinding.inflate(LayoutInflater.from(requireContext()));
        b.setDevice(mMower);
        mDialog = builder
                .setTitle(R.string.attention)
                .setMessage(R.string.bt_mismatch)
                .setIcon(R.drawable.info)
                .setView(b.getRoot())
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .setCancelable(false)
                .create();
        show();
    }

    public void onApplicationUpdateNeeded(){
        showAlert(
                R.string.attention,
                R.string.application_update_needed,
                android.R.string.ok,
                (dialog, which) -> dialog.dismiss(),
                0,
                null,
                false
        );
    }

    public void onConnected(){
        showMessage(R.string.connected);
    }

    public void onRobotConnecting(){
        showMessage(R.string.connection_in_progress);
    }

    /**
     * The layout's cancel button gets its text but is hidden, so only the cancellable flag decides
     * whether the user can dismiss this dialog.
     */
    protected void showProgress(String title, boolean cancellable){
        dismissDialog();
        ProgressLayoutDialogBinding b = ProgressLayoutDialogBinding.inflate(LayoutInflater.from(requireContext()));
        b.setMessage(title);
        b.setButtonText(getString(android.R.string.cancel));
        b.button.setVisibility(View.GONE);
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.BaseDialog);
        builder.setCancelable(cancellable);
        builder.setView(b.getRoot());
        mDialog = builder.create();
        show();
        mDialog.show();
    }

    public void onRobotConnectionLost(){
        dismissDialog();
        showMessage(R.string.device_disconnected);
    }

    public void onRobotConnectionFailed(){
        showMessage(R.string.connection_failed);
    }

    protected void notAuthenticated(){
        final String tag = AuthDialog.class.getCanonicalName();
        Fragment existing = getChildFragmentManager().findFragmentByTag(tag);
        // An earlier AuthDialog is removed first, so repeated authentication requests do not stack
        // two PIN dialogs.
        if (existing != null) getChildFragmentManager().beginTransaction().remove(existing).commit();
        AuthDialog.newInstance((dialog, pin, save) -> {
            dialog.dismiss();
            // A non-empty PIN goes to login with the user's save choice. A null or empty PIN
            // reopens the dialog.
            if (pin != null && !pin.isEmpty()) {
                viewModel.login(pin, save);
            } else
                notAuthenticated();
        }).show(getChildFragmentManager(), tag);
    }

    public void onDisconnected(){
        showMessage(R.string.device_disconnected);
    }

}
