/*
 * Fills the status layout from a BaseRobotStatus, an array of state names and an image set. It
 * shows the state name chosen by the status code, a detail or error text, a last-failure chip, a
 * robot date and an animated image. Only the status object is observed, so states and images
 * refresh only when their setters run. Setters and the status observer set bits in mDirtyFlags and
 * request a rebind. executeBindings snapshots those bits, derives values such as the not_available
 * fallbacks and the error colour, and writes only the views whose inputs changed.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.valsavik.stigaremote.R;

import selrovik.zaldetec.com.remote20.bindingmodels.BaseRobotStatus;

public class RobotDiystatusLayoutBindingImpl extends RobotDiystatusLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // label, status_content and barrier3 are found by id into slots 7 to 9; sIncludes is null
        // because this layout includes no other layout.
        sViewsWithIds.put(R.id.label, 7);
        sViewsWithIds.put(R.id.status_content, 8);
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.barrier3, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView6;

    public RobotDiystatusLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RobotDiystatusLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observable slot, used by setStatus for the status object. bindings[0], [1]
        // and [6] are kept as private fields here because the parent exposes no field for them.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Barrier) bindings[9]
            , (com.google.android.material.chip.Chip) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            );
        this.chip.setTag(null);
        this.detail.setTag(null);
        this.error.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.robotStatus.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit and is part of every mask in executeBindings, so a
                // full bind recomputes every derived value.
                mDirtyFlags = 0x8L;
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
        boolean variableSet = true;
        // Ids not handled here return false. setImages takes an int, so the Integer from the cast
        // is unboxed on the way in.
        if (244 == variableId) {
            setStatus((BaseRobotStatus) variable);
        }
        else if (243 == variableId) {
            setStates((java.lang.String[]) variable);
        }
        else if (118 == variableId) {
            setImages((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatus(@Nullable BaseRobotStatus Status) {
        // Because the status is registered in slot 0, later whole-object change notifications from
        // it reach onChangeStatus and set the same 0x1 bit.
        updateRegistration(0, Status);
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(244);
        super.requestRebind();
    }
    @Override
    public void setStates(@Nullable java.lang.String[] States) {
        // States is not observed, so replacing an entry in the same array shows nothing until
        // setStates is called again.
        this.mStates = States;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(243);
        super.requestRebind();
    }
    @Override
    public void setImages(int Images) {
        this.mImages = Images;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStatus((BaseRobotStatus) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStatus(BaseRobotStatus Status, int fieldId) {
        // Only fieldId 0, the whole-object notification, is handled. A notification for a single
        // property id returns false and schedules no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change during the view writes sets fresh
        // bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int statusMStatusStatusInt0 = 0;
        java.lang.String stringNullRobotStatusAndroidStringNotAvailable = null;
        java.lang.String detailAndroidStringNotAvailableStatusStatusDetail = null;
        int statusErrorColorHolo_red_darkColorWhite = 0;
        boolean detailAndroidStringNotAvailable = false;
        boolean statusError = false;
        boolean statusErrorInverted = false;
        java.lang.String statusStatusDetail = null;
        java.lang.String statusRobotDate = null;
        java.lang.String statusLastFailErrorMessage = null;
        boolean statusLastFailError = false;
        java.lang.String statesStatusStatus = null;
        boolean statesStatusStatusIsNull = false;
        selrovik.zaldetec.com.remote20.bindingmodels.BaseRobotStatus mStatus = this.mStatus;
        java.lang.String[] mStates = this.mStates;
        int mImages = this.mImages;

        // 0xf covers status, states, images and invalidate-all. Inside it, status.status is read
        // for any of these, because both the state name and the image depend on it.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0x9L) != 0) {

                    // With a null status, every derived value keeps its default: no error, null
                    // detail and date, no failure chip and status code 0.
                    if (mStatus != null) {
                        // read status.error
                        statusError = mStatus.getError();
                        // read status.statusDetail
                        statusStatusDetail = mStatus.getStatusDetail();
                        // read status.robotDate
                        statusRobotDate = mStatus.getRobotDate();
                        // read status.lastFailErrorMessage
                        statusLastFailErrorMessage = mStatus.getLastFailErrorMessage();
                        // read status.lastFailError
                        statusLastFailError = mStatus.getLastFailError();
                    }

                if((dirtyFlags & 0x9L) != 0) {
                    if(statusError) {
                            // Records in the local copy which side of status.error was taken,
                            // using the bit pair from the flag table. The copy is dropped when the
                            // method returns, so these bits never reach mDirtyFlags.
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read !status.error
                    statusErrorInverted = !statusError;
                    // read status.error ? @android:color/holo_red_dark : @android:color/white
                    statusErrorColorHolo_red_darkColorWhite = getColorFromResource(this.error, ((statusError) ? (android.R.color.holo_red_dark) : (android.R.color.white)));
                    // read (status.statusDetail) == (null)
                    detailAndroidStringNotAvailable = (statusStatusDetail) == (null);
                if((dirtyFlags & 0x9L) != 0) {
                    if(detailAndroidStringNotAvailable) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }

                    // This is read outside the 0x9 branch so that a change of images alone still
                    // has the current status code. With dirty 0x4, 0x4 & 0xf and 0x4 & 0xd are
                    // nonzero, so the image is redrawn. Meanwhile 0x4 & 0x9 and 0x4 & 0xb are
                    // zero, so the text work is skipped.
                    if (mStatus != null) {
                        // read status.status
                        statusMStatusStatusInt0 = mStatus.getStatus();
                    }
        }
        // 0xb is status, states or invalidate-all. getFromArray returns null for an index outside
        // the array. With two state names and status 2, the lookup yields null and the text falls
        // back to not_available; a null states array gives the same fallback.
        if ((dirtyFlags & 0xbL) != 0) {

                if (mStates != null) {
                    // read states[status.status]
                    statesStatusStatus = getFromArray(mStates, statusMStatusStatusInt0);
                }


                // read (states[status.status]) == (null)
                statesStatusStatusIsNull = (statesStatusStatus) == (null);
            if((dirtyFlags & 0xbL) != 0) {
                if(statesStatusStatusIsNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // The fallback text is loaded from robotStatus's resources, so it follows that view's
        // current configuration.
        if ((dirtyFlags & 0xbL) != 0) {

                    // read states[status.status] ?? @string/not_available
                    stringNullRobotStatusAndroidStringNotAvailable = ((statesStatusStatusIsNull) ? (robotStatus.getResources().getString(selrovik.zaldetec.com.remote20.R.string.not_available)) : (statesStatusStatus));
        }
        // A null statusDetail shows not_available in detail, while the error view below receives
        // the raw, possibly null, value.
        if ((dirtyFlags & 0x9L) != 0) {

                    // read status.statusDetail ?? @string/not_available
                    detailAndroidStringNotAvailableStatusStatusDetail = ((detailAndroidStringNotAvailable) ? (detail.getResources().getString(selrovik.zaldetec.com.remote20.R.string.not_available)) : (statusStatusDetail));
        }

        // All status-derived texts, colours and visibilities are written together whenever status
        // or invalidate-all is set. detail and error each get their visibility from
        // BindAdapter.visibilityConversion, detail from the inverted flag and error from
        // status.error itself. error's colour is holo_red_dark when status.error is true and white
        // otherwise.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chip, statusLastFailErrorMessage);
            this.chip.setVisibility(selrovik.zaldetec.com.remote20.bindingmodels.BindAdapter.visibilityConversion(statusLastFailError));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detail, detailAndroidStringNotAvailableStatusStatusDetail);
            this.detail.setVisibility(selrovik.zaldetec.com.remote20.bindingmodels.BindAdapter.visibilityConversion(statusErrorInverted));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.error, statusStatusDetail);
            this.error.setTextColor(statusErrorColorHolo_red_darkColorWhite);
            this.error.setVisibility(selrovik.zaldetec.com.remote20.bindingmodels.BindAdapter.visibilityConversion(statusError));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, statusRobotDate);
        }
        // 0xd is status, images or invalidate-all. The image set and the status code together pick
        // the animated drawable, so a change to either one redraws it.
        if ((dirtyFlags & 0xdL) != 0) {

            selrovik.zaldetec.com.remote20.bindingmodels.ImageBindingAdapter.setAnimatedDrawable(this.mboundView1, mImages, statusMStatusStatusInt0);
        }
        // Written under the same 0xb mask that computed the text, so robotStatus changes only when
        // status or states changed.
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.robotStatus, stringNullRobotStatusAndroidStringNotAvailable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): status
        flag 1 (0x2L): states
        flag 2 (0x4L): images
        flag 3 (0x8L): null
        flag 4 (0x10L): states[status.status] ?? @string/not_available
        flag 5 (0x20L): states[status.status] ?? @string/not_available
        flag 6 (0x40L): status.error ? @android:color/holo_red_dark : @android:color/white
        flag 7 (0x80L): status.error ? @android:color/holo_red_dark : @android:color/white
        flag 8 (0x100L): status.statusDetail ?? @string/not_available
        flag 9 (0x200L): status.statusDetail ?? @string/not_available
    flag mapping end*/
}
