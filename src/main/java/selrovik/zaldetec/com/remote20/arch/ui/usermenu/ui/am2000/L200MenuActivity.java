/*
 * Hosts the mower menu for one robot. It creates Am2000ViewModel with its factory, then waits for
 * the mower record before observing status. An IDLE status starts the Bluetooth connection.
 * ready() chooses between writing and reading, and a completed read brings in Am2000MenuFragment.
 * Back presses are passed to that fragment when it is present, so it can ask about saving.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.am2000;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import java.util.concurrent.ExecutorService;

import selrovik.zaldetec.com.remote20.Application;
import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.repo.GarageRepository;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.BaseMenuViewmodel.Status;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.diy.Am2000ViewModel;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.LxxMenuActivity;
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;
import selrovik.zaldetec.com.remote20.databinding.AppBarMenuBinding;

public class L200MenuActivity extends LxxMenuActivity<Am2000ViewModel> {
    /**
     * Used both to add the fragment and to look it up, so the two must match.
     */
    private static final String FRAG_TAG = Am2000MenuFragment.class.getCanonicalName();
    /**
     * Ensures the status observer is added only once while a mower exists; it is reset when the
     * mower disappears.
     */
    private boolean statusObserved;

    @Override
    public void initViewModel() {
        Application application = (Application) getApplication();
        GarageRepository garageRepository = application.getGarageRepository();
        ExecutorService btExecutor = application.getAppExecutors().getBtExecutor();
        // The factory supplies the repository and Bluetooth executor. The menu fragment later gets
        // this same instance through the activity scope.
        viewModel = ViewModelProviders.of(this, new Am2000ViewModel.Factory(garageRepository, btExecutor, application)).get(Am2000ViewModel.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel.setRobotId(mRobotId);

        viewModel.liveMower.observe(this, m -> {
            if (m != null) {
                mMower = new MowerBindingModel(m);
                binding.container.setMower(mMower);
                if (!statusObserved) {
                    statusObserved = true;
                    // Status is observed only after mMower is set, so updateUi can rely on it for
                    // the Bluetooth address.
                    viewModel.getStatus().observe(L200MenuActivity.this, L200MenuActivity.this::updateUi);
                }
            }
            else {
                statusObserved = false;
                // Removes every status observer owned by this activity, which stops status-driven
                // reconnects while there is no mower.
                viewModel.getStatus().removeObservers(L200MenuActivity.this);
            }
        });
    }

    @Override
    protected void updateUi(int status) {
        // IDLE starts the Bluetooth connection and shows progress; every other status is left
        // to the parent.
        if (status == Status.IDLE) {
            viewModel.connectWith(mMower.getBtAddress());
            binding.container.progress.setVisibility(View.VISIBLE);
        } else
            super.updateUi(status);
    }

    @Override
    public void onBackPressed() {
        Am2000MenuFragment f = (Am2000MenuFragment) getSupportFragmentManager().findFragmentByTag(FRAG_TAG);
        // Before a read completes there is no fragment, so back falls through to the default
        // behaviour.
        if (f == null)
            super.onBackPressed();
        else
            f.onBackPressed();
    }

    @Override
    protected void ready() {
        // The same ready signal serves both paths, and write mode set by the fragment's save
        // decides which one runs.
        if (viewModel.isWriting())
            viewModel.writeConfiguration();
        else
            viewModel.readConfiguration();
    }

    @Override
    public void onMenuReadCompleted() {
        // The fragment is added only if it is not already there, so repeated read completions do
        // not stack copies.
        if (getSupportFragmentManager().findFragmentByTag(FRAG_TAG) == null)
            getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.bottom_up, R.anim.up_bottom, R.anim.bottom_up, R.anim.up_bottom)
                    .replace(R.id.body, Am2000MenuFragment.newInstance(), FRAG_TAG)
                    .commit();

        binding.container.progress.setVisibility(View.GONE);
        binding.container.label.setVisibility(View.GONE);
    }

    @Override
    public void onMenuNotReady() {
        super.onMenuNotReady();
    }

    @Override
    protected void notAuthenticated() {
        // OK calls the view model's login with null and false; Cancel closes the activity.
        showAlert(R.string.authentication_required, R.string.not_authenticated, android.R.string.ok, (dialog, which) -> {
                    dialog.dismiss();
                    viewModel.login(null, false);
                }, android.R.string.cancel, (dialog, which) -> {
            dialog.dismiss();
            finish();
        }, false);
    }
}
