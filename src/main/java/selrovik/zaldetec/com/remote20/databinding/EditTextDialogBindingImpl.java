/*
 * Keeps a dialog's title, input text and hint in sync with an EditTextDialogViewModel in both
 * directions. setModel subscribes to the model's change notifications. Each change sets a bit in
 * mDirtyFlags and schedules executeBindings, which reads only the model properties whose bits are
 * set and writes them to the views. Edits typed into valueText flow back through an inverse
 * listener that calls the model's setValue. Every access to mDirtyFlags is made under the instance
 * lock.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.bindingmodels.EditTextDialogViewModel;

public class EditTextDialogBindingImpl extends EditTextDialogBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the confirm button is found through this id map. textView28 and valueText carry
        // bound expressions and are located by their binding tags instead, landing in slots 1 and
        // 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.confirm_button, 3);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Attached to valueText as its after-change listener so user edits reach the model; it is
     * attached only on a full invalidation.
     */
    private androidx.databinding.InverseBindingListener valueTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.value: pushes the edited text back into the model
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(valueText);
            // localize variables for thread safety
            EditTextDialogViewModel model = mModel;
            if ((model) != (null)) {
                model.setValue(text);
            }
        }
    };

    public EditTextDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private EditTextDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observed-object slot, index 0, which setModel
        // fills through updateRegistration.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView28.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 4, which every mask in executeBindings includes, so all three
                // views are refreshed and the text watcher is installed.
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
        // Id 162 is the only variable accepted; any other id returns false to tell the caller
        // nothing was applied.
        if (162 == variableId) {
            setModel((selrovik.zaldetec.com.remote20.bindingmodels.EditTextDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable selrovik.zaldetec.com.remote20.bindingmodels.EditTextDialogViewModel Model) {
        // Moves the change subscription from the old model to the new one, so only the current
        // model can mark properties dirty.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Flag 0x1 stands for the whole model and is part of every property mask, so a new
            // model refreshes title, text and hint.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((selrovik.zaldetec.com.remote20.bindingmodels.EditTextDialogViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(selrovik.zaldetec.com.remote20.bindingmodels.EditTextDialogViewModel Model, int fieldId) {
        // fieldId 0 reports that all properties changed, so it marks the whole model like setModel
        // does; each other id marks one property.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true makes the base class schedule a rebind; an unknown property id
            // returns false and triggers nothing.
            return true;
        }
        else if (fieldId == 258) {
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
        else if (fieldId == 112) {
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
            // Snapshotting and clearing under the lock means a change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int valueJavaLangObjectNullmTitleRes = 0;
        selrovik.zaldetec.com.remote20.bindingmodels.EditTextDialogViewModel model = mModel;
        int modelHint = 0;
        java.lang.String modelValue = null;

        // 0x1f is the union of all five flags. Each property block below tests its own bit plus
        // the model bit 0x1 and the invalidate-all bit 0x10.
        if ((dirtyFlags & 0x1fL) != 0) {

                // read model != null
                boolean modelJavaLangObjectNull = false;
                // read model
                selrovik.zaldetec.com.remote20.bindingmodels.EditTextDialogViewModel model_ = mModel;
                // read model.titleRes
                int modelTitleRes = 0;
                // read model.value
                java.lang.String modelValue_ = null;
                // read model.hint
                int modelHint_ = 0;

                // For example, a titleRes change sets 0x2. Since 0x2 & 0x13 is nonzero while 0x2 &
                // 0x15 and 0x2 & 0x19 are zero, only the title is read and set.
                if ((dirtyFlags & 0x13L) != 0) {
                    // read model != null
                    modelJavaLangObjectNull = (model_) != (null);
                    if (modelJavaLangObjectNull) {
                        // read model.titleRes
                        modelTitleRes = model_.getTitleRes();
                    }
                }
                if ((dirtyFlags & 0x15L) != 0) {
                    // read model != null
                    modelJavaLangObjectNull = (model_) != (null);
                    if (modelJavaLangObjectNull) {
                        // read model.value
                        modelValue_ = model_.getValue();
                    }
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    // read model != null
                    modelJavaLangObjectNull = (model_) != (null);
                    if (modelJavaLangObjectNull) {
                        // read model.hint
                        modelHint_ = model_.getHint();
                    }
                }
            if ((dirtyFlags & 0x13L) != 0) {
                    valueJavaLangObjectNullmTitleRes = ((model) != (null)) ? 
                        modelTitleRes
                     : 
                        0;
            }
            if ((dirtyFlags & 0x15L) != 0) {
                    modelValue = modelValue_;
            }
            if ((dirtyFlags & 0x19L) != 0) {
                    modelHint = ((model) != (null)) ? 
                        modelHint_
                     : 
                        0;
            }
        }
        if ((dirtyFlags & 0x13L) != 0) {
            textView28.setText(valueJavaLangObjectNullmTitleRes);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // The adapter skips the write when the content is unchanged, which keeps the cursor in
            // place while the user types and stops the inverse listener from feeding back.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, modelValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            valueText.setHint(modelHint);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Flag 0x10 is set only by invalidateAll, so model changes never reattach the watcher.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.valueText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, valueTextandroidTextAttrChanged);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.titleRes
        flag 2 (0x4L): model.value
        flag 3 (0x8L): model.hint
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
