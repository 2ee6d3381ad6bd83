/*
 * Keeps the firmware release text of the update screen in step with a MowerBindingModel. setMower
 * registers the model as observed field 0; a whole-model change or an updateRevision change sets a
 * dirty bit. executeBindings then rebuilds the text from a string resource followed by the
 * revision. The other views are only mapped into the superclass fields, and the dirty flags are
 * guarded by synchronized(this).
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;

public class UpdateHomeLayoutBindingImpl extends UpdateHomeLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts; slot 1 (firmwaRelease) carries the only expression, and slots 2 to
        // 6 are reference-only views.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(androidx.work.R.id.title, 2);
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.textView31, 3);
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.constraintLayout3, 4);
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.update_button, 5);
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.cancel_button, 6);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView rootLayout;

    public UpdateHomeLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover the root, the release text and five reference-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private UpdateHomeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the superclass parameters: cancelButton 6, constraintLayout3 4,
        // firmwaRelease 1, textView31 3, title 2, updateButton 5.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            );
        // Tags are cleared only on the bound text view and the root.
        this.firmwaRelease.setTag(null);
        this.rootLayout = (androidx.core.widget.NestedScrollView) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit, which the mask in executeBindings includes.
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
        // 172 is also the id setMower passes to notifyPropertyChanged; other ids return false.
        if (172 == variableId) {
            setMower((MowerBindingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMower(@Nullable MowerBindingModel Mower) {
        // Registration in slot 0 stops observing any previous model and starts observing this one.
        updateRegistration(0, Mower);
        this.mMower = Mower;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMower((MowerBindingModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMower(MowerBindingModel Mower, int fieldId) {
        // Field id 0 means the whole model changed, and 265 sets the bit the mapping labels
        // mower.updateRevision; any other property is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 265) {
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
            // Flags are copied and cleared under the lock, so changes made during the pass set new
            // bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mowerUpdateRevision = null;
        java.lang.String firmwaReleaseText = null;

        MowerBindingModel mower = mMower;

        // The mask 0x7 covers every flag, so any change rebuilds the text. The resource string and
        // the revision are joined with no separator; for example, a revision "2.1" is appended
        // directly. If the model is null, Java string concatenation appends the word null.
        if ((dirtyFlags & 0x7L) != 0) {
                if (mower != null) {
                    // read mower.updateRevision
                    mowerUpdateRevision = mower.getUpdateRevision();
                }

                // read firmwaRelease.getResources().getString(selrovik.zaldetec.com.remote20.R.string.latest_software_available) + mowerUpdateRevision
                firmwaReleaseText = firmwaRelease.getResources().getString(selrovik.zaldetec.com.remote20.R.string.latest_software_available) + mowerUpdateRevision;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firmwaRelease, firmwaReleaseText);
        }
    }
    /**
     * The all-ones start value is replaced by 0x4 when the constructor calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mower
        flag 1 (0x2L): mower.updateRevision
        flag 2 (0x4L): null
    flag mapping end*/
}
