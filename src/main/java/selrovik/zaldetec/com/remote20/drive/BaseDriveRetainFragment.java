/*
 * Hosts the drive screen for a mower. A BtClient reports connection events to this fragment, which
 * updates the status views and gives the joystick to a drive client of type T. The fragment is
 * retained across recreation, so both clients survive. They are re-linked in onResume, unlinked in
 * onPause, and destroyed in onDestroy, or already in onPause once the activity is finishing. Every
 * ConnectionListener callback posts its work to mHandler before it touches views or the drive
 * client.
 */
package selrovik.zaldetec.com.remote20.drive;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProviders;

import it.valsavik.ambrogiolibrary.communication.BtClient;
import it.valsavik.ambrogiolibrary.communication.ConnectionListener;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.base.BindingViewmodelFragment;
import selrovik.zaldetec.com.remote20.arch.ui.main.MainActivityViewmodel;
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;
import selrovik.zaldetec.com.remote20.databinding.BtlistItemBinding;
import selrovik.zaldetec.com.remote20.databinding.DriveLayoutBinding;
import selrovik.zaldetec.com.remote20.databinding.ProgressLayoutDialogBinding;

public abstract class BaseDriveRetainFragment <T extends DriveClientBase> extends BindingViewmodelFragment<MainActivityViewmodel, DriveLayoutBinding>
        implements ConnectionListener, DriveClientBase.DriveViewPresenter{

    /**
     * Bound to the looper of the thread that creates the fragment. Callbacks post through it
     * before touching views, and onDestroy clears anything still queued.
     */
    final Handler mHandler = new Handler();
    MowerBindingModel mMower;
    BtClient mBtClient;

    /**
     * Lifecycle methods check this for null; the connection callbacks and the button listeners use
     * it without a check.
     */
    T mDriveClient;

    @Override
    public void initViewModel() {
        viewModel = ViewModelProviders.of(getActivity()).get(MainActivityViewmodel.class);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    void initViews(){

        // The same button connects or disconnects, depending on the client's current state.
        binding.connectBtn.setOnClickListener(v -> {
            manageClientConnection();
        });

        binding.play.setOnClickListener(playlBtnListener);
        binding.charge.setOnClickListener(homeBtnListener);
        binding.spiral.setOnClickListener(spiralBtnListener);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the instance and its clients through configuration changes, so onDestroy runs only
        // when the fragment is really removed.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Called after super.onCreateView because initViews reads binding.
        initViews();
        Log.d("DRIVEFRAG", "onCreateView");
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        // onPause detaches the presenter, so it must be attached again on every resume.
        if(mDriveClient != null)
            mDriveClient.attachViewPresenter(this);

        // Until a mower and a Bluetooth client are set, no listener is registered and the status
        // views are left alone.
        if(mMower != null && mBtClient != null) {
            mBtClient.addConnectionListener(this);

            // If the link already exists, for example after a rotation, the connected UI and
            // joystick are restored without waiting for a callback.
            if (mBtClient.isConnectedOrConnecting()) {
                mHandler.post(() -> {
                    setConnected();
                    binding.spiral.setVisibility(mDriveClient.hasSpiral() ? View.VISIBLE : View.GONE);
                    binding.joystick.setDelegate(mDriveClient);
                    mDriveClient.enable();
                });
            } else {
                setDisconnected();
            }
        }
    }

    @Override
    public void onPause() {
        dismissDialog();
        // The joystick is detached first, so no input reaches a client that is being disabled.
        binding.joystick.setDelegate(null);

        if(mDriveClient != null) {
            Log.d("DRIVEFRAG", "onPause");
            mDriveClient.detachViewPresenter();
            mDriveClient.disable();
        }

        // When the activity is finishing, the drive client is destroyed here rather than waiting
        // for onDestroy.
        if(getActivity() != null && getActivity().isFinishing() && mDriveClient != null)
            mDriveClient.destroy();

        if(mBtClient != null)
            mBtClient.removeConnectionListener(this);

        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Pending posts are dropped first, so no queued callback runs after the clients below are
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
        if(mDriveClient != null) {
            mDriveClient.destroy();
            mDriveClient = null;
        }

        if(mBtClient != null) {
            mBtClient.destroy();
            mBtClient = null;
        }

        super.onDestroy();
    }

    @Override
    protected void dismissDialog() {
        super.dismissDialog();
    }

    public void setMower(MowerBindingModel mowerBindingModel){
        mMower = mowerBindingModel;
    }

    @Override
    public void onDeviceConnected(String address, String name) {
        // Waits 1500 ms after connecting, then detects the robot, shows the connected state and
        // hands the joystick to the drive client.
        mHandler.postDelayed(() -> {
            dismissDialog();
            mDriveClient.detect();
            setConnected();
            binding.joystick.setDelegate(mDriveClient);
        }, 1500);
    }

    void setConnected(){
        binding.progress.setVisibility(View.GONE);
        binding.status.setText(R.string.connected);
        binding.connectBtn.setVisibility(View.VISIBLE);
        binding.connectBtn.setText(R.string.disconnect);
    }

    void setDisconnected(){

        binding.progress.setVisibility(View.GONE);
        binding.status.setText(R.string.disconnected);

        binding.connectBtn.setVisibility(View.VISIBLE);
        binding.connectBtn.setText(R.string.connect);

        // Leaving the connected state also detaches the joystick and disables the drive client, so
        // stale input cannot send commands.
        binding.joystick.setDelegate(null);
        if(mDriveClient != null) {
            mDriveClient.disable();
        }
    }

    void manageClientConnection(){

        // Without a Bluetooth client, the connect button does nothing.
        if(mBtClient == null) return;

        if(mBtClient.isConnectedOrConnecting()){

            // The listener is removed before disconnecting, so this user-requested disconnect does
            // not reach onDeviceDisconnected or show its reconnect prompt.
            mBtClient.removeConnectionListener(this);
            mBtClient.disconnect();
            setDisconnected();
        }
        else
        {
            ProgressLayoutDialogBinding bd = ProgressLayoutDialogBinding.inflate(LayoutInflater.from(requireContext()));
            bd.setMessage(getString(R.string.connection_in_progress));
            bd.setButtonText(getString(android.R.string.cancel));
            // The cancel button is hidden and the dialog is not cancelable, so the user cannot
            // close it while the connection is pending.
            bd.button.setVisibility(View.GONE);

            final AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.BaseDialog);
            builder.setCancelable(false);
            builder.setView(bd.getRoot());
            mDialog = builder.create();

            show();

            // The button stays hidden until setConnected or setDisconnected shows it again.
            binding.connectBtn.setVisibility(View.GONE);

            // The listener is registered before connect(), so no early callback is missed.
            mBtClient.addConnectionListener(this);
            mBtClient.connect();
        }
    }

    @Override
    public void onDeviceConnecting() {
        mHandler.post(() -> binding.connectBtn.setText(R.string.connecting));
    }

    @Override
    public void onDeviceDisconnected() {

        mHandler.post(() -> {
            setDisconnected();
            // Connect retries through manageClientConnection; cancel finishes the activity.
            showAlert(R.string.device_disconnected, R.string.want_to_reconnect,
                    R.string.connect,
                    (dialog, which) -> {
                dialog.dismiss();
                manageClientConnection();},

                    android.R.string.cancel, (dialog, which) -> {
                        dialog.dismiss();
                        getActivity().finish();
                    }, false);

        });
    }

    @Override
    public void onDeviceConnectionFailed() {

        mHandler.post(() -> {
            setDisconnected();
            // Same flow as onDeviceDisconnected, but with a failure message and an OK button for
            // retrying.
            showAlert(getString(R.string.error),
                    getString(R.string.cannot_comunicate_with_device) + " " + getString(R.string.want_to_reconnect),
                    getString(android.R.string.ok),
                    (dialog, which) -> {
                dialog.dismiss();
                manageClientConnection();},

                    getString(android.R.string.cancel), (dialog, which) -> {
                        dialog.dismiss();
                        getActivity().finish();
                    }, false);
        });
    }

    @Override
    public void onApplicationUpdateNeeded() {
        // The only way out of this alert is to finish the activity.
        mHandler.post(() -> showAlert(R.string.attention, R.string.application_update_needed, android.R.string.ok, (dialog, which) -> {
            dialog.dismiss();
            getActivity().finish();}, 0, null, false));
    }

    @Override
    public void onRobotBtMismatch(MowerBindingModel mowerBindingModel) {

        mHandler.post(() -> {

            // The connecting dialog is closed first, because mDialog is then reassigned to the
            // mismatch dialog; its OK button finishes the activity.
            dismissDialog();

            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            BtlistItemBinding dialogView = BtlistItemBinding.inflate(LayoutInflater.from(getContext()));
            dialogView.setDevice(mowerBindingModel);

            mDialog = builder
                    .setTitle(R.string.attention)
                    .setMessage(R.string.bt_mismatch)
                    .setIcon(R.drawable.info)
                    .setView(dialogView.getRoot())
                    .setPositiveButton(android.R.string.ok, (dialog, id) -> {dialog.dismiss(); getActivity().finish();})
                    .create();

            mDialog.show();

        });
    }

    @Override
    public void onRobotReadyToBeDriven() {
        mHandler.post(() -> {
            dismissDialog();
            // The spiral button appears only when the detected robot supports it.
            binding.spiral.setVisibility(mDriveClient.hasSpiral() ? View.VISIBLE : View.GONE);
            mDriveClient.enable();
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.drive_layout;
    }

    /**
     * All three buttons act only while the Bluetooth client is connected or connecting.
     */
    final View.OnClickListener playlBtnListener = v -> {
        if(mBtClient != null && mBtClient.isConnectedOrConnecting())
            mDriveClient.goHomeWork();
    };

    final View.OnClickListener homeBtnListener = v -> {
        if(mBtClient != null && mBtClient.isConnectedOrConnecting())
            mDriveClient.goToCharge();
    };

    final View.OnClickListener spiralBtnListener = v -> {
        if(mBtClient != null && mBtClient.isConnectedOrConnecting())
            mDriveClient.spiral();
    };
}
