/*
 * Describes one node of a menu tree: its id, the id of its parent, string, layout and icon
 * resource ids, and two observable flags, selected and completed, that bound views react to. A
 * node is a leaf when it has a layout resource, and a layout of zero (NO_LEAF) marks a non-leaf. A
 * node can also be rebuilt from a Parcel, reading its fields in a fixed order.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.model;

import android.os.Parcel;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import selrovik.zaldetec.com.remote20.BR;

public class MenuItemDef extends BaseObservable {
    public static final int NO_LEAF = 0;
    public static final int LEAF = 1;
    protected int mId;
    protected int mParentId;
    protected int mTitleResId;
    protected int mDescResId;
    protected int mLayoutResId;
    protected int mIconResId;
    protected boolean selected;
    protected boolean completed;

    public MenuItemDef(int id, int parentId, int titleResId, int descResId, int layoutResId, int iconResId) {
        super();
        this.mId = id;
        this.mParentId = parentId;
        this.mTitleResId = titleResId;
        this.mDescResId = descResId;
        this.mLayoutResId = layoutResId;
        this.mIconResId = iconResId;
    }

    public MenuItemDef() {
        super();
    }

    /**
     * Reads six ints and then two bytes, where any nonzero byte means true. Whatever wrote the
     * Parcel must have used this same order, or every later field is shifted.
     */
    public MenuItemDef(Parcel in) {
        mId = in.readInt();
        mParentId = in.readInt();
        mTitleResId = in.readInt();
        mDescResId = in.readInt();
        mLayoutResId = in.readInt();
        mIconResId = in.readInt();
        selected = (in.readByte()!=0);
        completed = (in.readByte()!=0);
    }

    public int getParentId() {
        return mParentId;
    }

    public int getId() {
        return mId;
    }

    /**
     * Only zero counts as "no layout": a layout of 0 gives false, and any other value, even a
     * negative one, gives true.
     */
    public boolean isLeaf() {
        return mLayoutResId!= NO_LEAF;
    }

    @Bindable
    public int getTitle() {
        return mTitleResId;
    }

    @Bindable
    public int getDescription() {
        return mDescResId;
    }

    @Bindable
    public int getLayoutResId() {
        return mLayoutResId;
    }

    @Bindable
    public boolean getSelected() {
        return selected;
    }

    @Bindable
    public int getIconResId() {
        return mIconResId;
    }

    public void setSelected(boolean selected) {
        if (this.selected != selected) {
            this.selected = selected;
            // data binding id of the "selected" property
            notifyPropertyChanged(BR.selected);
        }
    }

    /**
     * Goes through setSelected, and the new value always differs from the old one, so every toggle
     * fires the selected notification.
     */
    public void toogleSelection() {
        setSelected(!getSelected());
    }

    @Bindable
    public boolean getCompleted() {
        return completed;
    }

    /**
     * As with selection, only a real change notifies, so repeated calls with the same value are
     * silent.
     */
    public void setCompleted(boolean completed) {
        if (this.completed != completed) {
            this.completed = completed;
            // data binding id of the "completed" property
            notifyPropertyChanged(BR.completed);
        }
    }

}
