/*
 * Binds a charge-until screen: a ChargeUntil model, a CommandPresenter, a title and a slogan drive
 * four views, and three clickable views call back into the model or the presenter. Each setter
 * stores its value, sets one bit in mDirtyFlags and asks for a rebind, and changes reported by the
 * observed ChargeUntil set more bits through onFieldChange. executeBindings takes and clears the
 * bits under the lock. It reads charge.day and charge.time only when their masks match, and writes
 * each value only to the views whose bits are set. The weekView inverse listener writes edited
 * days back into the model, so the model and the view are kept in step both ways.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import selrovik.zaldetec.com.remote20.R;

/**
 * Also serves as the target of the click wrappers built in the constructor, which reach
 * _internalCallbackOnClick with their source id.
 */
public class ChargeUntilLayoutBindingImpl extends ChargeUntilLayoutBinding implements selrovik.zaldetec.com.remote20.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding take slots 7 to 12 of the bindings array; slots 0
        // to 6 hold the root and the six bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v25guide, 7);
        sViewsWithIds.put(R.id.v75guide, 8);
        sViewsWithIds.put(R.id.h40guide, 9);
        sViewsWithIds.put(R.id.guideline10, 10);
        sViewsWithIds.put(R.id.cancel_label, 11);
        sViewsWithIds.put(R.id.send_label, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    private long mDirtyFlags = -1L;
    // OnClickListener
    private final android.view.View.OnClickListener mCallback7;
    /**
     * Each wrapper keeps the source id it was built with (mCallback5 has 1, mCallback6 has 2,
     * mCallback7 has 3), and _internalCallbackOnClick switches on that id.
     */
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback6;

    public ChargeUntilLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: the root, six bound views and the six id-only views listed in
        // sViewsWithIds, all found before the private constructor hands them to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ChargeUntilLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; only field 0, the ChargeUntil registered in
        // setCharge, uses it. The casts depend on slot order, for example slot 4 must hold the
        // WeekView and slot 1 the title TextView.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (it.valsavik.ambrogiolibrary.customview.WeekView) bindings[4]
            );
        // Clears the binding tags that were used to locate these views during mapping.
        this.cancel.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.send.setTag(null);
        this.slogan.setTag(null);
        this.time.setTag(null);
        this.title.setTag(null);
        this.weekView.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback7 = new selrovik.zaldetec.com.remote20.generated.callback.OnClickListener(this, 3);
        mCallback5 = new selrovik.zaldetec.com.remote20.generated.callback.OnClickListener(this, 1);
        mCallback6 = new selrovik.zaldetec.com.remote20.generated.callback.OnClickListener(this, 2);
        // mDirtyFlags still holds -1 from its initializer at this point; invalidateAll replaces it
        // with the single initial-bind bit 0x40.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x40 alone selects every branch of executeBindings,
                // because each mask tested there (0x42, 0x48, 0x51, 0x61, 0x40) contains that bit.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a setter, a model change or invalidateAll has not yet reached
            // the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An id other than the four handled here changes nothing and returns false, so the caller
        // can tell that the variable does not belong to this layout.
        boolean variableSet = true;
        if (237 == variableId) {
            setSlogan((String) variable);
        }
        else if (197 == variableId) {
            setPresenter((selrovik.zaldetec.com.remote20.arch.ui.connect.CommandPresenter) variable);
        }
        else if (257 == variableId) {
            setTitle((String) variable);
        }
        else if (42 == variableId) {
            setCharge((selrovik.zaldetec.com.remote20.bindingmodels.ChargeUntil) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSlogan(@Nullable String Slogan) {
        // The field is stored before the bit is set, so the rebind that the bit triggers reads
        // this value.
        this.mSlogan = Slogan;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(237);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable selrovik.zaldetec.com.remote20.arch.ui.connect.CommandPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(197);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(257);
        super.requestRebind();
    }
    @Override
    public void setCharge(@Nullable selrovik.zaldetec.com.remote20.bindingmodels.ChargeUntil Charge) {
        // Moves the observer for local field 0 to the new model, so only changes from the current
        // ChargeUntil reach onFieldChange; passing null leaves nothing observed.
        updateRegistration(0, Charge);
        this.mCharge = Charge;
        synchronized(this) {
            // Bit 0x1 is in both the day mask 0x61 and the time mask 0x51, so a new model
            // refreshes weekView and time together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; returning false for any other id tells the base class that no
        // rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeCharge((selrovik.zaldetec.com.remote20.bindingmodels.ChargeUntil) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCharge(selrovik.zaldetec.com.remote20.bindingmodels.ChargeUntil Charge, int fieldId) {
        // Field id 0 reports that the whole object changed, so it sets the same bit as replacing
        // the model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 254) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 59) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Other property ids return false, so changes to other properties of the model cause no
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a setter that runs during
            // this pass sets fresh bits for its own pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String slogan = mSlogan;
        selrovik.zaldetec.com.remote20.arch.ui.connect.CommandPresenter presenter = mPresenter;
        // These defaults apply when charge is null: weekView then gets 0 and time gets null text.
        int chargeDay = 0;
        java.lang.String title = mTitle;
        selrovik.zaldetec.com.remote20.bindingmodels.ChargeUntil charge = mCharge;
        java.lang.String chargeTime = null;

        long sloganAndDataBindingAndroid = dirtyFlags & 0x42L;
        long dataBindingAndroidAndTitle = dirtyFlags & 0x48L;
        // 0x71 is the union of the day mask 0x61 and the time mask 0x51, so both reads are skipped
        // when neither applies. Example: flags 0x10 pass 0x71 and 0x51 but not 0x61, so only
        // getTime is called.
        long chargeDayAndChargeAllAndChargeTime = dirtyFlags & 0x71L;
        if (chargeDayAndChargeAllAndChargeTime != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                    if (charge != null) {
                        // read charge.day
                        chargeDay = charge.getDay();
                    }
            }
            if ((dirtyFlags & 0x51L) != 0) {
                    if (charge != null) {
                        // read charge.time
                        chargeTime = charge.getTime();
                    }
            }
        }
        // Listeners are attached only on the initial bind; they read mCharge and mPresenter when
        // fired, so later setter calls need no reattachment.
        if ((dirtyFlags & 0x40L) != 0) {

            this.cancel.setOnClickListener(mCallback6);
            this.send.setOnClickListener(mCallback7);
            this.time.setOnClickListener(mCallback5);
            // No direct days listener is passed; the inverse listener is what carries user edits
            // back to the model.
            it.valsavik.ambrogiolibrary.customview.WeekViewBindingAdapter.setListeners(this.weekView, (it.valsavik.ambrogiolibrary.customview.WeekView.OnWeekDaysChangeListener)null, weekViewweekDaysAttrChanged);
        }
        // Each view is written only when its own bit or the initial-bind bit 0x40 is set, so a
        // change to an unrelated variable never rewrites it.
        if (sloganAndDataBindingAndroid != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.slogan, slogan);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, chargeTime);
        }
        if (dataBindingAndroidAndTitle != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, title);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.weekView.setWeekDays(chargeDay);
        }
    }
    // Listener Stub Implementations
    private InverseBindingListener weekViewweekDaysAttrChanged = new InverseBindingListener() {
        // Takes the days currently shown in weekView and stores them in charge.day; when no model
        // is set, the edit stays only in the view.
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
     * Source ids match the wrappers built in the constructor: 1 comes from time, 2 from cancel and
     * 3 from send. Each case rereads the current field, so a click that happens before the model
     * or presenter is set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // charge != null
                boolean chargeJavaLangObjectNull = false;
                // charge
                selrovik.zaldetec.com.remote20.bindingmodels.ChargeUntil charge = mCharge;


                chargeJavaLangObjectNull = (charge) != (null);
                if (chargeJavaLangObjectNull) {



                    // charge.setupTime(view)
                    charge.setupTime(callbackArg_0);
                }
                break;
            }
            case 2: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter.back()
                // presenter
                selrovik.zaldetec.com.remote20.arch.ui.connect.CommandPresenter presenter = mPresenter;


                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    // presenter.back()
                    presenter.back();
                }
                break;
            }
            case 3: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter.sendCommand()
                // presenter
                selrovik.zaldetec.com.remote20.arch.ui.connect.CommandPresenter presenter = mPresenter;


                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    // presenter.sendCommand()
                    presenter.sendCommand();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): Charge
        flag 1 (0x2L): Slogan
        flag 2 (0x4L): Presenter
        flag 3 (0x8L): Title
        flag 4 (0x10L): charge.time
        flag 5 (0x20L): charge.day
        flag 6 (0x40L): initial bind
    flag mapping end*/
}
