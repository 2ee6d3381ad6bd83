/*
 * Builds the work-screen binding from one root LinearLayout that holds a title and includes two
 * layouts. mapBindings fills four slots: 0 the root, 1 and 2 the advanced and main inner bindings,
 * and 3 the title. Each inner binding is watched as a local field, so a change in it sets a bit in
 * mDirtyFlags. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings all pass
 * through to both inner bindings, which keeps the three in step.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Finds the title and the two included layouts; the layout has no expressions.
 */
public class L60WorkLayoutBindingImpl extends L60WorkLayoutBinding {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // Index 0 places both includes under the root view. The names, the slots 1 and 2 and the
        // layout ids are matched by position, so the three arrays must keep the same order.
        sIncludes.setIncludes(0, 
            new String[] {"l60_advanced_layout", "l60_work_main_layout"},
            new int[] {1, 2},
            new int[] {selrovik.zaldetec.com.remote20.R.layout.l60_advanced_layout,
                selrovik.zaldetec.com.remote20.R.layout.l60_work_main_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.title, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public L60WorkLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 4 counts the root, the two includes and the title, and it must match the
        // IncludedLayouts size above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private L60WorkLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of watched local fields: field 0 is advanced and field 1 is main, as
        // onFieldChange expects.
        super(bindingComponent, root, 2
            , (selrovik.zaldetec.com.remote20.databinding.L60AdvancedLayoutBinding) bindings[1]
            , (selrovik.zaldetec.com.remote20.databinding.L60WorkMainLayoutBinding) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks the whole binding dirty; bits 0x1 and 0x2 are reserved for changes
                // reported by the inner bindings.
                mDirtyFlags = 0x4L;
        }
        advanced.invalidateAll();
        main.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either inner binding counts as pending here, so a caller that checks
        // only this binding sees the whole tree.
        if (advanced.hasPendingBindings()) {
            return true;
        }
        if (main.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the owner on makes the inner bindings observe with the same lifecycle as this
        // one.
        super.setLifecycleOwner(lifecycleOwner);
        advanced.setLifecycleOwner(lifecycleOwner);
        main.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAdvanced((selrovik.zaldetec.com.remote20.databinding.L60AdvancedLayoutBinding) object, fieldId);
            case 1 :
                return onChangeMain((selrovik.zaldetec.com.remote20.databinding.L60WorkMainLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAdvanced(selrovik.zaldetec.com.remote20.databinding.L60AdvancedLayoutBinding Advanced, int fieldId) {
        // Field id 0 is treated as a change of the whole inner binding; any other id is ignored
        // and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMain(selrovik.zaldetec.com.remote20.databinding.L60WorkMainLayoutBinding Main, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // For example, after invalidateAll leaves 0x4, a field-0 change from main
                    // turns the flags into 0x6.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs any pending work in the two inner bindings now, advanced first, since this binding
        // has no expressions of its own.
        executeBindingsOn(advanced);
        executeBindingsOn(main);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): advanced
        flag 1 (0x2L): main
        flag 2 (0x4L): null
    flag mapping end*/
}
