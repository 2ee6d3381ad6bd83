/*
 * Binds one menu row to a MenuItemDef: title and description text, an icon, the visibility of an
 * inner LinearLayout, and a click on the title. setMenu registers the item as local field 0. Its
 * property callbacks each set their own bit in mDirtyFlags, so executeBindings updates only the
 * views whose values changed. A title click goes through mCallback102 back into
 * _internalCallbackOnClick, which asks the current item to toggle its selection; that change in
 * turn returns as a property callback and updates the visibility.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.generated.callback.OnClickListener;

public class Am2000MenuItemBindingImpl extends Am2000MenuItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No includes; only test_layout, which has no expression, gets a fixed slot (5).
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.test_layout, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback102;

    public Am2000MenuItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private Am2000MenuItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (selrovik.zaldetec.com.remote20.arch.ui.usermenu.adapters.am2000.MenuItemsLinearLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.description.setTag(null);
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback102 = new OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Bit 0x20 is part of every view mask and is the only bit that attaches the click listener, so
     * the listener is set on the first pass and again only after a full invalidation.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
        if (157 == variableId) {
            setMenu((selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.MenuItemDef) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMenu(@Nullable selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.MenuItemDef Menu) {
        updateRegistration(0, Menu);
        this.mMenu = Menu;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMenu((selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.MenuItemDef) object, fieldId);
        }
        return false;
    }
    /**
     * Maps property ids to bits: 0 (whole item) to 0x1, 115 to 0x2 (icon), 257 to 0x4 (title), 225
     * to 0x8 (selected), 61 to 0x10 (description). For example, fieldId 225 sets 0x8, which only
     * the 0x29 mask matches, so only the visibility of mboundView3 is updated.
     */
    private boolean onChangeMenu(selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.MenuItemDef Menu, int fieldId) {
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
        else if (fieldId == 225) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 61) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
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
        int menuDescription = 0;
        int menuIconResId = 0;
        int menuTitle = 0;
        boolean menuSelected = false;
        selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.MenuItemDef menu = mMenu;

        // 0x3f covers all six bits; each read below uses the same mask as the view it feeds, so a
        // value is fetched only when its view will be written.
        if ((dirtyFlags & 0x3fL) != 0) {



                if (((dirtyFlags & 0x29L) != 0) && (menu != null)) {
                    // read menu.selected
                    menuSelected = menu.getSelected();
                }
                if (((dirtyFlags & 0x25L) != 0) && (menu != null)) {
                    // read menu.title
                    menuTitle = menu.getTitle();
                }
                if (((dirtyFlags & 0x23L) != 0) && (menu != null)) {
                    // read menu.iconResId
                    menuIconResId = menu.getIconResId();
                }
                if (((dirtyFlags & 0x31L) != 0) && (menu != null)) {
                    // read menu.description
                    menuDescription = menu.getDescription();
                }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The int overload of setText, so the value is read as a string resource id, not as
            // literal text.
            this.description.setText(menuDescription);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            selrovik.zaldetec.com.remote20.bindingmodels.BindAdapter.setImage(this.imageView, menuIconResId);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // BindAdapter.visibilityConversion turns the selected flag into the int code that
            // setVisibility expects.
            this.mboundView3.setVisibility(selrovik.zaldetec.com.remote20.bindingmodels.BindAdapter.visibilityConversion(menuSelected));
        }
        if ((dirtyFlags & 0x25L) != 0) {

            this.title.setText(menuTitle);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            this.title.setOnClickListener(mCallback102);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mMenu is copied into a local once, so the null check and the call use the same object
        // even if setMenu runs at the same time.
        final selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.MenuItemDef menu = mMenu;
        // localize variables for thread safety
        // menu != null
        boolean menuJavaLangObjectNull = false;



        menuJavaLangObjectNull = (menu) != (null);
        if (menuJavaLangObjectNull) {



            menu.toogleSelection();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
