/*
 * Binds a layout rooted in a NestedScrollView to a mower model, a robot status, a device status
 * and plain values, and forwards the status, the state names and the image set into an included
 * status layout. Setters store a value, set a bit in mDirtyFlags and request a rebind. The mower
 * and status objects are also registered as observables, so their property changes reach
 * onFieldChange, which sets finer bits. executeBindings snapshots and clears the bits, rereads
 * only the flagged properties and writes the matching views. It ends by running the included
 * layout's pending bindings in the same pass. mDirtyFlags is only read or written inside
 * synchronized(this), apart from its initializer.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;

import selrovik.zaldetec.com.remote20.bindingmodels.BaseRobotStatus;
import selrovik.zaldetec.com.remote20.bindingmodels.DeviceStatus;
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;

public class RobotDiyhomeLayoutBindingImpl extends RobotDiyhomeLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are seventeen binding slots in all. Slot 1, the LinearLayout, hosts the
        // robot_diystatus_layout include, and that include's binding object is placed in slot 7
        // and handed to the parent constructor as a RobotDiystatusLayoutBinding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1, 
            new String[] {"robot_diystatus_layout"},
            new int[] {7},
            new int[] {selrovik.zaldetec.com.remote20.R.layout.robot_diystatus_layout});
        // Views that have an id but no binding expression are found by id and stored in slots 8 to
        // 16, so the parent constructor can expose them as fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.connect_btn, 8);
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.layout_main, 9);
        sViewsWithIds.put(it.valsavik.stigaremote.R.id.shortcut_frag, 10);
        sViewsWithIds.put(it.valsavik.stigaremote.R.id.mowerImageAnimation, 11);
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.click_me, 12);
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.gps, 13);
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.centerv_guideline, 14);
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.model_label, 15);
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.version_label, 16);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    /**
     * mapBindings walks root once and fills a 17-element array using the two tables above; the
     * private constructor then unpacks that array by slot index.
     */
    public RobotDiyhomeLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private RobotDiyhomeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots this binding can register, matching the
        // localFieldId cases 0 to 3 in onFieldChange. Each cast must agree with the view type
        // found in that slot, or construction fails with ClassCastException.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[3]
            , (com.zaldetec.animation.RippleView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (selrovik.zaldetec.com.remote20.databinding.RobotDiystatusLayoutBinding) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Tags on bound views are cleared once their slots are read, since the tags served only to
        // locate those views during mapBindings.
        this.mboundView0.setTag(null);
        this.mowerImage.setTag(null);
        this.mowerName.setTag(null);
        this.signal.setTag(null);
        this.statusContent.setTag(null);
        this.textView19.setTag(null);
        this.textViewModel.setTag(null);
        // setRootTag links the root view to this binding so DataBindingUtil can retrieve it from
        // the root; invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1000 is the invalidate-all bit, and every mask tested in executeBindings
                // includes it, so the next pass rewrites every bound view. Assigning instead of
                // OR-ing is enough, because that bit alone already selects everything.
                mDirtyFlags = 0x1000L;
        }
        // The included layout keeps its own flags, so it has to be invalidated separately or its
        // views would keep old values after a full rebind.
        statusLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts, because its bindings are run from this
        // binding's executeBindings.
        if (statusLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches a numeric variable id to the typed setter and returns false for any id this
        // layout does not handle. A value of the wrong type fails with ClassCastException at the
        // cast.
        boolean variableSet = true;
        if (172 == variableId) {
            setMower((MowerBindingModel) variable);
        }
        else if (39 == variableId) {
            setBtStatus((ObservableBoolean) variable);
        }
        else if (244 == variableId) {
            setStatus((BaseRobotStatus) variable);
        }
        else if (65 == variableId) {
            setDeviceStatus((DeviceStatus) variable);
        }
        else if (243 == variableId) {
            setStates((java.lang.String[]) variable);
        }
        else if (118 == variableId) {
            setImages((java.lang.Integer) variable);
        }
        else if (235 == variableId) {
            setSignalImages((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMower(@Nullable MowerBindingModel Mower) {
        // Registering in observable slot 1 stops listening to any previously observed mower and
        // listens to the new one, so its property changes arrive in onFieldChange with
        // localFieldId 1.
        updateRegistration(1, Mower);
        this.mMower = Mower;
        synchronized(this) {
            // Bit 0x2 alone matches all four mower masks in executeBindings (0x1402, 0x1802,
            // 0x1202 and 0x1102), so replacing the mower rereads model, version, programId and
            // name.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }
    @Override
    public void setBtStatus(@Nullable ObservableBoolean BtStatus) {
        this.mBtStatus = BtStatus;
    }
    @Override
    public void setStatus(@Nullable BaseRobotStatus Status) {
        // Slot 3 observes the status object; a whole-object change reported by it sets this same
        // 0x8 bit through onChangeStatus.
        updateRegistration(3, Status);
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(244);
        super.requestRebind();
    }
    @Override
    public void setDeviceStatus(@Nullable DeviceStatus DeviceStatus) {
        // DeviceStatus is stored without registration, so changes inside an existing DeviceStatus
        // are not picked up until this setter is called again.
        this.mDeviceStatus = DeviceStatus;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    @Override
    public void setStates(@Nullable java.lang.String[] States) {
        // States, images and signalImages are plain values like deviceStatus. Each setter's bit
        // (0x20, 0x40, 0x80) drives exactly one view update in executeBindings.
        this.mStates = States;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(243);
        super.requestRebind();
    }
    @Override
    public void setImages(int Images) {
        this.mImages = Images;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }
    @Override
    public void setSignalImages(int SignalImages) {
        this.mSignalImages = SignalImages;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed on so that the included binding uses the same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        statusLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateRegistration, and fieldId is the
        // property id the observable reported. Returning true means a bit was set, and the base
        // class then schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeStatusLayout((selrovik.zaldetec.com.remote20.databinding.RobotDiystatusLayoutBinding) object, fieldId);
            case 1 :
                return onChangeMower((MowerBindingModel) object, fieldId);
            case 2 :
                return onChangeBtStatus((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeStatus((BaseRobotStatus) object, fieldId);
        }
        return false;
    }
    /**
     * This bit, 0x1, appears in none of the masks in executeBindings. Its only effect is to
     * schedule a pass, and that pass ends in executeBindingsOn(statusLayout).
     */
    private boolean onChangeStatusLayout(selrovik.zaldetec.com.remote20.databinding.RobotDiystatusLayoutBinding StatusLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMower(MowerBindingModel Mower, int fieldId) {
        // fieldId 0 is a whole-object change and is handled like a new mower (0x2). The other ids
        // each set a single property bit from the flag table. For example, fieldId 173 sets 0x100,
        // so only mower.name is reread and only mowerName is rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 173) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 200) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 162) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 274) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBtStatus(ObservableBoolean BtStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatus(BaseRobotStatus Status, int fieldId) {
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
        // The flags are copied and cleared in one locked step. A change that arrives while views
        // are being written then sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelMowerModelJavaLangStringNull = null;
        int programIdInt0 = 0;
        java.lang.String nameMowerNameJavaLangStringNull = null;
        java.lang.String versionMowerVersionJavaLangStringNull = null;
        // Fields are copied into locals once, so the whole pass works from one set of values even
        // if a setter runs in the meantime.
        selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel mMower = this.mMower;
        selrovik.zaldetec.com.remote20.bindingmodels.BaseRobotStatus mStatus = this.mStatus;
        selrovik.zaldetec.com.remote20.bindingmodels.DeviceStatus mDeviceStatus = this.mDeviceStatus;
        java.lang.String[] mStates = this.mStates;
        int mImages = this.mImages;
        int mSignalImages = this.mSignalImages;
        int deviceStatusSignalJavaLangIntegerNullDeviceStatusSignalIntegerSafeUnboxDeviceStatusSignal0 = 0;

        // 0x1f02 is the union of the mower bit, the four mower property bits and invalidate-all.
        // Example: if only mower.model changed, dirty is 0x400. Then 0x400 & 0x1402 is nonzero, so
        // model is reread. But 0x400 & 0x1802, 0x400 & 0x1202 and 0x400 & 0x1102 are all zero, so
        // version, programId and name are left alone.
        if ((dirtyFlags & 0x1f02L) != 0) {

                if ((dirtyFlags & 0x1402L) != 0) {
                        // read mower.model
                        modelMowerModelJavaLangStringNull = (mMower != null) ? mMower.getModel() : null;
                }
                if ((dirtyFlags & 0x1802L) != 0) {
                        // read mower.version
                        versionMowerVersionJavaLangStringNull = (mMower != null) ? mMower.getVersion() : null;
                }
                if ((dirtyFlags & 0x1202L) != 0) {
                        // read mower.programId
                        programIdInt0 = (mMower != null) ? mMower.getProgramId() : 0;
                }
                if ((dirtyFlags & 0x1102L) != 0) {
                        // read mower.name
                        nameMowerNameJavaLangStringNull = (mMower != null) ? mMower.getName() : null;
                }
        }
        // This is reached when deviceStatus (0x10), signalImages (0x80) or invalidate-all is set;
        // a null deviceStatus yields signal 0.
        if ((dirtyFlags & 0x1090L) != 0) {

                // read deviceStatus.signal
                deviceStatusSignalJavaLangIntegerNullDeviceStatusSignalIntegerSafeUnboxDeviceStatusSignal0 = (mDeviceStatus) != null ? mDeviceStatus.getSignal() : 0;
        }

        // Each view write reuses the mask of the value it shows, so a view is touched only when
        // its source was reread above.
        if ((dirtyFlags & 0x1202L) != 0) {

            selrovik.zaldetec.com.remote20.bindingmodels.BindAdapter.setImageFromProgramId(this.mowerImage, programIdInt0, 0);
        }
        if ((dirtyFlags & 0x1102L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mowerName, nameMowerNameJavaLangStringNull);
        }
        if ((dirtyFlags & 0x1090L) != 0) {

            // The signal view receives both the image set and the signal level, so a change to
            // either one redraws it.
            selrovik.zaldetec.com.remote20.bindingmodels.ImageBindingAdapter.setAnimatedDrawable(this.signal, mSignalImages, deviceStatusSignalJavaLangIntegerNullDeviceStatusSignalIntegerSafeUnboxDeviceStatusSignal0);
        }
        if ((dirtyFlags & 0x1008L) != 0) {

            // Status, state names and image set go into the included binding's own setters, which
            // set its flags. They take effect in executeBindingsOn at the end of this pass.
            this.statusLayout.setStatus(mStatus);
        }
        if ((dirtyFlags & 0x1020L) != 0) {

            this.statusLayout.setStates(mStates);
        }
        if ((dirtyFlags & 0x1040L) != 0) {

            this.statusLayout.setImages(mImages);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView19, versionMowerVersionJavaLangStringNull);
        }
        if ((dirtyFlags & 0x1402L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewModel, modelMowerModelJavaLangStringNull);
        }
        // Runs the included layout's pending bindings now, so both layouts show values from the
        // same pass rather than the included views waiting for a later rebind.
        executeBindingsOn(statusLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): statusLayout
        flag 1 (0x2L): mower
        flag 2 (0x4L): btStatus
        flag 3 (0x8L): status
        flag 4 (0x10L): deviceStatus
        flag 5 (0x20L): states
        flag 6 (0x40L): images
        flag 7 (0x80L): signalImages
        flag 8 (0x100L): mower.name
        flag 9 (0x200L): mower.programId
        flag 10 (0x400L): mower.model
        flag 11 (0x800L): mower.version
        flag 12 (0x1000L): null
    flag mapping end*/
}
