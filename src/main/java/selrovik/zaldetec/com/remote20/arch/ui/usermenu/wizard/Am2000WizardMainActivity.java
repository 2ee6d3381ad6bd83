/*
 * Wizard activity for the AM2000. It builds its view model from the application's garage
 * repository and Bluetooth executor, and reads the robot id from saved state or the launching
 * intent. Each non-null mower emitted by liveMower is wrapped in a MowerBindingModel, after which
 * the activity starts observing the wizard status and the device status. The base class turns the
 * wizard status into calls to the add*Fragment methods. Each of these puts the AM2000 version of a
 * step fragment into R.id.body under a tag built from its class name, and does nothing if a
 * fragment with that tag already exists.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.wizard;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import java.util.concurrent.ExecutorService;

import selrovik.zaldetec.com.remote20.Application;
import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.repo.GarageRepository;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.am2000.Am2000WizardViewModel;
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;

public class Am2000WizardMainActivity extends BaseWizardMainActivity<Am2000WizardViewModel> {
    @Override
    public void initViewModel() {
        // The cast requires the app's own Application subclass to be the running application
        // object.
        final Application application = (Application) getApplication();
        GarageRepository repository = application.getGarageRepository();
        ExecutorService btExecutor = application.getAppExecutors().getBtExecutor();
        // ViewModelProviders returns the instance kept for this activity across configuration
        // changes, and the factory is used only when no instance exists yet.
        viewModel = ViewModelProviders.of(this, new Am2000WizardViewModel.Factory(repository, btExecutor, application)).get(Am2000WizardViewModel.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When saved state exists, its id is used instead of the intent extra.
        if (savedInstanceState != null) {
            mRobotId = savedInstanceState.getString(RobotIdKey);
        } else {
            mRobotId = getIntent().getStringExtra(RobotIdKey);
        }

        viewModel.setRobotId(mRobotId);
        // Tied to this activity's lifecycle, so updates stop when it is destroyed.
        viewModel.liveMower.observe(this, mower -> {
            if (mower != null) {
                mMower = new MowerBindingModel(mower);
                viewModel.update();
                // Observers are removed before observing again, so repeated mower emissions do not
                // stack duplicate wizard or status observers.
                viewModel.getWizardStatus().removeObservers(this);
                viewModel.getStatus().removeObservers(this);
                viewModel.getWizardStatus().observe(this, this::updateWizardUi);
                viewModel.getStatus().observe(this, this::updateUi);
            } else {
                // A null mower stops wizard and status updates until a mower arrives again.
                viewModel.getWizardStatus().removeObservers(this);
                viewModel.getStatus().removeObservers(this);
            }
        });
    }

    @Override
    protected void notAuthenticated() {
        // OK retries the login with null and false, and Cancel closes the wizard.
        showAlert(R.string.authentication_required, R.string.not_authenticated, android.R.string.ok, (dialogInterface, i) -> {
            dialogInterface.dismiss();
            viewModel.login(null, false);
        }, android.R.string.cancel, (dialogInterface, i) -> {
            dialogInterface.dismiss();
            finish();
        }, false);
    }

    @Override
    void addWelcomeFragment() {
        // The tag is the outer WelcomeFragment name even though the instance is WelcomeAM2000. The
        // lookup uses the same tag, so the check stays consistent.
        final String tag = WelcomeFragment.class.getCanonicalName();
        FragmentManager fm = getSupportFragmentManager();
        Fragment f = fm.findFragmentByTag(tag);
        // Skips the transaction when the same step is emitted again, for example when status
        // LiveData re-delivers its value after the activity is recreated.
        if (f == null) {
            fm
                    .beginTransaction()
                    .replace(R.id.body, WelcomeFragment.WelcomeAM2000.newInstance(Am2000WizardMainActivity.this), tag)
                    .commit();
        }
    }

    @Override
    void addLanguageFragment() {
        final String tag = WizardLangFragment.class.getCanonicalName();
        FragmentManager fm = getSupportFragmentManager();
        Fragment f = fm.findFragmentByTag(tag);
        if (f == null) {
            // replace removes the previous step's fragment from R.id.body, so only one step is
            // shown at a time.
            fm
                    .beginTransaction()
                    .replace(R.id.body, new WizardLangFragment(), tag)
                    .commit();
        }
    }

    @Override
    void addGardenTypeFragment() {
        final String tag = WizardGardenTypeFragment.class.getCanonicalName();
        FragmentManager fm = getSupportFragmentManager();
        Fragment f = fm.findFragmentByTag(tag);
        if (f == null) {
            fm
                    .beginTransaction()
                    .replace(R.id.body, new WizardGardenTypeFragment.Am2000(), tag)
                    .commit();
        }
    }

    @Override
    void addSingleAreaFragment() {
        final String tag = WizardSingleAreaFragment.class.getCanonicalName();
        FragmentManager fm = getSupportFragmentManager();
        Fragment f = fm.findFragmentByTag(tag);
        if (f == null) {
            fm
                    .beginTransaction()
                    .replace(R.id.body, new WizardSingleAreaFragment.Am2000(), tag)
                    .commit();
        }
    }

    @Override
    void addMultiAreaFragment() {
        final String tag = WizardMultiAreaFragment.class.getCanonicalName();
        FragmentManager fm = getSupportFragmentManager();
        Fragment f = fm.findFragmentByTag(tag);
        if (f == null) {
            fm
                    .beginTransaction()
                    .replace(R.id.body, new WizardMultiAreaFragment.Am2000(), tag)
                    .commit();
        }
    }

    @Override
    void addDaysFragment() {
        final String tag = WizardWorkingDaysFragment.class.getCanonicalName();
        FragmentManager fm = getSupportFragmentManager();
        Fragment f = fm.findFragmentByTag(tag);
        if (f == null) {
            fm
                    .beginTransaction()
                    .replace(R.id.body, new WizardWorkingDaysFragment.Am2000(), tag)
                    .commit();
        }
    }

    @Override
    void addTimeSetupFragment() {
        // Same tag that addSaveConfigurationFragment looks up to remove this step.
        final String tag = WizardCycleTimesFragment.class.getCanonicalName();
        FragmentManager fm = getSupportFragmentManager();
        Fragment f = fm.findFragmentByTag(tag);
        if (f == null) {
            fm
                    .beginTransaction()
                    .replace(R.id.body, new WizardCycleTimesFragment.Am2000(), tag)
                    .commit();
        }
    }
}
