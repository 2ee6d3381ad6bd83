/*
 * Binds the area_setup_layout tree, whose root is a NestedScrollView, to the twelve fields of
 * AreaSetupLayoutBinding. The public constructor maps thirteen slots: the root by tag and every
 * other view by id. The private constructor casts the slots into the superclass and then
 * invalidates. executeBindings only clears the dirty flags and sets no view values. The views keep
 * what the layout defines and whatever callers set through the public fields.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;

public class AreaSetupLayoutBindingImpl extends AreaSetupLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts in this tree.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 12 are all filled by id. Only slot 0, the root, is found by tag.
        sViewsWithIds.put(R.id.dimension_label, 1);
        sViewsWithIds.put(it.valsavik.stigaremote.R.id.dimension_text, 2);
        sViewsWithIds.put(R.id.distance_label, 3);
        sViewsWithIds.put(it.valsavik.stigaremote.R.id.distance_text, 4);
        sViewsWithIds.put(R.id.textView40, 5);
        sViewsWithIds.put(it.valsavik.stigaremote.R.id.distanceWire, 6);
        sViewsWithIds.put(R.id.textView41, 7);
        sViewsWithIds.put(R.id.linearLayout2, 8);
        sViewsWithIds.put(it.valsavik.stigaremote.R.id.ccw, 9);
        sViewsWithIds.put(it.valsavik.stigaremote.R.id.cw, 10);
        sViewsWithIds.put(R.id.textView42, 11);
        sViewsWithIds.put(it.valsavik.stigaremote.R.id.ecomode, 12);
    }
    // views
    @NonNull
    private final NestedScrollView mboundView0;

    public AreaSetupLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root at index 0 plus the twelve ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private AreaSetupLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 means nothing is observed. Each slot index below must match
        // its entry in the id table, for example slot 9 for ccw and slot 12 for ecomode.
        super(bindingComponent, root, 0
            , (ImageView) bindings[9]
            , (ImageView) bindings[10]
            , (TextView) bindings[1]
            , (EditText) bindings[2]
            , (TextView) bindings[3]
            , (EditText) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[12]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[11]
            );
        this.mboundView0 = (NestedScrollView) bindings[0];
        // Clears the root's mapping tag before setRootTag records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L, listed below as null, is the invalidate-all marker and the only flag used.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from invalidateAll until a pass of executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any variableId and stores nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, since no fields are observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass: hasPendingBindings then returns false until
            // the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
