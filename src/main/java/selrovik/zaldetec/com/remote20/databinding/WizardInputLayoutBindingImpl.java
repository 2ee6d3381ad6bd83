/*
 * Binds an input sheet layout to an InputSheetDialog.InputValueModel and to integer title and
 * description values. Each setter stores its value, sets a dirty bit and requests a rebind, and
 * executeBindings later reads and clears the bits so only the affected views are updated. The
 * model is observed in local field slot 0, so its own property changes come back through
 * onFieldChange and mark bits too. The up and down buttons get their click listeners on a full
 * bind, and clicks reach _internalCallbackOnClick, which calls inc or dec on the current model.
 * Every read and write of the dirty bits holds this binding's monitor.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import selrovik.zaldetec.com.remote20.arch.ui.usermenu.wizard.InputSheetDialog;
import selrovik.zaldetec.com.remote20.generated.callback.OnClickListener;

public class WizardInputLayoutBindingImpl extends WizardInputLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Index 6 is the save button, found by its id; mapBindings fills an array of 7 entries,
        // with index 0 the root and indices 1 to 5 matched by binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(it.valsavik.stigaremote.R.id.save_btn, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Each listener stays attached to its button for the life of the binding; it reads mModel only
     * when clicked.
     */
    private final android.view.View.OnClickListener mCallback28;
    private final android.view.View.OnClickListener mCallback29;

    public WizardInputLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private WizardInputLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, which is the slot setModel registers with
        // updateRegistration(0, Model).
        super(bindingComponent, root, 1
            , (ImageButton) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (ImageButton) bindings[2]
            );
        // These views were matched through their binding tags during mapBindings; the tags are
        // cleared once the field references are held.
        this.down.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        this.textView7.setTag(null);
        this.toolbar2.setTag(null);
        this.up.setTag(null);
        setRootTag(root);
        // listeners
        mCallback28 = new OnClickListener(this, 1);
        mCallback29 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x10 forces a full rebind, because every mask tested in
                // executeBindings (0x19, 0x10, 0x14, 0x12) includes that bit.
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
        // Each id is the one the matching setter passes to notifyPropertyChanged; an unknown id
        // stores nothing and returns false, and a null Integer cannot be unboxed into the int
        // parameter of setTitle or setDescription.
        if (162 == variableId) {
            setModel((InputSheetDialog.InputValueModel) variable);
        }
        else if (257 == variableId) {
            setTitle((java.lang.Integer) variable);
        }
        else if (61 == variableId) {
            setDescription((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable InputSheetDialog.InputValueModel Model) {
        // Swaps the observed object in slot 0 for the new model, so its later property changes
        // reach onFieldChange with localFieldId 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }
    @Override
    public void setTitle(int Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(257);
        super.requestRebind();
    }
    @Override
    public void setDescription(int Description) {
        this.mDescription = Description;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((InputSheetDialog.InputValueModel) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole object changed and sets the same bit as replacing the model; 273
     * sets 0x8, which the flag table maps to model.value; any other id returns false and asks for
     * no rebind.
     */
    private boolean onChangeModel(InputSheetDialog.InputValueModel ModelObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 273) {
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
        // Copying and zeroing the flags under the lock means a setter that runs during this pass
        // marks fresh bits for the next pass rather than losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelValueJavaLangObjectNull = null;
        InputSheetDialog.InputValueModel model = mModel;
        int model_value = 0;
        int title = mTitle;
        int description = mDescription;

        // 0x19 joins model (0x1), model.value (0x8) and full invalidation (0x10). Example: after
        // only setTitle the flags are 0x2, so this block and the value text are skipped while the
        // toolbar block (0x12) runs.
        if ((dirtyFlags & 0x19L) != 0) {
                // read model != null
                boolean modelJavaLangObjectNull = false;
                modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                    // read model.getValue()
                    model_value = model.getValue();
            }
            // without a model the value shown is 0
            modelValueJavaLangObjectNull = java.lang.String.valueOf(model_value);
        }
        // Listeners are attached only on a full invalidation, since they look up the model at
        // click time and need no refresh when it changes.
        if ((dirtyFlags & 0x10L) != 0) {
            this.down.setOnClickListener(mCallback29);
            this.up.setOnClickListener(mCallback28);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // description goes to TextView.setText(int), so it is treated as a string resource id,
            // as title is by Toolbar.setTitle(int).
            this.textView.setText(description);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView7, modelValueJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.toolbar2.setTitle(title);
        }
    }

    /**
     * A click while no model is set does nothing, and a source id other than 1 or 2 falls through
     * the switch without effect.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        InputSheetDialog.InputValueModel model = mModel;

        switch(sourceId) {
            case 1: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {

                    model.inc();
                }
                break;
            }
            case 2: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {

                    model.dec();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): title
        flag 2 (0x4L): description
        flag 3 (0x8L): model.value
        flag 4 (0x10L): null
    flag mapping end*/
}
