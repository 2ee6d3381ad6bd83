/*
 * Lets the user set the main garden size and up to two secondary areas, each with a size, a
 * distance in meters and a clockwise or anticlockwise direction. onViewCreated first registers
 * observers that render the view model's LiveData into the views, then the setup methods attach
 * click listeners. Value edits go to the view model, either through a bottom-sheet number picker
 * or through setAreaClockwise, and the observers, not the listeners, update texts and colors. The
 * second area is offered only when the view model reports more than one area, and it shows only
 * while its checkbox is ticked.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.wizard;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.base.BindingViewmodelFragment;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.am2000.Am2000WizardViewModel;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.diy.DIYWizardViewModel;
import selrovik.zaldetec.com.remote20.databinding.WizardAreaLayoutBinding;

public abstract class WizardMultiAreaFragment<T extends WizardViewModel<?>> extends
        BindingViewmodelFragment<T, WizardAreaLayoutBinding> {

    public WizardMultiAreaFragment() {
        super();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);

        return v;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        // Values are shown as plain integers with a unit suffix; for example, 250 becomes "250
        // m2".
        viewModel.mMainAreaSize.observe(getViewLifecycleOwner(), size -> {
            binding.mainGardenSize.setText(String.valueOf(size) + " m2");
        });


        viewModel.mArea1Size.observe(getViewLifecycleOwner(), size -> {
            binding.secondaryArea1.dimension.setText(String.valueOf(size) + " m2");
        });
        viewModel.mArea1Meters.observe(getViewLifecycleOwner(), distance -> {
            binding.secondaryArea1.distance.setText(String.valueOf(distance) + " m");
        });
        // The selected direction button gets the accent color on stroke and text, and the other
        // turns white. The Boolean is unboxed, so this LiveData must not emit null.
        viewModel.mArea1Direction.observe(getViewLifecycleOwner(), clockwise -> {
            int selectedColor = getContext().getResources().getColor(R.color.colorAccent);
            int notSelectedColor = getContext().getResources().getColor(R.color.white);

            if (clockwise) {
                binding.secondaryArea1.clockwise.setStrokeColor(ColorStateList.valueOf(selectedColor));
                binding.secondaryArea1.clockwise.setTextColor(selectedColor);
                binding.secondaryArea1.anticlockwise.setStrokeColor(ColorStateList.valueOf(notSelectedColor));
                binding.secondaryArea1.anticlockwise.setTextColor(notSelectedColor);
            } else {
                binding.secondaryArea1.clockwise.setStrokeColor(ColorStateList.valueOf(notSelectedColor));
                binding.secondaryArea1.clockwise.setTextColor(notSelectedColor);
                binding.secondaryArea1.anticlockwise.setStrokeColor(ColorStateList.valueOf(selectedColor));
                binding.secondaryArea1.anticlockwise.setTextColor(selectedColor);
            }
        });


        viewModel.mArea2Size.observe(getViewLifecycleOwner(), size -> {
            binding.secondaryArea2.dimension.setText(String.valueOf(size) + " m2");
        });
        viewModel.mArea2Meters.observe(getViewLifecycleOwner(), distance -> {
            binding.secondaryArea2.distance.setText(String.valueOf(distance) + " m");
        });
        // Same styling as the first area, applied to the second area's pair of buttons.
        viewModel.mArea2Direction.observe(getViewLifecycleOwner(), clockwise -> {
            int selectedColor = getContext().getResources().getColor(R.color.colorAccent);
            int notSelectedColor = getContext().getResources().getColor(R.color.white);

            if (clockwise) {
                binding.secondaryArea2.clockwise.setStrokeColor(ColorStateList.valueOf(selectedColor));
                binding.secondaryArea2.clockwise.setTextColor(selectedColor);
                binding.secondaryArea2.anticlockwise.setStrokeColor(ColorStateList.valueOf(notSelectedColor));
                binding.secondaryArea2.anticlockwise.setTextColor(notSelectedColor);
            } else {
                binding.secondaryArea2.clockwise.setStrokeColor(ColorStateList.valueOf(notSelectedColor));
                binding.secondaryArea2.clockwise.setTextColor(notSelectedColor);
                binding.secondaryArea2.anticlockwise.setStrokeColor(ColorStateList.valueOf(selectedColor));
                binding.secondaryArea2.anticlockwise.setTextColor(selectedColor);
            }
        });

        // Runs on every view creation, so listeners and the checkbox state are set up again each
        // time the view is rebuilt.
        setupMaingArea();
        setupArea1();
        setupArea2();
        setupBottomMenu();
        setupHelp();
    }

    /**
     * Reads the start from getAreaSize(0) and writes the result into mMainAreaSize. The picker's
     * upper bound is relative to the current size: with a current value of 300 and a getAreaMax()
     * of 500, the picker allows up to 800.
     */
    void setupMaingArea() {
        binding.mainGardenSize.setOnClickListener(view -> {
            // getValue() is unboxed to int, so the LiveData must already hold a value when the
            // user taps.
            int startValue = viewModel.getAreaSize(0).getValue();

            showInputFragment(R.string.main_area, R.string.dimension, startValue,
                    WizardViewModel.getAreaStep(), startValue + viewModel.getAreaMax(),
                    viewModel.getAreaMin(),
                    value -> viewModel.mMainAreaSize.setValue(value));

        });
    }

    void setupArea1() {
        binding.secondaryArea1.title.setText(getString(R.string.area_1));

        // These buttons do not restyle themselves; their look comes only from the mArea1Direction
        // observer.
        binding.secondaryArea1.clockwise.setOnClickListener(view -> {
            viewModel.setAreaClockwise(1, true);
        });
        binding.secondaryArea1.anticlockwise.setOnClickListener(view -> {
            viewModel.setAreaClockwise(1, false);
        });

        binding.secondaryArea1.dimension.setOnClickListener(view -> {
            int startValue = viewModel.getAreaSize(1).getValue();

            showInputFragment(R.string.area_1, R.string.dimension, startValue,
                    WizardViewModel.getAreaStep(), startValue + viewModel.getAreaMax(),
                    viewModel.getAreaMin(),
                    value -> viewModel.mArea1Size.setValue(value));

        });
        // Distance uses a fixed range from getMetersMin() to getMetersMax() in getMetersStep()
        // increments, not a bound relative to the current value.
        binding.secondaryArea1.distance.setOnClickListener(view -> {
            int startValue = viewModel.mArea1Meters.getValue();
            showInputFragment(R.string.area_1, R.string.distance, startValue,
                    WizardViewModel.getMetersStep(), viewModel.getMetersMax(),
                    viewModel.getMetersMin(),
                    value -> viewModel.mArea1Meters.setValue(value));
        });
    }

    void setupArea2() {

        // Unchecked before its listener is attached, so this reset does not fire the listener and
        // leaves mArea2Size untouched.
        binding.area2Cb.setChecked(false);
        // When getAreaCount() is 1 or less, both the checkbox and the extra label are hidden, so
        // the second area cannot be opened.
        binding.area2Cb.setVisibility(viewModel.getAreaCount() > 1 ? View.VISIBLE : View.GONE);
        binding.more.setVisibility(viewModel.getAreaCount() > 1 ? View.VISIBLE : View.GONE);

        binding.secondaryArea2.getRoot().setVisibility(!binding.area2Cb.isChecked() ? View.GONE : View.VISIBLE);

        // Unticking sets the second area's size to 0 before hiding its card. Ticking only shows
        // the card again, with whatever distance and direction are stored.
        binding.area2Cb.setOnCheckedChangeListener((view, state) -> {
            if (!state) viewModel.mArea2Size.setValue(0);
            binding.secondaryArea2.getRoot().setVisibility(!state ? View.GONE : View.VISIBLE);
        });

        binding.secondaryArea2.title.setText(getString(R.string.area_2));

        binding.secondaryArea2.clockwise.setOnClickListener(view -> {
            viewModel.setAreaClockwise(2, true);
        });
        binding.secondaryArea2.anticlockwise.setOnClickListener(view -> {
            viewModel.setAreaClockwise(2, false);
        });

        binding.secondaryArea2.dimension.setOnClickListener(view -> {
            // Uses the same relative upper bound as the other sizes, with getAreaSize(2) as the
            // starting value.
            int startValue = viewModel.getAreaSize(2).getValue();

            showInputFragment(R.string.area_2, R.string.dimension, startValue,
                    WizardViewModel.getAreaStep(), startValue + viewModel.getAreaMax(),
                    viewModel.getAreaMin(),
                    value -> viewModel.mArea2Size.setValue(value));

        });
        binding.secondaryArea2.distance.setOnClickListener(view -> {
            int startValue = viewModel.mArea2Meters.getValue();
            showInputFragment(R.string.area_2, R.string.distance, startValue,
                    WizardViewModel.getMetersStep(), viewModel.getMetersMax(),
                    viewModel.getMetersMin(),
                    value -> viewModel.mArea2Meters.setValue(value));
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.wizard_area_layout;
    }

    private void setupBottomMenu() {
        binding.stepButton.prev.setOnClickListener(view -> viewModel.prev());
        binding.stepButton.next.setOnClickListener(view -> viewModel.next());
    }


    /**
     * The parameters arrive as preset, step, max, min, but newInstance takes min before max, so
     * the order flips in the call below. The class name serves as the tag, and if a picker is
     * already attached, a further tap is ignored instead of stacking dialogs.
     */
    void showInputFragment(int title, int label, int preset, int step, int max,
                           int min, InputSheetDialog.OnInputSheet callback) {
        String tag = InputSheetDialog.class.getCanonicalName();

        FragmentManager fm = getChildFragmentManager();
        if (fm.findFragmentByTag(tag) == null)
            InputSheetDialog.newInstance(title, label, preset, step, min, max, callback)
                    .show(fm, tag);
    }

    void setupHelp() {
        binding.info.setOnClickListener(view -> {
            showHelp();
        });
    }

    /**
     * Same secondary-area help as the garden type step: an HTML string resource, with an OK button
     * that only dismisses.
     */
    void showHelp() {
        Spanned msg = Html.fromHtml(getString(R.string.area_secondary_wizard_help));

        showAlert(getString(R.string.secondary_area), msg, getString(android.R.string.ok),
                (dialog, which) -> dialog.dismiss(), null, null, true);
    }

    /**
     * Shares the activity's DIYWizardViewModel with WizardGardenTypeFragment.DIY, so the area
     * values and the garden type live in one instance.
     */
    public static class DIY extends WizardMultiAreaFragment<DIYWizardViewModel> {

        @Override
        public void initViewModel() {
            viewModel = ViewModelProviders.of(getActivity()).get(DIYWizardViewModel.class);
        }
    }

    /**
     * Shares the activity's Am2000WizardViewModel with the Am2000 garden type step and
     * WizardLangFragment.
     */
    public static class Am2000 extends WizardMultiAreaFragment<Am2000WizardViewModel> {

        @Override
        public void initViewModel() {
            viewModel = ViewModelProviders.of(getActivity()).get(Am2000WizardViewModel.class);
        }
    }
}
