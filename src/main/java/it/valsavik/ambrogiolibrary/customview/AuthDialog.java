package it.valsavik.ambrogiolibrary.customview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import it.valsavik.ambrogiolibrary.R;
import it.valsavik.ambrogiolibrary.communication.BtClient;
import it.valsavik.ambrogiolibrary.communication.ConnectionListener;
import it.valsavik.ambrogiolibrary.databinding.ProgressDialogLayoutBinding;

/**
 * A password dialog that first connects to the robot: while the link opens it shows a progress
 * bar, once the robot is connected the password form, and an error when the link fails or drops.
 * A subclass opens the link in init() (through mClient, to mBtAddress, with this dialog as the
 * connection listener) and checks the password in authAction(), called when OK is pressed.
 */
public abstract class AuthDialog extends DialogFragment implements ConnectionListener {
    static final int DEFAULT_PASSWORD_LEN = 4;

    protected BtClient mClient;
    protected String mBtAddress;
    protected ProgressDialogLayoutBinding binding;

    /** Opens (or takes over) the link to the robot; called once the dialog's view is ready. */
    protected abstract void init();

    /** OK pressed on the password form. */
    protected abstract void authAction();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The client and the address live in fields, so the instance outlives configuration changes.
        setRetainInstance(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = ProgressDialogLayoutBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.mainContent.setImage(R.drawable.lock);
        binding.setTitle(getString(R.string.authentication_required));
        binding.setPasswordLen(DEFAULT_PASSWORD_LEN);
        binding.wrongPassword.setVisibility(View.GONE);
        binding.positive.setOnClickListener(v -> authAction());
        showProgress();
        init();
    }

    private void showProgress() {
        if (binding != null) {
            binding.setDescription(getString(R.string.connection_in_progress));
            binding.setLoginEnabled(false);
            binding.setProgressing(true);
            binding.setShowButton(false);
        }
    }

    private void showError(int message) {
        if (binding != null) {
            binding.setDescription(getString(message));
            binding.setLoginEnabled(false);
            binding.setProgressing(false);
            binding.setShowButton(false);
        }
    }

    @Override
    public void onDeviceConnecting() {
        showProgress();
    }

    @Override
    public void onDeviceConnected(String name, String address) {
        if (binding != null) {
            binding.setDescription(getString(R.string.please_insert_password));
            binding.setProgressing(false);
            binding.setLoginEnabled(true);
            binding.setShowButton(true);
        }
    }

    @Override
    public void onDeviceDisconnected() {
        showError(R.string.device_disconnected);
    }

    @Override
    public void onDeviceConnectionFailed() {
        showError(R.string.connection_failed);
    }
}
