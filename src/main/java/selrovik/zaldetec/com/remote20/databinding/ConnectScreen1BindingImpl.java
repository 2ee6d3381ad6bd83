/*
 * Pushes mHtmlText into the html TextView through BindAdapter.setHtmlText. Calling setHtmlText
 * sets dirty bit 0x1, and a full invalidation sets 0x2. executeBindings takes and clears the mask
 * under the lock, then calls the adapter when either bit is set. The string is a plain field, not
 * an observable, so the view is refreshed only by another call to setHtmlText or by invalidateAll.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.R;

import selrovik.zaldetec.com.remote20.bindingmodels.BindAdapter;

public class ConnectScreen1BindingImpl extends ConnectScreen1Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // html sits in slot 1 without an id entry, and the constructor clears its tag. These four
        // ids take slots 2 to 5.
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(androidx.work.R.id.title, 3);
        sViewsWithIds.put(it.valsavik.stigaremote.R.id.skip_btn, 4);
        sViewsWithIds.put(it.valsavik.stigaremote.R.id.next_btn, 5);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ConnectScreen1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 6 slots: the root, html and the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ConnectScreen1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, because the String variable is stored directly and never
        // observed.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.html.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 is enough, since it falls inside the 0x3 mask that executeBindings
                // tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 113, the same id that setHtmlText notifies, is accepted. Any other id
        // returns false.
        if (113 == variableId) {
            setHtmlText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHtmlText(@Nullable String HtmlText) {
        this.mHtmlText = HtmlText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, after the mask is taken, so the adapter receives the value
        // current at this pass.
        java.lang.String htmlText = mHtmlText;

        // For example, after setHtmlText is called with a string, only 0x1 is set, which passes
        // the mask, so the adapter is called with that string. The adapter is also called when the
        // value is null.
        if ((dirtyFlags & 0x3L) != 0) {
            BindAdapter.setHtmlText(this.html, htmlText);
        }
    }
}
