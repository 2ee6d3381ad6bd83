/*
 * Keeps the charge settings screen in step with an OnWireModel and passes the same model to the
 * included wire binding. Setters and change callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings takes and clears those bits, writes unitValue to textView10 and the name
 * resource to textView11, and hands the model to wireView when the model was replaced. It then
 * runs wireView's own pending bindings. invalidateAll, setLifecycleOwner and hasPendingBindings
 * each also reach into wireView, so the pair behaves as one unit.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.OnWireModel;

public class ChargeSettingsLayoutBindingImpl extends ChargeSettingsLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten binding slots. Index 1, the inner ConstraintLayout, holds the include, and the
        // include's binding lands in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"onwire_settings_layout"},
            new int[] {4},
            new int[] {selrovik.zaldetec.com.remote20.R.layout.onwire_settings_layout});
        // Views with an ID but no expression get fixed slots 5 to 9, so mapBindings can still find
        // them by ID.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.textView13, 5);
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.textView7, 6);
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.textView9, 7);
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.textView12, 8);
        sViewsWithIds.put(it.valsavik.stigaremote.R.id.save_btn, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ChargeSettingsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ChargeSettingsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 observes the wire model and slot 1 the included binding.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (selrovik.zaldetec.com.remote20.databinding.OnwireSettingsLayoutBinding) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Only textView10 and textView11 carry expressions here, so theirs are the tags cleared
        // after mapping.
        this.textView10.setTag(null);
        this.textView11.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask below, so one full pass follows. wireView keeps its own
                // flags, so it must be invalidated separately.
                mDirtyFlags = 0x10L;
        }
        wireView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending for the whole screen.
        if (wireView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable ID 277 (wire) is accepted; any other ID returns false.
        if (277 == variableId) {
            setWire((OnWireModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWire(@Nullable OnWireModel Wire) {
        // Moves the slot-0 observer from the old model to the new one.
        updateRegistration(0, Wire);
        this.mWire = Wire;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(277);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included binding, so both follow one lifecycle.
        wireView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeWire((OnWireModel) object, fieldId);
            case 1 :
                return onChangeWireView((OnwireSettingsLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWire(OnWireModel Wire, int fieldId) {
        // fieldId 0 sets 0x1, which refreshes both texts and calls wireView.setWire. IDs 173 and
        // 262 set only the name or unitValue bit, as listed in the mapping.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 173) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 262) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWireView(OnwireSettingsLayoutBinding WireView, int fieldId) {
        // 0x2 appears in no mask below; the pass it triggers only ends in
        // executeBindingsOn(wireView).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        java.lang.String wireUnitValue = null;
        selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.OnWireModel wire = mWire;
        int wireName = 0;

        // 0x1d is the union of the two read masks. Example: with flags 0x8 (unitValue changed),
        // 0x8 & 0x19 reads unitValue, while 0x8 & 0x15 is 0 and skips name.
        if ((dirtyFlags & 0x1dL) != 0) {
                if ((dirtyFlags & 0x19L) != 0) {
                    if (wire != null) {
                        // read wire.unitValue
                        wireUnitValue = wire.getUnitValue();
                    }
                }
                if ((dirtyFlags & 0x15L) != 0) {
                    if (wire != null) {
                        // read wire.name
                        wireName = wire.getName();
                    }
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView10, wireUnitValue);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // wireName is an int, so this setText overload treats it as a string resource ID, not
            // as text.
            this.textView11.setText(wireName);
        }
        // Mask 0x11: only a replaced model or a full refresh calls setWire; name or unitValue
        // changes alone do not.
        if ((dirtyFlags & 0x11L) != 0) {

                this.wireView.setWire(wire);
        }
        // Runs after setWire, so the included binding applies the model handed over in this same
        // pass.
        executeBindingsOn(wireView);
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): wire
        flag 1 (0x2L): wireView
        flag 2 (0x4L): wire.name
        flag 3 (0x8L): wire.unitValue
        flag 4 (0x10L): null
    flag mapping end*/
}
