/*
 * Shows a MenuItemDef's icon, title and description in the four views of am4000_menudescr_layout.
 * setMenuItem registers the item in observable slot 0 and marks it dirty. After that, each
 * property change arrives through onFieldChange as its own flag. executeBindings reads only the
 * properties whose flags are set and writes only the matching views. Flag 0x10 stands for a full
 * invalidation.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Shows menuItem's icon, title and description; title and description are string resources.
 */
public class Am4000MenudescrLayoutBindingImpl extends Am4000MenudescrLayoutBinding {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public Am4000MenudescrLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four tagged slots are filled: 0 is the root, 1 the icon, 2 the title and 3 the
        // description. There are no includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private Am4000MenudescrLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved, and it holds the observed menu item.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The masks 0x13, 0x15 and 0x19 all contain 0x10, so the next pass rewrites every
                // view.
                mDirtyFlags = 0x10L;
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
        // 158 is the id this class also passes to notifyPropertyChanged for menuItem. Any other id
        // is rejected with false.
        if (158 == variableId) {
            setMenuItem((selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.MenuItemDef) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMenuItem(@Nullable selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.MenuItemDef MenuItem) {
        // Moves observation in slot 0 to the new item, so change events come from it and not from
        // the previous one.
        updateRegistration(0, MenuItem);
        this.mMenuItem = MenuItem;
        synchronized(this) {
            // Flag 0x1 is part of all three masks, so setting a new item re-reads every property.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(158);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMenuItem((selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.MenuItemDef) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMenuItem(selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.MenuItemDef MenuItem, int fieldId) {
        // Field id 0 means the whole item changed. The other ids each mark one property, following
        // the flag mapping: 115 sets the icon flag, 257 the title flag and 61 the description
        // flag.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 115) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 257) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 61) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int menuItemIconResId = 0;
        int menuItemTitle = 0;
        int menuItemDescription = 0;
        selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.MenuItemDef menuItem = mMenuItem;

        // 0x1f covers every flag, so nothing is read when no flag is set. If menuItem is null, all
        // three values stay at 0.
        if ((dirtyFlags & 0x1fL) != 0) {
            if (menuItem != null) {
                // Example: a title-only change sets 0x4. Since 0x4 & 0x13 is 0, the icon is not
                // read, while 0x4 & 0x15 is 0x4, so the title is read again.
                if ((dirtyFlags & 0x13L) != 0) {
                    // read menuItem.iconResId
                    menuItemIconResId = menuItem.getIconResId();
                }
                if ((dirtyFlags & 0x15L) != 0) {
                    // read menuItem.title
                    menuItemTitle = menuItem.getTitle();
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    // read menuItem.description
                    menuItemDescription = menuItem.getDescription();
                }
            }
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // 0 (no item) clears the image
            this.mboundView1.setImageResource(menuItemIconResId);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // A title id of 0 sets null text and skips the string lookup, because 0 is not a valid
            // resource id.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, (menuItemTitle != 0) ? this.mboundView2.getResources().getString(menuItemTitle) : null);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // A description id of 0 likewise sets null text and skips the lookup.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, (menuItemDescription != 0) ? this.mboundView3.getResources().getString(menuItemDescription) : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): menuItem
        flag 1 (0x2L): menuItem.iconResId
        flag 2 (0x4L): menuItem.title
        flag 3 (0x8L): menuItem.description
        flag 4 (0x10L): null
    flag mapping end*/
}
