/*
 * Drives the splash screen from a BRAppResourceStatus and two observable fields on it,
 * updateInProgress and progress. Three local registrations map to dirty bits: slot 0
 * updateInProgress to 0x1, slot 1 progress to 0x2, slot 2 the status object to 0x4, with 0x8 for
 * the initial pass. executeBindings masks the flags so that a progress change refreshes only the
 * text and the bar, an in-progress change refreshes only visibility and animations, and a new
 * status object refreshes both. The long_operation text and the move_up animator on the second
 * text view are applied only on the initial pass.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.bindingmodels.BRAppResourceStatus;
import selrovik.zaldetec.com.remote20.bindingmodels.BindAdapter;

public class SplashScreenBindingImpl extends SplashScreenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    private long mDirtyFlags = -1L;

    public SplashScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots and no id-only views, so every view in the layout is reached through its
        // binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SplashScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields: the status object and its two observables.
        super(bindingComponent, root, 3
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (selrovik.zaldetec.com.remote20.customviews.CircularProgressBar) bindings[5]
        );
        this.firmwareUpdate.setTag(null);
        this.logo.setTag(null);
        this.longTime.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.progress.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the initial bit is set; since 0x8 lies inside both 0xd and 0xe, the first pass
            // computes every view.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 266 matches the id that setUpdateStatus passes to notifyPropertyChanged.
        if (266 == variableId) {
            setUpdateStatus((BRAppResourceStatus) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setUpdateStatus(@Nullable BRAppResourceStatus UpdateStatus) {
        // Registering in slot 2 means a whole-object notification from the status sets 0x4, which
        // makes the next pass pick up both observables again.
        updateRegistration(2, UpdateStatus);
        this.mUpdateStatus = UpdateStatus;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(266);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUpdateStatusUpdateInProgress((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeUpdateStatusProgress((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeUpdateStatus((BRAppResourceStatus) object, fieldId);
        }
        return false;
    }
    /**
     * Observable primitives notify with field id 0 when their value changes, so only that id sets
     * 0x1.
     */
    private boolean onChangeUpdateStatusUpdateInProgress(androidx.databinding.ObservableBoolean UpdateStatusUpdateInProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the progress value, which sets 0x2.
     */
    private boolean onChangeUpdateStatusProgress(androidx.databinding.ObservableInt UpdateStatusProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUpdateStatus(BRAppResourceStatus UpdateStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt updateStatusProgress = null;
        java.lang.String firmwareUpdateJavaLangStringFirmwareUpdateAndroidStringDownloadingUpdatesAndroidStringCheckForUpdates = null;
        androidx.databinding.ObservableBoolean updateStatusUpdateInProgress1 = null;
        int updateStatusProgressInt = 0;
        selrovik.zaldetec.com.remote20.bindingmodels.BRAppResourceStatus updateStatus = mUpdateStatus;
        boolean updateStatusUpdateInProgress = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1, 0x4 and 0x8: the in-progress flag changed, the status was replaced, or
            // this is the initial pass.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (updateStatus != null) {
                        // read updateStatus.updateInProgress
                        updateStatusUpdateInProgress1 = updateStatus.updateInProgress;
                    }
                    // Re-registering on each pass follows the field if the status now holds a
                    // different ObservableBoolean; registering null drops the listener on the old
                    // one.
                    updateRegistration(0, updateStatusUpdateInProgress1);


                    if (updateStatusUpdateInProgress1 != null) {
                        // read updateStatus.updateInProgress.get()
                        updateStatusUpdateInProgress = updateStatusUpdateInProgress1.get();
                    }
                }

            // 0xe is 0x2, 0x4 and 0x8: progress changed, the status was replaced, or this is the
            // initial pass.
            if ((dirtyFlags & 0xeL) != 0) {



                    if (updateStatus != null) {
                        // read updateStatus.progress
                        updateStatusProgress = updateStatus.progress;
                    }
                    updateRegistration(1, updateStatusProgress);


                    if (updateStatusProgress != null) {
                        // read updateStatus.progress.get()
                        updateStatusProgressInt = updateStatusProgress.get();
                    }


                    // read updateStatus.progress.get() != 0
                    boolean updateStatusProgressIntJavaLangStringInt0 = (updateStatusProgressInt) != (0);
                if((dirtyFlags & 0xeL) != 0) {
                    if(updateStatusProgressIntJavaLangStringInt0) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                        // read updateStatus.progress.get() != 0 ? @string/downloading_updates : @string/check_for_updates
                        firmwareUpdateJavaLangStringFirmwareUpdateAndroidStringDownloadingUpdatesAndroidStringCheckForUpdates = firmwareUpdate.getResources().getString(updateStatusProgressIntJavaLangStringInt0 ? R.string.downloading_updates : R.string.check_for_updates);

                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firmwareUpdate, firmwareUpdateJavaLangStringFirmwareUpdateAndroidStringDownloadingUpdatesAndroidStringCheckForUpdates);
                // The bar receives the same int that chose the text, 0 when the status or field is
                // null.
                this.progress.setProgress(updateStatusProgressInt);
            }
        if ((dirtyFlags & 0xdL) != 0) {
                // When the status or its field is null the flag stays false, and the three status
                // views get whatever visibility BindAdapter.visibilityConversion returns for
                // false.
                this.firmwareUpdate.setVisibility(BindAdapter.visibilityConversion(updateStatusUpdateInProgress));
                // Each view gets an animation id along with the same flag that sets its
                // visibility, so both follow the update state together.
                selrovik.zaldetec.com.remote20.bindingmodels.AnimationBindingAdapter.setAnimation(this.firmwareUpdate, R.id.fade_in, updateStatusUpdateInProgress);
                selrovik.zaldetec.com.remote20.bindingmodels.AnimationBindingAdapter.setAnimation(this.logo, R.id.move_up, updateStatusUpdateInProgress);
                this.longTime.setVisibility(BindAdapter.visibilityConversion(updateStatusUpdateInProgress));
                selrovik.zaldetec.com.remote20.bindingmodels.AnimationBindingAdapter.setAnimation(this.longTime, R.id.fade_in, updateStatusUpdateInProgress);
                this.progress.setVisibility(BindAdapter.visibilityConversion(updateStatusUpdateInProgress));
                selrovik.zaldetec.com.remote20.bindingmodels.AnimationBindingAdapter.setAnimation(this.progress, R.id.fade_in, updateStatusUpdateInProgress);
            }
        if ((dirtyFlags & 0x8L) != 0) {
                // This text and animator depend on no variable, so they are set once, on the
                // initial pass only.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.longTime, "( " + longTime.getResources().getString(R.string.long_operation) + " )");
                selrovik.zaldetec.com.remote20.bindingmodels.AnimationBindingAdapter.setAnimator(this.mboundView2, android.animation.AnimatorInflater.loadAnimator(getRoot().getContext(), R.animator.move_up));
            }
    }
}
