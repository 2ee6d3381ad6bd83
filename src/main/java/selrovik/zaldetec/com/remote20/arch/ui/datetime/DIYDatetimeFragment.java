/*
 * Datetime screen for DIY robots, backed by the activity-scoped DatetimeViewModel. When liveMower
 * emits a mower, it builds a SetDatetimeModel from the mower's password, binds it and enables
 * Save. Save connects through the base class. ready() then sends model.getDate() to the view
 * model, and the time-status LiveData drives either a success alert or a retry/cancel error alert.
 */
package selrovik.zaldetec.com.remote20.arch.ui.datetime;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;
import selrovik.zaldetec.com.remote20.bindingmodels.SetDatetimeModel;

public class DIYDatetimeFragment extends BaseDatetimeFragment<DatetimeViewModel> {


    /**
     * The id lives only in the field and reaches the view model in onResume.
     */
    public static DIYDatetimeFragment newInstance(String mRobotId) {
        DIYDatetimeFragment fragment = new DIYDatetimeFragment();
        fragment.mRobotId = mRobotId;
        return fragment;
    }

    @Override
    public void initViewModel() {
        viewModel = ViewModelProviders.of(getActivity()).get(DatetimeViewModel.class);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewModel.getStatus().observe(this, this::updateUi);
        viewModel.getConnectionStatus().observe(this, this::updateConnectionUi);
        viewModel.getTimeStatus().observe(this, this::updateTimeStatusUi);
        // Null emissions are ignored; each non-null one rebuilds the bound SetDatetimeModel,
        // seeded with the mower's password, and enables Save.
        viewModel.liveMower.observe(this, m -> {
            if (m != null) {
                mMower = (new MowerBindingModel(m));
                model = new SetDatetimeModel(m.password);
                binding.setModel(model);
                binding.save.setEnabled(true);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.setRobotId(mRobotId);
    }

    @Override
    public void onPause() {
        super.onPause();
        viewModel.disconnectClient();
    }

    @Override
    protected void ready() {
        dismissDialog();
        // model is always set here, because Save, which leads to ready(), is enabled only in the
        // same observer that creates it.
        viewModel.setTime(model.getDate());
    }

    void updateTimeStatusUi(int status) {

        // SUCCESS disconnects, and the OK button finishes the activity. On ERROR, retry resends
        // the same model date over the existing session without reconnecting, while cancel
        // finishes the activity.
        if (status == DatetimeViewModel.TimeStatus.SUCCESS) {
            viewModel.disconnectClient();
            showAlert(R.string.congratulations,
                    R.string.datetime_change_succefully,
                    android.R.string.ok, (dialog, which) -> {
                        dialog.dismiss();
                        getActivity().finish();
                    }, 0, null, false);
        } else if (status == DatetimeViewModel.TimeStatus.ERROR) {
            showAlert(R.string.error,
                    R.string.error_while_setting_datetime,
                    R.string.retry, (dialog, which) -> {
                        dialog.dismiss();
                        viewModel.setTime(model.getDate());
                    }, android.R.string.cancel, (dialog, which) -> {
                        dialog.dismiss();
                        getActivity().finish();
                    }, false);
        }
    }
}
