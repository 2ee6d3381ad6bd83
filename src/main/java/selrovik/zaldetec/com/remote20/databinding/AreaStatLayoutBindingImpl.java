/*
 * Binds a layout whose root is a NestedScrollView wrapping a ConstraintLayout that holds two
 * included layouts: a scroll-bar binding (barLayout) and a secondary help binding. Setters store a
 * value, set a bit in mDirtyFlags under a lock on this binding, and request a rebind.
 * executeBindings later takes and clears those bits, pushes the area list and area manager down to
 * barLayout, then runs both child bindings. invalidateAll and setLifecycleOwner also reach both
 * children, so the three bindings refresh and observe together.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import selrovik.zaldetec.com.remote20.R;

public class AreaStatLayoutBindingImpl extends AreaStatLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four binding slots: 0 is the scroll view, 1 the constraint layout, and 2 and 3 the two
        // included layouts, so every index used in the constructor must stay below 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Both includes sit inside the view at slot 1 and land in slots 2 and 3, which the
        // constructor casts to the scroll-bar and help binding types.
        sIncludes.setIncludes(1, 
            new String[] {"area_stat_scroll_layout", "secondary_area_help"},
            new int[] {2, 3},
            new int[] {R.layout.area_stat_scroll_layout, R.layout.secondary_area_help});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final selrovik.zaldetec.com.remote20.databinding.SecondaryAreaHelpBinding mboundView11;

    public AreaStatLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 4-element array indexed as
        // described by sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AreaStatLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: index 0 is the area model and index 1 is barLayout, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (selrovik.zaldetec.com.remote20.databinding.AreaStatScrollLayoutBinding) bindings[2]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // The view's tag is cleared once it has been mapped into its slot.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (selrovik.zaldetec.com.remote20.databinding.SecondaryAreaHelpBinding) bindings[3];
        // Registers the help binding as a child of this binding; barLayout is registered through
        // the super constructor instead.
        setContainedBinding(this.mboundView11);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pushes all values to the children.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment of bit 0x10, which both masks in executeBindings include, so
                // one pass re-sends the area list and the manager whatever other bits were set.
                mDirtyFlags = 0x10L;
        }
        barLayout.invalidateAll();
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work counts here or in either child; both children are checked because their
            // own rebinds run inside this one.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (barLayout.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids leave variableSet false so the caller can tell the variable does not belong
        // to this layout; a value of the wrong type throws ClassCastException at the cast.
        if (11 == variableId) {
            setAreaManager((selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.AreaManager) variable);
        }
        else if (8 == variableId) {
            setArea((selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.SecondaryAreaViewModel) variable);
        }
        else if (10 == variableId) {
            setAreaList((java.util.List<selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.SecondaryAreaViewModel>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAreaManager(@Nullable selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.AreaManager AreaManager) {
        this.mAreaManager = AreaManager;
        synchronized(this) {
            // Bit 0x4 is tested by the 0x14 mask in executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public void setArea(@Nullable selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.SecondaryAreaViewModel Area) {
        this.mArea = Area;
    }
    public void setAreaList(@Nullable java.util.List<selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.SecondaryAreaViewModel> AreaList) {
        this.mAreaList = AreaList;
        synchronized(this) {
            // Example: only setAreaList was called, so the flags are 0x8; 0x8 & 0x18 is nonzero
            // and the list is sent, while 0x8 & 0x14 is 0 and the manager is not re-sent.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        barLayout.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field id 0 on either observed object marks it dirty; any other field id returns
        // false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeArea((selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.SecondaryAreaViewModel) object, fieldId);
            case 1 :
                return onChangeBarLayout((selrovik.zaldetec.com.remote20.databinding.AreaStatScrollLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeArea(selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.SecondaryAreaViewModel Area, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBarLayout(selrovik.zaldetec.com.remote20.databinding.AreaStatScrollLayoutBinding BarLayout, int fieldId) {
        if (fieldId == 0) {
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
        // Copying and clearing under the lock means a setter that runs during this pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep both pushes on the values that matched the flags just taken.
        selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.AreaManager areaManager = mAreaManager;
        java.util.List<selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.SecondaryAreaViewModel> areaList = mAreaList;
        if ((dirtyFlags & 0x18L) != 0) {
            barLayout.setAreaList(areaList);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            barLayout.setAreaManager(areaManager);
        }
        // The children run after they have received the new values, so this same pass shows them.
        executeBindingsOn(barLayout);
        executeBindingsOn(mboundView11);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): area
        flag 1 (0x2L): barLayout
        flag 2 (0x4L): areaManager
        flag 3 (0x8L): areaList
        flag 4 (0x10L): null
    flag mapping end*/
}
