package selrovik.zaldetec.com.remote20.arch.ui.base;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list row whose layout is bound to a data binding class.
 */
public abstract class BaseHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {

    public T binding;

    public BaseHolder(View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
    }

    /**
     * Shows data in the row; extra is what the row needs besides it (a listener...), or null.
     */
    public abstract void bindTo(Object data, Object extra);

    /**
     * Shows new data in a row already bound; rows that need it override this.
     */
    public void updateBinding(Object data) {
    }
}
