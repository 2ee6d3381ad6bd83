/*
 * Fills a schedule item card from a TimeCycleViewModel. The time text comes from cycle.toString(),
 * the icon from cycle.image, the areas text from cycle.areaString, and a border cut label from
 * cycle.borderCut. setCycle registers the model, so onChangeCycle turns each property change into
 * its own dirty bit. executeBindings then snapshots and clears the bits under the lock and
 * refreshes only the views whose inputs changed. Bits 0x1 and 0x10 appear in every update mask, so
 * a new model or invalidateAll rewrites all four views.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.TimeCycleViewModel;
import selrovik.zaldetec.com.remote20.bindingmodels.BindAdapter;

public class ScheduleItemLayoutBindingImpl extends ScheduleItemLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are found by id into slots 5 and 6, and neither receives a value in
        // executeBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.delete, 5);
        sViewsWithIds.put(R.id.area_label, 6);
    }
    // views
    @NonNull
    private final MaterialCardView mboundView0;

    public ScheduleItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the card root; 1 to 4 are the icon, time, areas and border cut text; 5
        // and 6 are the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ScheduleItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means slot 0 holds the observed cycle model, which
        // updateRegistration and onFieldChange both use.
        super(bindingComponent, root, 1
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (ImageView) bindings[5]
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        this.areas.setTag(null);
        this.icon.setTag(null);
        this.mboundView0 = (MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.textView21.setTag(null);
        this.time.setTag(null);
        setRootTag(root);
        // Runs last, so every view field is assigned before the first rebind is queued.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // variable id of "cycle"
        if (54 == variableId) {
            setCycle((TimeCycleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCycle(@Nullable TimeCycleViewModel Cycle) {
        // Moves the observer in slot 0 onto the new model, so property changes on a previously
        // bound model no longer mark this row dirty.
        updateRegistration(0, Cycle);
        this.mCycle = Cycle;
        synchronized(this) {
            // Bit 0x1 means the whole model changed; every update mask in executeBindings contains
            // it, so all four views refresh.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCycle((TimeCycleViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCycle(TimeCycleViewModel Cycle, int fieldId) {
        // whole object
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // image
        else if (fieldId == 116) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // areaString
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // borderCut
        else if (fieldId == 32) {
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
            // Copying and zeroing the flags under the lock means changes that arrive during this
            // pass set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String cycleAreaString = null;
        boolean cycleAreaStringNoAreas = false;
        String cycleToString = null;
        int cycleImage = 0;
        boolean cycleBordercut = false;
        String cycleAreaStringJavaLangObjectNullBooleanAreasResourcesGetStringRcAreaYes = null;
        TimeCycleViewModel cycle = mCycle;
        String TextViewResourcesGetStringRcBordercutDisabledTextViewResourcesGetStringRcBordercutEnabled = null;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x13 covers image, the whole model or invalidation; for example, after an image
            // change alone (0x2), only the icon is updated.
            if ((dirtyFlags & 0x13L) != 0) {
                if (cycle != null) {
                    // read cycle.image
                    cycleImage = cycle.getImage();
                }
            }
            if ((dirtyFlags & 0x15L) != 0) {
                if (cycle != null) {
                    // read cycle.areaString
                    cycleAreaString = cycle.getAreaString();
                }

                // read (cycle.areaString) == (null)
                cycleAreaStringNoAreas = (cycleAreaString) == (null);
                if(cycleAreaStringNoAreas) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }

                // read (cycle.areaString) == (null) ? areas.getResources().getString(R.string.no_area) : cycle.areaString
                cycleAreaStringJavaLangObjectNullBooleanAreasResourcesGetStringRcAreaYes = ((cycleAreaStringNoAreas) ? (areas.getResources().getString(R.string.no_area)) : (cycleAreaString));
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (cycle != null) {
                    // read cycle.borderCut
                    cycleBordercut = cycle.getBorderCut();
                }
                // A null cycle leaves cycleBordercut false, so the bordercut_disabled string is
                // shown.
                if(cycleBordercut) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }

                // read cycle.borderCut ? bordercut_enabled : bordercut_disabled
                TextViewResourcesGetStringRcBordercutDisabledTextViewResourcesGetStringRcBordercutEnabled = ((cycleBordercut) ? (textView21.getResources().getString(R.string.bordercut_enabled)) : (textView21.getResources().getString(R.string.bordercut_disabled)));
            }
            // 0x11 has no property bit, so the time text changes only when a new model is set or
            // the binding is invalidated, not on property notifications.
            if ((dirtyFlags & 0x11L) != 0) {
                if (cycle != null) {
                    // read cycle.toString()
                    cycleToString = cycle.toString();
                }
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.areas, cycleAreaStringJavaLangObjectNullBooleanAreasResourcesGetStringRcAreaYes);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // BindAdapter.setImage receives 0 when cycle is null.
            BindAdapter.setImage(this.icon, cycleImage);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.textView21, TextViewResourcesGetStringRcBordercutDisabledTextViewResourcesGetStringRcBordercutEnabled);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.time, cycleToString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cycle
        flag 1 (0x2L): cycle.image
        flag 2 (0x4L): cycle.areaString
        flag 3 (0x8L): cycle.borderCut
        flag 4 (0x10L): null
    flag mapping end*/
}
