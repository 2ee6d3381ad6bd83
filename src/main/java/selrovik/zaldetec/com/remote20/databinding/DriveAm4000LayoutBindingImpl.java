/*
 * Binds a view tree of thirteen mapped slots to a robot status, an array of state labels and an
 * image value, and forwards those values into the included remote display binding. The constructor
 * finds the views once through mapBindings, using sIncludes and sViewsWithIds, and the resulting
 * array fills the base-class fields. The setters for status, images and states set a bit in
 * mDirtyFlags and ask for a rebind, and onFieldChange sets bits when a registered object changes.
 * executeBindings then takes and clears the bits, pushes only the values whose bits are set, and
 * runs the pending work of both included layouts.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import selrovik.zaldetec.com.remote20.R;

public class DriveAm4000LayoutBindingImpl extends DriveAm4000LayoutBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are thirteen slots: slot 0 is the root, slot 1 is the RelativeLayout holding the
        // two includes in slots 2 and 3, and slots 4 to 12 are the id-mapped views below.
        sIncludes = new IncludedLayouts(13);
        // Under the view in slot 1, remote_display_layout lands in slot 2 and drive_status_layout
        // in slot 3. The constructor casts those slots to the matching binding types, so the three
        // arrays must stay aligned by position.
        sIncludes.setIncludes(1, 
            new String[] {"remote_display_layout", "drive_status_layout"},
            new int[] {2, 3},
            new int[] {R.layout.remote_display_layout, R.layout.drive_status_layout});
        // Each entry maps a view id to its slot in the bindings array. The constructor reads fixed
        // indexes, so renumbering only one side hands a view to the wrong field or fails the cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guide50v, 4);
        sViewsWithIds.put(R.id.home, 5);
        sViewsWithIds.put(R.id.menu_label, 6);
        sViewsWithIds.put(R.id.play, 7);
        sViewsWithIds.put(R.id.charge, 8);
        sViewsWithIds.put(R.id.spiral, 9);
        sViewsWithIds.put(R.id.change_direction, 10);
        // These two ids come from it.valsavik.stigaremote.R, not from the local R.
        sViewsWithIds.put(it.valsavik.stigaremote.R.id.joystick, 11);
        sViewsWithIds.put(it.valsavik.stigaremote.R.id.shortcut_frag, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DriveAm4000LayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the 13-slot array that the private constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DriveAm4000LayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of local field ids, matching cases 0 to 4 of onFieldChange. Slots
        // are passed in the base constructor's parameter order, not in slot order: slot 10 comes
        // first, slot 8 second and slot 4 third.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (selrovik.zaldetec.com.remote20.drive.StickLayout) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (selrovik.zaldetec.com.remote20.databinding.RemoteDisplayLayoutBinding) bindings[2]
            , (selrovik.zaldetec.com.remote20.databinding.DriveStatusLayoutBinding) bindings[3]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[1]
            );
        // Slot 0 is the root ConstraintLayout. Its tag and the tag of statusInfo are cleared once
        // mapBindings has used them to locate the views.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.statusInfo.setTag(null);
        // setRootTag stores this binding on root so that a later lookup on that view finds it.
        // invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This replaces the flags instead of OR-ing into them. The 0x80 bit alone is enough,
        // because every mask tested in executeBindings includes it.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        // The included bindings are invalidated as well, so their own next pass covers their views
        // and not just the values pushed from here.
        remoteDisplay.invalidateAll();
        remoteStatus.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Bindings count as pending if any bit is set here or in either included binding, so a
        // change waiting only inside an include still reports true.
        synchronized(this) {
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
        // Ids 172, 39, 244, 118 and 243 each route to one setter. Any other id returns false,
        // telling the caller this layout has no such variable.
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
            // The Integer is unboxed for setImages(int), so a null value for id 118 throws
            // NullPointerException.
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
        // This setter only stores the reference; unlike setStatus, it sets no dirty bit and
        // requests no rebind.
        this.mMower = Mower;
    }
    @Override
    public void setBtStatus(@Nullable androidx.databinding.ObservableBoolean BtStatus) {
        this.mBtStatus = BtStatus;
    }
    @Override
    public void setStatus(@Nullable selrovik.zaldetec.com.remote20.bindingmodels.BaseRobotStatus Status) {
        // Registering under local field id 2 moves the observer from any previous status object to
        // this one. Later whole-object changes then arrive through case 2 of onFieldChange.
        updateRegistration(2, Status);
        this.mStatus = Status;
        synchronized(this) {
            // The next executeBindings pass forwards status because 0x4 & 0x84 is non-zero.
            mDirtyFlags |= 0x4L;
        }
        // The listeners of this binding hear of property 244 first; only then is executeBindings
        // scheduled.
        notifyPropertyChanged(244);
        super.requestRebind();
    }
    @Override
    public void setImages(int Images) {
        this.mImages = Images;
        synchronized(this) {
            // Flags of 0x20 alone pass only the 0xa0 test, so remoteDisplay.setImages is the one
            // call made.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }
    @Override
    public void setStates(@Nullable java.lang.String[] States) {
        this.mStates = States;
        synchronized(this) {
            // Example: with flags 0x40, 0x40 & 0x84 = 0, 0x40 & 0xc0 = 0x40 and 0x40 & 0xa0 = 0,
            // so only setStates is forwarded.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(243);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is passed to both includes so that they observe with the same lifecycle as
        // this binding.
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
        // setStatus registers under local id 2. Ids 0, 1, 3 and 4 route to their own handlers, and
        // any other id returns false.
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
        // A fieldId of 0 means the whole object changed. A change to one named property returns
        // false and sets no bit.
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
        // A whole-object change of status sets the same 0x4 bit as setStatus, so the next pass
        // sends the object to remoteDisplay again.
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
                    // The 0x8 bit marks the display include, but executeBindingsOn runs both
                    // includes on every pass whatever this bit holds.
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
        // The flags are copied and zeroed under the lock. A setter running during this pass then
        // sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so all three tests work from one snapshot.
        selrovik.zaldetec.com.remote20.bindingmodels.BaseRobotStatus status = mStatus;
        int images = mImages;
        java.lang.String[] states = mStates;
        // 0x84 pairs status (0x4) with invalidate-all (0x80); likewise 0xc0 pairs states and 0xa0
        // pairs images with 0x80, so a full invalidate pushes all three values.
        if ((dirtyFlags & 0x84L) != 0) {

            this.remoteDisplay.setStatus(status);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            this.remoteDisplay.setStates(states);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            this.remoteDisplay.setImages(images);
        }
        // The includes run after the values are pushed, so they rebind with the new status, states
        // and images in the same pass.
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
