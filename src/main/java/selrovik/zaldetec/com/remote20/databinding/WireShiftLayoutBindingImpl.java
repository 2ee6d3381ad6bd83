/*
 * Fills the wire shift binding. The constructor finds the eight views, then a dirty-flag word
 * decides in executeBindings which views to refresh. The model drives the seekbar and value text,
 * and the program id drives the mower image, so each input updates only its own views. setWire,
 * setProgramId and change notifications from the observed model set bits and request a rebind: 0x1
 * for the model, 0x2 for the program id and 0x4 for a full refresh.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.WireShiftModel;
import selrovik.zaldetec.com.remote20.bindingmodels.BindAdapter;

public class WireShiftLayoutBindingImpl extends WireShiftLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 4 to 7 are located by id. Slots 0 to 3 (root layout, mower image, value text,
        // seekbar) are found through their tags, and slots 1 to 3 are the views that receive bound
        // values.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 4);
        sViewsWithIds.put(androidx.work.R.id.title, 5);
        sViewsWithIds.put(R.id.centerv_guideline, 6);
        sViewsWithIds.put(R.id.dashline, 7);
    }
    /**
     * Starts as -1, but the constructor's invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    public WireShiftLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private WireShiftLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 reserves a single observable slot, slot 0, for the model.
        super(bindingComponent, root, 1
            , (Guideline) bindings[6]
            , (ImageView) bindings[7]
            , (ImageView) bindings[4]
            , (ImageView) bindings[1]
            , (AppCompatSeekBar) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mower.setTag(null);
        this.seekbar.setTag(null);
        this.value.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Id 277 selects the model and id 200 the program id. The program id arrives boxed and is
        // unboxed for setProgramId, so a null value throws NullPointerException there.
        if (277 == variableId) {
            setWire((WireShiftModel) variable);
        }
        else if (200 == variableId) {
            setProgramId((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setWire(@Nullable WireShiftModel Wire) {
        // Registers the model in slot 0, so its change notifications reach onChangeWire.
        updateRegistration(0, Wire);
        this.mWire = Wire;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(277);
        super.requestRebind();
    }
    public void setProgramId(int ProgramId) {
        // The program id is only stored, not observed; a change is reported through bit 0x2 and
        // notifyPropertyChanged(200).
        this.mProgramId = ProgramId;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(200);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeWire((WireShiftModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWire(WireShiftModel Wire, int fieldId) {
        // fieldId 0 covers any change inside the model and reuses bit 0x1, the same bit as
        // replacing the model.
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
        // Takes a snapshot of the flags and clears them under the lock, so changes arriving during
        // this pass are kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int valueValue = 0;
        java.lang.String valueValueString = null;
        int programIdInt = 0;
        WireShiftModel Wire = mWire;
        int programId = mProgramId;

        // Mask 0x5 is the model bit 0x1 or the refresh bit 0x4. A null model leaves the value at
        // 0, giving text "0" and progress 5; a value of -3 gives text "-3" and progress 2.
        if ((dirtyFlags & 0x5L) != 0) {

                if (Wire != null) {
                    // read Wire.value
                    valueValue = Wire.getValue();
                }

                valueValueString = java.lang.String.valueOf(valueValue);
                // seekbar progress is the value shifted by 5
                programIdInt = valueValue + 5;
        }
        // Mask 0x6 is the program id bit 0x2 or the refresh bit 0x4, so a model change alone does
        // not reload the mower image.
        if ((dirtyFlags & 0x6L) != 0) {
                BindAdapter.setWireImage(this.mower, programId);
        }
        // Writes progress and text from the same snapshot of the value, so the seekbar and the
        // label stay in step.
        if ((dirtyFlags & 0x5L) != 0) {
            SeekBarBindingAdapter.setProgress(this.seekbar, programIdInt);
            TextViewBindingAdapter.setText(this.value, valueValueString);
        }
    }
}
