/*
 * Fills DriveLayoutBinding's view fields from a thirteen-slot lookup and does no binding beyond
 * that: it declares no variables, registers nothing and pushes no values. The constructor maps the
 * views, clears the root tag, tags the root and calls invalidateAll, which sets the single 0x1
 * bit. executeBindings only clears that bit, so hasPendingBindings returns false after the first
 * pass.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import selrovik.zaldetec.com.remote20.R;

public class DriveLayoutBindingImpl extends DriveLayoutBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // This layout has no include tags, so no slots are reserved for included bindings.
        sIncludes = null;
        // Slot 0 is the root and slots 1 to 12 are the id-mapped views below, which is why
        // mapBindings is asked for 13 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView26, 1);
        // progress and joystick resolve from it.valsavik.stigaremote.R.
        sViewsWithIds.put(it.valsavik.stigaremote.R.id.progress, 2);
        sViewsWithIds.put(R.id.status, 3);
        sViewsWithIds.put(R.id.connect_btn, 4);
        sViewsWithIds.put(R.id.guide50v, 5);
        sViewsWithIds.put(R.id.home, 6);
        sViewsWithIds.put(R.id.menu_label, 7);
        sViewsWithIds.put(R.id.play, 8);
        sViewsWithIds.put(R.id.charge, 9);
        sViewsWithIds.put(R.id.spiral, 10);
        sViewsWithIds.put(R.id.menu_content, 11);
        sViewsWithIds.put(it.valsavik.stigaremote.R.id.joystick, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DriveLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DriveLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields matches onFieldChange, which never reports a change. The guide50h
        // argument is null because no slot maps it.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) null
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (selrovik.zaldetec.com.remote20.drive.StickLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Only the root's tag is cleared here, after mapBindings used it to locate the root.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag, so invalidating sets exactly that bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no includes, pending state depends only on this binding's own flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id returns true even though nothing is stored, so setting a variable changes no
        // view.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no observed change can invalidate this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pass has nothing to push; clearing the flags is what ends the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
