/*
 * Binds a ChargeUntil model to the time text and weekView of the setup layout. A click on time
 * calls charge.setupTime, and weekView edits are written back to charge.day. setCharge and model
 * property changes set bits in mDirtyFlags, and executeBindings takes and clears them. It calls
 * getDay or getTime only when their masks match and updates only those views. The initial-bind bit
 * 0x8 also attaches the click listener and the week-days listener once.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import selrovik.zaldetec.com.remote20.R;

public class ChargeUntilSetupLayoutBindingImpl extends ChargeUntilSetupLayoutBinding implements selrovik.zaldetec.com.remote20.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 12 go to views that need no binding; slots 0 to 2 hold the root, time and
        // weekView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.slogan, 4);
        sViewsWithIds.put(R.id.v25guide, 5);
        sViewsWithIds.put(R.id.v75guide, 6);
        sViewsWithIds.put(R.id.h40guide, 7);
        sViewsWithIds.put(R.id.guideline10, 8);
        sViewsWithIds.put(R.id.cancel_label, 9);
        sViewsWithIds.put(R.id.cancel, 10);
        sViewsWithIds.put(R.id.send_label, 11);
        sViewsWithIds.put(R.id.send, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    private long mDirtyFlags = -1L;
    // OnClickListener
    private final android.view.View.OnClickListener mCallback71;

    public ChargeUntilSetupLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots in all; the private constructor casts them by position, so slot 1 must be
        // the time TextView and slot 2 the WeekView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ChargeUntilSetupLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers the ChargeUntil observed under id 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (it.valsavik.ambrogiolibrary.customview.WeekView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root, time and weekView are cleared here, because only those were located by
        // binding tag.
        this.time.setTag(null);
        this.weekView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback71 = new selrovik.zaldetec.com.remote20.generated.callback.OnClickListener(this, 1);
        // Replaces the initializer's -1 with 0x8 alone, which passes every mask that
        // executeBindings tests (0xf, 0xd, 0xb and 0x8).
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
        // 42 is the only variable id this layout accepts; any other id changes nothing and returns
        // false.
        if (42 == variableId) {
            setCharge((selrovik.zaldetec.com.remote20.bindingmodels.ChargeUntil) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCharge(@Nullable selrovik.zaldetec.com.remote20.bindingmodels.ChargeUntil Charge) {
        // Observes the new model under local field 0 and drops the previous one.
        updateRegistration(0, Charge);
        this.mCharge = Charge;
        synchronized(this) {
            // 0x1 is in both 0xd and 0xb, so a new model rereads both day and time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCharge((selrovik.zaldetec.com.remote20.bindingmodels.ChargeUntil) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCharge(selrovik.zaldetec.com.remote20.bindingmodels.ChargeUntil Charge, int fieldId) {
        // Id 0 means the whole object changed and is handled like a new model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 254) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 59) {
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
            // Reading and clearing together under the lock keeps any bits set during this pass for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // When charge is null, weekView gets 0 and time gets null text.
        int chargeDay = 0;
        java.lang.String chargeTime = null;
        selrovik.zaldetec.com.remote20.bindingmodels.ChargeUntil charge = mCharge;

        long chargeDayAndChargeAllAndChargeTime = dirtyFlags & 0xfL;
        if (chargeDayAndChargeAllAndChargeTime != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                    if (charge != null) {
                        // read charge.day
                        chargeDay = charge.getDay();
                    }
            }
            if ((dirtyFlags & 0xbL) != 0) {
                    if (charge != null) {
                        // read charge.time
                        chargeTime = charge.getTime();
                    }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, chargeTime);
        }
        // Listeners are set only once; both read mCharge when the event fires.
        if ((dirtyFlags & 0x8L) != 0) {

            this.time.setOnClickListener(mCallback71);
            it.valsavik.ambrogiolibrary.customview.WeekViewBindingAdapter.setListeners(this.weekView, (it.valsavik.ambrogiolibrary.customview.WeekView.OnWeekDaysChangeListener)null, weekViewweekDaysAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.weekView.setWeekDays(chargeDay);
        }
    }
    // Listener Stub Implementations
    private InverseBindingListener weekViewweekDaysAttrChanged = new InverseBindingListener() {
        // Writes the days shown in weekView into charge.day; it does nothing if no model is set.
        @Override
        public void onChange() {
            // written back to charge.day
            int weekViewGetWeekDays = weekView.getWeekDays();
            // charge != null
            boolean chargeJavaLangObjectNull = false;
            // charge
            selrovik.zaldetec.com.remote20.bindingmodels.ChargeUntil charge = mCharge;



            chargeJavaLangObjectNull = (charge) != (null);
            if (chargeJavaLangObjectNull) {




                charge.setDay(((int) (weekViewGetWeekDays)));
            }
        }
    };
    /**
     * Only one wrapper exists (source id 1, on time), so sourceId is not checked; the click is
     * ignored while mCharge is null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // charge != null
        boolean chargeJavaLangObjectNull = false;
        // charge
        selrovik.zaldetec.com.remote20.bindingmodels.ChargeUntil charge = mCharge;


        chargeJavaLangObjectNull = (charge) != (null);
        if (chargeJavaLangObjectNull) {



            // charge.setupTime(view)
            charge.setupTime(callbackArg_0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): Charge
        flag 1 (0x2L): charge.time
        flag 2 (0x4L): charge.day
        flag 3 (0x8L): initial bind
    flag mapping end*/
}
