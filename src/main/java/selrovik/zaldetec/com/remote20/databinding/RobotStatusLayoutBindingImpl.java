/*
 * Binds one RobotStatus object to a status card: an icon and a name chosen by the status number,
 * an error message in parentheses whose visibility follows the error flag, and a last-update line.
 * setStatus and change events from the observed object set bits in mDirtyFlags under the instance
 * lock. executeBindings later takes and clears those bits and rewrites only the views whose mask
 * matches. Bit 0x20, set by invalidateAll from the constructor, is in every mask, so the first
 * pass fills all views.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import it.valsavik.stigaremote.R;

import selrovik.zaldetec.com.remote20.arch.ui.iot.model.RobotStatus;
import selrovik.zaldetec.com.remote20.bindingmodels.BindAdapter;
import selrovik.zaldetec.com.remote20.bindingmodels.ImageBindingAdapter;

public class RobotStatusLayoutBindingImpl extends RobotStatusLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id instead of a binding tag take fixed slots 5 and 6 of the seven-slot
        // array that mapBindings fills; slots 0 to 4 are the tagged views cast below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.label, 5);
        sViewsWithIds.put(R.id.status_content, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView4;
    /**
     * Pending updates, touched only inside synchronized(this). Bits: 0x1 status replaced or id 0
     * change, 0x2 id 244, 0x4 id 82, 0x8 id 79, 0x10 id 256, 0x20 full refresh. Starting at -1
     * makes hasPendingBindings report true until the first pass clears the bits.
     */
    private long mDirtyFlags = -1L;

    public RobotStatusLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RobotStatusLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one observer slot, slot 0, which setStatus fills.
        super(bindingComponent, root, 1
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[6]
            );
        this.error.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.robotStatus.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
        if (244 == variableId) {
            setStatus((RobotStatus) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatus(@Nullable RobotStatus Status) {
        // Moves observer slot 0 onto the new object, or clears it for null, so property changes on
        // that object come back through onFieldChange. Bit 0x1 below is in every mask, so a new
        // object refreshes all views.
        updateRegistration(0, Status);
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(244);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStatus((RobotStatus) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a change id to one dirty bit and returns true; id 0 is treated like a new object. Any
     * other id returns false and marks nothing.
     */
    private boolean onChangeStatus(RobotStatus Status, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 244) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 82) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 79) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 256) {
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
        // Taking and zeroing the bits in one locked step means a change arriving during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        RobotStatus status = mStatus;
        boolean error = false;
        String timestamp = null;
        boolean timestampNull = false;
        String errorText = null;
        int statusValue = 0;
        String statusName = null;
        boolean statusNameNull = false;

        // Each inner mask is 0x1 | 0x20 plus one property bit, e.g. 0x29 = 0x20 | 0x8 | 0x1, so an
        // id 79 change rereads only the error flag.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x29L) != 0) {
                if (status != null) {
                    // read status.error
                    error = status.getError();
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (status != null) {
                    // read status.timestamp
                    timestamp = status.getTimestamp();
                }
                timestampNull = timestamp == null;
                if (timestampNull) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x25L) != 0) {
                // read status.errorMessage
                errorText = "( " + (status != null ? status.getErrorMessage() : null) + " )";
            }
            if ((dirtyFlags & 0x23L) != 0) {
                if (status != null) {
                    // read status.status
                    statusValue = status.getStatus();
                }
                // The status number indexes the robot_status string array and stays 0 when status
                // is null; a null lookup result is shown as not_available below.
                statusName = getFromArray(robotStatus.getResources()
                        .getStringArray(selrovik.zaldetec.com.remote20.R.array.robot_status), statusValue);
                statusNameNull = statusName == null;
                if (statusNameNull) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }
        }

        String lastUpdateText = null;
        if ((dirtyFlags & 0x31L) != 0) {
            // Prefix and timestamp are joined with no separator; a missing timestamp, including
            // one from a null status, is replaced by the not_available string.
            lastUpdateText = mboundView4.getResources()
                    .getString(selrovik.zaldetec.com.remote20.R.string.last_update)
                    + (timestampNull
                    ? mboundView4.getResources()
                    .getString(selrovik.zaldetec.com.remote20.R.string.not_available) : timestamp);
        }
        String statusText = null;
        if ((dirtyFlags & 0x23L) != 0) {
            statusText = statusNameNull
                    ? robotStatus.getResources()
                    .getString(selrovik.zaldetec.com.remote20.R.string.not_available) : statusName;
        }

        if ((dirtyFlags & 0x25L) != 0) {
            TextViewBindingAdapter.setText(this.error, errorText);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            this.error.setVisibility(BindAdapter.visibilityConversion(error));
        }
        if ((dirtyFlags & 0x23L) != 0) {
            // The icon uses the robot_status_icons typed array at the same index as the name, so
            // both views follow one status number.
            ImageBindingAdapter.setAnimatedDrawable(this.mboundView1,
                    this.mboundView1.getResources()
                    .obtainTypedArray(selrovik.zaldetec.com.remote20.R.array.robot_status_icons), statusValue);
            TextViewBindingAdapter.setText(this.robotStatus, statusText);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, lastUpdateText);
        }
    }
}
