/*
 * Keeps the onwire settings screen in step with an OnWireModel. setWire registers the model in
 * observable slot 0, stores it and marks bit 0x1. Change events return through onFieldChange to
 * onChangeWire, which marks 0x2 for the border and 0x4 for the unit text, while invalidateAll sets
 * 0x8. executeBindings takes the flags under the lock, reads only the model values whose bits are
 * set, and attaches the five click listeners on a full refresh. It then moves the mower and sets
 * the text. A click reaches _internalCallbackOnClick with a source id from 1 to 5, which calls the
 * matching set method on the current model.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Puts the mower's left edge on the border view that wire.border names and shows wire.unitValue; a
 * click on a border sets that distance.
 */
public class OnwireSettingsLayoutBindingImpl extends OnwireSettingsLayoutBinding implements selrovik.zaldetec.com.remote20.generated.callback.OnClickListener.Listener {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback107;
    @Nullable
    private final android.view.View.OnClickListener mCallback106;
    @Nullable
    private final android.view.View.OnClickListener mCallback105;
    @Nullable
    private final android.view.View.OnClickListener mCallback104;
    @Nullable
    private final android.view.View.OnClickListener mCallback103;

    public OnwireSettingsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0, the mower at 1, the value text at 2, and the borders at 3 to
        // 7 in the order 0, 25, 50, 75, 100.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private OnwireSettingsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot for the model; the slot casts below must keep the index layout that
        // mapBindings produced.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Tags on the bound views are cleared once the views are stored; setRootTag then attaches
        // this binding to the root.
        this.border0.setTag(null);
        this.border100.setTag(null);
        this.border25.setTag(null);
        this.border50.setTag(null);
        this.border75.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.wireMower.setTag(null);
        this.wireValue.setTag(null);
        setRootTag(root);
        // listeners
        mCallback103 = new selrovik.zaldetec.com.remote20.generated.callback.OnClickListener(this, 1);
        mCallback104 = new selrovik.zaldetec.com.remote20.generated.callback.OnClickListener(this, 2);
        mCallback105 = new selrovik.zaldetec.com.remote20.generated.callback.OnClickListener(this, 3);
        mCallback106 = new selrovik.zaldetec.com.remote20.generated.callback.OnClickListener(this, 4);
        mCallback107 = new selrovik.zaldetec.com.remote20.generated.callback.OnClickListener(this, 5);
        // Placed after the listeners are built, so the pass it schedules finds all five set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x8, the full-refresh bit, which lies in the masks 0xf, 0xb and
                // 0xd; one pass then reads both values again and also attaches the listeners.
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
        // 277 is the id setWire announces through notifyPropertyChanged; any other id returns
        // false.
        if (277 == variableId) {
            setWire((selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.OnWireModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWire(@Nullable selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.OnWireModel Wire) {
        // Moves the change listener in slot 0 onto the new model and drops the one on any earlier
        // model.
        updateRegistration(0, Wire);
        this.mWire = Wire;
        synchronized(this) {
            // Bit 0x1 lies in both value masks, so a new model refreshes the mower and the text,
            // but not the listeners, which need 0x8.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(277);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeWire((selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.OnWireModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWire(selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.OnWireModel Wire, int fieldId) {
        // fieldId 0 means the whole model changed; 30 sets 0x2, the flag map's wire.border bit,
        // and 262 sets 0x4, its wire.unitValue bit; other fields return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 30) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 262) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int wireBorder = 0;
        java.lang.String wireUnitValue = null;
        selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.OnWireModel wire = mWire;

        // Outer gate: nothing is read unless some flag is set, and a null model leaves wireBorder
        // at 0 and the text null.
        if ((dirtyFlags & 0xfL) != 0) {
            if (wire != null) {
                // 0xb is 0x1 | 0x2 | 0x8. Example: a unitValue change sets only 0x4; 0x4 & 0xb is
                // 0, so the border is not read again, while 0x4 & 0xd is 0x4, so the text is.
                if ((dirtyFlags & 0xbL) != 0) {
                    // read wire.border
                    wireBorder = wire.getBorder();
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    // read wire.unitValue
                    wireUnitValue = wire.getUnitValue();
                }
            }
        }
        // Listeners are attached only on a full refresh; a new model from setWire does not need
        // them reattached, because each click reads mWire at click time.
        if ((dirtyFlags & 0x8L) != 0) {
            this.border0.setOnClickListener(mCallback103);
            this.border25.setOnClickListener(mCallback104);
            this.border50.setOnClickListener(mCallback105);
            this.border75.setOnClickListener(mCallback106);
            this.border100.setOnClickListener(mCallback107);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Uses the same 0xb mask as the read above, so the mower is moved only with a border
            // value read in this pass.
            selrovik.zaldetec.com.remote20.bindingmodels.BindAdapter.setLeftConstraintLeft(this.wireMower, wireBorder);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Uses the same 0xd mask as the read of unitValue, so the text is set only with a
            // value read in this pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wireValue, wireUnitValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the one each listener was built with; an id outside 1 to 5 matches no case
        // and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.OnWireModel wire = mWire;
                // With no model set, the click is ignored.
                if (wire != null) {
                    wire.set0();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.OnWireModel wire = mWire;
                if (wire != null) {
                    wire.set25();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.OnWireModel wire = mWire;
                if (wire != null) {
                    wire.set50();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.OnWireModel wire = mWire;
                if (wire != null) {
                    wire.set75();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.OnWireModel wire = mWire;
                if (wire != null) {
                    wire.set100();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): wire
        flag 1 (0x2L): wire.border
        flag 2 (0x4L): wire.unitValue
        flag 3 (0x8L): null
    flag mapping end*/
}
