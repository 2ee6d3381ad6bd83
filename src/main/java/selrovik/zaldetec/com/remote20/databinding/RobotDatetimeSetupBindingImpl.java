/*
 * Binds a NestedScrollView date and time form to a SetDatetimeModel. The model's dateString and
 * timeString fill two text fields, and clicking either field passes the clicked view to the
 * model's setDate or setTime. setModel registers the model as observed field 0, and property
 * notifications set dirty bits so that executeBindings re-reads only the strings whose bits are
 * set. Click listeners are built once in the constructor, attached through the 0x8 bit that
 * invalidateAll sets, and routed by source id in _internalCallbackOnClick.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RobotDatetimeSetupBindingImpl extends RobotDatetimeSetupBinding implements selrovik.zaldetec.com.remote20.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The labels and save button go to slots 3 to 6. Slots 1 and 2, the date and time fields,
        // do not appear in this map and are found by mapBindings some other way.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.top_label, 3);
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.date_label, 4);
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.time_label, 5);
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.save, 6);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback87;
    @Nullable
    private final android.view.View.OnClickListener mCallback86;

    public RobotDatetimeSetupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RobotDatetimeSetupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 means only one object is observed: the model, at local id 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags on the views that this binding writes text and listeners into.
        this.dateField.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.timeField.setTag(null);
        setRootTag(root);
        // listeners
        mCallback87 = new selrovik.zaldetec.com.remote20.generated.callback.OnClickListener(this, 2);
        mCallback86 = new selrovik.zaldetec.com.remote20.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 162 is accepted, and any other id returns false.
        if (162 == variableId) {
            setModel((selrovik.zaldetec.com.remote20.bindingmodels.SetDatetimeModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable selrovik.zaldetec.com.remote20.bindingmodels.SetDatetimeModel Model) {
        // Registers the model on local id 0, so its notifications reach onChangeModel.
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
                return onChangeModel((selrovik.zaldetec.com.remote20.bindingmodels.SetDatetimeModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(selrovik.zaldetec.com.remote20.bindingmodels.SetDatetimeModel Model, int fieldId) {
        // Id 0 sets bit 0x1, which both masks 0xb and 0xd include, so both strings are re-read. Id
        // 57 sets 0x2, which only 0xb covers. Id 255 sets 0x4, which only 0xd covers.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 57) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 255) {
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
        selrovik.zaldetec.com.remote20.bindingmodels.SetDatetimeModel model = mModel;
        java.lang.String modelDateString = null;
        java.lang.String modelTimeString = null;

        // Example: a notification with id 255 leaves 0x4. 0x4 & 0xf is nonzero and 0x4 & 0xd is
        // nonzero, so timeString is read and set. 0x4 & 0xb is zero, so the date field is left as
        // it is.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {
                    // With a null model the string stays null, and that null is what gets passed
                    // to setText.
                    if (model != null) {
                        // read model.timeString
                        modelTimeString = model.getTimeString();
                    }
            }
            if ((dirtyFlags & 0xbL) != 0) {
                    if (model != null) {
                        // read model.dateString
                        modelDateString = model.getDateString();
                    }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateField, modelDateString);
        }
        // Bit 0x8 is set only by invalidateAll (and by the initial all-ones flags), so the
        // listeners are attached on that pass and not on every model change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.dateField.setOnClickListener(mCallback86);
            this.timeField.setOnClickListener(mCallback87);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeField, modelTimeString);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                selrovik.zaldetec.com.remote20.bindingmodels.SetDatetimeModel model = mModel;
                // A null model makes the click do nothing.
                boolean modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.setDate(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                selrovik.zaldetec.com.remote20.bindingmodels.SetDatetimeModel model = mModel;
                // Same null check as source 1, but this click goes to setTime.
                boolean modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.setTime(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.dateString
        flag 2 (0x4L): model.timeString
        flag 3 (0x8L): null
    flag mapping end*/
}
