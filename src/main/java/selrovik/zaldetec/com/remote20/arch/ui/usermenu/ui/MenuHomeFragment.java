/*
 * Fragment that shows a mower's home-menu layout and hands the mower to a HomeMenuPresenter. The
 * factory methods put the mower, and optionally a click listener, into plain fields, while the
 * arguments bundle stays empty. onCreateView binds the mower to the layout and then creates the
 * presenter with FEATURE_RC and a mode chosen from showButton.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.base.BindingFragment;
import selrovik.zaldetec.com.remote20.arch.ui.robotdetail.OnRobotActionClickInterface;
import selrovik.zaldetec.com.remote20.bindingmodels.FeatureViewModel;
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;
import selrovik.zaldetec.com.remote20.databinding.Am2000HomemenuLayoutBinding;

public class MenuHomeFragment extends BindingFragment<Am2000HomemenuLayoutBinding> {

    MowerBindingModel mMower;
    HomeMenuPresenter presenter;
    OnRobotActionClickInterface mListener;
    /**
     * Stays true unless newReadInstance clears it.
     */
    boolean showButton = true;

    public static MenuHomeFragment newInstance(MowerBindingModel mower) {

        Bundle args = new Bundle();

        MenuHomeFragment fragment = new MenuHomeFragment();
        // The bundle is empty, so the mower and listener exist only in fields; a fragment
        // recreated by the system would have mMower null and would get no presenter.
        fragment.setArguments(args);
        fragment.mMower = mower;

        return fragment;
    }

    public static MenuHomeFragment newInstance(MowerBindingModel mower, OnRobotActionClickInterface clickInterface) {

        Bundle args = new Bundle();

        MenuHomeFragment fragment = new MenuHomeFragment();
        fragment.setArguments(args);
        fragment.mMower = mower;
        fragment.mListener = clickInterface;

        return fragment;
    }

    public static MenuHomeFragment newReadInstance(MowerBindingModel mower) {

        Bundle args = new Bundle();

        MenuHomeFragment fragment = new MenuHomeFragment();
        fragment.setArguments(args);
        fragment.mMower = mower;
        fragment.showButton = false;

        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.am2000_homemenu_layout;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View parent = super.onCreateView(inflater, container, savedInstanceState);
        binding.setMower(mMower);
        FragmentActivity activity = getActivity();
        // The presenter is created only when the mower, the host activity and the inflated view
        // are all present; otherwise the layout is shown without one.
        if(mMower != null && activity != null && parent != null) {
            // A showButton value of true maps to HomeMode.STATIC and false maps to
            // HomeMode.ACTIVE. For example, a fragment from newReadInstance gets ACTIVE, and one
            // from either newInstance gets STATIC.
            presenter = new HomeMenuPresenter(activity, mMower, FeatureViewModel.FEATURE_RC, showButton ? HomeMode.STATIC : HomeMode.ACTIVE, mListener, parent);
        }
        return binding.getRoot();
    }
}
