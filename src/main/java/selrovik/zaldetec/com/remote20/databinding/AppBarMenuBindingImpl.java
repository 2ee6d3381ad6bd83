/*
 * Binds the app_bar_menu view tree, whose root is a LinearLayout holding an included
 * am2000_homemenu_layout and a Toolbar. The public constructor maps three slots in one pass and
 * hands them to the private constructor. The private constructor fills the superclass fields and
 * invalidates everything. No view values are set here. A change in the include sets a dirty bit,
 * and executeBindings clears the bits and runs the include's pending bindings.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import selrovik.zaldetec.com.remote20.R;

public class AppBarMenuBindingImpl extends AppBarMenuBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots in total: slot 0 is the root, slot 1 holds the include's binding, and slot 2
        // holds the Toolbar.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"am2000_homemenu_layout"},
            new int[] {1},
            new int[] {R.layout.am2000_homemenu_layout});
        sViewsWithIds = new SparseIntArray();
        // The Toolbar is found by id into slot 2, which the private constructor casts to Toolbar.
        sViewsWithIds.put(it.valsavik.stigaremote.R.id.toolbar, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public AppBarMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an Object[3] laid out as the two static tables describe.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AppBarMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one local field slot, id 0, which onFieldChange maps to the included
        // container.
        super(bindingComponent, root, 1
            , (Am2000HomemenuLayoutBinding) bindings[1]
            , (Toolbar) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root tag read during mapping. setRootTag then records this binding on the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns only flag 1, the invalidate-all bit, and replaces the all-ones start
                // value set by the field initializer.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the include is what makes a later pass do work, since this binding sets no
        // views itself.
        container.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending inside the include also counts as pending here.
        if (container.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is passed on so the include uses the same one as this binding.
        container.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 exists, so every other id returns false.
                return onChangeContainer((Am2000HomemenuLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContainer(Am2000HomemenuLayoutBinding ContainerBinding, int fieldId) {
        switch (fieldId) {
            // fieldId 0 sets flag 0 and returns true so a rebind is requested. Any other fieldId
            // is ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are reset before the include runs, so a change that arrives mid-pass schedules
            // another pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(container);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variableId and returns true without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): container
        flag 1 (0x2L): null
    flag mapping end*/
}
