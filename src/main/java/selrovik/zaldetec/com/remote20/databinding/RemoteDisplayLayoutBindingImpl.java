/*
 * Binds a ConstraintLayout screen that holds a connect button and an included status sub-layout,
 * and passes the status, states and images values on to the included statusInfo binding. Setters
 * store a value, set a bit in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the object lock, then pushes only the changed values into statusInfo
 * before running its bindings. Observed objects report through onFieldChange, which turns a local
 * field id into a dirty bit.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RemoteDisplayLayoutBindingImpl extends RemoteDisplayLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Layout index 0 includes robot_diystatus_layout, and its binding lands in bindings slot
        // 1. The size 3 matches the three slots that mapBindings fills.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"robot_diystatus_layout"},
            new int[] {1},
            new int[] { selrovik.zaldetec.com.remote20.R.layout.robot_diystatus_layout});
        // Maps the connect_btn view id to slot 2, so mapBindings puts that button at bindings[2]
        // for the super constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.connect_btn, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RemoteDisplayLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view into a 3-slot array: slot 0 is the root, slot 1 is the
        // included binding and slot 2 is the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RemoteDisplayLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local observable field ids, which matches cases 0 to 3 in
        // onFieldChange.
        super(bindingComponent, root, 4
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (selrovik.zaldetec.com.remote20.databinding.RobotDiystatusLayoutBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag on the root view after mapping, before setRootTag stores this binding on
        // the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first binding pass forwards all three values to
        // statusInfo.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 is part of every mask tested in executeBindings (0x48, 0x50 and 0x60),
                // so setting only this bit still forwards status, states and images. The included
                // binding is invalidated as well.
                mDirtyFlags = 0x40L;
        }
        statusInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if this binding has dirty bits or the included statusInfo binding
            // still has pending work of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (statusInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false. A known id with a value of the wrong type throws
        // ClassCastException, and a null value for id 118 fails when it is unboxed to int.
        if (172 == variableId) {
            setMower((selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel) variable);
        }
        else if (39 == variableId) {
            setBtStatus((androidx.databinding.ObservableBoolean) variable);
        }
        else if (244 == variableId) {
            setStatus((selrovik.zaldetec.com.remote20.bindingmodels.BaseRobotStatus) variable);
        }
        else if (243 == variableId) {
            setStates((java.lang.String[]) variable);
        }
        else if (118 == variableId) {
            setImages((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMower(@Nullable selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel Mower) {
        this.mMower = Mower;
    }
    @Override
    public void setBtStatus(@Nullable androidx.databinding.ObservableBoolean BtStatus) {
        this.mBtStatus = BtStatus;
    }
    @Override
    public void setStatus(@Nullable selrovik.zaldetec.com.remote20.bindingmodels.BaseRobotStatus Status) {
        // Registers the status object under local id 3, so its change notifications reach
        // onChangeStatus through onFieldChange.
        updateRegistration(3, Status);
        this.mStatus = Status;
        synchronized(this) {
            // Bit 0x8 falls inside mask 0x48 in executeBindings, so the new status is passed to
            // statusInfo on the next pass.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(244);
        super.requestRebind();
    }
    @Override
    public void setStates(@Nullable java.lang.String[] States) {
        this.mStates = States;
        synchronized(this) {
            // Bit 0x10 falls inside mask 0x50, which forwards states to statusInfo.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(243);
        super.requestRebind();
    }
    @Override
    public void setImages(int Images) {
        this.mImages = Images;
        synchronized(this) {
            // Bit 0x20 falls inside mask 0x60, which forwards images to statusInfo.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same lifecycle owner, so both bindings observe under one
        // owner.
        statusInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the id given to updateRegistration. A return of true means a rebind
        // is needed, and an unregistered id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeStatusInfo((selrovik.zaldetec.com.remote20.databinding.RobotDiystatusLayoutBinding) object, fieldId);
            case 1 :
                return onChangeMower((selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel) object, fieldId);
            case 2 :
                return onChangeBtStatus((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeStatus((selrovik.zaldetec.com.remote20.bindingmodels.BaseRobotStatus) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStatusInfo(selrovik.zaldetec.com.remote20.databinding.RobotDiystatusLayoutBinding StatusInfo, int fieldId) {
        // Field id 0 means the whole object changed, so the bit is set. Notifications for any
        // other property id are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMower(selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel Mower, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBtStatus(androidx.databinding.ObservableBoolean BtStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatus(selrovik.zaldetec.com.remote20.bindingmodels.BaseRobotStatus Status, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter that runs during this
            // pass sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        selrovik.zaldetec.com.remote20.bindingmodels.BaseRobotStatus status = mStatus;
        java.lang.String[] states = mStates;
        int images = mImages;
        // Example: after only setStates, dirtyFlags is 0x10. 0x10 & 0x50 is nonzero, so states is
        // forwarded, while 0x48 and 0x60 give zero, so status and images are skipped.
        boolean androidXDatabindingRoot = (dirtyFlags & 0x50L) != 0;
        boolean androidXDatabindingRoot1 = (dirtyFlags & 0x60L) != 0;

        if ((dirtyFlags & 0x48L) != 0) {
            statusInfo.setStatus(status);
        }
        if (androidXDatabindingRoot) {
            statusInfo.setStates(states);
        }
        if (androidXDatabindingRoot1) {
            statusInfo.setImages(images);
        }
        // Runs the included binding's pending work right away instead of waiting for its own
        // scheduled pass.
        executeBindingsOn(statusInfo);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): statusInfo
        flag 1 (0x2L): mower
        flag 2 (0x4L): btStatus
        flag 3 (0x8L): status
        flag 4 (0x10L): states
        flag 5 (0x20L): images
        flag 6 (0x40L): null
    flag mapping end*/
}
