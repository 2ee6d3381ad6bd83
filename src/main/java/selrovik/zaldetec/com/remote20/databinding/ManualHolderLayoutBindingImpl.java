/*
 * Binds a row layout of an image, a text view, a RecyclerView and a clickable root to two
 * observable models: a ManualViewModel in observation slot 0 and a MowerBindingModel in slot 1.
 * Setters and field-change callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits and pushes only the affected values into the
 * views. A click on the root view toggles the manual's selection, and its selected flag sets the
 * RecyclerView's visibility on a binding pass.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.bindingmodels.BindAdapter;
import selrovik.zaldetec.com.remote20.bindingmodels.ManualViewModel;
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;
import selrovik.zaldetec.com.remote20.generated.callback.OnClickListener;

public class ManualHolderLayoutBindingImpl extends ManualHolderLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the spannable view is found by its id, and it lands at index 4 of the bindings
        // array; nothing in this class updates it afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spannable, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    // listeners
    private final View.OnClickListener mCallback55;

    public ManualHolderLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are mapped: 0 is the root, 1 the image, 2 the text, 3 the RecyclerView and 4
        // the spannable view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ManualHolderLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed-object slots are reserved: 0 for the manual and 1 for the mower, the same
        // indexes that are passed to updateRegistration.
        super(bindingComponent, root, 2
            , (ImageView) bindings[1]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[4]
            );
        this.image.setTag(null);
        this.langRecycler.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback55 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask that executeBindings tests, so it refreshes all
                // views. It is also the only bit that attaches the click listener.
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
        // 153 is the manual variable id and 172 is the mower one; any other id returns false and
        // changes nothing.
        if (153 == variableId) {
            setManual((ManualViewModel) variable);
        }
        else if (172 == variableId) {
            setMower((MowerBindingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setManual(@Nullable ManualViewModel Manual) {
        // Points observation slot 0 at the new model, so events from a replaced model no longer
        // reach onFieldChange. Bit 0x1 then forces every view driven by the manual to refresh.
        updateRegistration(0, Manual);
        this.mManual = Manual;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(153);
        super.requestRebind();
    }
    public void setMower(@Nullable MowerBindingModel Mower) {
        updateRegistration(1, Mower);
        this.mMower = Mower;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; returning true records the change
        // so that a rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeManual((ManualViewModel) object, fieldId);
            case 1 :
                return onChangeMower((MowerBindingModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeManual(ManualViewModel Manual, int fieldId) {
        // Field id 0 means the whole object changed and is treated like setting a new manual. Id
        // 225 sets 0x4, which only the RecyclerView visibility mask 0x25 includes.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 225) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMower(MowerBindingModel Mower, int fieldId) {
        // 200 sets 0x8 for the image and 162 sets 0x10 for the text. Example: a 162 event gives
        // 0x10, which meets mask 0x32 but not 0x2a, so only the text is rebound.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 200) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 162) {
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
        synchronized(this) {
            // The bits are read and cleared in one locked step, so a change that arrives during
            // the pass sets new bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ManualViewModel manual = mManual;
        MowerBindingModel mower = mMower;
        boolean selectedManual = false;
        String modelMower = null;
        int programIdMower = 0;

        // 0x25 is 0x20 | 0x4 | 0x1. With no manual set, selected stays false, and that false is
        // still bound.
        if ((dirtyFlags & 0x25L) != 0) {
                if (manual != null) {
                    // read manual.selected
                    selectedManual = manual.getSelected();
                }
        }
        // 0x3a is the union of the image mask 0x2a and the text mask 0x32. With no mower set, a
        // programId of 0 and a null model are what reach the views.
        if ((dirtyFlags & 0x3aL) != 0) {
                if ((dirtyFlags & 0x2aL) != 0) {
                    if (mower != null) {
                        // read mower.programId
                        programIdMower = mower.getProgramId();
                    }
                }
                if ((dirtyFlags & 0x32L) != 0) {
                    if (mower != null) {
                        // read mower.model
                        modelMower = mower.getModel();
                    }
                }
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            BindAdapter.setImageFromProgramId(this.image, programIdMower, 0);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            this.langRecycler.setVisibility(BindAdapter.visibilityConversion(selectedManual));
        }
        if ((dirtyFlags & 0x20L) != 0) {
            this.mboundView0.setOnClickListener(mCallback55);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, modelMower);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        ManualViewModel manual = mManual;
        if (manual != null) {
            manual.toggleSelection();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
