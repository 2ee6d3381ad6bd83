/*
 * Drives a single root chip from three variables, each with its own dirty bit, plus bit 0x8 for a
 * full invalidate. Each setter stores its value, sets its bit, notifies listeners and requests a
 * rebind. executeBindings takes and clears the bits under the object lock and updates only the
 * chip properties whose bit, or the full-invalidate bit, is set.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The chip shows label, is enabled unless disabled, and hands its clicks to clickHandler.
 */
public class DayCopyLayoutBindingImpl extends DayCopyLayoutBinding {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No child views are looked up, so the bindings array holds only the root.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.google.android.material.chip.Chip mboundView0;

    public DayCopyLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 1: slot 0 is the chip itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private DayCopyLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 says no observable local fields are tracked.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (com.google.android.material.chip.Chip) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules a first full bind so the chip gets listener, enabled state and text even
        // before any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: bit 0x8 alone makes all three updates run.
                mDirtyFlags = 0x8L;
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
        // 44, 68 and 132 are the ids this class also passes to notifyPropertyChanged for its three
        // variables; any other id returns false.
        if (44 == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else if (68 == variableId) {
            // The cast unboxes the value, so it must be a non-null Boolean or a
            // NullPointerException is thrown.
            setDisabled((boolean) variable);
        }
        else if (132 == variableId) {
            setLabel((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Each setter ORs in only its own bit, so changing one variable leaves the other
            // updates skipped on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setDisabled(boolean Disabled) {
        this.mDisabled = Disabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    public void setLabel(@Nullable java.lang.String Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(132);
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
            // Clears under the setters' lock, so a set during binding marks the next pass instead
            // of being lost.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = mClickHandler;
        boolean disabled = mDisabled;
        java.lang.String label = mLabel;

        // 0x9 joins the click-handler bit with the full-invalidate bit; 0xa and 0xc below do the
        // same for disabled and label. Example: setDisabled(true) gives flags 0x2, so 0x2 & 0x9 =
        // 0 skips this, 0x2 & 0xa = 0x2 calls setEnabled(false), and 0x2 & 0xc = 0 skips the text.
        if ((dirtyFlags & 0x9L) != 0) {
            // A null handler removes the chip's click listener.
            this.mboundView0.setOnClickListener(clickHandler);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // read !disabled
            this.mboundView0.setEnabled(!disabled);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The adapter skips the write when the label equals the chip's current text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, label);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): disabled
        flag 2 (0x4L): label
        flag 3 (0x8L): null
    flag mapping end*/
}
