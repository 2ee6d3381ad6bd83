/*
 * Connects a Defs.PhoneModel to a row with a TextView showing its name and an EditText showing and
 * editing its phone number. setPhone, or setVariable with id 191, registers the model as local
 * observable field 0, stores it, sets a dirty bit and requests a rebind; property change callbacks
 * from the model arrive in onFieldChange and set further bits. executeBindings snapshots the bits,
 * reads only the model properties they cover and writes them to the views. On a full invalidation
 * it also attaches a listener that copies each edit back through phone.setPhone.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Shows phone.name; the number field shows phone.phone and writes each edit back to it.
 */
public class PhoneEntryLayoutBindingImpl extends PhoneEntryLayoutBinding {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, mapBindings fills slots 1 and 2 from the views carrying binding
        // expressions.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs after each edit once setTextWatcher has attached this listener; the text is read as
        // a String and written to whatever model is set at that moment.
        @Override
        public void onChange() {
            // Inverse of phone.phone
            //         is phone.setPhone((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs.PhoneModel phone = mPhone;
            // With no model set, the typed text is not stored anywhere.
            if (phone != null) {
                phone.setPhone(callbackArg_0);
            }
        }
    };

    public PhoneEntryLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root at 0, name TextView at 1, number EditText at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PhoneEntryLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, which setPhone registers with the model.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // invalidateAll sets only bit 0x8, which lies in both the 0xb and 0xd masks, so the first
        // pass writes both texts and installs the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is set only here, so model changes never re-run the watcher step.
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
        // 191 is the id this binding treats as phone, the same id setPhone passes to
        // notifyPropertyChanged; other ids return false to show nothing was set.
        if (191 == variableId) {
            setPhone((selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs.PhoneModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPhone(@Nullable selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs.PhoneModel Phone) {
        // Runs before mPhone changes: it drops the listener on the previous model and registers on
        // the new one under local field 0, so later property changes reach onChangePhone; null
        // leaves nothing registered.
        updateRegistration(0, Phone);
        this.mPhone = Phone;
        synchronized(this) {
            // Bit 0x1 is in both the 0xb and 0xd masks, so a new model refreshes both texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(191);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Callbacks for any other local field return false and set no bits.
                return onChangePhone((selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs.PhoneModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangePhone(selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs.PhoneModel Phone, int fieldId) {
        // Field id 0 stands for a change to the whole model and is handled like a new model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 173) {
            // Per the flag mapping, 173 is phone.name and sets 0x2, which only the 0xb mask
            // includes, so only the name TextView is rewritten.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 191) {
            // 191 is phone.phone and sets 0x4: with dirty 0x4, 0x4 & 0xb = 0 and 0x4 & 0xd = 0x4,
            // so only the EditText is rewritten.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Other property ids return false and leave the bits unchanged.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are snapshot and cleared under the lock, so a change arriving during this pass sets
        // new bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String phoneName = null;
        java.lang.String phonePhone = null;
        // The field is copied to a local so the whole pass reads one model even if setPhone runs
        // meanwhile.
        selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs.PhoneModel phone = mPhone;

        // 0xf covers every bit; with a null model the getters are skipped, both strings stay null
        // and null is written into both views.
        if ((dirtyFlags & 0xfL) != 0) {
            if (phone != null) {
                if ((dirtyFlags & 0xbL) != 0) {
                    // read phone.name
                    phoneName = phone.getName();
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    // read phone.phone
                    phonePhone = phone.getPhone();
                }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, phoneName);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, phonePhone);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The three null callbacks leave only the inverse listener attached, so typing reaches
            // the model through onChange alone.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): phone
        flag 1 (0x2L): phone.name
        flag 2 (0x4L): phone.phone
        flag 3 (0x8L): null
    flag mapping end*/
}
