/*
 * Binds one string variable to the text of an edit button, tracking what changed with a dirty-flag
 * bitmask. Setting the variable stores it, sets bit 0x1 and asks the library to rebind;
 * invalidateAll sets bit 0x2 instead. When the rebind runs, executeBindings takes and clears the
 * flags under the object lock and updates the button text if either bit is set. The constructor
 * maps the layout's views into an array, casts them into the base class fields, clears the lookup
 * tags and then forces a first full bind.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Shows the username on the edit button, or "set your name" while it is empty.
 */
public class ConnectScreen2BindingImpl extends ConnectScreen2Binding {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is the root and slot 1 the
        // edit button, which is not listed here because it is found by its binding tag, so listed
        // ids start at slot 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.image, 2);
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.title, 3);
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.help, 4);
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.image_user, 5);
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.bottom_ll, 6);
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.skip_btn, 7);
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.next_btn, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ConnectScreen2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size: the root plus eight child views, slots 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ConnectScreen2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 says no observable local fields are tracked, which is why onFieldChange has
        // nothing to react to.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        // The tag only served the lookup in mapBindings; clearing it leaves the view's tag free.
        this.editBtn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so DataBindingUtil.getBinding can return it from the
        // view.
        setRootTag(root);
        // Schedules the first bind, so the button gets text even if no username is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: bit 0x2 alone is enough to make every expression in
                // executeBindings run.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, since the flags start as all
            // ones.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 270 is the id this class also passes to notifyPropertyChanged for username; any other id
        // changes nothing and returns false so the caller knows the variable was not used.
        if (270 == variableId) {
            // The cast throws ClassCastException if the value is not a String; null passes
            // through.
            setUsername((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUsername(@Nullable java.lang.String Username) {
        this.mUsername = Username;
        synchronized(this) {
            // OR keeps bits set by earlier calls that have not been bound yet.
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change listeners on this binding first; the button itself only changes
        // when the scheduled rebind runs.
        notifyPropertyChanged(270);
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
            // Snapshot and clear under the same lock the setters use, so a setter running during
            // binding sets its bit again and triggers the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String username = mUsername;
        java.lang.String usernameEmptyEditBtnSetYourNameUsername = null;

        // 0x3 covers bit 0x1 (username set) and 0x2 (full invalidate). Example: setUsername("")
        // leaves flags 0x1, 0x1 & 0x3 = 1, so the branch runs and the empty string yields
        // R.string.set_your_name; setUsername("robot1") shows robot1; null is treated like empty.
        if ((dirtyFlags & 0x3L) != 0) {
            // read username.isEmpty() ? @string/set_your_name : username
            usernameEmptyEditBtnSetYourNameUsername = (username == null || username.isEmpty())
                    ? editBtn.getResources().getString(selrovik.zaldetec.com.remote20.R.string.set_your_name)
                    : username;
            // The adapter skips the update when the new text equals the current text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editBtn, usernameEmptyEditBtnSetYourNameUsername);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): username
        flag 1 (0x2L): null
    flag mapping end*/
}
