/*
 * Ties three image views, min, med and max, to one observable WireModel. setWire watches the model
 * in observable slot 0, and onChangeWire turns each reported property into its own dirty bit and
 * returns true so a rebind is scheduled. executeBindings reads only the flagged boolean getters
 * and updates the matching view's alpha. The first pass also attaches three click listeners whose
 * source ids 1, 2 and 3 route to setMin, setMed and setMax on the model that is current at click
 * time.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The three levels of wire.value: the current one is fully opaque, the others dimmed; a click
 * sets its level.
 */
public class StepBeyondWireLayoutBindingImpl extends StepBeyondWireLayoutBinding implements selrovik.zaldetec.com.remote20.generated.callback.OnClickListener.Listener {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The three bound image views take slots 1 to 3, so the id-mapped views start at slot 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.imageView19, 4);
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.title, 5);
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.textView25, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback113;
    @Nullable
    private final android.view.View.OnClickListener mCallback112;
    @Nullable
    private final android.view.View.OnClickListener mCallback111;

    public StepBeyondWireLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root at 0, the three bound image views at 1 to 3 and the mapped ids at 4 to
        // 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private StepBeyondWireLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the slot that setWire uses for the model.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.max.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.med.setTag(null);
        this.min.setTag(null);
        setRootTag(root);
        // listeners
        mCallback111 = new selrovik.zaldetec.com.remote20.generated.callback.OnClickListener(this, 1);
        mCallback112 = new selrovik.zaldetec.com.remote20.generated.callback.OnClickListener(this, 2);
        mCallback113 = new selrovik.zaldetec.com.remote20.generated.callback.OnClickListener(this, 3);
        // The listeners are built first because the first rebind attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 has no property behind it and is in every mask below, so the first pass
                // attaches the listeners and sets all three alphas; with no wire yet, each alpha
                // is 0.3.
                mDirtyFlags = 0x10L;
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
        // 277 is also the id that setWire passes to notifyPropertyChanged; other ids return false.
        if (277 == variableId) {
            setWire((selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.WireModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWire(@Nullable selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.WireModel Wire) {
        // Switches observation from the previous model to this one; a null model only drops the
        // old registration.
        updateRegistration(0, Wire);
        this.mWire = Wire;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(277);
        // The views change on the scheduled rebind or on executePendingBindings, not inside this
        // call.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeWire((selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.WireModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWire(selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.WireModel Wire, int fieldId) {
        // Field id 0 is a change of all properties at once and is treated like a new model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 161) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 156) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 154) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Other properties leave the views alone and return false, so no rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean wireMin = false;
        boolean wireMed = false;
        boolean wireMax = false;
        selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.WireModel wire = mWire;

        if ((dirtyFlags & 0x1fL) != 0) {
            // A null wire leaves all three flags false, so each flagged view is dimmed to 0.3.
            if (wire != null) {
                if ((dirtyFlags & 0x13L) != 0) {
                    // read wire.min
                    wireMin = wire.getMin();
                }
                if ((dirtyFlags & 0x15L) != 0) {
                    // read wire.med
                    wireMed = wire.getMed();
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    // read wire.max
                    wireMax = wire.getMax();
                }
            }
        }
        // Example: a max change sets 0x8. 0x8 & 0x19 is non-zero while 0x13 & 0x8 and 0x15 & 0x8
        // are zero, so only getMax is called and only max's alpha moves, to 1.0 if it returns
        // true.
        if ((dirtyFlags & 0x19L) != 0) {
            // read wire.max ? 1.0 : 0.3
            this.max.setAlpha(wireMax ? 1.0f : 0.3f);
        }
        // Attached only on the 0x10 pass; a new wire needs no new listeners because the callbacks
        // read mWire when clicked.
        if ((dirtyFlags & 0x10L) != 0) {
            this.max.setOnClickListener(mCallback113);
            this.med.setOnClickListener(mCallback112);
            this.min.setOnClickListener(mCallback111);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.med.setAlpha(wireMed ? 1.0f : 0.3f);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            this.min.setAlpha(wireMin ? 1.0f : 0.3f);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // The source ids match those given to mCallback111, mCallback112 and mCallback113 in
            // the constructor; a click with no wire set does nothing.
            case 1: {
                // localize variables for thread safety
                selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.WireModel wire = mWire;
                if (wire != null) {
                    wire.setMin();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.WireModel wire = mWire;
                if (wire != null) {
                    wire.setMed();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.WireModel wire = mWire;
                if (wire != null) {
                    wire.setMax();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): wire
        flag 1 (0x2L): wire.min
        flag 2 (0x4L): wire.med
        flag 3 (0x8L): wire.max
        flag 4 (0x10L): null
    flag mapping end*/
}
