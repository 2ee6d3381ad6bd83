/*
 * Fills the shared DriveAm4000LayoutBinding fields from a twelve-slot view map that has no
 * guideline, and relays status, state labels and an image value into the included remote display
 * binding. Construction maps the views, clears their tags, tags the root and invalidates
 * everything. Each setter or change of a registered object sets a bit in mDirtyFlags.
 * executeBindings takes and clears those bits atomically, forwards each value whose bit or the
 * invalidate-all bit 0x80 is set, and then runs the two included bindings. Dirty bits and
 * setVariable ids match the thirteen-slot variant exactly.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import selrovik.zaldetec.com.remote20.R;

public class DriveAm4000LayoutBindingLandImpl extends DriveAm4000LayoutBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are twelve slots: root 0, container 1, includes 2 and 3, and id-mapped views 4 to
        // 11. This is one fewer than the variant that carries a guideline.
        sIncludes = new IncludedLayouts(12);
        // Both includes sit under slot 1. Their names, slot numbers and layout ids must keep the
        // same order across the three arrays.
        sIncludes.setIncludes(1, 
            new String[] {"remote_display_layout", "drive_status_layout"},
            new int[] {2, 3},
            new int[] {R.layout.remote_display_layout, R.layout.drive_status_layout});
        // Here shortcut_frag takes slot 10 and joystick slot 11, the reverse of the thirteen-slot
        // variant, so slot numbers cannot be copied between the two.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home, 4);
        sViewsWithIds.put(R.id.menu_label, 5);
        sViewsWithIds.put(R.id.play, 6);
        sViewsWithIds.put(R.id.charge, 7);
        sViewsWithIds.put(R.id.spiral, 8);
        sViewsWithIds.put(R.id.change_direction, 9);
        // These two ids resolve from it.valsavik.stigaremote.R.
        sViewsWithIds.put(it.valsavik.stigaremote.R.id.shortcut_frag, 10);
        sViewsWithIds.put(it.valsavik.stigaremote.R.id.joystick, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DriveAm4000LayoutBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 12 must cover the highest slot used, which is 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DriveAm4000LayoutBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A null guideline is passed because no slot holds one. Code reading that base field has
        // to expect null for this variant.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) null
            , (android.widget.ImageView) bindings[4]
            , (selrovik.zaldetec.com.remote20.drive.StickLayout) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (selrovik.zaldetec.com.remote20.databinding.RemoteDisplayLayoutBinding) bindings[2]
            , (selrovik.zaldetec.com.remote20.databinding.DriveStatusLayoutBinding) bindings[3]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            );
        // mapBindings located the root and statusInfo by their tags, so both tags are cleared once
        // the array is built.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.statusInfo.setTag(null);
        // The root carries this binding from now on, and the first full pass is queued before the
        // constructor returns.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting exactly 0x80 also discards the all-ones start value; every mask in
                // executeBindings contains 0x80, so nothing is skipped.
                mDirtyFlags = 0x80L;
        }
        remoteDisplay.invalidateAll();
        remoteStatus.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work is reported if this binding or either include still has dirty bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (remoteDisplay.hasPendingBindings()) {
            return true;
        }
        if (remoteStatus.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id leaves every field untouched and returns false.
        boolean variableSet = true;
        if (172 == variableId) {
            setMower((selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel) variable);
        }
        else if (39 == variableId) {
            setBtStatus((androidx.databinding.ObservableBoolean) variable);
        }
        else if (244 == variableId) {
            setStatus((selrovik.zaldetec.com.remote20.bindingmodels.BaseRobotStatus) variable);
        }
        else if (118 == variableId) {
            // Auto-unboxing turns a null Integer into a NullPointerException before setImages
            // runs.
            setImages((java.lang.Integer) variable);
        }
        else if (243 == variableId) {
            setStates((java.lang.String[]) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMower(@Nullable selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel Mower) {
        // The reference is only kept; no bit is set and no rebind is queued.
        this.mMower = Mower;
    }
    @Override
    public void setBtStatus(@Nullable androidx.databinding.ObservableBoolean BtStatus) {
        this.mBtStatus = BtStatus;
    }
    @Override
    public void setStatus(@Nullable selrovik.zaldetec.com.remote20.bindingmodels.BaseRobotStatus Status) {
        // updateRegistration at local id 2 drops the listener from the previous status object, if
        // there was one, and attaches it to the new object, null included.
        updateRegistration(2, Status);
        this.mStatus = Status;
        synchronized(this) {
            // The 0x4 bit survives until the next executeBindings reads and clears it, however
            // many setters run before then.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(244);
        super.requestRebind();
    }
    @Override
    public void setImages(int Images) {
        this.mImages = Images;
        synchronized(this) {
            // Example: with flags 0x20, only 0x20 & 0xa0 is non-zero, so images is the one value
            // pushed.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }
    @Override
    public void setStates(@Nullable java.lang.String[] States) {
        this.mStates = States;
        synchronized(this) {
            // Calling setStates and setImages before a pass gives flags 0x60, which passes both
            // the 0xc0 and the 0xa0 tests but not 0x84.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(243);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Both includes get the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        remoteDisplay.setLifecycleOwner(lifecycleOwner);
        remoteStatus.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * @param localFieldId The local index of the observed object.
     * @param object The object
     * @param fieldId The BR id of the property which triggered the event.
     * @return true if the Observable changes invalidate the layout.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case matches a local field id from 0 to 4; an id outside that range is treated as
        // not invalidating.
        switch (localFieldId) {
            case 0 :
                return onChangeMower((selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel) object, fieldId);
            case 1 :
                return onChangeBtStatus((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeStatus((selrovik.zaldetec.com.remote20.bindingmodels.BaseRobotStatus) object, fieldId);
            case 3 :
                return onChangeRemoteDisplay((selrovik.zaldetec.com.remote20.databinding.RemoteDisplayLayoutBinding) object, fieldId);
            case 4 :
                return onChangeRemoteStatus((selrovik.zaldetec.com.remote20.databinding.DriveStatusLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMower(selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel Mower, int fieldId) {
        // Only fieldId 0, a whole-object change, marks the bit and returns true.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBtStatus(androidx.databinding.ObservableBoolean BtStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatus(selrovik.zaldetec.com.remote20.bindingmodels.BaseRobotStatus Status, int fieldId) {
        // A whole-object change of the registered status sets 0x4, the same bit that setStatus
        // uses.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRemoteDisplay(selrovik.zaldetec.com.remote20.databinding.RemoteDisplayLayoutBinding RemoteDisplay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRemoteStatus(selrovik.zaldetec.com.remote20.databinding.DriveStatusLayoutBinding RemoteStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the flags for zero under the lock keeps a concurrent setter's bit for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The three fields are copied into locals before any test.
        selrovik.zaldetec.com.remote20.bindingmodels.BaseRobotStatus status = mStatus;
        int images = mImages;
        java.lang.String[] states = mStates;
        // A status change or a full invalidate sends status to the display include.
        if ((dirtyFlags & 0x84L) != 0) {

            this.remoteDisplay.setStatus(status);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            this.remoteDisplay.setStates(states);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            this.remoteDisplay.setImages(images);
        }
        // Both includes run at the end of every pass, whichever bits were set.
        executeBindingsOn(remoteDisplay);
        executeBindingsOn(remoteStatus);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Mower
        flag 1 (0x2L): btStatus
        flag 2 (0x4L): status
        flag 3 (0x8L): remoteDisplay
        flag 4 (0x10L): remoteStatus
        flag 5 (0x20L): images
        flag 6 (0x40L): states
        flag 7 (0x80L): invalidate all
    flag mapping end*/
}
