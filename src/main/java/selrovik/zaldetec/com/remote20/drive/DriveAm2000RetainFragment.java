/*
 * Drives an AM2000-family mower from a retained fragment. Once the view exists, it observes the
 * view model's mower and wraps it in a MowerBindingModel. From the first non-null value it builds
 * the Bluetooth client and a DriveClientAm2000 over that client's communication channel. When the
 * drive client reports that authentication is needed, a blocking dialog lets the user pair again
 * through authenticate() or leave by finishing the activity.
 */
package selrovik.zaldetec.com.remote20.drive;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import it.valsavik.ambrogiolibrary.communication.BtClient;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.main.MainActivityViewmodel;
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;

public class DriveAm2000RetainFragment extends BaseDriveRetainFragment<DriveClientAm2000> {

    public static DriveAm2000RetainFragment newInstance() {
        Bundle args = new Bundle();
        DriveAm2000RetainFragment fragment = new DriveAm2000RetainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each later emission replaces mMower, but the null checks keep the first BtClient and
        // drive client, so those keep the binding model built from the first mower.
        viewModel.getMower().observe(getViewLifecycleOwner(), mower -> {
            if(mower != null) {
                mMower = new MowerBindingModel(mower);
                if(mBtClient == null) {
                    mBtClient = new BtClient(getContext(), mMower.getBtAddress(), null);
                }
                if(mDriveClient == null) {
                    mDriveClient = new DriveClientAm2000(mMower,mBtClient.getCommunicationChannel(), viewModel.getGarageRepository());
                }
            }
        });
    }

    @Override
    public void onRobotNoReply() {

    }

    @Override
    public void onRobotNeedsAuth() {
        // The dialog is built on mHandler's thread rather than on the callback's thread, and
        // dismissDialog clears any dialog still held in mDialog before a new one replaces it.
        mHandler.post(() -> {
            dismissDialog();
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.BaseDialog);
            builder
                .setTitle(R.string.authentication_required)
                    .setIcon(R.drawable.lock)
                .setMessage(R.string.not_authenticated)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    dialog.dismiss();

                    // Starts a new pairing on the PairAuth helper the drive client created when
                    // detection matched the robot.
                    mDriveClient.authenticate();
                })
                .setNegativeButton(android.R.string.cancel, (dialog, i) -> {
                    dialog.dismiss();
                    getActivity().finish();
                })
                .setCancelable(false);
            mDialog = builder.create();
            mDialog.show();
        });
    }
}
