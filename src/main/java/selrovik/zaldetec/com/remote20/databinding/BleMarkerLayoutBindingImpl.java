/*
 * Binds a WireShiftModel to a marker row that shows the model's integer value both as text and as
 * a seek bar position. setWire stores the model, registers it for change events in observable slot
 * 0, sets dirty bit 0x1 and requests a rebind; onFieldChange routes later events from that slot
 * into the same bit. invalidateAll sets bit 0x2 instead. executeBindings consumes both bits with a
 * single mask, so every pass writes both views together, and the dirty word is read and written
 * only under the instance lock.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.WireShiftModel;

public class BleMarkerLayoutBindingImpl extends BleMarkerLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Views found by plain id go into slots 3 to 6 of the seven-entry array that mapBindings
        // fills; slots 0 to 2 (root, value text, seek bar) come from tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.icon, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.centerv_guideline, 5);
        sViewsWithIds.put(R.id.dashline, 6);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Bit 0x1 means the wire model changed and 0x2 means a full invalidation; the starting value
     * is replaced by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public BleMarkerLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private BleMarkerLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.Guideline) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatSeekBar) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.seekbar.setTag(null);
        this.value.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        // wire
        if (277 == variableId) {
            setWire((WireShiftModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setWire(@Nullable WireShiftModel Wire) {
        // Registering in slot 0 makes the model's own change events arrive at onFieldChange with
        // localFieldId 0.
        updateRegistration(0, Wire);
        this.mWire = Wire;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(277);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeWire((WireShiftModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeWire(WireShiftModel Wire, int fieldId) {
        // Only field id 0, the whole-object notice, marks the row dirty; an event for any single
        // named property returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags under the lock means a setter that runs during this pass
        // sets bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int wireInt2 = 0;
        int wireInt4 = 0;
        String wireStr2 = null;
        WireShiftModel wire = mWire;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null model shows "0" and puts the seek bar at 10; a value of 5 shows "5" with
            // progress 15.
            wireInt2 = wire != null ? wire.getValue() : 0;

            // read wire.value
            wireStr2 = String.valueOf(wireInt2);

            // the seek bar position is offset by 10 from the shown value
            wireInt4 = wireInt2 + 10;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekbar, wireInt4);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.value, wireStr2);
        }
    }
}
