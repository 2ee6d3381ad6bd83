/*
 * Shared flow for configuration wizards. A wizard status from 0 to 7 selects the step fragment to
 * show. Status 7 removes the last step and shows progress while the configuration is read. Once
 * reading completes, the wizard's answers are merged into the configuration and written back.
 * ready() either resumes a pending write or starts a read. Back presses ask for confirmation
 * unless the manual is open.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.wizard;

import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.manuals.ManualListFragment;
import selrovik.zaldetec.com.remote20.arch.ui.manuals.ManualMowerFragment;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.LxxMenuActivity;
import selrovik.zaldetec.com.remote20.databinding.AppBarMenuBinding;

public abstract class BaseWizardMainActivity<T extends WizardViewModel> extends LxxMenuActivity<T> implements WelcomeFragment.IManual {
    /**
     * Key used for both the intent extra and the saved state holding the robot id.
     */
    public static final String RobotIdKey = "_RobotIdKey_";
    protected String mRobotId;

    @Override
    protected void onMenuReadCompleted() {
        // The wizard values must be applied before writing is enabled and started, or the old
        // configuration would be written.
        viewModel.updateConfigWithWizard();
        viewModel.enableWrite();
        viewModel.writeConfiguration();
        binding.container.progress.setVisibility(View.VISIBLE);
        binding.container.label.setText(R.string.writing_configuration);
    }

    @Override
    protected void ready() {
        // A write already in progress is resumed in preference to reading again.
        if (viewModel.isWriting()) {
            viewModel.writeConfiguration();
        } else {
            viewModel.readConfiguration();
        }
    }

    @Override
    protected void updateUi(int status) {
        super.updateUi(status);
    }

    void updateWizardUi(int status) {
        // Each value is checked on its own. Status 0 also refreshes the view model before the
        // welcome step, and values outside 0 to 7 show nothing.
        if (status == 0) {
            viewModel.update();
            addWelcomeFragment();
        }
        if (status == 1)
            addLanguageFragment();
        if (status == 2)
            addGardenTypeFragment();
        if (status == 3)
            addSingleAreaFragment();
        if (status == 4)
            addMultiAreaFragment();
        if (status == 5)
            addDaysFragment();
        if (status == 6)
            addTimeSetupFragment();
        if (status == 7)
            addSaveConfigurationFragment();
    }

    void addSaveConfigurationFragment() {
        showProgress(R.string.please_wait, false);

        FragmentManager fm = getSupportFragmentManager();
        // Only the cycle-times fragment, the step shown before status 7, is removed here.
        Fragment f = fm.findFragmentByTag(WizardCycleTimesFragment.class.getCanonicalName());
        if (f != null)
            fm.beginTransaction().remove(f).commit();

        binding.container.progress.setVisibility(View.VISIBLE);
        binding.container.label.setText(R.string.reading_configuration);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The home button calls the base behaviour directly, so it skips the exit confirmation
            // that system back shows.
            super.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    abstract void addWelcomeFragment();
    abstract void addLanguageFragment();
    abstract void addGardenTypeFragment();
    abstract void addSingleAreaFragment();
    abstract void addMultiAreaFragment();
    abstract void addDaysFragment();
    abstract void addTimeSetupFragment();

    @Override
    public void onBackPressed() {
        String tag = ManualListFragment.class.getCanonicalName();
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment f = fragmentManager.findFragmentByTag(tag);

        // Without the manual, back asks before leaving. With the manual open, back pops the
        // manual's back-stack entry.
        if (f == null) {
            showExitAlert();
        } else {
            super.onBackPressed();
        }
    }

    void showExitAlert() {
        showAlert(
                R.string.are_you_sure,
                R.string.wizard_configuration_exit_message,
                R.string.no, (dialog, which) -> dialog.dismiss(),
                R.string.yes, (dialog, which) -> {
                    dialog.dismiss();
                    // Calls the superclass method, bypassing this class's override, so the dialog
                    // does not open again.
                    super.onBackPressed();
                },
                true
        );
    }

    @Override
    public void showManual() {
        final String tag = ManualListFragment.class.getCanonicalName();
        FragmentManager fm = getSupportFragmentManager();
        Fragment f = fm.findFragmentByTag(tag);
        // The tag is the ManualListFragment name, which is the same tag onBackPressed checks. add
        // keeps the current step underneath, and addToBackStack lets back remove only the manual.
        if (f == null) {
            fm
                    .beginTransaction()
                    .add(R.id.body, ManualMowerFragment.newInstance(mMower), tag)
                    .addToBackStack(null)
                    .commit();
        }
    }
}
