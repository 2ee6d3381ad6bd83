/*
 * Concrete binding for the editor buttons layout: a static table maps each view id to a slot in an
 * array of twelve found views, and the constructor casts those slots into the parent's fields. The
 * layout has no variables and no observed fields, so the only state is one dirty flag, which is
 * set on invalidation and cleared when bindings run.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;

public class EditorButtonsLayoutBindingImpl extends EditorButtonsLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root RelativeLayout and slots 1 to 11 hold the named views; the
        // constructor must read the same slots, e.g. R.id.back goes to slot 6 and becomes the back
        // field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(R.id.help, 2);
        sViewsWithIds.put(R.id.setup, 3);
        sViewsWithIds.put(it.valsavik.stigaremote.R.id.label, 4);
        sViewsWithIds.put(androidx.legacy.preference.R.id.seekbar, 5);
        sViewsWithIds.put(R.id.back, 6);
        sViewsWithIds.put(R.id.save, 7);
        sViewsWithIds.put(R.id.buttons, 8);
        sViewsWithIds.put(R.id.new_point, 9);
        sViewsWithIds.put(R.id.send, 10);
        sViewsWithIds.put(R.id.time, 11);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public EditorButtonsLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the slot count: the root plus the eleven ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private EditorButtonsLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed because nothing in this layout is observed.
        super(bindingComponent, root, 0
            , (ImageView) bindings[6]
            , (ConstraintLayout) bindings[8]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (ImageView) bindings[9]
            , (ImageView) bindings[7]
            , (AppCompatSeekBar) bindings[5]
            , (ImageView) bindings[10]
            , (ConstraintLayout) bindings[3]
            , (ImageView) bindings[11]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Removes the tag the mapping step used to find the root view.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding on that view returns it.
        setRootTag(root);
        // Sets the flag and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag in use; any nonzero value makes hasPendingBindings report
                // true.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids are handled here; every id is reported as accepted and nothing is
        // stored.
        return true;
    }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // No field is ever registered, so no field change can ask for a rebind.
            return false;
        }

    @Override
    protected void executeBindings() {
        // There are no view expressions, so a binding pass only clears the flag and
        // hasPendingBindings turns false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
