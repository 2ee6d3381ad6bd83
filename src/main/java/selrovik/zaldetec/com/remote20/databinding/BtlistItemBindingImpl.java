/*
 * Keeps the btlist_item views in step with a MowerBindingModel. setDevice and property-change
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes a
 * snapshot of those bits and writes just the views they affect: programId goes to the image
 * through BindAdapter, btAddress to title, and name to subtitle. The constructor calls
 * invalidateAll, which sets bit 0x10; that bit is in every mask, so the first pass is always a
 * full one.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.bindingmodels.BindAdapter;
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;

public class BtlistItemBindingImpl extends BtlistItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * One bit per tracked source, as listed in the mapping at the end. It starts as all ones, and
     * it is guarded by this because change callbacks can run off the UI thread.
     */
    private long mDirtyFlags = -1L;

    public BtlistItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a four-slot array: index 0 is the root
        // ConstraintLayout, 1 the image, 2 title and 3 subtitle, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BtlistItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the device, observed in slot 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The layout tags were needed only for mapBindings to find these views; clearing them
        // leaves each view's tag free.
        this.imageView2.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Forces a first full pass, so the views show the model values, or the null defaults if no
        // device has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here, because 0x10 on its own satisfies every check
                // in executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-refresh bit, means executeBindings has not yet
            // consumed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable ID 64 (device) is handled; any other ID returns false, so a generic caller
        // can tell the variable is not part of this layout.
        if (64 == variableId) {
            setDevice((MowerBindingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDevice(@Nullable MowerBindingModel Device) {
        // Moves the slot-0 listener to the new model, so later property changes on it reach
        // onFieldChange.
        updateRegistration(0, Device);
        this.mDevice = Device;
        synchronized(this) {
            // Bit 0x1 is in every mask below, so replacing the device rewrites all three views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDevice((MowerBindingModel) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means every property changed and sets 0x1. The other IDs set only the bit that the
     * mapping pairs with programId, btAddress or name. Returning true tells the base a rebind is
     * needed, while unknown IDs return false.
     */
    private boolean onChangeDevice(MowerBindingModel Device, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 200) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 35) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 173) {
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
        // Takes the snapshot and clears it under the lock, so a change arriving during this pass
        // sets a fresh bit and triggers another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int programIdDeviceProgramImageView2getRes0 = 0;
        java.lang.String deviceBtAddress = null;
        java.lang.String deviceName = null;
        // Reads mDevice once, so all three views come from the same model even if setDevice runs
        // meanwhile.
        selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel device = mDevice;

        // 0x13 covers device, programId and full refresh. Example: after only a name change the
        // flags are 0x8; 0x8 & 0x13 is 0, so the image is skipped, while 0x8 & 0x19 is nonzero, so
        // subtitle is rewritten.
        if ((dirtyFlags & 0x13L) != 0) {



                // With a null device the defaults stay, so the image receives program ID 0 and
                // both texts receive null.
                if (device != null) {
                    // read device.programId
                    programIdDeviceProgramImageView2getRes0 = device.getProgramId();
                }
        }
        if ((dirtyFlags & 0x15L) != 0) {



                if (device != null) {
                    // read device.btAddress
                    deviceBtAddress = device.getBtAddress();
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {



                if (device != null) {
                    // read device.name
                    deviceName = device.getName();
                }
        }
        if ((dirtyFlags & 0x13L) != 0) {

            BindAdapter.setImageFromProgramId(this.imageView2, programIdDeviceProgramImageView2getRes0, 0);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, deviceName);
        }
        // title is driven by btAddress (mask 0x15), and subtitle by name (mask 0x19).
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, deviceBtAddress);
        }
    }
    /* flag mapping
        flag 0 (0x1L): device
        flag 1 (0x2L): device.programId
        flag 2 (0x4L): device.btAddress
        flag 3 (0x8L): device.name
        flag 4 (0x10L): null
    flag mapping end*/
}
