/*
 * Binds activity_setup by finding its root LinearLayout, its included setup app bar and its
 * container in one walk of the view tree. The class has no variables. Flag 0x1 records a change
 * reported by the app bar and flag 0x2 records a full invalidation, and each pass runs the app
 * bar's bindings.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Finds the included app bar and the container; the layout has no expressions.
 */
public class ActivitySetupBindingImpl extends ActivitySetupBinding {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root LinearLayout, slot 1 is the included app bar and slot 2 is the
        // container.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        // The include is nested in the slot 0 view and becomes an app_bar_main_setup binding in
        // slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"app_bar_main_setup"},
            new int[] {1},
            new int[] {selrovik.zaldetec.com.remote20.R.layout.app_bar_main_setup});
        sViewsWithIds = new android.util.SparseIntArray();
        // The container carries no binding tag, so it is located by its id.
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.container, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySetupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivitySetupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved, and onFieldChange routes it to the app bar.
        super(bindingComponent, root, 1
            , (selrovik.zaldetec.com.remote20.databinding.AppBarMainSetupBinding) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's binding tag has served its purpose once the view is kept in mboundView0.
        this.mboundView0.setTag(null);
        // Links the root view back to this binding, so a later binding lookup on it returns this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 alone discards any earlier flag bits. A single pass then covers both
                // this binding and, through the following call, the app bar.
                mDirtyFlags = 0x2L;
        }
        appBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work that is still pending in the app bar counts as pending here.
        if (appBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No id is recognised, yet the method reports success for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        appBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAppBar((selrovik.zaldetec.com.remote20.databinding.AppBarMainSetupBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppBar(selrovik.zaldetec.com.remote20.databinding.AppBarMainSetupBinding AppBar, int fieldId) {
        // Field id 0 from the app bar sets flag 0x1. Any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock keeps a concurrent change from being wiped
        // out by this pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The app bar is bound within the same pass.
        executeBindingsOn(appBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appBar
        flag 1 (0x2L): null
    flag mapping end*/
}
