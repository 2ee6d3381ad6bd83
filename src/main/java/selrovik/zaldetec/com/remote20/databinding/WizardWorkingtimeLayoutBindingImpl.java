/*
 * Binds a layout holding two cycle-title text views, ten views found by id, and an included
 * bottom_wizard_button_ layout exposed as stepButton. Construction maps the inflated tree into a
 * 14-slot array and then invalidates everything. executeBindings fills both cycle titles from a
 * string resource and flushes the included binding on every pass. Invalidation, the pending-work
 * check and the lifecycle owner are all passed on to stepButton, so the two bindings act as one.
 * The only observed value is stepButton itself, and its changes reach onFieldChange as local field
 * 0.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;

public class WizardWorkingtimeLayoutBindingImpl extends WizardWorkingtimeLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root, slot 0, includes bottom_wizard_button_, and that layout's binding is placed in
        // slot 3 of the 14-entry array that mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"bottom_wizard_button_"},
            new int[] {3},
            new int[] {R.layout.bottom_wizard_button_});
        // These views are found by id rather than by binding tag, and each is put in the array
        // slot given here. With slots 0 to 3 they fill indexes 0 through 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.help_icon, 4);
        sViewsWithIds.put(R.id.help, 5);
        sViewsWithIds.put(R.id.cycleTimeBar1, 6);
        sViewsWithIds.put(R.id.cycleTimeBar2, 7);
        sViewsWithIds.put(R.id.info_label, 8);
        sViewsWithIds.put(R.id.garden_size, 9);
        sViewsWithIds.put(R.id.duration, 10);
        sViewsWithIds.put(R.id.workmode_label, 11);
        sViewsWithIds.put(R.id.workmode, 12);
        sViewsWithIds.put(R.id.workmode_desc, 13);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WizardWorkingtimeLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the views and the included binding in slot
        // order. The private constructor then casts each slot to the field it feeds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private WizardWorkingtimeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable local field, and onFieldChange treats that slot as
        // stepButton.
        super(bindingComponent, root, 1
            , (it.valsavik.ambrogiolibrary.customview.CycleTimeBar) bindings[6]
            , (it.valsavik.ambrogiolibrary.customview.CycleTimeBar) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (selrovik.zaldetec.com.remote20.databinding.BottomWizardButtonBinding) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.SwitchCompat) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views, which leaves each view's tag
        // empty once binding is set up.
        this.mboundView0.setTag(null);
        this.textView2.setTag(null);
        this.titleCycle2.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings pass writes both titles.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: any earlier bits are replaced by the full-refresh
                // bit that executeBindings checks. The included binding is then invalidated as
                // well, so it also redraws.
                mDirtyFlags = 0x2L;
        }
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
        // Pending work in the included binding counts as pending here, because executeBindings
        // flushes it on every pass.
        if (stepButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Neither argument is read, and every id reports as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding observes with the same lifecycle.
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
        // fieldId 0: the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets the bit under the same lock that executeBindings uses to read and clear
                    // the flags.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and resets under the lock, so a change that arrives during the pass sets fresh
            // bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Each title is the working_cycle string followed by String.format("#%d", n), which
            // gives "#1" here and "#2" for titleCycle2.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, (this.textView2.getResources().getString(R.string.working_cycle))+(String.format("#%d", 1)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleCycle2, (this.titleCycle2.getResources().getString(R.string.working_cycle))+(String.format("#%d", 2)));
        }
        // Runs whatever the flags hold, so stepButton's pending changes are applied in the same
        // pass.
        executeBindingsOn(stepButton);
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces this with 0x2 alone
     * before the first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stepButton
        flag 1 (0x2L): null
    flag mapping end*/
}
