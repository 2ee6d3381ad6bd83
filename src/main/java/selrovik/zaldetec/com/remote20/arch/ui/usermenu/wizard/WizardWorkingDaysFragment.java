/*
 * Drives the working-days wizard step. Two WeekView widgets write the working and clean day masks
 * into the shared WizardViewModel, and observers push the view model's masks back into the widgets
 * so defaults and earlier choices appear. The next button validates both masks, shows an alert for
 * the first failure and calls viewModel.next only when both pass; prev always goes back. DIY and
 * Am2000 supply the view model from the activity scope, so every wizard step of one activity
 * shares the same instance.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.wizard;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;

import it.valsavik.ambrogiolibrary.customview.WeekView;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.base.BindingViewmodelFragment;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.am2000.Am2000WizardViewModel;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.diy.DIYWizardViewModel;
import selrovik.zaldetec.com.remote20.databinding.WizardWorkingDaysLayoutBinding;

public abstract class WizardWorkingDaysFragment<T extends WizardViewModel> extends BindingViewmodelFragment<T, WizardWorkingDaysLayoutBinding> {

    /**
     * Each working-days change also recomputes default start times through setWorkingDays.
     */
    final WeekView.OnWeekDaysChangeListener workingDayListener = new WeekView.OnWeekDaysChangeListener() {
        @Override
        public void onWeekDaysChanged(WeekView weekView, int i) {
            viewModel.setWorkingDays(i);
        }
    };

    final WeekView.OnWeekDaysChangeListener cleanDayListener = new WeekView.OnWeekDaysChangeListener() {
        @Override
        public void onWeekDaysChanged(WeekView weekView, int i) {
            viewModel.setCleanDays(i);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rv = super.onCreateView(inflater, container, savedInstanceState);
        binding.weekView2.setOnWeekDaysChangeListener(workingDayListener);
        binding.weekClean.setOnWeekDaysChangeListener(cleanDayListener);
        binding.stepButton.next.setOnClickListener(next);
        binding.stepButton.prev.setOnClickListener((v) -> {
            viewModel.prev();
        });
        return rv;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Bound to the view lifecycle, so updates stop when this view is destroyed while the
        // activity-scoped view model lives on.
        viewModel.workingDays.observe(getViewLifecycleOwner(), (id) -> binding.weekView2.setWeekDays((Integer) id));
        viewModel.cleanDays.observe(getViewLifecycleOwner(), (id) -> binding.weekClean.setWeekDays((Integer) id));
    }


    protected int getLayoutResId() {
        return R.layout.wizard_working_days_layout;
    }


    /**
     * Working days are checked first, so the clean-days alert appears only once the day count
     * meets the table minimum.
     */
    final View.OnClickListener next = (v) -> {
        if (!viewModel.validateWorkingDays()) {
            showAlert(R.string.attention, R.string.wizard_workingdays_alert, android.R.string.ok, (d, w) -> {
                d.dismiss();
            }, 0, null, true);
        } else if (!viewModel.validateCleanDays()) {
            showAlert(
                    getString(R.string.attention),
                    Html.fromHtml(getString(R.string.wizard_border_cut_error_message)),
                    getString(android.R.string.ok),
                    (d, w) -> {
                        d.dismiss();
                    },
                    null,
                    null,
                    true
            );
        } else {
            viewModel.next();
        }
    };

    /**
     * getActivity() must be non-null here, since the view model is fetched from the activity
     * scope.
     */
    public static class DIY extends WizardWorkingDaysFragment<DIYWizardViewModel> {
        public void initViewModel() {
            viewModel = ViewModelProviders.of(getActivity()).get(DIYWizardViewModel.class);
        }
    }

    public static class Am2000 extends WizardWorkingDaysFragment<Am2000WizardViewModel> {

        public void initViewModel() {
            viewModel = ViewModelProviders.of(getActivity()).get(Am2000WizardViewModel.class);
        }
    }
}
