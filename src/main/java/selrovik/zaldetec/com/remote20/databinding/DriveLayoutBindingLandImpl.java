/*
 * Wraps an inflated layout whose root is a ConstraintLayout and hands its thirteen id-bearing
 * child views to the DriveLayoutBinding superclass as typed references. The public constructor has
 * mapBindings walk the view tree once. That walk fills a fourteen-slot array: slot 0 is the root
 * and the other slots follow the ids placed in sViewsWithIds. No variables or expressions are
 * bound, so the dirty-flag cycle only records that a rebind was requested, and executeBindings
 * merely clears that record.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import selrovik.zaldetec.com.remote20.R;

public class DriveLayoutBindingLandImpl extends DriveLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array mapBindings returns. The slot numbers must
        // stay in step with the casts in the private constructor, and slot 0 is left for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView26, 1);
        sViewsWithIds.put(it.valsavik.stigaremote.R.id.progress, 2);
        sViewsWithIds.put(R.id.status, 3);
        sViewsWithIds.put(R.id.connect_btn, 4);
        sViewsWithIds.put(R.id.guide50h, 5);
        sViewsWithIds.put(R.id.guide50v, 6);
        sViewsWithIds.put(it.valsavik.stigaremote.R.id.joystick, 7);
        sViewsWithIds.put(R.id.home, 8);
        sViewsWithIds.put(R.id.menu_label, 9);
        sViewsWithIds.put(R.id.play, 10);
        sViewsWithIds.put(R.id.charge, 11);
        sViewsWithIds.put(R.id.spiral, 12);
        sViewsWithIds.put(R.id.menu_content, 13);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public DriveLayoutBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 14 is one slot for the root plus the thirteen mapped ids, so it must grow if
        // an id is added above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DriveLayoutBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not the slot order. For
        // example, charge sits in slot 11 but is passed first.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (selrovik.zaldetec.com.remote20.drive.StickLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view so later lookups of that view's binding find this
        // instance.
        setRootTag(root);
        // Sets flag 0x1 and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings zeroes the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
