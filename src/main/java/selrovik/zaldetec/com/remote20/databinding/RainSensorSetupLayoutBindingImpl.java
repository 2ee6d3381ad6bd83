/*
 * Shows one ValueModel and forwards clicks on up and down to it. setValue and property changes of
 * the model set bits in mDirtyFlags under the lock and request a rebind. executeBindings takes the
 * bits and re-reads only the model properties whose own bit, the replaced-model bit or the
 * full-refresh bit is set, then writes them to the title, number and description views. The two
 * click listeners are built once in the constructor, attached on the full-refresh pass, and each
 * reaches _internalCallbackOnClick with its own source id.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Shows value's title, number and description (title and description are string resources);
 * up and down step the value.
 */
public class RainSensorSetupLayoutBindingImpl extends RainSensorSetupLayoutBinding implements selrovik.zaldetec.com.remote20.generated.callback.OnClickListener.Listener {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The save button is the one view found by its id rather than by a binding tag; it lands
        // in slot 6 of the seven-slot bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.save_btn, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback109;
    /**
     * mCallback108 carries source id 1 and goes on the up button; mCallback109 carries source id 2
     * and goes on the down button.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback108;

    public RainSensorSetupLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RainSensorSetupLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is 1 title, 2 up, 3 value text, 4 down, 5 description, 6 save button; one
        // local field holds the observed model.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.down.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.up.setTag(null);
        this.valueDescription.setTag(null);
        this.valueText.setTag(null);
        this.valueTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback108 = new selrovik.zaldetec.com.remote20.generated.callback.OnClickListener(this, 1);
        mCallback109 = new selrovik.zaldetec.com.remote20.generated.callback.OnClickListener(this, 2);
        // Called after both listeners exist, because the full-refresh pass it schedules is the one
        // that attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the only bit that attaches the listeners and is part of every text mask,
                // so the first pass also sets all three texts.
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
        // 273 routes to setValue; any other id returns false.
        if (273 == variableId) {
            setValue((selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.ValueModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setValue(@Nullable selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.ValueModel Value) {
        // Slot 0 now observes this model, so its property changes arrive through onFieldChange
        // with localFieldId 0.
        updateRegistration(0, Value);
        this.mValue = Value;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(273);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeValue((selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.ValueModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeValue(selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.ValueModel Value, int fieldId) {
        // fieldId 0 counts as a replaced model; 173 sets 0x2 for the title, 273 sets 0x4 for the
        // number and 61 sets 0x8 for the description. Unknown ids return false and cause no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 173) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 273) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 61) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
        int valueName = 0;
        int valueValue = 0;
        java.lang.String valueValueString = null;
        int valueDescriptionRes = 0;
        selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.ValueModel value = mValue;

        // Mask 0x13 covers the title, 0x15 the number and 0x19 the description; each includes 0x1
        // for a new model and 0x10 for a full refresh. Example: fieldId 273 leaves dirtyFlags 0x4,
        // so only 0x15 matches and just the number text is rewritten.
        if ((dirtyFlags & 0x1fL) != 0) {
            if (value != null) {
                if ((dirtyFlags & 0x13L) != 0) {
                    // read value.name
                    valueName = value.getName();
                }
                if ((dirtyFlags & 0x15L) != 0) {
                    // read value.value
                    valueValue = value.getValue();
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    // read value.description
                    valueDescriptionRes = value.getDescription();
                }
            }
            // A null model yields a null string rather than the text of 0.
            if ((dirtyFlags & 0x15L) != 0) {
                // read String.valueOf(value.value)
                valueValueString = (value != null) ? java.lang.String.valueOf(valueValue) : null;
            }
        }
        // Set only on a full refresh: the listeners read mValue at click time, so a new model
        // needs no re-attaching.
        if ((dirtyFlags & 0x10L) != 0) {
            this.down.setOnClickListener(mCallback109);
            this.up.setOnClickListener(mCallback108);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Description and name are string resource ids; 0 is taken as none and gives null text
            // instead of a resource lookup.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueDescription, (valueDescriptionRes != 0) ? this.valueDescription.getResources().getString(valueDescriptionRes) : null);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, valueValueString);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueTitle, (valueName != 0) ? this.valueTitle.getResources().getString(valueName) : null);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 comes from the up button and increments the model, 2 comes from the down
        // button and decrements it; the clicked view is passed along.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.ValueModel value = mValue;
                // mValue was read once into a local, so the null check and the call see the same
                // model even if setValue runs meanwhile; with no model set the click is ignored.
                if (value != null) {
                    value.incValue(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.ValueModel value = mValue;
                if (value != null) {
                    value.decValue(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): value
        flag 1 (0x2L): value.name
        flag 2 (0x4L): value.value
        flag 3 (0x8L): value.description
        flag 4 (0x10L): null
    flag mapping end*/
}
