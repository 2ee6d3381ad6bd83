/*
 * Links one Defs.BooleanModel to a title, a description and a switch in both directions. Setting
 * the model, or a change notice from it, sets bits in mDirtyFlags. executeBindings then reads only
 * the model properties whose bits are set and updates the matching views. In the other direction,
 * mEnableSwitchCheckedChange calls setTrue or setFalse when the switch flips. That listener is
 * attached on a full refresh and reads mModel each time it runs, so it keeps working after the
 * model is replaced.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Shows model's name and description; the switch follows model.isTrue and sets the model
 * true or false when the user moves it.
 */
public class EnableDisableBindingImpl extends EnableDisableBinding {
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
    @NonNull
    private final android.widget.CompoundButton.OnCheckedChangeListener mEnableSwitchCheckedChange = new android.widget.CompoundButton.OnCheckedChangeListener() {
        // Reads mModel at the moment the switch changes, so the model in place at that time is the
        // one updated. With no model, the flip only changes the switch.
        @Override
        public void onCheckedChanged(android.widget.CompoundButton buttonView, boolean isChecked) {
            // localize variables for thread safety
            selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs.BooleanModel model = mModel;
            // the switch moved by the binding itself already agrees with the model
            if (model != null && model.getIsTrue() != isChecked) {
                // Flipping the switch on calls setTrue; flipping it off calls setFalse.
                if (isChecked) {
                    model.setTrue();
                } else {
                    model.setFalse();
                }
            }
        }
    };

    public EnableDisableBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root, 1 the title, 2 the description and 3 the switch. There are no
        // ids, so mapBindings finds these views by their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private EnableDisableBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, index 0, which holds the model.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that mapBindings used to find these views.
        this.enableDescription.setTag(null);
        this.enableSwitch.setTag(null);
        this.enableTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit. Every mask in executeBindings includes it, and it
                // alone causes the switch listener to be attached.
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
        // 162 is the id setModel passes to notifyPropertyChanged; other ids return false.
        if (162 == variableId) {
            setModel((selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs.BooleanModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs.BooleanModel Model) {
        // Re-registers local field 0, so change notices come only from the new model.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs.BooleanModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs.BooleanModel Model, int fieldId) {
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
        else if (fieldId == 61) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 128) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Any other property id of the model returns false and causes no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelName = null;
        java.lang.String modelDescription = null;
        boolean modelIsTrue = false;
        selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs.BooleanModel model = mModel;

        // 0x1f matches any bit. With a null model the locals keep null and false, so the title and
        // description get null text and the switch is set unchecked.
        if ((dirtyFlags & 0x1fL) != 0) {
            if (model != null) {
                // For example, a name change alone leaves 0x2. 0x2 & 0x13 is 0x2, so the name is
                // read; 0x2 & 0x15 and 0x2 & 0x19 are both 0, so the description and switch are
                // left alone.
                if ((dirtyFlags & 0x13L) != 0) {
                    // read model.name
                    modelName = model.getName();
                }
                if ((dirtyFlags & 0x15L) != 0) {
                    // read model.description
                    modelDescription = model.getDescription();
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    // read model.isTrue
                    modelIsTrue = model.getIsTrue();
                }
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.enableDescription, modelDescription);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // On the first pass this runs before the listener is attached below, so setting the
            // initial state calls no model method.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.enableSwitch, modelIsTrue);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Done only on a full refresh, since the same listener serves whatever model is set.
            this.enableSwitch.setOnCheckedChangeListener(mEnableSwitchCheckedChange);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.enableTitle, modelName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.name
        flag 2 (0x4L): model.description
        flag 3 (0x8L): model.isTrue
        flag 4 (0x10L): null
    flag mapping end*/
}
