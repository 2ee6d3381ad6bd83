/*
 * A wizard step where the user picks start times for one or two mowing cycles, each held in the
 * view model as minutes after midnight. Tapping a cycle bar opens a TimePickerDialog preset from
 * that value. The chosen time must pass checkCollisions and then checkOverslaps before
 * updateCycleStart stores it, and a failure shows an alert instead. Observers redraw each bar from
 * its start to start plus getDuration. The DIY subclass adds a work-mode switch that mirrors
 * workmodeEnabled in both directions.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.wizard;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.Html;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.base.BindingViewmodelFragment;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.am2000.Am2000WizardViewModel;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.diy.DIYWizardViewModel;
import selrovik.zaldetec.com.remote20.databinding.WizardWorkingtimeLayoutBinding;

public abstract class WizardCycleTimesFragment<T extends WizardViewModel<?>> extends BindingViewmodelFragment<T, WizardWorkingtimeLayoutBinding> {

   /**
    * 07:30 becomes 7 * 60 + 30 = 450. Collisions are checked first, and overlaps are checked only
    * if that passes, so only one alert ever shows.
    */
   final TimePickerDialog.OnTimeSetListener startTime1Listener = (view, hourOfDay, minute) ->{
      final int value = hourOfDay * 60 + minute;
      //check collisions
       if(!viewModel.checkCollisions(1, value)) {
          showCycleNotValid();
       }else{
          if(!viewModel.checkOverslaps(1,value)) {
              showCycleOverlaps();
          }else{
              viewModel.updateCycleStart(1,value);
          }
       }
   };

   final View.OnClickListener startTime1 = v->{

       // The reverse of the listener's conversion: 450 gives hour 7 and minute 30. The picker uses
       // the device's 12 or 24 hour setting.
       int hour = viewModel.startTime1.getValue()/60;
       int minute = viewModel.startTime1.getValue()%60;
       new TimePickerDialog(getContext(), startTime1Listener ,hour, minute, DateFormat.is24HourFormat(getContext())).show();
   };

    /**
     * The same checks as cycle 1, with index 2 passed to the view model.
     */
    final TimePickerDialog.OnTimeSetListener startTime2Listener = (view, hourOfDay, minute) ->{
        final int value = hourOfDay * 60 + minute;
        //check collisions
        if(!viewModel.checkCollisions(2, value)) {
            showCycleNotValid();
        }else{
            if(!viewModel.checkOverslaps(2,value)) {
                showCycleOverlaps();
            }else{
                viewModel.updateCycleStart(2,value);
            }

        }
    };

    final View.OnClickListener startTime2 = v->{
        int hour = viewModel.startTime2.getValue()/60;
        int minute = viewModel.startTime2.getValue()%60;
        new TimePickerDialog(getContext(), startTime2Listener ,hour, minute, DateFormat.is24HourFormat(getContext())).show();
    };


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel.startTime1.observe(getViewLifecycleOwner(), minutes -> {
            // The duration is added as minutes and both ends are then multiplied by 60. For
            // example, start 450 with duration 120 gives 27000 to 34200. postInvalidate makes the
            // bar redraw with the new interval.
            binding.cycleTimeBar1.setIntervall(minutes * 60, (minutes + viewModel.getDuration()) * 60);
            binding.cycleTimeBar1.postInvalidate();
        });

        viewModel.startTime2.observe(getViewLifecycleOwner(), minutes -> {
            binding.cycleTimeBar2.setIntervall(minutes * 60, (minutes + viewModel.getDuration()) * 60);
            binding.cycleTimeBar2.postInvalidate();
        });
        setupView();
     }


    void setupView(){


        // With a count of 1 or less, the second title and bar are hidden, though the click
        // listener is still attached below.
        int count = viewModel.getCycleTimeCount();
        binding.titleCycle2.setVisibility(count>1?View.VISIBLE:View.GONE);
        binding.cycleTimeBar2.setVisibility(count>1?View.VISIBLE:View.GONE);

        binding.cycleTimeBar1.setOnClickListener(startTime1);
        binding.cycleTimeBar2.setOnClickListener(startTime2);

        // Size and duration are read once here and are not refreshed by any observer.
        binding.gardenSize.setText(getString(R.string.your_lawn_size,viewModel.getTotGardenArea()));
        binding.duration.setText(getString(R.string.cycle_duration, viewModel.getDuration()));

        binding.stepButton.next.setOnClickListener(v->viewModel.next());
        binding.stepButton.prev.setOnClickListener(V->viewModel.prev());

    }

    /**
     * The error text is HTML in the string resource and is rendered with Html.fromHtml. Only an OK
     * button with a listener is given.
     */
    void showCycleNotValid(){

        showAlert(
                getString(R.string.attention),
                Html.fromHtml(getString(R.string.wizard_cycle_error_message)),
                getString(android.R.string.ok),
                (dialog, which) -> dialog.dismiss(),
                null, null, true
        );

    }

    /**
     * Uses the resource-id overload of showAlert, where OK only dismisses the dialog.
     */
    void showCycleOverlaps() {
        showAlert(R.string.attention, R.string.wizard_cycle_overlaps_error,
                android.R.string.ok, (dialog, which) -> dialog.dismiss(),
                0, null, true
        );
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.wizard_workingtime_layout;
    }

    public static class Am2000 extends WizardCycleTimesFragment<Am2000WizardViewModel>{
        @Override
        public void initViewModel() {
            viewModel = ViewModelProviders.of(getActivity()).get(Am2000WizardViewModel.class);
        }
    }

    public static class DIY extends WizardCycleTimesFragment<DIYWizardViewModel> {
        @Override
        public void initViewModel() {
            viewModel = ViewModelProviders.of(getActivity()).get(DIYWizardViewModel.class);

        }
        /**
         * Pushes the switch state to the view model and updates the label and description to
         * match.
         */
        final CompoundButton.OnCheckedChangeListener cbWorkmodeListener = (cb, isChecked) -> {
            viewModel.enableWorkmode(isChecked);
            updateWorkmodeDescription(isChecked);
        };


        /**
         * Only DIY calls this, so in Am2000 these views keep the visibility the layout gives them.
         * The description is filled from the current state before the listener is attached, so
         * this first update does not call enableWorkmode.
         */
        void setupWorkmode(){
            binding.workmodeLabel.setVisibility(View.VISIBLE);
            binding.workmode.setVisibility(View.VISIBLE);
            binding.workmodeDesc.setVisibility(View.VISIBLE);
            updateWorkmodeDescription(binding.workmode.isChecked());
            binding.workmode.setOnCheckedChangeListener(cbWorkmodeListener);
        }

        void updateWorkmodeDescription(boolean isChecked){
            binding.workmodeLabel.setText(isChecked ? R.string.workmode_auto : R.string.workmode_manual);
            binding.workmodeDesc.setText(isChecked ? R.string.workmode_on_desc : R.string.workmode_off_desc);
        }

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View view = super.onCreateView(inflater, container,savedInstanceState);
            // Runs before onViewCreated, so the listener is already attached when the
            // workmodeEnabled observer first sets the switch.
            setupWorkmode();
            return view;
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            // A null value counts as off. setChecked fires the change listener when the state
            // differs, so an incoming value also calls enableWorkmode with that same value and
            // refreshes the texts.
            viewModel.workmodeEnabled.observe(getViewLifecycleOwner(), enabled-> binding.workmode.setChecked(enabled!=null?enabled:false));
        }
    }
}
