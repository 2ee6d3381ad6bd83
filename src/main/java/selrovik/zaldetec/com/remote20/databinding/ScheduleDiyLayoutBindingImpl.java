/*
 * Implements the DIY schedule binding: the model's two cycles go to CycleTimeBar views, its
 * working days and border-clean days go to two WeekView pickers, and the cycle titles are set
 * once. A dirty-flag mask, read and cleared under a lock in executeBindings, records whether the
 * whole schedule, one of its two day fields, or everything changed, so a single field notification
 * updates only its picker. Edits in either WeekView flow back to the model through inverse
 * listeners. Taps on a cycle bar call cycleSettings with that cycle's index. Both paths do nothing
 * while no schedule is set.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import it.valsavik.ambrogiolibrary.customview.CycleTimeBar;
import it.valsavik.ambrogiolibrary.customview.WeekView;
import it.valsavik.ambrogiolibrary.customview.WeekViewBindingAdapter;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs;
import selrovik.zaldetec.com.remote20.bindingmodels.BindAdapter;
import selrovik.zaldetec.com.remote20.generated.callback.OnClickListener;

public class ScheduleDiyLayoutBindingImpl extends ScheduleDiyLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // titleWeek and titleBorder have ids but no expressions, so mapBindings puts them in slots
        // 7 and 8, after the root at 0 and the six bound views at 1 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleWeek, 7);
        sViewsWithIds.put(R.id.titleBorder, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback100;
    @Nullable
    private final android.view.View.OnClickListener mCallback101;
    // Inverse Binding Event Handlers
    private InverseBindingListener weekCleanweekDaysAttrChanged = new InverseBindingListener() {
        // Runs when weekClean reports an edit: its current day value is copied into
        // schedule.setBorderCleanDays. With no schedule, the edit stays only in the view.
        @Override
        public void onChange() {
            // Inverse of schedule.borderCleanDays
            //         is schedule.setBorderCleanDays((int) callbackArg_0)
            int callbackArg_0 = weekClean.getWeekDays();
            // localize variables for thread safety
            // schedule
            Defs.ScheduleDIYModel schedule = mSchedule;
            // schedule != null
            boolean scheduleJavaLangObjectNull = false;

            scheduleJavaLangObjectNull = (schedule) != (null);
            if (scheduleJavaLangObjectNull) {
                schedule.setBorderCleanDays(((int) (callbackArg_0)));
            }
        }
    };
    private InverseBindingListener weekView2weekDaysAttrChanged = new InverseBindingListener() {
        // Same as above for weekView2, writing its day value into schedule.setWorkingDays.
        @Override
        public void onChange() {
            // Inverse of schedule.workingDays
            //         is schedule.setWorkingDays((int) callbackArg_0)
            int callbackArg_0 = weekView2.getWeekDays();
            // localize variables for thread safety
            // schedule
            Defs.ScheduleDIYModel schedule = mSchedule;
            // schedule != null
            boolean scheduleJavaLangObjectNull = false;

            scheduleJavaLangObjectNull = (schedule) != (null);
            if (scheduleJavaLangObjectNull) {
                schedule.setWorkingDays(((int) (callbackArg_0)));
            }
        }
    };

    public ScheduleDiyLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus eight views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ScheduleDiyLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, the schedule observed as local field 0. Note that slot 5
        // is weekView2 and slot 6 is weekClean.
        super(bindingComponent, root, 1
            , (CycleTimeBar) bindings[2]
            , (CycleTimeBar) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (WeekView) bindings[6]
            , (WeekView) bindings[5]
            );
        this.cycleTimeBar1.setTag(null);
        this.cycleTimeBar2.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView2.setTag(null);
        this.titleCycle2.setTag(null);
        this.weekClean.setTag(null);
        this.weekView2.setTag(null);
        setRootTag(root);
        // The click callbacks must exist before the first executeBindings attaches them. Source
        // ids 1 and 2 tell _internalCallbackOnClick which bar was tapped.
        mCallback100 = new OnClickListener(this, 1);
        mCallback101 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit and selects every branch of executeBindings.
                mDirtyFlags = 0x8L;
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
        // Id 223 selects schedule, matching the id setSchedule notifies; any other id returns
        // false.
        if (223 == variableId) {
            setSchedule((Defs.ScheduleDIYModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSchedule(@Nullable Defs.ScheduleDIYModel Schedule) {
        // Moves the change listener under local field 0 from the previous model to this one, so
        // its notifications reach onFieldChange. Passing null only drops the old listener.
        updateRegistration(0, Schedule);
        this.mSchedule = Schedule;
        synchronized(this) {
            // 0x1 refreshes everything read from the schedule, but not the click listeners, titles
            // or picker listeners, which are set only on a full refresh.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(223);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSchedule((Defs.ScheduleDIYModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSchedule(Defs.ScheduleDIYModel Schedule, int fieldId) {
        // Field id 0 marks the whole schedule dirty. 285 marks only working days (0x2), and 31
        // marks only border-clean days (0x4). Other ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 285) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 31) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the mask under the lock keeps changes made during this pass for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // schedule.cycleInterval
        int[] scheduleCycleInterval0 = null;
        // schedule.borderCleanDays
        int scheduleBorderCleanDays = 0;
        // schedule
        Defs.ScheduleDIYModel schedule = mSchedule;
        // schedule.workingDays
        int scheduleWorkingDays = 0;
        // schedule.cycleInterval
        int[] scheduleCycleInterval1 = null;

        // 0xd is 0x8 | 0x4 | 0x1: a full refresh, a new schedule, or a border-clean change. With a
        // null schedule the value stays 0 and weekClean is set to 0.
        if ((dirtyFlags & 0xdL) != 0) {
                if (schedule != null) {
                    // read schedule.borderCleanDays
                    scheduleBorderCleanDays = schedule.getBorderCleanDays();
                }
        }
        // 0x9: both cycles are reread only for a new schedule or a full refresh, never for a
        // single day-field notification.
        if ((dirtyFlags & 0x9L) != 0) {
                if (schedule != null) {
                    // read schedule.cycleInterval[0]
                    scheduleCycleInterval0 = schedule.getCycle(0);
                }
                else {
                    // read schedule.cycleInterval[0]
                    scheduleCycleInterval0 = null;
                }

                if (schedule != null) {
                    // read schedule.cycleInterval[1]
                    scheduleCycleInterval1 = schedule.getCycle(1);
                }
                else {
                    // read schedule.cycleInterval[1]
                    scheduleCycleInterval1 = null;
                }
        }
        // 0xb is 0x8 | 0x2 | 0x1. For example, a notification for field 285 sets only 0x2, so only
        // this read and the weekView2 write run, leaving the cycle bars and weekClean untouched.
        if ((dirtyFlags & 0xbL) != 0) {
                if (schedule != null) {
                    // read schedule.workingDays
                    scheduleWorkingDays = schedule.getWorkingDays();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // With no schedule, both bars receive a null interval array.
            BindAdapter.setTimeIntervall(this.cycleTimeBar1, scheduleCycleInterval0);
            BindAdapter.setTimeIntervall(this.cycleTimeBar2, scheduleCycleInterval1);
        }
        // Only on a full refresh: the title text is the working_cycle string followed by
        // String.format("#%d", n), so cycle 1 reads with #1 appended and cycle 2 with #2.
        if ((dirtyFlags & 0x8L) != 0) {
            this.cycleTimeBar1.setOnClickListener(mCallback100);
            this.cycleTimeBar2.setOnClickListener(mCallback101);
            TextViewBindingAdapter.setText(this.textView2, textView2.getResources().getString(R.string.working_cycle)+String.format("#%d",1));
            TextViewBindingAdapter.setText(this.titleCycle2, titleCycle2.getResources().getString(R.string.working_cycle)+String.format("#%d",2));
            // The plain change listener is null; the inverse listener carries picker edits back
            // into the model.
            WeekViewBindingAdapter.setListeners(this.weekClean, (WeekView.OnWeekDaysChangeListener) null, weekCleanweekDaysAttrChanged);
            WeekViewBindingAdapter.setListeners(this.weekView2, (WeekView.OnWeekDaysChangeListener) null, weekView2weekDaysAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.weekClean.setWeekDays(scheduleBorderCleanDays);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.weekView2.setWeekDays(scheduleWorkingDays);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // schedule
        Defs.ScheduleDIYModel schedule = mSchedule;
        // schedule != null
        boolean scheduleJavaLangObjectNull = false;

        // Source id 1 passes cycle index 0 and id 2 passes index 1, together with the tapped view.
        // Other ids, or a null schedule, do nothing.
        switch(sourceId) {
            case 1: {
                scheduleJavaLangObjectNull = (schedule) != (null);
                if (scheduleJavaLangObjectNull) {
                    schedule.cycleSettings(callbackArg_0, 0);
                }
                break;
            }
            case 2: {
                scheduleJavaLangObjectNull = (schedule) != (null);
                if (scheduleJavaLangObjectNull) {
                    schedule.cycleSettings(callbackArg_0, 1);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): schedule
        flag 1 (0x2L): schedule.workingDays
        flag 2 (0x4L): schedule.borderCleanDays
        flag 3 (0x8L): null
    flag mapping end*/
}
