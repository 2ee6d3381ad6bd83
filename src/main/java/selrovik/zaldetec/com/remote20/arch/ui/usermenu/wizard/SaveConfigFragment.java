/*
 * A wizard screen that inflates connect_screen3 and shares the DIYWizardViewModel scoped to the
 * host activity. That makes it the same instance the activity and the other DIY steps use. Its
 * only wiring is a click handler on the save button.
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
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.diy.DIYWizardViewModel;
import selrovik.zaldetec.com.remote20.databinding.ConnectScreen3Binding;

public class SaveConfigFragment extends BindingViewmodelFragment<DIYWizardViewModel, ConnectScreen3Binding> {

    @Override
    protected int getLayoutResId() {
        return R.layout.connect_screen3;
    }

    @Override
    public void initViewModel() {
        viewModel = ViewModelProviders.of(getActivity()).get(DIYWizardViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Set after super.onCreateView so that binding refers to the inflated layout.
        binding.save.setOnClickListener(v -> save());
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
    }

    void save() {
    }

}
