/*
 * Implements the week-copy binding. It finds the root ConstraintLayout and seven included day
 * layouts, then on each rebind gives every day its short weekday label, a disabled flag and the
 * shared click listener. A bit mask of dirty flags, guarded by synchronizing on the binding,
 * records which inputs changed between a setter call and the next executeBindings, which reads and
 * clears it in one step. Invalidation, pending-binding checks and the lifecycle owner are
 * forwarded to all seven children. executeBindings always ends by rebinding each child in
 * mon-to-sun order.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import selrovik.zaldetec.com.remote20.R;

public class ScheduleCopyLayoutBindingImpl extends ScheduleCopyLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots: slot 0 is the root, and slots 1 to 7 hold the seven day_copy_layout
        // includes, all nested under the view at index 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"day_copy_layout", "day_copy_layout", "day_copy_layout", "day_copy_layout", "day_copy_layout", "day_copy_layout", "day_copy_layout"},
            new int[] {1, 2, 3, 4, 5, 6, 7},
            new int[] {R.layout.day_copy_layout, R.layout.day_copy_layout, R.layout.day_copy_layout,
                R.layout.day_copy_layout, R.layout.day_copy_layout, R.layout.day_copy_layout,
                R.layout.day_copy_layout});
        // No view needs an id lookup, so there is no id-to-slot map.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ScheduleCopyLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an 8-entry array, which the private
        // constructor unpacks by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ScheduleCopyLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 7 run mon, tue, wed, thu, fry, sat, sun, so slot 5 is fry and slot 7 is sun;
        // the argument order follows the field names alphabetically, not the days. The 7 is the
        // local field count, one per day.
        super(bindingComponent, root, 7
            , (DayCopyLayoutBinding) bindings[5]
            , (DayCopyLayoutBinding) bindings[1]
            , (DayCopyLayoutBinding) bindings[6]
            , (DayCopyLayoutBinding) bindings[7]
            , (DayCopyLayoutBinding) bindings[4]
            , (DayCopyLayoutBinding) bindings[2]
            , (DayCopyLayoutBinding) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root's tag is cleared after mapping, and setRootTag stores this binding on the root
        // so bind can find it later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings writes labels, disabled flags and
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is the full-refresh bit. Assigning it instead of OR-ing drops earlier
                // per-input bits, which is harmless because 0x200 selects every branch of
                // executeBindings.
                mDirtyFlags = 0x200L;
        }
        // Children are invalidated before requestRebind, so their own full refresh is pending when
        // executeBindingsOn reaches them.
        mon.invalidateAll();
        tue.invalidateAll();
        wed.invalidateAll();
        thu.invalidateAll();
        fry.invalidateAll();
        sat.invalidateAll();
        sun.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true if this binding or any day binding has unapplied changes, stopping at
            // the first one found.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mon.hasPendingBindings()) {
            return true;
        }
        if (tue.hasPendingBindings()) {
            return true;
        }
        if (wed.hasPendingBindings()) {
            return true;
        }
        if (thu.hasPendingBindings()) {
            return true;
        }
        if (fry.hasPendingBindings()) {
            return true;
        }
        if (sat.hasPendingBindings()) {
            return true;
        }
        if (sun.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 69 selects disabledDay and 44 selects clickHandler, the same ids the setters pass to
        // notifyPropertyChanged. A null value for id 69 throws NullPointerException when unboxed.
        // An unknown id returns false and changes nothing.
        if (69 == variableId) {
            setDisabledDay((Integer) variable);
        }
        else if (44 == variableId) {
            setClickHandler((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDisabledDay(int DisabledDay) {
        // Sets bit 0x80 without comparing against the old value, so setting the same day again
        // still schedules a rebind.
        this.mDisabledDay = DisabledDay;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable View.OnClickListener ClickHandler) {
        // Bit 0x100 on its own refreshes only the listeners on the seven days.
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the same owner to every day binding, so they observe under the same lifecycle as
        // this one.
        super.setLifecycleOwner(lifecycleOwner);
        mon.setLifecycleOwner(lifecycleOwner);
        tue.setLifecycleOwner(lifecycleOwner);
        wed.setLifecycleOwner(lifecycleOwner);
        thu.setLifecycleOwner(lifecycleOwner);
        fry.setLifecycleOwner(lifecycleOwner);
        sat.setLifecycleOwner(lifecycleOwner);
        sun.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 6 map to sat, tue, fry, sun, mon, wed and thu, each with its own
        // bit from 0x1 to 0x40. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeSat((DayCopyLayoutBinding) object, fieldId);
            case 1 :
                return onChangeTue((DayCopyLayoutBinding) object, fieldId);
            case 2 :
                return onChangeFry((DayCopyLayoutBinding) object, fieldId);
            case 3 :
                return onChangeSun((DayCopyLayoutBinding) object, fieldId);
            case 4 :
                return onChangeMon((DayCopyLayoutBinding) object, fieldId);
            case 5 :
                return onChangeWed((DayCopyLayoutBinding) object, fieldId);
            case 6 :
                return onChangeThu((DayCopyLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSat(DayCopyLayoutBinding Sat, int fieldId) {
        // Only field id 0 counts as a change here; any other field id returns false and sets no
        // bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTue(DayCopyLayoutBinding Tue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFry(DayCopyLayoutBinding Fry, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSun(DayCopyLayoutBinding Sun, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMon(DayCopyLayoutBinding Mon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWed(DayCopyLayoutBinding Wed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThu(DayCopyLayoutBinding Thu, int fieldId) {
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
        // The mask is copied and zeroed under the lock, so a setter running during this pass sets
        // fresh bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int disabledDay = mDisabledDay;
        boolean disabledDayBoolean5 = false;
        boolean disabledDayBoolean0 = false;
        boolean disabledDayBoolean6 = false;
        boolean disabledDayBoolean1 = false;
        boolean disabledDayBoolean2 = false;
        boolean disabledDayBoolean3 = false;
        boolean disabledDayBoolean4 = false;
        View.OnClickListener clickHandler = mClickHandler;

        // 0x280 covers a new disabledDay (0x80) or a full refresh (0x200). For example,
        // disabledDay 2 makes only disabledDayBoolean2 true, so wed is disabled and the other six
        // are enabled; a value such as -1 or 7 enables all seven.
        if ((dirtyFlags & 0x280L) != 0) {
            // day index 0 is Monday, 6 is Sunday
            disabledDayBoolean0 = disabledDay == 0;
            disabledDayBoolean1 = disabledDay == 1;
            disabledDayBoolean2 = disabledDay == 2;
            disabledDayBoolean3 = disabledDay == 3;
            disabledDayBoolean4 = disabledDay == 4;
            disabledDayBoolean5 = disabledDay == 5;
            disabledDayBoolean6 = disabledDay == 6;
        }
        // 0x300 covers a new click handler or a full refresh; a null handler is passed to every
        // day as is.
        if ((dirtyFlags & 0x300L) != 0) {
            this.fry.setClickHandler(clickHandler);
            this.mon.setClickHandler(clickHandler);
            this.sat.setClickHandler(clickHandler);
            this.sun.setClickHandler(clickHandler);
            this.thu.setClickHandler(clickHandler);
            this.tue.setClickHandler(clickHandler);
            this.wed.setClickHandler(clickHandler);
        }
        // Labels depend only on resources, so they are written only on a full refresh: index 0
        // goes to mon, 4 to fry and 6 to sun. getFromArray returns null instead of throwing when
        // weekdays_short has no entry at that index.
        if ((dirtyFlags & 0x200L) != 0) {
            this.fry.setLabel(getFromArray(getRoot().getResources().getStringArray(R.array.weekdays_short), 4));
            this.mon.setLabel(getFromArray(getRoot().getResources().getStringArray(R.array.weekdays_short), 0));
            this.sat.setLabel(getFromArray(getRoot().getResources().getStringArray(R.array.weekdays_short), 5));
            this.sun.setLabel(getFromArray(getRoot().getResources().getStringArray(R.array.weekdays_short), 6));
            this.thu.setLabel(getFromArray(getRoot().getResources().getStringArray(R.array.weekdays_short), 3));
            this.tue.setLabel(getFromArray(getRoot().getResources().getStringArray(R.array.weekdays_short), 1));
            this.wed.setLabel(getFromArray(getRoot().getResources().getStringArray(R.array.weekdays_short), 2));
        }
        // Applies the flags computed under the same mask above; when that mask is clear, the days
        // keep their previous disabled state.
        if ((dirtyFlags & 0x280L) != 0) {
            this.fry.setDisabled(disabledDayBoolean4);
            this.mon.setDisabled(disabledDayBoolean0);
            this.sat.setDisabled(disabledDayBoolean5);
            this.sun.setDisabled(disabledDayBoolean6);
            this.thu.setDisabled(disabledDayBoolean3);
            this.tue.setDisabled(disabledDayBoolean1);
            this.wed.setDisabled(disabledDayBoolean2);
        }
        // Each child runs its own bindings last, so the label, flag and listener just set on it
        // take effect in this same pass.
        executeBindingsOn(mon);
        executeBindingsOn(tue);
        executeBindingsOn(wed);
        executeBindingsOn(thu);
        executeBindingsOn(fry);
        executeBindingsOn(sat);
        executeBindingsOn(sun);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sat
        flag 1 (0x2L): tue
        flag 2 (0x4L): fry
        flag 3 (0x8L): sun
        flag 4 (0x10L): mon
        flag 5 (0x20L): wed
        flag 6 (0x40L): thu
        flag 7 (0x80L): disabledDay
        flag 8 (0x100L): clickHandler
        flag 9 (0x200L): null
    flag mapping end*/
}
