/*
 * Drives an AM50-family mower from a retained fragment. On view creation it observes the mower,
 * keeps the latest MowerBindingModel and builds the BtClient and DriveClientAm50 from the first
 * non-null value. When authentication is reported as needed, it shows a dialog whose only button
 * is Cancel, which closes the activity. There is no retry path from this dialog.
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

public class DriveAm50RetainFragment extends BaseDriveRetainFragment<DriveClientAm50> {



    public static DriveAm50RetainFragment newInstance() {
        Bundle args = new Bundle();
        DriveAm50RetainFragment fragment = new DriveAm50RetainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Later non-null values refresh mMower only; the null checks keep the first BtClient and
        // drive client.
        viewModel.getMower().observe(getViewLifecycleOwner(), mower -> {
            if(mower != null) {
                mMower = new MowerBindingModel(mower);
                if(mBtClient == null) {
                    mBtClient = new BtClient(getContext(), mMower.getBtAddress(), null);
                }
                if(mDriveClient == null) {
                    mDriveClient = new DriveClientAm50(mMower,mBtClient.getCommunicationChannel(), viewModel.getGarageRepository());
                }
            }
        });
    }

    @Override
    public void onRobotNoReply() {

    }

    @Override
    public void onRobotNeedsAuth() {
        // dismissDialog runs first so that mDialog holds a single dialog, and the builder runs on
        // mHandler's thread.
        mHandler.post(() -> {
            dismissDialog();
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.BaseDialog);
            builder
                    .setTitle(R.string.authentication_required)
                    .setIcon(R.drawable.lock)
                    .setMessage(R.string.not_authenticated)
                    .setNegativeButton(android.R.string.cancel, (dialog, i) -> {
                        dialog.dismiss();
                        getActivity().finish();
                    });
            mDialog = builder.create();
            mDialog.show();
        });
    }

}
