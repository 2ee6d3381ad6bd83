/*
 * initViewModel runs in onViewCreated, after BindingFragment has inflated the binding, so
 * viewModel can be set up with binding already available.
 */
package selrovik.zaldetec.com.remote20.arch.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

// Utils class to use Android Databinding with ViewModel
public abstract class BindingViewmodelFragment<T extends ViewModel, V extends ViewDataBinding> extends BindingFragment<V> implements IViewModel{

	public T viewModel;

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initViewModel();
	}

	public BindingViewmodelFragment() {
		super();
	}

	/**
	 * Only delegates, so the view still comes from BindingFragment's data-binding inflation.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}
}
