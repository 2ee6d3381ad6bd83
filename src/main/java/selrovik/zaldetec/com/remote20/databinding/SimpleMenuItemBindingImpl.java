/*
 * Binds a menu row to one menu item. The item's icon and title resources fill the image and text,
 * and its selected flag picks a translucent accent or a transparent background. A click on the row
 * goes to the presenter together with the item. The item is observed as local field 0, so its
 * property changes and the setters mark bits in one dirty mask that executeBindings reads, clears
 * and uses to redraw only what changed. The presenter is read at click time, not during
 * executeBindings.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.MenuItemAm4000;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.robot4000.IMenuClickAm4000;
import selrovik.zaldetec.com.remote20.bindingmodels.BindAdapter;
import selrovik.zaldetec.com.remote20.generated.callback.OnClickListener;

public class SimpleMenuItemBindingImpl extends SimpleMenuItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback66;

    public SimpleMenuItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root row at 0, the icon at 1 and the title at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SimpleMenuItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.imageView3.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView3.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the first pass can attach it; it calls
        // _internalCallbackOnClick with source id 1.
        mCallback66 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // No setter or property callback sets 0x20, and it lies in every mask, so the next
                // pass writes every view, including the click listener that only this bit
                // attaches.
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
        // presenter
        if (197 == variableId) {
            setPresenter((IMenuClickAm4000) variable);
        }
        // menuitem
        else if (159 == variableId) {
            setMenuitem((MenuItemAm4000) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable IMenuClickAm4000 Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x2 appears in no mask of executeBindings: the presenter is read only when a
            // click arrives, so a new presenter needs no redraw.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(197);
        super.requestRebind();
    }
    @Override
    public void setMenuitem(@Nullable MenuItemAm4000 Menuitem) {
        // Moves the property listener to the new item, so its selected, icon and title changes
        // reach onChangeMenuitem.
        updateRegistration(0, Menuitem);
        this.mMenuitem = Menuitem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMenuitem((MenuItemAm4000) object, fieldId);
        }
        return false;
    }
    /**
     * Gives each labelled property its own bit; a change of selected, for example, sets 0x4, which
     * matches only the 0x25 background mask, so the icon and title are not rewritten.
     */
    private boolean onChangeMenuitem(MenuItemAm4000 Menuitem, int fieldId) {
        // whole object
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // selected
        else if (fieldId == 225) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // icon
        else if (fieldId == 115) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // title
        else if (fieldId == 257) {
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
        IMenuClickAm4000 presenter = mPresenter;
        int mboundView0Int0 = 0;
        MenuItemAm4000 menuitem = mMenuitem;
        int menuitemTitle = 0;
        int icon = 0;
        boolean menuitemSelected = false;

        if ((dirtyFlags & 0x29L) != 0) {


                if (menuitem != null) {
                    // read menuitem.iconResId
                    icon = menuitem.getIconResId();
                }
        }
        if ((dirtyFlags & 0x25L) != 0) {

                if (menuitem != null) {
                    // read menuitem.selected
                    menuitemSelected = menuitem.getSelected();
                }
            // The 0x80 and 0x40 bits only record this branch for the current pass and are never
            // stored back.
            if((dirtyFlags & 0x25L) != 0) {
                if(menuitemSelected) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // read getColorFromResource(mboundView0, menuitem.selected ? R.color.colorAccentTranslucet : android.R.color.transparent)
            mboundView0Int0 = getColorFromResource(mboundView0, menuitemSelected ? R.color.colorAccentTranslucet : android.R.color.transparent);
        }
        if ((dirtyFlags & 0x31L) != 0) {


                // The title is an int passed to setText(int), so it is treated as a string
                // resource id.
                if (menuitem != null) {
                    // read menuitem.title
                    menuitemTitle = menuitem.getTitle();
                }
        }
        if ((dirtyFlags & 0x29L) != 0) {

            BindAdapter.setImage(this.imageView3, icon);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView0Int0));
        }
        // Only a full refresh attaches the listener, and the same listener object is reused for
        // the life of the binding.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView0.setOnClickListener(mCallback66);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.textView3.setText(menuitemTitle);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the current fields at click time; the item may be null and is passed on as it is.
        IMenuClickAm4000 presenter = mPresenter;
        MenuItemAm4000 menuitem = mMenuitem;
        // presenter != null
        boolean presenterNotNull = false;



        presenterNotNull = (presenter) != (null);
        // With no presenter set, the click does nothing.
        if (presenterNotNull) {


            presenter.onMenuItemClicked(callbackArg_0, menuitem);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
