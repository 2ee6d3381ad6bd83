/*
 * Inflates the subclass's layout with data binding and sets it as the activity content in
 * onCreate, so binding is ready once super.onCreate returns.
 */
package selrovik.zaldetec.com.remote20.arch.ui.base;

import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BindingActivity<V extends ViewDataBinding> extends BaseActivity {

    protected V binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, getLayoutResId());
    }

    /**
     * Layout the subclass supplies; it is read once in onCreate.
     */
    @LayoutRes
    protected abstract int getLayoutResId();

}
