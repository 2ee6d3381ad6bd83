/*
 * Calls initViewModel right after the parent has set the bound layout, so a subclass can set up
 * viewModel with binding already in place.
 */
package selrovik.zaldetec.com.remote20.arch.ui.base;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

public abstract class BindingViewmodelActivity <T extends ViewModel, V extends ViewDataBinding> extends BindingActivity<V> implements IViewModel{

	protected T viewModel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViewModel();
	}
}
