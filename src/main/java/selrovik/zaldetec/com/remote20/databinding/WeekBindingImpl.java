/*
 * Builds the week binding from a layout in which a LinearLayout holds seven included day_item
 * layouts. The constructor resolves those includes into DayItemBinding objects, hands them to the
 * base class by day, and marks everything for a first rebind. This binding binds no values of its
 * own. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings fan out to the
 * seven days in Monday-to-Sunday order. onFieldChange only records which child reported a change,
 * each in its own bit of the dirty word.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import selrovik.zaldetec.com.remote20.R;

public class WeekBindingImpl extends WeekBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Reserves nine binding slots. Slot 1 is the LinearLayout containing the includes, and
        // slots 2 to 8 take the seven day_item bindings as the constructor reads them: monday 2,
        // thuesday 3, wednesday 4, thursday 5, friday 6, saturday 7, sunday 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"day_item", "day_item", "day_item", "day_item", "day_item", "day_item", "day_item"},
            new int[] {2, 3, 4, 5, 6, 7, 8},
            new int[] {R.layout.day_item,
                        R.layout.day_item,
                        R.layout.day_item,
                        R.layout.day_item,
                        R.layout.day_item,
                        R.layout.day_item,
                        R.layout.day_item});
        // No view is located by id; slot 0 and slot 1 are found through their tags.
        sViewsWithIds = null;
    }
    /**
     * Bits 0x1 to 0x40 each mark a change reported by one day, and 0x80 marks a full refresh.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView1;

    public WeekBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private WeekBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 7 reserves one observable slot per day. The casts pick slots by day, for
        // example friday from bindings[6] and monday from bindings[2].
        super(bindingComponent, root, 7
            , (DayItemBinding) bindings[6]
            , (DayItemBinding) bindings[2]
            , (DayItemBinding) bindings[7]
            , (DayItemBinding) bindings[8]
            , (DayItemBinding) bindings[3]
            , (DayItemBinding) bindings[5]
            , (DayItemBinding) bindings[4]
            , (LinearLayout) bindings[0]
            );
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.week.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Each child is invalidated as well, so a full refresh reaches every day's views;
                // then a single rebind is requested for the whole tree.
                mDirtyFlags = 0x80L;
        }
        monday.invalidateAll();
        thuesday.invalidateAll();
        wednesday.invalidateAll();
        thursday.invalidateAll();
        friday.invalidateAll();
        saturday.invalidateAll();
        sunday.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has any flag set or any day still has work; the
        // checks stop at the first true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (monday.hasPendingBindings()) {
            return true;
        }
        if (thuesday.hasPendingBindings()) {
            return true;
        }
        if (wednesday.hasPendingBindings()) {
            return true;
        }
        if (thursday.hasPendingBindings()) {
            return true;
        }
        if (friday.hasPendingBindings()) {
            return true;
        }
        if (saturday.hasPendingBindings()) {
            return true;
        }
        if (sunday.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the same owner to every day, so the children observe with the same lifecycle as
        // the parent.
        super.setLifecycleOwner(lifecycleOwner);
        monday.setLifecycleOwner(lifecycleOwner);
        thuesday.setLifecycleOwner(lifecycleOwner);
        wednesday.setLifecycleOwner(lifecycleOwner);
        thursday.setLifecycleOwner(lifecycleOwner);
        friday.setLifecycleOwner(lifecycleOwner);
        saturday.setLifecycleOwner(lifecycleOwner);
        sunday.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers are not in weekday order: 0 friday, 1 saturday, 2 thursday, 3 thuesday, 4
        // sunday, 5 monday, 6 wednesday. Each handler sets 1 shifted by its slot, so slot 3 sets
        // 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeFriday((DayItemBinding) object, fieldId);
            case 1 :
                return onChangeSaturday((DayItemBinding) object, fieldId);
            case 2 :
                return onChangeThursday((DayItemBinding) object, fieldId);
            case 3 :
                return onChangeThuesday((DayItemBinding) object, fieldId);
            case 4 :
                return onChangeSunday((DayItemBinding) object, fieldId);
            case 5 :
                return onChangeMonday((DayItemBinding) object, fieldId);
            case 6 :
                return onChangeWednesday((DayItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFriday(DayItemBinding Friday, int fieldId) {
        // Tracks only fieldId 0, a whole-object change; any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSaturday(DayItemBinding Saturday, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThursday(DayItemBinding Thursday, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThuesday(DayItemBinding Thuesday, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSunday(DayItemBinding Sunday, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMonday(DayItemBinding Monday, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWednesday(DayItemBinding Wednesday, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flags without reading them, because every pass handles all seven days
        // regardless of which bit was set.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // executeBindingsOn then runs each day's bindings in turn, Monday first.
        executeBindingsOn(monday);
        executeBindingsOn(thuesday);
        executeBindingsOn(wednesday);
        executeBindingsOn(thursday);
        executeBindingsOn(friday);
        executeBindingsOn(saturday);
        executeBindingsOn(sunday);
    }
}
