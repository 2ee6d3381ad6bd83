/*
 * Builds the single area setup binding from an inflated view tree. A static include table places
 * the bottom button layout in slot 1, and an id table places the three plain views in slots 2 to
 * 4. Dirty flag bit 0 records changes reported by the nested step button binding, and bit 1
 * records a full invalidation. This layout binds no expressions of its own, so executeBindings
 * just clears the flags and runs the nested binding. Invalidation, pending checks and lifecycle
 * owner are all forwarded to the nested binding as well.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import selrovik.zaldetec.com.remote20.R;

public class WizardSingleAreaSetupBindingImpl extends WizardSingleAreaSetupBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root ConstraintLayout, 1 the included button binding, 2 to 4 the
        // views registered by id below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // The root (index 0) includes one layout, whose binding is stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"bottom_wizard_button_"},
            new int[] {1},
            new int[] {R.layout.bottom_wizard_button_});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.up, 2);
        sViewsWithIds.put(R.id.down, 3);
        sViewsWithIds.put(R.id.garden_size, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WizardSingleAreaSetupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and fills a 5-entry array using the include and id
        // tables, which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private WizardSingleAreaSetupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved, and onFieldChange maps slot 0 to the step button.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (selrovik.zaldetec.com.remote20.databinding.BottomWizardButtonBinding) bindings[1]
            , (android.widget.ImageButton) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root's layout tag before setRootTag stores this binding on it, so a later
        // bind on the same root finds this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Flags the binding dirty so the first frame runs a full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the initial all-ones value is replaced by only the
                // invalidation bit 0x2.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the nested binding too makes its views refresh on the same pass.
        stepButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here, even when this binding's own
        // flags are zero.
        if (stepButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, and every id is reported as handled without storing anything.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding is given the same owner, so it observes with the same lifecycle.
        stepButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStepButton((selrovik.zaldetec.com.remote20.databinding.BottomWizardButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStepButton(selrovik.zaldetec.com.remote20.databinding.BottomWizardButtonBinding StepButton, int fieldId) {
        // 0 is the "all fields changed" id
        if (fieldId == 0) {
            synchronized(this) {
                    // Returning true after setting bit 0 tells the base class the change was
                    // taken, which schedules a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read, since no expression here depends on them.
            mDirtyFlags = 0;
        }
        // Runs the nested binding's pending work as part of this pass.
        executeBindingsOn(stepButton);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stepButton
        flag 1 (0x2L): null
    flag mapping end*/
}
