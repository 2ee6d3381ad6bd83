/*
 * Wizard step for a single-area garden, bound to the wizard_single_area_setup layout. It takes its
 * view model from the activity through one of the two nested subclasses, DIY or Am2000. Button
 * taps go straight to that view model, and the size text is redrawn whenever mMainAreaSize
 * changes.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.wizard;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.base.BindingViewmodelFragment;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.am2000.Am2000WizardViewModel;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.diy.DIYWizardViewModel;
import selrovik.zaldetec.com.remote20.databinding.WizardSingleAreaSetupBinding;

/**
 * Step for a garden of one area: its size goes up and down by one area step, within the model's
 * largest garden. The text follows the view model's main area size.
 */
public abstract class WizardSingleAreaFragment<T extends WizardViewModel<?>> extends
        BindingViewmodelFragment<T, WizardSingleAreaSetupBinding> {

    public WizardSingleAreaFragment() {
        super();
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        // Observing with the view's lifecycle drops this observer when the view is destroyed, so a
        // re-created view does not stack a second one.
        viewModel.mMainAreaSize.observe(getViewLifecycleOwner(), size -> {
            binding.gardenSize.setText(String.valueOf(size) + " m2");
        });

        // Both buttons pass area 0, the one area this step edits.
        binding.up.setOnClickListener(view -> viewModel.increaseArea(0));
        binding.down.setOnClickListener(view -> viewModel.decreaseArea(0));

        binding.stepButton.prev.setOnClickListener(view -> viewModel.prev());
        binding.stepButton.next.setOnClickListener(view -> viewModel.next());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.wizard_single_area_setup;
    }

    public static class DIY extends WizardSingleAreaFragment<DIYWizardViewModel> {

        @Override
        public void initViewModel() {
            // Scoped to the activity, so every wizard step gets this same view model and its
            // state.
            viewModel = ViewModelProviders.of(getActivity()).get(DIYWizardViewModel.class);
        }
    }

    public static class Am2000 extends WizardSingleAreaFragment<Am2000WizardViewModel> {

        @Override
        public void initViewModel() {
            viewModel = ViewModelProviders.of(getActivity()).get(Am2000WizardViewModel.class);
        }
    }
}
