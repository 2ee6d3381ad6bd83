/*
 * Binds a Defs.ScheduleL30Model to the schedule screen in both directions. Reading: the two cycle
 * bars show schedule.getCycle(0) and getCycle(1), weekView2 shows workingDays, and weekClean shows
 * borderCleanDays. Writing: each WeekView reports edits through its InverseBindingListener, which
 * pushes the value into the model's setter, and taps on the cycle bars reach
 * _internalCallbackOnClick, which calls cycleSettings with index 0 or 1. Dirty bits from
 * setSchedule and onChangeSchedule choose which views executeBindings refreshes. The invalidation
 * bit 0x8 also installs the listeners and title texts.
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

public class ScheduleLayoutBindingImpl extends ScheduleLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // titleWeek and titleBorder are located by id into slots 7 and 8 and get no bound value.
        sViewsWithIds.put(R.id.titleWeek, 7);
        sViewsWithIds.put(R.id.titleBorder, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * These click wrappers carry source ids 1 and 2, which _internalCallbackOnClick maps to cycle
     * indexes 0 and 1.
     */
    @NonNull
    private final View.OnClickListener mCallback67;
    @NonNull
    private final View.OnClickListener mCallback68;
    // Inverse Binding Event Handlers
    private InverseBindingListener weekCleanweekDaysAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of schedule.borderCleanDays
            //         is schedule.setBorderCleanDays(((int) callbackArg_0))
            boolean scheduleJavaLangObjectNull = false;
            // get callback arg
            int callbackArg_0 = weekClean.getWeekDays();
            // get schedule
            Defs.ScheduleL30Model schedule = mSchedule;
            // not null: schedule.setBorderCleanDays(
            scheduleJavaLangObjectNull = (schedule) != (null);
            if (scheduleJavaLangObjectNull) {
                schedule.setBorderCleanDays(callbackArg_0);
            }
        }
    };
    /**
     * Same flow for weekView2, writing the view's value into schedule.workingDays.
     */
    private InverseBindingListener weekView2weekDaysAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of schedule.workingDays
            //         is schedule.setWorkingDays(((int) callbackArg_0))
            boolean scheduleJavaLangObjectNull = false;
            // get callback arg
            int callbackArg_0 = weekView2.getWeekDays();
            // get schedule
            Defs.ScheduleL30Model schedule = mSchedule;
            // not null: schedule.setWorkingDays(
            scheduleJavaLangObjectNull = (schedule) != (null);
            if (scheduleJavaLangObjectNull) {
                schedule.setWorkingDays(callbackArg_0);
            }
        }
    };

    public ScheduleLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 is the root ConstraintLayout; 1 and 3 are the cycle titles; 2 and 4 are
        // the cycle bars; 5 is weekView2; 6 is weekClean; 7 and 8 are the id-mapped titles.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ScheduleLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // listeners
        mCallback67 = new OnClickListener(this, 1);
        mCallback68 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // variable id of "schedule"
        if (223 == variableId) {
            setSchedule((Defs.ScheduleL30Model) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSchedule(@Nullable Defs.ScheduleL30Model Schedule) {
        // Moves the change observer in slot 0 to the new model, so property changes on a
        // previously bound schedule stop affecting this screen.
        updateRegistration(0, Schedule);
        this.mSchedule = Schedule;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(223);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSchedule((Defs.ScheduleL30Model) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSchedule(Defs.ScheduleL30Model Schedule, int fieldId) {
        // whole object
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // workingDays
        else if (fieldId == 285) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // borderCleanDays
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
        synchronized(this) {
            // Snapshot and reset under the lock, so changes arriving mid-pass set new bits for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int scheduleBorderCleanDays = 0;
        int scheduleWorkingDays = 0;
        int[] scheduleGetCycle1 = null;
        int[] scheduleGetCycle0 = null;
        Defs.ScheduleL30Model schedule = mSchedule;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd covers borderCleanDays, the whole schedule or invalidation; a change to
            // workingDays alone (0x2) skips this read.
            if((dirtyFlags & 0xdL) != 0) {
                if (schedule != null) {
                    // read schedule.borderCleanDays
                    scheduleBorderCleanDays = schedule.getBorderCleanDays();
                }
            }
            // The cycles have no property bit, so the bars update only on a new schedule or a full
            // invalidation, not on property notifications.
            if((dirtyFlags & 0x9L) != 0) {
                if (schedule != null) {
                    // read schedule.getCycle(0)
                    scheduleGetCycle0 = schedule.getCycle(0);
                    // read schedule.getCycle(1)
                    scheduleGetCycle1 = schedule.getCycle(1);
                }
            }
            if((dirtyFlags & 0xbL) != 0) {
                if (schedule != null) {
                    // read schedule.workingDays
                    scheduleWorkingDays = schedule.getWorkingDays();
                }
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            BindAdapter.setTimeIntervall(this.cycleTimeBar1, scheduleGetCycle0);
            BindAdapter.setTimeIntervall(this.cycleTimeBar2, scheduleGetCycle1);
        }
        // In this code 0x8 is set only by invalidateAll, including the call in the constructor.
        // Click listeners, title texts and week day listeners are therefore applied on full
        // rebinds, and setSchedule alone leaves them as they are.
        if ((dirtyFlags & 0x8L) != 0) {
            this.cycleTimeBar1.setOnClickListener(mCallback67);
            this.cycleTimeBar2.setOnClickListener(mCallback68);
            // Example: the first cycle's title is the working_cycle string followed by "#1", which
            // String.format("#%d", 1) produces.
            TextViewBindingAdapter.setText(this.textView2, (((textView2.getResources().getString(R.string.working_cycle))) + (String.format("#%d", Integer.valueOf(1)))));
            TextViewBindingAdapter.setText(this.titleCycle2, (((titleCycle2.getResources().getString(R.string.working_cycle))) + (String.format("#%d", Integer.valueOf(2)))));
            // Passes null as the OnWeekDaysChangeListener together with the inverse listener
            // defined above, which copies picker edits back into the schedule.
            WeekViewBindingAdapter.setListeners(this.weekClean, (WeekView.OnWeekDaysChangeListener)null, weekCleanweekDaysAttrChanged);
            WeekViewBindingAdapter.setListeners(this.weekView2, (WeekView.OnWeekDaysChangeListener)null, weekView2weekDaysAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // A null schedule writes 0 here, because the default is never replaced.
            this.weekClean.setWeekDays(scheduleBorderCleanDays);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.weekView2.setWeekDays(scheduleWorkingDays);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        Defs.ScheduleL30Model schedule = mSchedule;
        switch(sourceId) {
            case 1: {
                boolean scheduleJavaLangObjectNull = false;
                // not null: schedule != null
                scheduleJavaLangObjectNull = (schedule) != (null);
                if (scheduleJavaLangObjectNull) {
                    // Source 1 is cycleTimeBar1, so the tapped view is passed with cycle index 0.
                    schedule.cycleSettings(callbackArg_0, 0);
                }
                break;
            }
            case 2: {
                boolean scheduleJavaLangObjectNull = false;
                // not null: schedule != null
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
