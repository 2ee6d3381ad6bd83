/*
 * Shows the wizard step where the user picks a single-area or a multi-area garden, plus a help
 * dialog about secondary areas. A tap on either option card writes the choice into the wizard view
 * model and then advances, so this step has no next button, while prev steps back. The DIY and
 * Am2000 subclasses differ only in which activity-scoped view model they fetch, which lets other
 * fragments of the same activity see the choice.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.wizard;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.base.BindingViewmodelFragment;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.am2000.Am2000WizardViewModel;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.diy.DIYWizardViewModel;
import selrovik.zaldetec.com.remote20.databinding.WizardGardenLayoutBinding;

public abstract class WizardGardenTypeFragment<T extends WizardViewModel> extends BindingViewmodelFragment<T, WizardGardenLayoutBinding> {

    public WizardGardenTypeFragment() {
        super();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);

        // The option is stored before next() is called, so whatever next() does already has the
        // chosen garden type.
        binding.singleArea.getRoot().setOnClickListener(view -> {
            viewModel.setSingleArea();
            viewModel.next();
        });
        binding.multiArea.getRoot().setOnClickListener(view -> {
            viewModel.setMultiArea();
            viewModel.next();
        });


        // Hidden because tapping one of the two cards is itself the way forward.
        binding.stepButton.next.setVisibility(View.GONE);
        binding.stepButton.prev.setOnClickListener(view -> viewModel.prev());

        binding.info.setOnClickListener(view -> showHelp());


        return v;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.wizard_garden_layout;
    }


    void showHelp() {
        // The help text is an HTML string resource parsed into styled text. The only button just
        // dismisses the dialog.
        Spanned msg = Html.fromHtml(getString(R.string.area_secondary_wizard_help));

        showAlert(getString(R.string.secondary_area), msg, getString(android.R.string.ok),
                (dialog, which) -> dialog.dismiss(), null, null, true);
    }

    /**
     * Scoped to the activity, so this shares one DIYWizardViewModel instance with
     * WizardMultiAreaFragment.DIY and any other fragment of that activity.
     */
    public static class DIY extends WizardGardenTypeFragment<DIYWizardViewModel> {

        @Override
        public void initViewModel() {
            viewModel = ViewModelProviders.of(getActivity()).get(DIYWizardViewModel.class);
        }
    }

    /**
     * Same activity scope as DIY, here with the Am2000WizardViewModel, which WizardLangFragment
     * and WizardMultiAreaFragment.Am2000 also use.
     */
    public static class Am2000 extends WizardGardenTypeFragment<Am2000WizardViewModel> {

        @Override
        public void initViewModel() {
            viewModel = ViewModelProviders.of(getActivity()).get(Am2000WizardViewModel.class);
        }
    }
}
