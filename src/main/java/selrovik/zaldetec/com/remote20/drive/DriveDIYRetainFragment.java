/*
 * Retained drive screen for DIY mowers. Once its view exists it observes the view model's mower.
 * On the first non-null value it creates one BtClient and one DriveClientDIY; later values replace
 * mMower but keep those clients, which hold the first model. While resumed it listens for DIY
 * status and posts each update to mHandler into a DIYStatus model. An auth request opens a
 * non-cancelable dialog that reopens on an empty password and otherwise passes the password to the
 * client's login.
 */
package selrovik.zaldetec.com.remote20.drive;

import android.os.Bundle;
import android.view.View;

import it.valsavik.ambrogiolibrary.communication.BtClient;
import it.valsavik.ambrogiolibrary.communication.protocol.diy.protocols.RemoteDIY;

import selrovik.zaldetec.com.remote20.arch.ui.dialogs.AuthDialog;
import selrovik.zaldetec.com.remote20.arch.ui.main.MainActivityViewmodel;
import selrovik.zaldetec.com.remote20.bindingmodels.DIYStatus;
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;
import selrovik.zaldetec.com.remote20.databinding.DriveLayoutBinding;

public class DriveDIYRetainFragment extends BaseDriveRetainFragment<DriveClientDIY> implements DIYDriveImpl.OnDIYStatusListener {

    private DIYStatus mStatus;

    public static DriveDIYRetainFragment newInstance() {
        Bundle args = new Bundle();
        DriveDIYRetainFragment fragment = new DriveDIYRetainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before any view or listener exists, so status updates always have a model to
        // write into.
        mStatus = new DIYStatus();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel.getMower().observe(getViewLifecycleOwner(), mower -> {
            if (mower != null) {
                mMower = new MowerBindingModel(mower);
                // Built only once per fragment instance.
                if (mBtClient == null) {
                    mBtClient = new BtClient(getContext(), mMower.getBtAddress(), null);
                }
                // The drive client is likewise created only once, bound to the first mower model
                // and the Bluetooth client's channel.
                if (mDriveClient == null) {
                    mDriveClient = new DriveClientDIY(mMower, mBtClient.getCommunicationChannel(), viewModel.getGarageRepository());
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The status listener is attached only while the fragment is resumed and is removed in
        // onPause. Before the first mower arrives there is no drive client yet, as in the base.
        if (mDriveClient != null)
            mDriveClient.setDIYStatusListener(this);
    }

    @Override
    public void onPause() {
        if (mDriveClient != null)
            mDriveClient.removeDIYStatusListener();
        super.onPause();
    }

    @Override
    void setDisconnected() {
        super.setDisconnected();
        binding.home.setVisibility(View.GONE);
        binding.menuLabel.setVisibility(View.GONE);
        // The menu content is hidden here, but setConnected below leaves it as it is.
        binding.menuContent.setVisibility(View.GONE);
    }

    @Override
    void setConnected() {
        super.setConnected();
        binding.home.setVisibility(View.VISIBLE);
        binding.menuLabel.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRobotNoReply() {
    }

    @Override
    public void onRobotNeedsAuth() {
        // Dialog creation is posted to mHandler rather than run on the thread that raised the
        // callback.
        mHandler.post(this::showLoginForm);
    }

    private void showLoginForm() {
        AuthDialog d = AuthDialog.newInstance((dialog, password, savePassword) -> {
            dialog.dismiss();
            // A null or empty password reopens the dialog, so the user cannot leave it without
            // entering one.
            if (password == null || password.isEmpty()) {
                showLoginForm();
            } else {
                // The client's public login runs the version check and login commands and waits
                // for their replies on this callback's thread.
                mDriveClient.login(password, savePassword); //watch out! call to mDriveClient's login method
            }
        });
        d.setCancelable(false);
        d.show(getFragmentManager(), null);
    }

    @Override
    public void onDIYStatusChanged(RemoteDIY.Status status) {
        // The status is written through mHandler rather than on the drive thread that delivered
        // it.
        mHandler.post(() -> mStatus.setStatus(status));
    }
}
