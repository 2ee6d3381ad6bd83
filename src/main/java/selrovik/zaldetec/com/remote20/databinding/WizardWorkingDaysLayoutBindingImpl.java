/*
 * Builds the working days binding from an inflated tree of eight slots. Slot 0 is the root, slot 1
 * the included bottom button binding, and slots 2 to 7 are filled through the id table. Dirty bit
 * 0 records changes reported by the step button binding, and bit 1 records a full invalidation.
 * This layout has no expressions of its own, so executeBindings clears the flags and runs the
 * nested binding. Invalidation, pending checks and the lifecycle owner are passed down to the
 * nested binding too.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import selrovik.zaldetec.com.remote20.R;

public class WizardWorkingDaysLayoutBindingImpl extends WizardWorkingDaysLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots in all: the root, one include and six views with ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // The include sits on the root (index 0) and its binding lands in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"bottom_wizard_button_"},
            new int[] {1},
            new int[] {R.layout.bottom_wizard_button_});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.help_icon, 2);
        sViewsWithIds.put(R.id.help, 3);
        sViewsWithIds.put(R.id.titleWeek, 4);
        sViewsWithIds.put(R.id.weekView2, 5);
        sViewsWithIds.put(R.id.titleBorder, 6);
        sViewsWithIds.put(R.id.weekClean, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WizardWorkingDaysLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 8-entry array in one walk of the tree, and the private constructor
        // unpacks it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private WizardWorkingDaysLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass constructor, not slot order: help is slot 3,
        // helpIcon slot 2, and so on.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (selrovik.zaldetec.com.remote20.databinding.BottomWizardButtonBinding) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (it.valsavik.ambrogiolibrary.customview.WeekView) bindings[7]
            , (it.valsavik.ambrogiolibrary.customview.WeekView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root's layout tag before setRootTag lets a later bind on this root find
        // this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the invalidation bit 0x2, replacing the initial all-ones value rather
                // than adding to it.
                mDirtyFlags = 0x2L;
        }
        // Cascades so the nested button views are refreshed on the same pass.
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
        // Pending work in the nested binding keeps this binding reporting pending.
        if (stepButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist here, and any id is reported as handled without being stored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding shares the owner so both observe under one lifecycle.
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
                    // Returning true after setting bit 0 makes the base class schedule a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are not read, since nothing here depends on which bit was set.
            mDirtyFlags = 0;
        }
        // The nested binding's pending work runs inside this pass.
        executeBindingsOn(stepButton);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stepButton
        flag 1 (0x2L): null
    flag mapping end*/
}
