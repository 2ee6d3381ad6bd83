/*
 * Builds the welcome layout binding and keeps the robot image in step with the bound mower's
 * program id. An id table places four views in slots 2 to 5. The robot image sits in slot 1 and is
 * found through its binding tag, not an id. Dirty bit 0 marks a new or fully changed mower, bit 1
 * marks a program id change, and bit 2 marks a full invalidation. Any of the three makes
 * executeBindings reread the program id and pass it to BindAdapter.setImageFromProgramId.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import selrovik.zaldetec.com.remote20.R;

public class WizardWelcomeLayoutBindingImpl extends WizardWelcomeLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no includes, so mapBindings gets no include table.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_icon, 2);
        sViewsWithIds.put(androidx.work.R.id.title, 3);
        sViewsWithIds.put(it.valsavik.stigaremote.R.id.next, 4);
        sViewsWithIds.put(R.id.viem_manual, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WizardWelcomeLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 the root, 1 the robot image, 2 to 5 the views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private WizardWelcomeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, slot 0, is used to observe the mower model.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The robot image has an expression but no id; clearing its tag leaves it a plain view
        // once it has been mapped.
        this.robotImage.setTag(null);
        setRootTag(root);
        // Puts the 0x4 bit in place so the first pass applies the image even before any mower is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Any other id returns false so the caller knows this binding has no such variable.
        boolean variableSet = true;
        // 172 is the id of the "mower" variable
        if (172 == variableId) {
            setMower((selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMower(@Nullable selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel Mower) {
        // Registers the new model in slot 0 before storing it, so changes reported by that model
        // reach onMower's handler.
        updateRegistration(0, Mower);
        this.mMower = Mower;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding itself hear that the mower variable changed.
        notifyPropertyChanged(172);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMower((selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMower(selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel Mower, int fieldId) {
        // 0 means all fields changed, 200 is the programId property
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 200) {
            synchronized(this) {
                    // A change to only the program id sets bit 1, which the 0x7 mask in
                    // executeBindings still catches.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so changes arriving during the pass set
        // fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel mower = mMower;
        int programIdMowerAndroidxDatabindingViewDataBindingSafeUnboxProgramId = 0;

        // 0x7 covers bits 0 to 2. For example, a program id change alone leaves 0x2, and 0x2 & 0x7
        // = 2, so the id is read again.
        if ((dirtyFlags & 0x7L) != 0) {



                // With a null mower the program id stays 0 and the image is still set from 0.
                if (mower != null) {
                    // read mower.programId
                    programIdMowerAndroidxDatabindingViewDataBindingSafeUnboxProgramId = mower.getProgramId();
                }
        }
        // Same mask as the read above, so the image is applied whenever a fresh program id was
        // taken.
        if ((dirtyFlags & 0x7L) != 0) {

            selrovik.zaldetec.com.remote20.bindingmodels.BindAdapter.setImageFromProgramId(this.robotImage, programIdMowerAndroidxDatabindingViewDataBindingSafeUnboxProgramId, 0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mower
        flag 1 (0x2L): mower.programId
        flag 2 (0x4L): null
    flag mapping end*/
}
