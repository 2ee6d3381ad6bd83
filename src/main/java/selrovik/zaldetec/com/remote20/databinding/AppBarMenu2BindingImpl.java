/*
 * Binds a view tree whose root is a CoordinatorLayout and which holds an included
 * am2000_homemenu_layout binding, a CollapsingToolbarLayout, a Toolbar and an ImageView. The
 * public constructor walks the root once through mapBindings, using the two static tables, and
 * hands the resulting slot array to the private constructor. The private constructor casts each
 * slot into the superclass fields and then calls invalidateAll. This binding sets no view values
 * itself. Changes in the included binding raise a dirty bit through onFieldChange, and
 * executeBindings clears the bits and runs the pending work of the included binding.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import selrovik.zaldetec.com.remote20.R;

public class AppBarMenu2BindingImpl extends AppBarMenu2Binding {

    /**
     * Describes which slot of the mapped array holds an included layout binding instead of a plain
     * view.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 5 equals the slot count passed to mapBindings. Slots 0 to 4 are the root, the
        // include, and the three views looked up by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The include sits inside slot 0, the root, and its binding is stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"am2000_homemenu_layout"},
            new int[] {1},
            new int[] {R.layout.am2000_homemenu_layout});
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 4 are found by view id. Each index here must match the cast applied to that
        // slot in the private constructor.
        sViewsWithIds.put(R.id.collapsing_toolbar, 2);
        sViewsWithIds.put(it.valsavik.stigaremote.R.id.toolbar, 3);
        sViewsWithIds.put(R.id.logo, 4);
    }
    // views
    @NonNull
    private final CoordinatorLayout mboundView0;

    public AppBarMenu2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an Object[5]: slot 0 with the root view, slot 1 with the include's
        // binding, and slots 2 to 4 from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AppBarMenu2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single local field slot. onFieldChange treats that slot, id 0, as the
        // included container.
        super(bindingComponent, root, 1
            , (CollapsingToolbarLayout) bindings[2]
            , (Am2000HomemenuLayoutBinding) bindings[1]
            , (ImageView) bindings[4]
            , (Toolbar) bindings[3]
            );
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        // Clears the tag that mapping read from the root. setRootTag then stores this binding on
        // the root view, so a later lookup on that view can return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers run before this line, so the all-ones start value of mDirtyFlags is
        // replaced here by the invalidate bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so only flag 1 stays set. The mapping below lists flag
                // 1 as null, the invalidate-all marker, and any pending container bit is dropped.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated as well, since all of this binding's work is delegated to it.
        container.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A pending bit here, or pending work in the include, is enough to report true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (container.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The superclass call covers only this binding, so the include is handed the same owner
        // separately.
        container.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only one reserved, so every other id falls through to
                // false.
                return onChangeContainer((Am2000HomemenuLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContainer(Am2000HomemenuLayoutBinding ContainerBinding, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the include dirty, through flag 0, and returns true. Any other
            // fieldId returns false and leaves the flags unchanged.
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
            // Flags are zeroed under the lock before the include runs. A change that arrives
            // during the pass then sets a fresh bit instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(container);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
