/*
 * Binds the instructions string to one text view on the registration screen, using a two-bit dirty
 * mask. setInstructions stores the value, sets bit 0x1 and requests a rebind; invalidateAll sets
 * bit 0x2. executeBindings takes and clears the mask under the object lock and writes the text
 * when either bit is set. The constructor maps views into an array, hands them to the base class,
 * clears lookup tags and forces a first full bind.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Shows the instructions text.
 */
public class ConnectScreen3BindingImpl extends ConnectScreen3Binding {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root and slot 1 the instructions text, found by binding tag rather than
        // id; the listed ids fill slots 2 to 9.
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.connect_image, 2);
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.registration_progress, 3);
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.registration_progress_text, 4);
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.progress_group, 5);
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.save, 6);
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.skip_btn, 7);
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.next_btn, 8);
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.buttons_group, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ConnectScreen3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array size: the root plus nine child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ConnectScreen3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 says no observable local fields are tracked; the casts follow the base
        // constructor's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            );
        // The tag only served the lookup in mapBindings; clearing it leaves the view's tag free.
        this.instructionsText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root so DataBindingUtil.getBinding can find this binding from the view.
        setRootTag(root);
        // Schedules the first bind even if setInstructions is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: bit 0x2 alone makes the text expression run.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, because the flags start as
            // all ones.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 123 is the id also passed to notifyPropertyChanged for instructions; any other id is
        // refused with false.
        if (123 == variableId) {
            // The cast throws ClassCastException for a non-String; null passes.
            setInstructions((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInstructions(@Nullable java.lang.String Instructions) {
        this.mInstructions = Instructions;
        synchronized(this) {
            // OR keeps any bits still waiting to be bound.
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear of the change now; the text view changes only when the scheduled rebind
        // runs.
        notifyPropertyChanged(123);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the setters' lock, so a set that happens during binding
            // marks the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String instructions = mInstructions;

        // 0x3 joins bit 0x1 (instructions set) and 0x2 (full invalidate). Example:
        // setInstructions("Press save") gives flags 0x1, 0x1 & 0x3 = 1, so the text is written.
        if ((dirtyFlags & 0x3L) != 0) {
            // The text is written as given; a null value leaves the text view empty, and an
            // unchanged text is skipped by the adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.instructionsText, instructions);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): instructions
        flag 1 (0x2L): null
    flag mapping end*/
}
