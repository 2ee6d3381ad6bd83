/*
 * Binds the garden wizard screen. Static tables tell mapBindings where the three includes sit and
 * which ids map to slots, filling a 7-entry array that the constructor casts into the base fields
 * and two private containers. It has no variables of its own; invalidation, pending checks, the
 * lifecycle owner and execution are forwarded to the single area, multi area and step button
 * bindings. A whole-binding change from a child sets that child's bit in mDirtyFlags, and
 * executeBindings clears all bits and runs the three children in a fixed order.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import selrovik.zaldetec.com.remote20.BR;
import selrovik.zaldetec.com.remote20.R;

public class WizardGardenLayoutBindingImpl extends WizardGardenLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 7 slots: root 0, inner container 1, single area 2, multi area 3, step button 4, title 5
        // and info 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // The step button is included directly under the root in slot 0 and lands in slot 4.
        sIncludes.setIncludes(0, 
            new String[] {"bottom_wizard_button_"},
            new int[] {4},
            new int[] {R.layout.bottom_wizard_button_});
        // Both cards are included inside slot 1, single area first, so they take slots 2 and 3 in
        // that order.
        sIncludes.setIncludes(1, 
            new String[] {"single_area_card_layout", "multi_area_card_layout"},
            new int[] {2, 3},
            new int[] {R.layout.single_area_card_layout,
                R.layout.multi_area_card_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.info, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public WizardGardenLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private WizardGardenLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local fields, one per child; the base takes multiArea before singleArea, hence slot 3
        // is passed ahead of slot 2.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[6]
            , (selrovik.zaldetec.com.remote20.databinding.MultiAreaCardLayoutBinding) bindings[3]
            , (selrovik.zaldetec.com.remote20.databinding.SingleAreaCardLayoutBinding) bindings[2]
            , (selrovik.zaldetec.com.remote20.databinding.BottomWizardButtonBinding) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        // The container has no id mapping and is found by tag, so its tag is cleared too.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 3, which no child owns, is set; the children are invalidated directly
                // instead.
                mDirtyFlags = 0x8L;
        }
        singleArea.invalidateAll();
        multiArea.invalidateAll();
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
        // Any child with pending work makes this binding pending too.
        if (singleArea.hasPendingBindings()) {
            return true;
        }
        if (multiArea.hasPendingBindings()) {
            return true;
        }
        if (stepButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id without storing it, since the layout declares none.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        singleArea.setLifecycleOwner(lifecycleOwner);
        multiArea.setLifecycleOwner(lifecycleOwner);
        stepButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases and bits follow singleArea (0, 0x1), multiArea (1, 0x2), stepButton (2, 0x4), the
        // order the children are invalidated.
        switch (localFieldId) {
            case 0 :
                return onChangeSingleArea((selrovik.zaldetec.com.remote20.databinding.SingleAreaCardLayoutBinding) object, fieldId);
            case 1 :
                return onChangeMultiArea((selrovik.zaldetec.com.remote20.databinding.MultiAreaCardLayoutBinding) object, fieldId);
            case 2 :
                return onChangeStepButton((selrovik.zaldetec.com.remote20.databinding.BottomWizardButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSingleArea(selrovik.zaldetec.com.remote20.databinding.SingleAreaCardLayoutBinding SingleArea, int fieldId) {
        // Only BR._all marks the child dirty; other field ids return false as unhandled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMultiArea(selrovik.zaldetec.com.remote20.databinding.MultiAreaCardLayoutBinding MultiArea, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStepButton(selrovik.zaldetec.com.remote20.databinding.BottomWizardButtonBinding StepButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Bits are cleared unread because every pass runs all three children regardless of
            // which bit was set.
            mDirtyFlags = 0;
        }
        executeBindingsOn(singleArea);
        executeBindingsOn(multiArea);
        executeBindingsOn(stepButton);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): singleArea
        flag 1 (0x2L): multiArea
        flag 2 (0x4L): stepButton
        flag 3 (0x8L): null
    flag mapping end*/
}
