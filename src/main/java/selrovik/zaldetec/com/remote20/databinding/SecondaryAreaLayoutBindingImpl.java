/*
 * Keeps six views of secondary_area_layout in step with one observable SecondaryAreaModel. setArea
 * watches the model in observable slot 0, so its property changes arrive in onFieldChange, which
 * sets one bit of mDirtyFlags per property and asks for a rebind. executeBindings then takes and
 * clears the flags under the lock, calls only the getters whose bits are set and writes only the
 * views that depend on them. The click listener on the root layout calls edit on whichever area is
 * current when the click happens.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Shows area's colour, name, share (bar and "N %") and distance; a click on the row edits the area.
 */
public class SecondaryAreaLayoutBindingImpl extends SecondaryAreaLayoutBinding implements selrovik.zaldetec.com.remote20.generated.callback.OnClickListener.Listener {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Nothing is mapped by id, so all six slots are the views that carry bindings.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ProgressBar mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback110;

    public SecondaryAreaLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SecondaryAreaLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: one slot, used for the area model.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that marked these views for mapBindings, which leaves each tag free once
        // the view is stored.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback110 = new selrovik.zaldetec.com.remote20.generated.callback.OnClickListener(this, 1);
        // Runs after the listener exists, so the first rebind can attach it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the bit with no property behind it, and every mask in executeBindings
                // includes it, so the first pass writes all views and attaches the click listener
                // once. Replacing the area sets 0x1, which is in every view mask but not in the
                // listener test.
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
        // 8 is the same property id that setArea passes to notifyPropertyChanged; any other id
        // returns false and changes nothing.
        if (8 == variableId) {
            setArea((selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs.SecondaryAreaModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setArea(@Nullable selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs.SecondaryAreaModel Area) {
        // Moves observation from the previous area to this one, so changes to an area no longer
        // shown stop reaching this binding; a null area only drops the old registration.
        updateRegistration(0, Area);
        this.mArea = Area;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        // Only schedules executeBindings; the views change on the next rebind pass or on
        // executePendingBindings, not inside this call.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeArea((selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs.SecondaryAreaModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeArea(selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs.SecondaryAreaModel Area, int fieldId) {
        // Field id 0 means all properties changed (notifyChange); it is treated like a new area,
        // so every view refreshes.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 173) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 190) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 70) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Other properties of the area do not affect this layout, and returning false requests no
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int areaBackgroundColor = 0;
        java.lang.String areaName = null;
        float areaPercentage = 0f;
        int areaPercentageInt = 0;
        java.lang.String areaPercentageText = null;
        int areaDistance = 0;
        java.lang.String areaDistanceString = null;
        selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs.SecondaryAreaModel area = mArea;

        if ((dirtyFlags & 0x3fL) != 0) {
            // With a null area the getters are skipped and the defaults above reach the views:
            // colour 0, null texts and progress 0.
            if (area != null) {
                if ((dirtyFlags & 0x23L) != 0) {
                    // read area.backgroundColor
                    areaBackgroundColor = area.getBackgroundColor();
                }
                if ((dirtyFlags & 0x25L) != 0) {
                    // read area.name
                    areaName = area.getName();
                }
                if ((dirtyFlags & 0x29L) != 0) {
                    // read area.percentage
                    areaPercentage = area.getPercentage();
                }
                if ((dirtyFlags & 0x31L) != 0) {
                    // read area.distance
                    areaDistance = area.getDistance();
                }
            }
            if ((dirtyFlags & 0x29L) != 0) {
                // read (int) (area.percentage * 100), rounded: 0.7f * 100 must give 70
                areaPercentageInt = java.lang.Math.round(areaPercentage * 100);
                // 0.42f gives 42 and the text "42 %"; a null area leaves the text null while the
                // bar still gets 0.
                areaPercentageText = (area != null) ? areaPercentageInt + " %" : null;
            }
            if ((dirtyFlags & 0x31L) != 0) {
                // A null area shows no distance text rather than "0".
                areaDistanceString = (area != null) ? java.lang.String.valueOf(areaDistance) : null;
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Set only on the 0x20 pass; it keeps working across area changes because the callback
            // reads mArea at click time.
            this.mboundView0.setOnClickListener(mCallback110);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            // Wraps the colour int in a ColorDrawable and uses it as the swatch view's background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidx.databinding.adapters.Converters.convertColorToDrawable(areaBackgroundColor));
        }
        if ((dirtyFlags & 0x25L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, areaName);
        }
        // Example: a percentage change with fieldId 190 sets 0x8. 0x8 & 0x29 is non-zero while
        // 0x23, 0x25 and 0x31 give zero, so only the bar and its text are rewritten.
        if ((dirtyFlags & 0x29L) != 0) {
            this.mboundView3.setProgress(areaPercentageInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, areaPercentageText);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, areaDistanceString);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source id 1 is the id given to mCallback110 in the constructor; a click with no area
            // set does nothing.
            case 1: {
                // localize variables for thread safety
                selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs.SecondaryAreaModel area = mArea;
                if (area != null) {
                    area.edit();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): area
        flag 1 (0x2L): area.backgroundColor
        flag 2 (0x4L): area.name
        flag 3 (0x8L): area.percentage
        flag 4 (0x10L): area.distance
        flag 5 (0x20L): null
    flag mapping end*/
}
