/*
 * Binds one day row of a schedule list, made of a label with the day name, an icon and a
 * ScheduleBar, from three variables: daySchedule, handler and day. Each setter stores its
 * variable, sets a dirty bit and requests a rebind. executeBindings later takes and clears the
 * bits under the lock and updates only the views whose inputs changed. The bar works both ways: it
 * is given the schedule, and its change listener writes the bar's schedule back through
 * setDaySchedule. Taps and long presses on the root layout go to the handler together with the
 * current daySchedule.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.ScheduleHandler;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.DayScheduleViewModel;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.views.ScheduleBar;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.views.ScheduleBarBindingAdapter;
import selrovik.zaldetec.com.remote20.bindingmodels.BindAdapter;
import selrovik.zaldetec.com.remote20.generated.callback.OnClickListener;
import selrovik.zaldetec.com.remote20.generated.callback.OnLongClickListener;

public class DayItemBindingImpl extends DayItemBinding implements OnClickListener.Listener, OnLongClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout dayRoot;
    @NonNull
    private final TextView dayLabel;
    @NonNull
    private final ImageView dayIcon;
    @NonNull
    private final ScheduleBar dayScheduleBar;
    // listeners
    private final View.OnClickListener mCallback1;
    private final View.OnLongClickListener mCallback2;
    // Inverse Binding Event Handlers
    private InverseBindingListener scheduleAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // the schedule edited in the bar becomes the bound daySchedule
            DayScheduleViewModel callbackArg_0 = dayScheduleBar.getSchedule();
            setDaySchedule(callbackArg_0);
        }
    };

    /**
     * Starts with every bit set, so the binding counts as pending before the first pass. The bits
     * follow the flag mapping at the end of the class, where 0x8 stands for a full bind.
     */
    private long mDirtyFlags = -1L;

    public DayItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are found by tag position (root, label, icon, bar), which fills bindings[0]
        // to bindings[3] below; no view is looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DayItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, index 0, is the daySchedule object registered in setDaySchedule.
        super(bindingComponent, root, 1
            );
        this.dayRoot = (LinearLayout) bindings[0];
        this.dayRoot.setTag(null);
        this.dayLabel = (TextView) bindings[1];
        this.dayLabel.setTag(null);
        this.dayIcon = (ImageView) bindings[2];
        this.dayIcon.setTag(null);
        this.dayScheduleBar = (ScheduleBar) bindings[3];
        this.dayScheduleBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnLongClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x8. executeBindings tests the masks 0x9 and 0xc, which both include
                // 0x8, so this one bit also refreshes the label text, style, icon and bar.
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
        // The ids 60, 95 and 59 are the same ones each setter passes to notifyPropertyChanged. An
        // unknown id returns false, so the caller can tell the variable is not part of this
        // layout.
        if (60 == variableId) {
            setDaySchedule((DayScheduleViewModel) variable);
        }
        else if (95 == variableId) {
            setHandler((ScheduleHandler) variable);
        }
        else if (59 == variableId) {
            setDay((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDaySchedule(@Nullable DayScheduleViewModel DaySchedule) {
        // Registers the schedule as local field 0, replacing any earlier registration, so that its
        // property changes reach onFieldChange.
        updateRegistration(0, DaySchedule);
        this.mDaySchedule = DaySchedule;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable ScheduleHandler Handler) {
        // Bit 0x2 is in no mask tested by executeBindings, so a new handler changes no view; the
        // click callbacks read mHandler at the moment they fire.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setDay(@Nullable String Day) {
        this.mDay = Day;
        synchronized(this) {
            // Bit 0x4 lies only in mask 0xc, so a new day updates the label text and nothing else.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDaySchedule((DayScheduleViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDaySchedule(DayScheduleViewModel DaySchedule, int fieldId) {
        // Only fieldId 0 marks the schedule dirty. Any other field id returns false and triggers
        // no rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared together under the lock, so a setter that runs during
        // this pass sets fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // daySchedule.selected
        boolean daySelectedGet = false;
        // daySchedule
        DayScheduleViewModel daySchedule = mDaySchedule;
        // dayLabel.getResources().getString(daySchedule.selected ? R.string.bold : R.string.normal)
        java.lang.String bindAdapterDaySelectedRStringBoldRStringNormal = null;

        // Example: after setDaySchedule alone the flags are 0x1, and 0x1 & 0x9 = 1, so this branch
        // runs; after setDay alone, 0x4 & 0x9 = 0, so it is skipped.
        if ((dirtyFlags & 0x9L) != 0) {
            // With a null schedule, selected stays false. The label then gets the normal string,
            // the icon gets visibilityConversion(false), and the bar gets null.
            if (daySchedule != null) {
                // read daySchedule.selected
                daySelectedGet = daySchedule.getSelected();
            }

                // Sets 0x20 or 0x10 in the local copy only, to record which string resource was
                // picked.
                if ((dirtyFlags & 0x9L) != 0) {
                    if (daySelectedGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // read dayLabel.getResources().getString(daySchedule.selected ? R.string.bold : R.string.normal)
                bindAdapterDaySelectedRStringBoldRStringNormal = dayLabel.getResources().getString((daySelectedGet) ? (R.string.bold) : (R.string.normal));
        }
        // 0x8 is set only by invalidateAll, so the listeners are attached once per full bind and
        // not on every schedule change.
        if (((dirtyFlags & 0x8L) != 0)) {
            this.dayRoot.setOnClickListener(mCallback1);
            this.dayRoot.setOnLongClickListener(mCallback2);
            // The bar is given no OnScheduleChangeListener of its own, only scheduleAttrChanged,
            // which sends its edits back to this binding.
            ScheduleBarBindingAdapter.setScheduleListener(this.dayScheduleBar, (ScheduleBar.OnScheduleChangeListener)null, scheduleAttrChanged);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.dayLabel, mDay);
        }
        // Uses the same mask as the branch that read selected, so the string and flag computed
        // there are the ones applied here.
        if ((dirtyFlags & 0x9L) != 0) {
            BindAdapter.setTextStyle(this.dayLabel, bindAdapterDaySelectedRStringBoldRStringNormal);
            this.dayIcon.setVisibility(BindAdapter.visibilityConversion(daySelectedGet));
            this.dayScheduleBar.setSchedule(daySchedule);
        }
    }
    /**
     * A null handler makes a tap do nothing; otherwise daySchedule is passed on as it is, even
     * when it is null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // handler
        ScheduleHandler handler = mHandler;
        // daySchedule
        DayScheduleViewModel daySchedule = mDaySchedule;
        // handler != null
        boolean handler1 = false;



        handler1 = (handler) != (null);
        if (handler1) {




            handler.onScheduleDaySelected(daySchedule);
        }
    }
    /**
     * With no handler this returns false, so the press is not consumed; otherwise the handler's
     * return value decides.
     */
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // handler
        ScheduleHandler handler = mHandler;
        // daySchedule
        DayScheduleViewModel daySchedule = mDaySchedule;
        // handler.onScheduleDayLongPressed(daySchedule)
        boolean handlerOnScheduleDayLongPressedDaySchedule = false;
        // handler != null
        boolean handler1 = false;



        handler1 = (handler) != (null);
        if (handler1) {


            // read handler.onScheduleDayLongPressed(daySchedule)
            handlerOnScheduleDayLongPressedDaySchedule = handler.onScheduleDayLongPressed(daySchedule);
        }
        return (handler1) ? handlerOnScheduleDayLongPressedDaySchedule : false;
    }
    /* flag mapping
        flag 0 (0x1L): daySchedule
        flag 1 (0x2L): handler
        flag 2 (0x4L): day
        flag 3 (0x8L): null
        flag 4 (0x10L): daySchedule.selected ? R.string.bold : R.string.normal
        flag 5 (0x20L): daySchedule.selected ? R.string.bold : R.string.normal
    flag mapping end*/
}
