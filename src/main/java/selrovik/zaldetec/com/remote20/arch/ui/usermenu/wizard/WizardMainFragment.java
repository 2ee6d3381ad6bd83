/*
 * Displays a static wizard page: it inflates wizard_main_layout and binds the generic
 * WizardViewModel, adding no listeners or observers of its own.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.wizard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.base.BindingViewmodelFragment;
import selrovik.zaldetec.com.remote20.databinding.WizardMainLayoutBinding;

public class WizardMainFragment extends BindingViewmodelFragment<WizardViewModel,
        WizardMainLayoutBinding> {

    public WizardMainFragment() {
        super();
    }


    @Override
    public void initViewModel() {
        // Activity scope makes this the same WizardViewModel instance for every fragment of the
        // activity that requests that class.
        viewModel = ViewModelProviders.of(getActivity()).get(WizardViewModel.class);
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



    }

    @Override
    protected int getLayoutResId() {
        return R.layout.wizard_main_layout;
    }

}
