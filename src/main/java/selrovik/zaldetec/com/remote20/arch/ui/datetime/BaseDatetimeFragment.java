/*
 * Shared base for the datetime setup screens. It inflates robot_datetime_setup, starts with an
 * empty mower wrapper and wires Save to connect to that mower's Bluetooth address. Subclasses
 * supply the view model and the SetDatetimeModel, and they act on the connection in ready(). This
 * class handles the progress dialogs, the failure alert with retry or cancel, and disconnecting on
 * pause.
 */
package selrovik.zaldetec.com.remote20.arch.ui.datetime;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.robotdetail.BaseDIYFragment;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.BaseMenuViewmodel;
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;
import selrovik.zaldetec.com.remote20.bindingmodels.SetDatetimeModel;
import selrovik.zaldetec.com.remote20.databinding.RobotDatetimeSetupBinding;

public abstract class BaseDatetimeFragment<T extends BaseMenuViewmodel> extends BaseDIYFragment<T, RobotDatetimeSetupBinding> {
    public static final String Model = "_Model_";
    protected MowerBindingModel mMower;
    protected SetDatetimeModel model;

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // mMower wraps null until a subclass replaces it from liveMower. Save stays disabled until
        // then, so connect() only runs with a real address.
        mMower = (new MowerBindingModel(null));
        binding.save.setOnClickListener(saveListener);
        binding.save.setEnabled(false);
        return view;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.robot_datetime_setup;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Drops the Bluetooth client whenever the screen leaves the foreground.
        viewModel.disconnectClient();
    }

    @Override
    protected void onRobotDetectError() {
    }

    public void repeatPassword() {
        dismissDialog();
        new AlertDialog.Builder(getContext(), R.style.BaseDialog)
                .setIcon(R.drawable.hand)
                .setTitle(R.string.attention)
                .setMessage(R.string.repeat_password_message)
                .setPositiveButton(android.R.string.ok,
                        (dialog, which) -> dialog.dismiss())
                .setCancelable(false)
                .show();
    }

    /**
     * Save only opens the connection; the time is written later, when the subclass's ready() runs.
     */
    private final View.OnClickListener saveListener = v -> connect();

    void connect() {
        viewModel.connectWith(mMower.getBtAddress());
    }

    @CallSuper
    @Override
    public void onRobotConnectionFailed() {
        super.onRobotConnectionFailed();
        // Retry dismisses the alert and calls retryConnection; cancel finishes the whole activity.
        showAlert(R.string.error, R.string.cannot_comunicate_with_device, R.string.retry, (dialog, which) -> {
            dialog.dismiss();
            viewModel.retryConnection();
        }, android.R.string.cancel, (dialog, which) -> {
            dialog.dismiss();
            getActivity().finish();
        });
    }

    @Override
    public void onConnected() {
        // The progress dialog stays up after connecting, and subclasses dismiss it in ready().
        showProgress(getString(R.string.please_wait), false);
    }

    @Override
    public void onRobotConnecting() {
        showProgress(getString(R.string.connection_in_progress), false);
    }
}
