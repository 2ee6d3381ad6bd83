/*
 * Finds the six main work-setting views by id and hands them to the parent fields. The static
 * table gives each id a slot from 1 to 6, and mapBindings fills a seven-slot array with the root
 * in slot 0. The private constructor then picks the views out by slot number. With no expressions
 * or variables, the dirty flag only tracks whether invalidateAll has run since the last
 * executeBindings.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Only finds the views by id; the layout has no expressions.
 */
public class L60WorkMainLayoutBindingImpl extends L60WorkMainLayoutBinding {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow the order the ids are listed here. Changing a number means changing the
        // matching cast in the private constructor.
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.start_time_label, 1);
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.start_time, 2);
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.duration, 3);
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.stop_time, 4);
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.cancel, 5);
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.play, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public L60WorkMainLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 is the root plus the six ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private L60WorkMainLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot numbers look out of order because the arguments follow the parent constructor:
        // cancel is slot 5, duration 3, play 6, start time 2, its label 1, and stop time 4.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.widget.SeekBar) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags rather than adding bits. 0x1 is the single flag, and it
                // stays set until executeBindings zeroes it.
                mDirtyFlags = 0x1L;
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
            return variableSet;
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
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
