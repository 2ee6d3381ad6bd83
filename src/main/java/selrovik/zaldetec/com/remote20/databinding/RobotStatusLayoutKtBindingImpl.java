/*
 * Binds a RobotEntities.Status object to a status card: an icon and a name chosen by the status
 * number, an error message in parentheses whose visibility follows the error flag, and a
 * last-update line in the timestamp view. It watches two observer slots, 0 for a connection status
 * and 1 for the status, and turns their change events into bits in mDirtyFlags under the instance
 * lock. executeBindings takes and clears those bits and rewrites only the views whose mask
 * matches. Bit 0x40 from invalidateAll is in every mask, so the first pass fills them all; only
 * the status value is read for any view.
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

import com.zaldetec.valdalor.commons.connect.RobotEntities;

import it.valsavik.stigaremote.R;

import selrovik.zaldetec.com.remote20.bindingmodels.BindAdapter;
import selrovik.zaldetec.com.remote20.bindingmodels.ImageBindingAdapter;

public class RobotStatusLayoutKtBindingImpl extends RobotStatusLayoutKtBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Label and status_content are found by id and get slots 5 and 6 of the seven-slot array;
        // slots 0 to 4 carry binding tags.
        sViewsWithIds.put(R.id.label, 5);
        sViewsWithIds.put(R.id.status_content, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    /**
     * Bits: 0x1 id 0 change on the connection status, 0x2 status replaced or id 0 change, 0x4 id
     * 244, 0x8 id 82, 0x10 id 79, 0x20 id 256, 0x40 full refresh; all reads and writes hold the
     * instance lock.
     */
    private long mDirtyFlags = -1L;

    public RobotStatusLayoutKtBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RobotStatusLayoutKtBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observer slots; the view arguments follow the base constructor's order: error,
        // label, robotStatus, statusContent, timestamp.
        super(bindingComponent, root, 2
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[4]
            );
        // Each bound view loses the tag mapBindings used to find it.
        this.error.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.robotStatus.setTag(null);
        this.timestamp.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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
        // Id 51 goes to the connection status and 244 to the status; any other id returns false
        // and changes nothing.
        if (51 == variableId) {
            setConnectionStatus((RobotEntities.ConnectionStatus) variable);
        }
        else if (244 == variableId) {
            setStatus((RobotEntities.Status) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConnectionStatus(@Nullable RobotEntities.ConnectionStatus ConnectionStatus) {
        // Stores the value only; no observer slot, dirty bit or rebind request is set here.
        this.mConnectionStatus = ConnectionStatus;
    }
    @Override
    public void setStatus(@Nullable RobotEntities.Status Status) {
        // Moves observer slot 1 onto the new object, or clears it for null; bit 0x2 is in every
        // mask, so a new status refreshes all views.
        updateRegistration(1, Status);
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(244);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 events come from the connection status, slot 1 from the status; other slots
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeConnectionStatus((RobotEntities.ConnectionStatus) object, fieldId);
            case 1 :
                return onChangeStatus((RobotEntities.Status) object, fieldId);
        }
        return false;
    }
    private boolean onChangeConnectionStatus(RobotEntities.ConnectionStatus ConnectionStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Maps a change id to one dirty bit and returns true, with id 0 treated like a new object;
     * other ids return false. Example: id 256 sets 0x20, which only the 0x62 mask tests, so only
     * the last-update text is redrawn.
     */
    private boolean onChangeStatus(RobotEntities.Status Status, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 244) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 82) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 79) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 256) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits in one locked step lets a change during this pass set fresh
        // bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        RobotEntities.Status status = mStatus;
        boolean error = false;
        String timestamp = null;
        boolean timestampNull = false;
        String errorText = null;
        int statusValue = 0;
        String statusName = null;
        boolean statusNameNull = false;

        // 0x7e is every bit but 0x1; each inner mask is 0x40 | 0x2 plus one property bit, e.g.
        // 0x52 adds 0x10 for id 79.
        if ((dirtyFlags & 0x7eL) != 0) {
            if ((dirtyFlags & 0x52L) != 0) {
                if (status != null) {
                    // read status.error
                    error = status.getError();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (status != null) {
                    // read status.timestamp
                    timestamp = status.getTimestamp();
                }
                timestampNull = timestamp == null;
                if (timestampNull) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x4aL) != 0) {
                // read status.errorMessage
                errorText = "( " + (status != null ? status.getErrorMessage() : null) + " )";
            }
            if ((dirtyFlags & 0x46L) != 0) {
                if (status != null) {
                    // read status.status
                    statusValue = status.getStatus();
                }
                // The status number, 0 when status is null, indexes the robot_status string array;
                // a null lookup result becomes not_available below.
                statusName = getFromArray(robotStatus.getResources()
                        .getStringArray(selrovik.zaldetec.com.remote20.R.array.robot_status), statusValue);
                statusNameNull = statusName == null;
                if (statusNameNull) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }
        }

        String lastUpdateText = null;
        if ((dirtyFlags & 0x62L) != 0) {
            // Prefix and timestamp are joined with no separator; a missing timestamp, including
            // one from a null status, is replaced by not_available.
            lastUpdateText = this.timestamp.getResources()
                    .getString(selrovik.zaldetec.com.remote20.R.string.last_update)
                    + (timestampNull
                    ? this.timestamp.getResources()
                    .getString(selrovik.zaldetec.com.remote20.R.string.not_available) : timestamp);
        }
        String statusText = null;
        if ((dirtyFlags & 0x46L) != 0) {
            statusText = statusNameNull
                    ? robotStatus.getResources()
                    .getString(selrovik.zaldetec.com.remote20.R.string.not_available) : statusName;
        }

        if ((dirtyFlags & 0x4aL) != 0) {
            TextViewBindingAdapter.setText(this.error, errorText);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            this.error.setVisibility(BindAdapter.visibilityConversion(error));
        }
        if ((dirtyFlags & 0x46L) != 0) {
            // Icon and name use the same status number as their index, so both views change
            // together.
            ImageBindingAdapter.setAnimatedDrawable(this.mboundView1,
                    this.mboundView1.getResources()
                    .obtainTypedArray(selrovik.zaldetec.com.remote20.R.array.robot_status_icons), statusValue);
            TextViewBindingAdapter.setText(this.robotStatus, statusText);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.timestamp, lastUpdateText);
        }
    }
}
