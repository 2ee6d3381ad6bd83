/*
 * Shows the mower's details with an update button and a cancel button. The update button runs the
 * listener given to newInstance or setListener, and cancel finishes the host activity. Uses the
 * same activity-scoped UpdateViewModel as UpdateFragment and rebinds the mower each time mowerLive
 * emits. The listener is read only in onCreateView, so it has to be set before the view is
 * created.
 */
package selrovik.zaldetec.com.remote20.arch.ui.update;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.lifecycle.ViewModelProviders;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.base.BindingViewmodelFragment;
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;
import selrovik.zaldetec.com.remote20.databinding.UpdateHomeLayoutBinding;

public class UpdateHomeFragment extends BindingViewmodelFragment<UpdateViewModel, UpdateHomeLayoutBinding> {

    View.OnClickListener mClickListener;

    public static UpdateHomeFragment newInstance() {
        Bundle args = new Bundle();
        UpdateHomeFragment fragment = new UpdateHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static UpdateHomeFragment newInstance(final View.OnClickListener listener) {
        Bundle args = new Bundle();
        UpdateHomeFragment fragment = new UpdateHomeFragment();
        fragment.setArguments(args);
        // Kept only in this field, and the arguments bundle stays empty.
        fragment.mClickListener = listener;
        return fragment;
    }

    @Override
    public void initViewModel() {
        viewModel = ViewModelProviders.of(getActivity()).get(UpdateViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        binding.cancelButton.setOnClickListener(cancel);
        // Read once here, so a later setListener call does not reach the button until the view is
        // created again.
        binding.updateButton.setOnClickListener(mClickListener);
        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.blink);
        // Uses the repeat settings of the blink resource as they are, unlike UpdateFragment, which
        // forces infinite reverse repeats.
        binding.updateButton.startAnimation(anim);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Uses the fragment as the lifecycle owner, so the observer stays registered until the
        // fragment itself is destroyed.
        viewModel.mowerLive.observe(this, mower -> {
            MowerBindingModel mowerBindingModel = new MowerBindingModel(mower);
            binding.setMower(mowerBindingModel);
        });
    }

    public void setListener(final View.OnClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.update_home_layout;
    }

    /**
     * Finishes the whole host activity, not just this fragment.
     */
    private final View.OnClickListener cancel = view -> getActivity().finish();
}
