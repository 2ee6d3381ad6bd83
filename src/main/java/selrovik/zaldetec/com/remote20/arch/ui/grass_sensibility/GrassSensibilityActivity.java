/*
 * Hosts a screen for changing a robot mower's grass sensitivity over a remote connection, using
 * one GrassSensibilityViewmodel shared by the activity and its single nested fragment. The
 * activity keeps the robot id across recreation, creates the viewmodel through its Factory and
 * passes the id to it on each resume. The fragment reacts to that id: once the mower record
 * arrives it connects, and once the connection is ready it asks for the sensor status. When the
 * current value arrives it fills a seekbar and an auto-setup switch. Save sends the chosen value,
 * with a warning dialog when it differs from the stored one, and the result closes the screen.
 */
package selrovik.zaldetec.com.remote20.arch.ui.grass_sensibility;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import it.valsavik.ambrogiolibrary.robots.programmers.config.l60v2020.GrassSensitivityModel;

import java.util.concurrent.ExecutorService;

import selrovik.zaldetec.com.remote20.Application;
import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.repo.GarageRepository;
import selrovik.zaldetec.com.remote20.arch.ui.base.BindingViewmodelActivity;
import selrovik.zaldetec.com.remote20.arch.ui.robotdetail.BaseDIYFragment;
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;
import selrovik.zaldetec.com.remote20.databinding.AppBarMain2Binding;
import selrovik.zaldetec.com.remote20.databinding.GrassSensibilityLayoutBinding;

public class GrassSensibilityActivity extends BindingViewmodelActivity<GrassSensibilityViewmodel,
                                                                    AppBarMain2Binding> {

    public static final String  RobotIdKey = "_RobotIdKey_";
    public String mRobotId;

    /**
     * Builds but does not launch the Intent, and only the robot id is put into it, under
     * RobotIdKey.
     */
    public static Intent startActivity(Activity activity, String robotId, int sensibility) {
        Intent i = new Intent(activity,GrassSensibilityActivity.class);
        i.putExtra(GrassSensibilityActivity.RobotIdKey, robotId);
        return i;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A null bundle means a fresh launch, so the id comes from the Intent; after recreation it
        // comes from the value written in onSaveInstanceState.
        if (savedInstanceState == null) {
            mRobotId = getIntent().getStringExtra(GrassSensibilityActivity.RobotIdKey);
        } else {
            mRobotId = savedInstanceState.getString(GrassSensibilityActivity.RobotIdKey);
        }
        addMainFramgnet();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(GrassSensibilityActivity.RobotIdKey, mRobotId);
    }

    private void addMainFramgnet() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager != null) {
            // After recreation the FragmentManager restores the fragment on its own, so the tag
            // lookup stops a second copy from being added into R.id.body.
            if (fragmentManager.findFragmentByTag(GrassSensibilityActivity.GrassSensibilityFragment.TAG) == null) {
                fragmentManager.beginTransaction()
                        .add(R.id.body,new GrassSensibilityActivity.GrassSensibilityFragment(), GrassSensibilityActivity.GrassSensibilityFragment.TAG)
                        .commit();
            }
        }
    }

    @Override
    public void initViewModel() {
        Application application = (Application) getApplication();
        GarageRepository repository = application.getGarageRepository();
        // The Bluetooth executor is handed to the viewmodel so that robot calls such as
        // setGrassSensibility run off the main thread.
        ExecutorService executorService = application.getAppExecutors().getBtExecutor();
        this.viewModel = ViewModelProviders.of(this, new GrassSensibilityViewmodel.Factory(repository,executorService,application)).get(GrassSensibilityViewmodel.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the viewmodel always gets the id that onCreate restored,
        // including after recreation.
        viewModel.setRobotId(mRobotId);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.app_bar_main2;
    }

    /**
     * Holds all of the screen's UI state: the sensitivity model built from the robot's value, the
     * auto-setup flag sent along with it, and the mower taken from liveMower.
     */
    public static class GrassSensibilityFragment extends BaseDIYFragment<GrassSensibilityViewmodel, GrassSensibilityLayoutBinding> implements View.OnClickListener {

        static final String TAG = GrassSensibilityFragment.class.getCanonicalName();

        GrassSensitivityModel grassSensitivity;
        boolean autosetup = false;
        boolean notShowAgain = false;
        MowerBindingModel mMower;

        @Override
        public void initViewModel() {
            // No factory is passed here, and the viewmodel has no no-argument or Application-only
            // constructor, so this lookup works only if the activity's initViewModel has already
            // stored the instance under the same activity.
            viewModel = ViewModelProviders.of(getActivity()).get(GrassSensibilityViewmodel.class);
        }

        @Override
        public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            binding.instructions.setText(Html.fromHtml(getString(R.string.l60_grass_sensor_help)));
            // Save stays disabled until ready() reports a usable connection.
            binding.save.setEnabled(false);
            viewModel.getStatus().observe(this, this::updateUi);
            viewModel.getConnectionStatus().observe(this, this::updateConnectionUi);
            // Each non-null mower emission rebuilds the binding model and calls connect(), which
            // only starts a connection while the status is still 0.
            viewModel.liveMower.observe(this, mower -> {
                if (mower != null) {
                    mMower = new MowerBindingModel(mower);
                    connect();
                }
            });
            // A null value is ignored because no reading has been made yet; a real value is only
            // requested from ready().
            viewModel.getGrassSensitivity().observe(this, value -> {
                if (value == null)
                    return;
                // -1000: the robot does not support reading the grass sensitivity
                if (value == -1000) {
                    // Closing the dialog also finishes the activity, so an unsupported robot
                    // cannot reach the save path.
                    showAlert(getString(R.string.attention), "function not yet supported", getString(android.R.string.ok), (dialog, which) -> {
                        dialog.dismiss();
                        getActivity().finish();
                    }, null, null, false);

                } else {
                    grassSensitivity = new GrassSensitivityModel(viewModel.getMaxGrassSensitivity(), viewModel.getMinGrassSensitivity(), viewModel.getStepGrassSensitivity(), value);
                    setupSeekbar();
                    // The click listener is attached only after a supported value exists, so save
                    // does nothing until then even though ready() has enabled it.
                    binding.save.setOnClickListener(this);
                }

                viewModel.getAutosetup().observe(this, value1 -> {
                    // A null auto-setup value counts as disabled, and the description text follows
                    // the switch state.
                    autosetup = value1 != null ? value1 : false;
                    int descId = autosetup ? R.string.auto_setup_enabled_desc : R.string.auto_setup_disabled_desc;
                    binding.autosetup.setChecked(autosetup);
                    binding.autosetupDesc.setText(descId);
                });

                // The switch and its description are shown only when the viewmodel reports
                // auto-setup support; otherwise both are GONE.
                int visibility = viewModel.hasAutoSetup() ? View.VISIBLE : View.GONE;
                binding.autosetup.setVisibility(visibility);
                binding.autosetupDesc.setVisibility(visibility);
                binding.autosetup.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    viewModel.setAutosetup(isChecked);
                });
            });
            viewModel.getSensibilityStatus().observe(this, this::sensibilityStatusUi);
        }

        /**
         * Only SUCCESS and ERROR lead to action; any other status, such as IDLE, leaves the screen
         * as it is. Both outcomes drop the robot connection before the activity closes, on success
         * after the user dismisses the dialog and on error at once after a message.
         */
        void sensibilityStatusUi(int status) {
            if (status == GrassSensibilityViewmodel.SensibilityStatus.SUCCESS) {
                viewModel.disconnectClient();
                showAlert(R.string.congratulations, R.string.settings_change_succefully, R.string.close, (DialogInterface dialog, int which) -> {
                    dialog.dismiss();
                    getActivity().finish();
                },0,null, false);
            } else if (status == GrassSensibilityViewmodel.SensibilityStatus.ERROR) {
                viewModel.disconnectClient();
                showMessage(R.string.error_while_setting_grass_sensibility);
                getActivity().finish();
            }
        }

        @Override
        protected void ready() {
            // Removes the progress dialog left by onRobotConnecting or onConnected before the
            // sensor status is requested.
            dismissDialog();
            binding.save.setEnabled(true);
            viewModel.checkGrassSensorStatus();
        }

        @Override
        protected void onRobotDetectError() {

        }

        @Override
        public void onRobotConnectionLost() {
            // Retry keeps the screen and asks the viewmodel to reconnect; cancel finishes the
            // activity.
            showAlert(R.string.connection_lost, R.string.cannot_comunicate_with_device, R.string.retry, (dialog, which) -> {
                dialog.dismiss();
                viewModel.retryConnection();
            }, android.R.string.cancel, (dialog, which) -> {
                dialog.dismiss();
                getActivity().finish();
            });
        }

        @Override
        public void onRobotConnectionFailed() {
            super.onRobotConnectionFailed();
            // Same choice as for a lost connection, shown after the base class has handled the
            // failure.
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
            showProgress(getString(R.string.please_wait), false);
        }

        @Override
        public void onRobotConnecting() {
            showProgress(getString(R.string.connection_in_progress), false);
        }

        @Override
        protected int getLayoutResId() {
            return R.layout.grass_sensibility_layout;
        }

        void setupSeekbar() {
            // The seekbar's max and progress come from the model, and every progress change is
            // written back to it, with the label refreshed from getStringValue so it shows the
            // value that will be sent.
            binding.seekbar.setMax(grassSensitivity.getIntervall());
            binding.seekbar.setProgress(grassSensitivity.getValue());
            binding.valueText.setText(grassSensitivity.getStringValue());
            binding.seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // The null check guards against a progress event before a model exists.
                    if (grassSensitivity != null) {
                        grassSensitivity.setValue(progress);
                        binding.valueText.setText(grassSensitivity.getStringValue());

                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
        }

        void connect() {
            // 0: not connected yet
            if (viewModel.getStatus().getValue() == 0) {
                viewModel.connectWith(null);
            }
        }

        @Override
        public void onClick(View v) {


            // The sign of compare() selects the path: above the stored value or below it shows the
            // matching warning, and the value is sent only if the user confirms; an unchanged
            // value is sent at once. The current autosetup flag always goes with it.
            if (grassSensitivity != null) {
                int compare = grassSensitivity.compare();
                if (compare > 0) {
                    showMoreAlert();
                } else if (compare < 0) {
                    showLessAlert();
                } else {
                    viewModel.setGrassSensibility(grassSensitivity.getRealValue(), autosetup);
                }
            }
        }


        void showMoreAlert() {
            // OK sends the value and cancel only closes the dialog, so after a cancel the seekbar
            // change stays unsaved until save is pressed again.
            showAlert(R.string.attention, R.string.positive_grass_sensor_value_help, android.R.string.ok, (dialog, which) -> {
                notShowAgain = true;
                viewModel.setGrassSensibility(grassSensitivity.getRealValue(), autosetup);
                dialog.dismiss();
            }, android.R.string.cancel, (dialog, which) -> dialog.dismiss(), false);
        }

        void showLessAlert() {
            showAlert(R.string.attention, R.string.negative_grass_sensor_value_help, android.R.string.ok, (dialog, which) -> {
                notShowAgain = true;
                viewModel.setGrassSensibility(grassSensitivity.getRealValue(), autosetup);
                dialog.dismiss();
            }, android.R.string.cancel, (dialog, which) -> dialog.dismiss(), false);
        }
    }
}
