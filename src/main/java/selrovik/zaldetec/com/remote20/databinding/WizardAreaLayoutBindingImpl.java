/*
 * Binds the area wizard screen. Its static tables tell mapBindings where the three includes sit
 * and which ids go to which slots, so a single walk of the view tree fills an 11-entry array that
 * the constructor casts into the base fields. With no variables of its own, its work is to keep
 * the two secondary area bindings and the step button binding in step with it: invalidation,
 * pending checks, the lifecycle owner and execution are all passed on to them. A whole-binding
 * change reported by a child sets that child's bit in mDirtyFlags, and executeBindings clears
 * every bit and runs the three children.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import selrovik.zaldetec.com.remote20.BR;
import selrovik.zaldetec.com.remote20.R;

public class WizardAreaLayoutBindingImpl extends WizardAreaLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 11 slots: root 0, settings 1, included bindings 2 to 4, and the six id-mapped views 5 to
        // 10.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // Includes placed directly under slot 0, the root: the step button binding lands in slot
        // 4.
        sIncludes.setIncludes(0, 
            new String[] {"bottom_wizard_button_"},
            new int[] {4},
            new int[] {R.layout.bottom_wizard_button_});
        // Both secondary areas are included inside slot 1, the settings container, and land in
        // slots 2 and 3 in layout order, so secondaryArea1 is slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"secondary_area_wizard_layout", "secondary_area_wizard_layout"},
            new int[] {2, 3},
            new int[] {R.layout.secondary_area_wizard_layout,
                R.layout.secondary_area_wizard_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll, 5);
        sViewsWithIds.put(R.id.info, 6);
        sViewsWithIds.put(R.id.main_garden_label, 7);
        sViewsWithIds.put(R.id.main_garden_size, 8);
        sViewsWithIds.put(R.id.more, 9);
        sViewsWithIds.put(R.id.area2_cb, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WizardAreaLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private WizardAreaLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local fields, one per included binding, matching the three cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (selrovik.zaldetec.com.remote20.databinding.SecondaryAreaWizardLayoutBinding) bindings[2]
            , (selrovik.zaldetec.com.remote20.databinding.SecondaryAreaWizardLayoutBinding) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (selrovik.zaldetec.com.remote20.databinding.BottomWizardButtonBinding) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // settings has no entry in sViewsWithIds and is found by tag, so its tag is cleared like
        // the root's.
        this.settings.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 3, which no child owns, is set here; the children are invalidated
                // directly below instead of through their bits.
                mDirtyFlags = 0x8L;
        }
        secondaryArea1.invalidateAll();
        secondaryArea2.invalidateAll();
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
        // A child with work pending makes this binding pending too, even when its own flags are
        // all clear.
        if (secondaryArea1.hasPendingBindings()) {
            return true;
        }
        if (secondaryArea2.hasPendingBindings()) {
            return true;
        }
        if (stepButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id without storing anything, since the layout declares none.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passed to each child so observers inside them follow the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        secondaryArea1.setLifecycleOwner(lifecycleOwner);
        secondaryArea2.setLifecycleOwner(lifecycleOwner);
        stepButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers and dirty bits both list secondaryArea2 first: 0 and 0x1 are its, 1 and 0x2
        // belong to secondaryArea1, 2 and 0x4 to stepButton.
        switch (localFieldId) {
            case 0 :
                return onChangeSecondaryArea2((selrovik.zaldetec.com.remote20.databinding.SecondaryAreaWizardLayoutBinding) object, fieldId);
            case 1 :
                return onChangeSecondaryArea1((selrovik.zaldetec.com.remote20.databinding.SecondaryAreaWizardLayoutBinding) object, fieldId);
            case 2 :
                return onChangeStepButton((selrovik.zaldetec.com.remote20.databinding.BottomWizardButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSecondaryArea2(selrovik.zaldetec.com.remote20.databinding.SecondaryAreaWizardLayoutBinding SecondaryArea2, int fieldId) {
        // Only a whole-binding change (BR._all) marks the child dirty; any other field id returns
        // false as unhandled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondaryArea1(selrovik.zaldetec.com.remote20.databinding.SecondaryAreaWizardLayoutBinding SecondaryArea1, int fieldId) {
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
        // Bits are cleared without being read because every pass does the same thing, running all
        // three children, whichever bit was set.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Children run in the same order in which invalidateAll invalidates them.
        executeBindingsOn(secondaryArea1);
        executeBindingsOn(secondaryArea2);
        executeBindingsOn(stepButton);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): secondaryArea2
        flag 1 (0x2L): secondaryArea1
        flag 2 (0x4L): stepButton
        flag 3 (0x8L): null
    flag mapping end*/
}
