/*
 * Binds a menu model and a secondary area model onto a layout of three LinearLayouts that embeds
 * two child bindings, menuItem and areaDetail. Setters and property-change callbacks set bits in
 * mDirtyFlags while holding the object lock. executeBindings takes and clears those bits, hands
 * the menu to menuItem and the area to areaDetail, and flips the visibility of the two wrapping
 * layouts from the area's selected state. invalidateAll, hasPendingBindings and setLifecycleOwner
 * are also passed to both children, so the whole tree is refreshed, checked and observed together.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import selrovik.zaldetec.com.remote20.bindingmodels.BindAdapter;

public class Am2000SecondaryAreaMenuItem2BindingImpl extends Am2000SecondaryAreaMenuItem2Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are five bound slots: 0 to 2 are the LinearLayouts, and 3 and 4 are the included
        // bindings. The include under slot 1 puts am2000_menu_item into slot 3, and the include
        // under slot 2 puts secondary_area_dialog_layout2 into slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"am2000_menu_item"},
            new int[] {3},
            new int[] {selrovik.zaldetec.com.remote20.R.layout.am2000_menu_item});
        sIncludes.setIncludes(2, 
            new String[] {"secondary_area_dialog_layout2"},
            new int[] {4},
            new int[] {selrovik.zaldetec.com.remote20.R.layout.secondary_area_dialog_layout2});
        // No view is found by id, so every slot comes from the include table and the layout's own
        // bound views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public Am2000SecondaryAreaMenuItem2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the root with the include and id tables and returns a 5-entry array,
        // which the private constructor casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private Am2000SecondaryAreaMenuItem2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 4 gives slots 0 to 3 to menu, area, menuItem and areaDetail,
        // matching the cases in onFieldChange. The parent constructor takes areaDetail before
        // menuItem, so bindings[4] is passed ahead of bindings[3].
        super(bindingComponent, root, 4
            , (selrovik.zaldetec.com.remote20.databinding.SecondaryAreaDialogLayout2Binding) bindings[4]
            , (selrovik.zaldetec.com.remote20.databinding.Am2000MenuItemBinding) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Runs last so every field is assigned before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit, and it falls inside every mask in executeBindings
                // (0x21, 0x22 and 0x32). A single full invalidation therefore reruns the menu
                // hand-off, the area hand-off and both visibility updates.
                mDirtyFlags = 0x20L;
        }
        // The children keep their own dirty state, so they must be invalidated separately to
        // redraw everything.
        menuItem.invalidateAll();
        areaDetail.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true if this binding or either child still has work, so a caller waiting on
            // this sees the children's pending work too.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (menuItem.hasPendingBindings()) {
            return true;
        }
        if (areaDetail.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 157 and 8 are the same ids the setters pass to notifyPropertyChanged. Any other id
        // returns false and leaves the state unchanged.
        if (157 == variableId) {
            setMenu((selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.MenuItemDef) variable);
        }
        else if (8 == variableId) {
            setArea((selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs.SecondaryAreaModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMenu(@Nullable selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.MenuItemDef Menu) {
        // Registers the new menu as local field 0, so its change events arrive in onFieldChange
        // case 0 and the previous menu stops being tracked there.
        updateRegistration(0, Menu);
        this.mMenu = Menu;
        synchronized(this) {
            // Bit 0x1 lies only in mask 0x21, so a new menu reruns just the menuItem hand-off.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }
    public void setArea(@Nullable selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs.SecondaryAreaModel Area) {
        // The area uses local field 1 and bit 0x2, which lies in both 0x22 (the areaDetail
        // hand-off) and 0x32 (the visibility pass).
        updateRegistration(1, Area);
        this.mArea = Area;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Giving the children the same owner makes their observers follow the same lifecycle as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        menuItem.setLifecycleOwner(lifecycleOwner);
        areaDetail.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot the observed object was registered under. Returning true tells
        // the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeMenu((selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.MenuItemDef) object, fieldId);
            case 1 :
                return onChangeArea((selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs.SecondaryAreaModel) object, fieldId);
            case 2 :
                return onChangeMenuItem((selrovik.zaldetec.com.remote20.databinding.Am2000MenuItemBinding) object, fieldId);
            case 3 :
                return onChangeAreaDetail((selrovik.zaldetec.com.remote20.databinding.SecondaryAreaDialogLayout2Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMenu(selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.MenuItemDef Menu, int fieldId) {
        // fieldId 0 means the menu reported a change to the object as a whole, so the menu
        // hand-off is redone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeArea(selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs.SecondaryAreaModel Area, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 225) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMenuItem(selrovik.zaldetec.com.remote20.databinding.Am2000MenuItemBinding MenuItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAreaDetail(selrovik.zaldetec.com.remote20.databinding.SecondaryAreaDialogLayout2Binding AreaDetail, int fieldId) {
        if (fieldId == 0) {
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
            // Copying and clearing under the lock means a change that arrives during the pass sets
            // fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.MenuItemDef menu = mMenu;
        selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs.SecondaryAreaModel area = mArea;
        // 0x21 is the menu bit plus the full-refresh bit. The 0x32 mask below is the area bit, the
        // area.selected bit and the full-refresh bit.
        boolean invalidateMenu = ((dirtyFlags & 0x21L) != 0);
        boolean areaDetachedFromWindow = false;
        boolean areaSelected = false;
        boolean invalidateArea = ((dirtyFlags & 0x32L) != 0);

        if (invalidateArea) {
            // read area.selected
            areaSelected = false;
            areaDetachedFromWindow = false;
            // With a null area, areaSelected stays false, so mboundView1 is driven by true and
            // mboundView2 by false.
            if (area != null) {
                areaSelected = area.getSelected();
            }

            // The two layouts always receive opposite flags. For example, with selected true,
            // mboundView1 gets visibilityConversion(false) and mboundView2 gets
            // visibilityConversion(true).
            areaDetachedFromWindow = !areaSelected;
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // Runs only when the area reference changed or a full refresh is pending, not when
            // only the selected state changed.
            this.areaDetail.setArea(area);
        }
        if (invalidateArea) {

            this.mboundView1.setVisibility(BindAdapter.visibilityConversion(areaDetachedFromWindow));
            this.mboundView2.setVisibility(BindAdapter.visibilityConversion(areaSelected));
        }
        if (invalidateMenu) {

            this.menuItem.setMenu(menu);
        }
        // The children run their own pending bindings after receiving new values, so the whole
        // tree is current when this method returns.
        executeBindingsOn(menuItem);
        executeBindingsOn(areaDetail);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): menu
        flag 1 (0x2L): area
        flag 2 (0x4L): menuItem
        flag 3 (0x8L): areaDetail
        flag 4 (0x10L): area.selected
        flag 5 (0x20L): null
    flag mapping end*/
}
