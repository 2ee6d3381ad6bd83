/*
 * Shows the DIY robot's configuration menu. It builds the shared DiyViewModel, waits for the mower
 * record, wraps it in a binding model and only then starts observing the connection status. IDLE
 * opens the Bluetooth connection, and other statuses go to the base class. ready() reads or writes
 * the configuration, and a finished read adds the menu fragment once, which then also handles back
 * presses.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.diy;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import java.util.concurrent.ExecutorService;

import selrovik.zaldetec.com.remote20.Application;
import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.repo.GarageRepository;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.BaseMenuViewmodel.Status;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.diy.DiyViewModel;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.LxxMenuActivity;
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;
import selrovik.zaldetec.com.remote20.databinding.AppBarMenuBinding;

/**
 * Activity that shows the menu for the DIY robot
 *
 * <p>
 *  The activity contains a fragment with the menu
 * </p>
 */
public class DIYMenuActivity extends LxxMenuActivity<DiyViewModel> {
    // Tag used to find the menu fragment
    private static final String FRAG_TAG = DIYMenuFragment.class.getCanonicalName();
    // Whether this activity already observes the status
    private boolean mObservingStatus;

    @Override
    public void initViewModel() {
        Application application = (Application) getApplication();
        GarageRepository garageRepository = application.getGarageRepository();
        ExecutorService executor = application.getAppExecutors().getBtExecutor();

        // ViewModelProviders scopes the instance to this activity, so DIYMenuFragment's plain
        // lookup with getActivity() returns this same object built with the repository, Bluetooth
        // executor and application.
        viewModel = ViewModelProviders.of(this,
                new DiyViewModel.Factory(garageRepository,
                        executor,
                        application))
                .get(DiyViewModel.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel.setRobotId(mRobotId);
        viewModel.liveMower.observe(this, mower -> {
            if (mower != null) {
                // The bindingmodel is set and then, the status is observed
                mMower = new MowerBindingModel(mower);
                binding.container.setMower(mMower);
                // liveMower can emit many times, and without this flag each non-null emission
                // would add another status observer, so updateUi would run more than once per
                // status change.
                if (!mObservingStatus) {
                    mObservingStatus = true;
                    viewModel.getStatus().observe(this, this::updateUi);
                }
            } else {
                // A null mower clears the flag and drops this owner's status observers, so a later
                // non-null mower registers exactly one observer again.
                mObservingStatus = false;
                viewModel.getStatus().removeObservers(this);
            }

        });
    }

    @Override
    protected void updateUi(int status) {
        // IDLE: not connected yet, so the connection is started
        if (status == Status.IDLE) {
            // mMower is assigned before the status observer is added, so IDLE can use its
            // address.
            viewModel.connectWith(mMower.getBtAddress());
            // The progress bar stays visible until onMenuReadCompleted hides it.
            binding.container.progress.setVisibility(View.VISIBLE);
        } else {
            super.updateUi(status);
        }
    }

    @Override
    public void onBackPressed() {
        // The lookup uses the same tag onMenuReadCompleted adds the fragment with; before the
        // first read completes it finds nothing and the default back behaviour runs.
        DIYMenuFragment fragment = (DIYMenuFragment) getSupportFragmentManager().findFragmentByTag(FRAG_TAG);
        if (fragment == null)
            super.onBackPressed();
        else
            fragment.onBackPressed();
    }

    @Override
    protected void ready() {
        // The fragment's save button calls enableWrite() before retryConnection(), so the check
        // here decides whether this ready() pushes the edited configuration or reads a fresh one.
        if (viewModel.isWriting())
            viewModel.writeConfiguration();
        else
            viewModel.readConfiguration();
    }

    @Override
    public void onMenuReadCompleted() {
        // A repeated read completion, for example after a reconnect, finds the tagged fragment
        // already present and does not stack a new one.
        if (getSupportFragmentManager().findFragmentByTag(FRAG_TAG) == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(R.anim.bottom_up, R.anim.up_bottom, R.anim.bottom_up, R.anim.up_bottom)
                    .replace(R.id.body, DIYMenuFragment.newInstance(), FRAG_TAG)
                    .commit();
        }
        binding.container.progress.setVisibility(View.GONE);
        binding.container.label.setVisibility(View.GONE);
    }
}
