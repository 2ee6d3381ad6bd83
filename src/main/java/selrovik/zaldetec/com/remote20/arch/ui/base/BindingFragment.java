/*
 * Inflates the subclass's layout with data binding when the fragment creates its view, keeps the
 * binding in a public field and returns its root as the view.
 */
package selrovik.zaldetec.com.remote20.arch.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BindingFragment<V extends ViewDataBinding> extends BaseFragment {
    public V binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves the root detached, because the fragment manager adds the returned
        // view to the container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false);
        return binding.getRoot();
    }

    @LayoutRes
    protected abstract int getLayoutResId();
}
