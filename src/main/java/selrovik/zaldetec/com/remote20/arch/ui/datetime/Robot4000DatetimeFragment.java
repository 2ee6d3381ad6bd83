/*
 * Shows the date-and-time setup screen for one robot and sends a new date through a shared view
 * model. The fragment observes four LiveData streams from a view model scoped to the activity.
 * When the mower loads, it fills the form and enables saving. The time-status stream turns the
 * result of a send into a success dialog or a retry dialog. The robot link follows visibility: the
 * robot id goes to the view model on resume, and the client is disconnected on pause.
 */
package selrovik.zaldetec.com.remote20.arch.ui.datetime;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;
import selrovik.zaldetec.com.remote20.bindingmodels.SetDatetimeModel;
import selrovik.zaldetec.com.remote20.databinding.RobotDatetimeSetupBinding;

public class Robot4000DatetimeFragment extends BaseDatetimeFragment<Robot4000DatetimeViewModel> {
    /**
     * The id is kept in a field on the instance and handed to the view model on every onResume.
     */
    public static Robot4000DatetimeFragment newInstance(String id) {
        Robot4000DatetimeFragment fragment = new Robot4000DatetimeFragment();
        fragment.mRobotId = id;
        return fragment;
    }


    @Override
    public void initViewModel() {
        // Scoped to the host activity, so this returns the instance the activity built through its
        // factory. Both therefore observe the same status streams.
        viewModel = ViewModelProviders
                .of(getActivity())
                .get(Robot4000DatetimeViewModel.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewModel
                .getStatus()
                .observe(this, mowerStatus -> updateUi(mowerStatus));

        viewModel
                .getConnectionStatus()
                .observe(this, this::updateConnectionUi);

        viewModel
                .getTimeStatus()
                .observe(this, this::updateTimeStatusUi);

        viewModel
                .liveMower
                .observe(this, it -> {
                    // The value stays null until the mower is loaded. Only then does the form get
                    // a model holding the mower's password and the save button become enabled,
                    // because ready() and the retry action both read model.getCalendarDate().
                    if (it != null) {
                        mMower = new MowerBindingModel(it);
                        model = new SetDatetimeModel(it.password);
                        binding.setModel(model);
                        binding.save.setEnabled(true);
                    }
                });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Setting the id on every resume re-establishes the robot link each time the screen
        // returns, pairing with the disconnect in onPause.
        viewModel.setRobotId(mRobotId);
    }

    @Override
    public void onPause() {
        super.onPause();
        viewModel.disconnectClient();
    }

    @Override
    protected void ready() {
        // The dialog is dismissed first. The date is then sent on the Bluetooth executor, and the
        // result comes back later through getTimeStatus().
        dismissDialog();

        viewModel.setTime(model.getCalendarDate());
    }

    void updateTimeStatusUi(@Robot4000DatetimeViewModel.TimeStatus int timeStatus) {
        // IDLE, the initial value, matches neither branch, so the first emission delivered on
        // observe shows no dialog.
        if (timeStatus == Robot4000DatetimeViewModel.TimeStatus.SUCCESS) {
            // The client is disconnected before the success dialog appears. Pressing OK then
            // closes the activity.
            viewModel.disconnectClient();
            showAlert(R.string.congratulations,
                    R.string.datetime_change_succefully,
                    android.R.string.ok,
                    (dialogInterface, i) -> {
                        dialogInterface.dismiss();
                        getActivity().finish();
                    },
                    0,
                    null, false);

        } else if (timeStatus == Robot4000DatetimeViewModel.TimeStatus.ERROR) {
            showAlert(R.string.error,
                    R.string.error_while_setting_datetime,
                    R.string.retry,
                    (dialogInterface, i) -> {
                        dialogInterface.dismiss();
                        // Retry re-sends whatever date the form currently holds. Cancel closes the
                        // activity instead.
                        viewModel.setTime(model.getCalendarDate());
                    },
                    android.R.string.cancel,
                    (dialogInterface, i) -> {
                        dialogInterface.dismiss();
                        getActivity().finish();
                    },
                    false);
        }
    }
}
