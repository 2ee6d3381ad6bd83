/*
 * Home screen for a DIY robot: it loads the mower by id through DiyViewModel, connects to it and
 * shows the polled robot status. onResume hands mRobotId to the view model. Each non-null
 * liveMower emission rebinds the mower and calls connect, which either connects or asks the system
 * to enable Bluetooth. Polling starts when the menu status reaches READY and stops in onPause. The
 * connection callbacks switch between the connect button and the status panel, and
 * mLeaveBtDisabled remembers a refused Bluetooth request across recreation.
 */
package selrovik.zaldetec.com.remote20.arch.ui.robotdetail;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.ViewModelProviders;

import java.util.concurrent.ExecutorService;

import selrovik.zaldetec.com.remote20.Application;
import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.repo.GarageRepository;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.diy.DiyViewModel;
import selrovik.zaldetec.com.remote20.bindingmodels.DIYStatus;
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;
import selrovik.zaldetec.com.remote20.databinding.RobotDiyhomeLayoutBinding;

public class RobotDIYFragment extends BaseDIYFragment<DiyViewModel, RobotDiyhomeLayoutBinding> implements OnRobotActionClickInterface {

    private static final String TAG = "RoboTDIYFragment";
    /**
     * Request code that onActivityResult matches for the enable-Bluetooth prompt.
     */
    private static final int BT_ENABLE_RC = 854;
    private static final String BtKey = "_BtKey_";
    DIYStatus mStatus;
    ObservableBoolean mBtConnectionStatus = new ObservableBoolean(false);
    /**
     * Set when the user declines to enable Bluetooth; while it is true, connect no longer prompts.
     * Only the connect button clears it.
     */
    boolean mLeaveBtDisabled = false;

    public static RobotDIYFragment newInstance(MowerBindingModel mower){
        Bundle arguments = new Bundle();
        RobotDIYFragment fragment = new RobotDIYFragment();
        fragment.setArguments(arguments);
        // Only the robot id is kept, in a field rather than the arguments. The base class saves it
        // in instance state so it survives recreation.
        fragment.mRobotId = mower.getRobotId();
        return fragment;
    }

    @Override
    public void initViewModel() {
        Application app = (Application) getActivity().getApplication();
        GarageRepository repository = app.getGarageRepository();
        ExecutorService btExecutor = app.getAppExecutors().getBtExecutor();
        // ViewModelProviders.of(this) scopes the view model to this fragment, so it outlives
        // configuration changes but is not shared with the activity.
        viewModel = ViewModelProviders.of(this, new DiyViewModel
                .Factory(repository, btExecutor, app))
                .get(DiyViewModel.class);
    }

    @Override
    protected void ready() {
        viewModel.startPolling();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null){
            mLeaveBtDisabled = false;
        } else {
            mLeaveBtDisabled = savedInstanceState.getBoolean(BtKey);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(BtKey, mLeaveBtDisabled);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Placeholder with no mower, so base dialogs have a non-null mMower before liveMower first
        // delivers one.
        mMower = new MowerBindingModel(null);
        mStatus = new DIYStatus();
        binding.connectBtn.setOnClickListener(onConnectClick);
        binding.setStatus(mStatus);
        binding.setStates(getResources().getStringArray(R.array.diy_robot_status));
        binding.setImages(R.array.robot_diy_status_icons);
        binding.setBtStatus(mBtConnectionStatus);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel.getStatus().observe(getViewLifecycleOwner(), this::updateUi);
        viewModel.getConnectionStatus().observe(getViewLifecycleOwner(), this::updateConnectionUi);
        viewModel.liveMower.observe(getViewLifecycleOwner(), mower -> {
            if(mower != null) {
                // Each non-null mower replaces the model and triggers a connection attempt; null
                // emissions are ignored.
                mMower = new MowerBindingModel(mower);
                binding.setMower(mMower);
                connect();
            }
        });
        viewModel.getRobotStatus().observe(getViewLifecycleOwner(), robotStatus -> mStatus.setStatus(robotStatus));
    }

    void connect(){
        // With Bluetooth on, this connects at once. With it off, it prompts only if the user has
        // not refused yet; otherwise it does nothing and the connect button is the way to retry.
        if (BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            viewModel.connectWith(null);
        } else if (!mLeaveBtDisabled) {
            startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), BT_ENABLE_RC);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Any result other than RESULT_OK for the prompt, including backing out, marks Bluetooth
        // as refused and shows the button. An accepted prompt can only come while the flag is
        // false, so the button stays hidden.
        if (requestCode == BT_ENABLE_RC && resultCode != Activity.RESULT_OK) {
            mLeaveBtDisabled = true;
        }
        binding.connectBtn.setVisibility(mLeaveBtDisabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the view model receives the id each time the screen returns to
        // the foreground.
        viewModel.setRobotId(mRobotId);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with startPolling in ready(), so polling does not continue while the screen is
        // paused.
        viewModel.stopPolling();
    }

    @Override
    public void onConnected() {
        super.onConnected();
        binding.connectBtn.setVisibility(View.GONE);
        binding.statusContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDisconnected() {
        super.onDisconnected();
        // The disconnected, failed and lost states show the connect button and hide the status
        // panel; connected and connecting do the opposite.
        binding.connectBtn.setVisibility(View.VISIBLE);
        binding.statusContent.setVisibility(View.GONE);
    }

    @Override
    public void onRobotConnecting() {
        super.onRobotConnecting();
        binding.connectBtn.setVisibility(View.GONE);
        binding.statusContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRobotConnectionFailed() {
        super.onRobotConnectionFailed();
        binding.connectBtn.setVisibility(View.VISIBLE);
        binding.statusContent.setVisibility(View.GONE);
    }

    @Override
    public void onRobotConnectionLost() {
        super.onRobotConnectionLost();
        binding.connectBtn.setVisibility(View.VISIBLE);
        binding.statusContent.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRobotActionClicked() {
        // RobotFeaturesFragment calls this before launching a feature activity. The null check
        // covers a click that comes before initViewModel has run.
        if (viewModel != null)
            viewModel.disconnectClient();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.robot_diyhome_layout;
    }

    @Override
    protected void onRobotDetectError() {

    }

    final View.OnClickListener onConnectClick = v -> {
        // A manual tap clears the refusal, so connect may show the Bluetooth prompt again.
        mLeaveBtDisabled = false;
        connect();
    };

}
