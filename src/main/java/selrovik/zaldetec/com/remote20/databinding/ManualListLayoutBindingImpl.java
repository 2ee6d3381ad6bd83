/*
 * Binds the manual list layout to one observable ManualViewModel kept in the mower variable. Its
 * programId picks the image, its name fills the text view, and its selected flag sets the
 * RecyclerView's visibility. Setters and change events set bits in mDirtyFlags, and
 * executeBindings later consumes them to refresh only the affected views. A click on the root view
 * calls toggleSelection on the model.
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

import selrovik.zaldetec.com.remote20.bindingmodels.BindAdapter;
import selrovik.zaldetec.com.remote20.bindingmodels.ManualViewModel;
import selrovik.zaldetec.com.remote20.generated.callback.OnClickListener;

public class ManualListLayoutBindingImpl extends ManualListLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, all four views are located through their binding tags alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    // listeners
    private final View.OnClickListener mCallback70;

    public ManualListLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are mapped: 0 is the root, 1 the image, 2 the text and 3 the RecyclerView.
        // The single observed-object slot is 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ManualListLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (RecyclerView) bindings[3]
            );
        this.image.setTag(null);
        this.langRecycler.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback70 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in every mask that executeBindings tests, so it refreshes every view.
                // It is also the only bit that attaches the root click listener.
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
        // Only variable id 172 is accepted, and a non-null value that is not a ManualViewModel
        // makes the cast throw.
        if (172 == variableId) {
            setMower((ManualViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMower(@Nullable ManualViewModel Mower) {
        // Points observation slot 0 at the new model, then sets 0x1, which is in every mask, so
        // all model-driven views refresh.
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
                return onChangeMower((ManualViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMower(ManualViewModel Mower, int fieldId) {
        // Bits: 0x1 for the whole model, 0x2 for field 200 (image), 0x4 for field 173 (text) and
        // 0x8 for field 225 (list visibility). Unknown field ids return false and change nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 200) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 173) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 225) {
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
            // The bits are read and cleared in one locked step, so changes made during the pass
            // are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int programIdMower = 0;
        String nameMower = null;
        ManualViewModel mower = mMower;
        boolean SelectedMower = false;

        // 0x1f covers every bit, and each inner mask is 0x10 plus 0x1 plus one field bit, e.g.
        // 0x13 = 0x10 | 0x2 | 0x1. A null model leaves programId 0, name null and selected false,
        // and those defaults are bound.
        if ((dirtyFlags & 0x1fL) != 0) {
                if ((dirtyFlags & 0x13L) != 0) {

                        if (mower != null) {
                            // read mower.programId
                            programIdMower = mower.getProgramId();
                        }
                }
                if ((dirtyFlags & 0x19L) != 0) {

                        if (mower != null) {
                            // read mower.selected
                            SelectedMower = mower.getSelected();
                        }
                }
                if ((dirtyFlags & 0x15L) != 0) {

                        if (mower != null) {
                            // read mower.name
                            nameMower = mower.getName();
                        }
                }
        }
        // Example: field 173 sets 0x4. 0x4 & 0x13 and 0x4 & 0x19 are both 0, while 0x4 & 0x15 is
        // not, so only the text is rebound.
        if ((dirtyFlags & 0x13L) != 0) {
            BindAdapter.setImageFromProgramId(this.image, programIdMower, 0);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.langRecycler.setVisibility(BindAdapter.visibilityConversion(SelectedMower));
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView0.setOnClickListener(mCallback70);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, nameMower);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        Object mowerViewModel;
        boolean BooleanmowerViewModel;
        // localize variables for thread safety
        mowerViewModel = mMower;
        BooleanmowerViewModel = mowerViewModel != null;
        if(BooleanmowerViewModel) {
            ((ManualViewModel) mowerViewModel).toggleSelection();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
