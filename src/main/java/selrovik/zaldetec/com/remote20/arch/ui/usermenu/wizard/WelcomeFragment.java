/*
 * The first wizard screen, shared by the AM2000 and DIY flows. It shows the mower from the
 * activity-scoped view model, offers the manual through an IManual callback and moves the wizard
 * on. Each nested subclass picks its view model type, fetches it from the activity and observes
 * liveMower to refill the binding. WelcomeDIY swaps the base next handler for a confirmation
 * dialog that either advances or closes the activity.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.wizard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.base.BindingViewmodelFragment;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.am2000.Am2000WizardViewModel;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.diy.DIYWizardViewModel;
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;
import selrovik.zaldetec.com.remote20.databinding.WizardWelcomeLayoutBinding;

public abstract class WelcomeFragment<T extends WizardViewModel> extends BindingViewmodelFragment<T, WizardWelcomeLayoutBinding> {


    interface IManual{
        void showManual();
    }

    /**
     * Set by the newInstance factories, or taken from the host activity if it implements IManual.
     * It is not stored in the arguments Bundle.
     */
    protected IManual listener;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container,savedInstanceState);
        // A fragment rebuilt by the system through its no-argument constructor has a null
        // listener. The activity check covers that case, and without either one the tap does
        // nothing.
        binding.viemManual.setOnClickListener(v->{
            if (listener == null && getActivity() instanceof IManual) listener = (IManual) getActivity();
            if (listener != null) listener.showManual();
        });
        // A subclass can replace this handler after super.onCreateView returns, because a view
        // keeps only its last click listener.
        binding.next.setOnClickListener(v->viewModel.next());
        return view;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.wizard_welcome_layout;
    }

    public static class WelcomeAM2000 extends WelcomeFragment<Am2000WizardViewModel>{

        /**
         * The listener lives only in the field, and the empty Bundle carries nothing.
         */
        public static WelcomeAM2000 newInstance(IManual listener){
            Bundle bundle = new Bundle();
            WelcomeAM2000 am = new WelcomeAM2000();
            am.listener = listener;
            am.setArguments(bundle);
            return am;

        }


        @Override
        public void initViewModel() {
            viewModel = ViewModelProviders.of(getActivity()).get(Am2000WizardViewModel.class);
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            // Observing with the view's lifecycle stops updates when the view is destroyed. A view
            // built again then gets one observer instead of a second one.
            viewModel.liveMower.observe(getViewLifecycleOwner(), mower -> {
                binding.setMower(new MowerBindingModel(mower));
            });

        }
    }

    public static class WelcomeDIY extends WelcomeFragment<DIYWizardViewModel>{
        public static WelcomeDIY newInstance(IManual listener){
            Bundle bundle = new Bundle();
            WelcomeDIY diy = new WelcomeDIY();
            diy.listener = listener;
            diy.setArguments(bundle);
            return diy;
        }

        @Override
        public void initViewModel() {
            viewModel = ViewModelProviders.of(getActivity()).get(DIYWizardViewModel.class);
        }

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View view = super.onCreateView(inflater, container,savedInstanceState);
            // Overrides the base handler set in super.onCreateView, so next first asks for
            // confirmation.
            binding.next.setOnClickListener(v->showSetdatimeAlert());
            return view;
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            viewModel.liveMower.observe(getViewLifecycleOwner(), mower -> {
                binding.setMower(new MowerBindingModel(mower));
            });
        }

        private void showSetdatimeAlert(){
            // OK dismisses the alert and advances the wizard. Cancel dismisses it and finishes the
            // host activity, leaving the wizard.
            showAlert(
                R.string.attention, R.string.set_datetime_alert,
                android.R.string.ok, (dialog, which) -> {
                    dialog.dismiss();
                    viewModel.next();
                },
                    android.R.string.cancel, (dialog, which) -> {
                        dialog.dismiss();
                        getActivity().finish();
                },
                false
            );
        }
    }
}
