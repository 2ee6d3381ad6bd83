/*
 * Concrete binding for robot_password_setup that keeps the three text fields and the switch in
 * step with a ChangePasswordModel. setPassword registers the model as observed field 0, so each
 * property change arrives through onFieldChange and onChangePassword, which set one dirty bit;
 * invalidateAll sets bit 0x40 instead. executeBindings takes the bits under the lock, rereads only
 * the getters whose masks match, and updates just those views. Edits flow back through three
 * InverseBindingListeners that copy field text into the model's setters; these are installed only
 * on a pass that has bit 0x40.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The three password fields are two-way bound to password; the security lock switch shows
 * password.securityLock and is visible only when password.hasSecurityLock.
 */
public class RobotPasswordSetupBindingImpl extends RobotPasswordSetupBinding {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only save is found by id, in slot 5. It has no bound expression, so executeBindings
        // never touches it.
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.save, 5);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener oldFieldandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of password.oldPassword
            //         is password.setOldPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(oldField);
            // localize variables for thread safety
            selrovik.zaldetec.com.remote20.bindingmodels.ChangePasswordModel password = mPassword;
            if (password != null) {
                password.setOldPassword(callbackArg_0);
            }
        }
    };
    /**
     * Same as the listener above, but for newField and setNewPassword.
     */
    private androidx.databinding.InverseBindingListener newFieldandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of password.newPassword
            //         is password.setNewPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(newField);
            // localize variables for thread safety
            selrovik.zaldetec.com.remote20.bindingmodels.ChangePasswordModel password = mPassword;
            if (password != null) {
                password.setNewPassword(callbackArg_0);
            }
        }
    };
    /**
     * Same pattern for repeatField and setNewPasswordRepeated.
     */
    private androidx.databinding.InverseBindingListener repeatFieldandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of password.newPasswordRepeated
            //         is password.setNewPasswordRepeated((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(repeatField);
            // localize variables for thread safety
            selrovik.zaldetec.com.remote20.bindingmodels.ChangePasswordModel password = mPassword;
            if (password != null) {
                password.setNewPasswordRepeated(callbackArg_0);
            }
        }
    };

    public RobotPasswordSetupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root ScrollView at 0, the four views with expressions at 1 to 4, and save
        // at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RobotPasswordSetupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field: the model registered by setPassword. Slot order differs from parameter
        // order: newField is slot 2 and oldField is slot 1.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.Button) bindings[5]
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.newField.setTag(null);
        this.oldField.setTag(null);
        this.repeatField.setTag(null);
        this.securityLock.setTag(null);
        setRootTag(root);
        // Sets bit 0x40 so the first executeBindings reads every property and installs the text
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 is in every read mask and is the only bit that installs the watchers,
                // so invalidating rebinds every view.
                mDirtyFlags = 0x40L;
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
        // Only this id is accepted; any other id returns false. A value of the wrong type throws
        // ClassCastException at the cast.
        if (187 == variableId) {
            setPassword((selrovik.zaldetec.com.remote20.bindingmodels.ChangePasswordModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPassword(@Nullable selrovik.zaldetec.com.remote20.bindingmodels.ChangePasswordModel Password) {
        // Registers the new model as local field 0 and replaces any earlier registration, so only
        // the current model's notifications reach onFieldChange.
        updateRegistration(0, Password);
        this.mPassword = Password;
        synchronized(this) {
            // Bit 0x1 is in all five read masks, so a new model refreshes every field but does not
            // reinstall the watchers.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding with the same id that setVariable maps to
        // setPassword.
        notifyPropertyChanged(187);
        // Schedules executeBindings instead of running it immediately.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePassword((selrovik.zaldetec.com.remote20.bindingmodels.ChangePasswordModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each recognised property id sets one bit. fieldId 0, meaning the whole model changed, sets
     * 0x1, and any other id returns false with the flags untouched.
     */
    private boolean onChangePassword(selrovik.zaldetec.com.remote20.bindingmodels.ChangePasswordModel Password, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 184) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 179) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 180) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 224) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 104) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared together under the lock. Bits set by changes that
            // arrive during this pass stay in mDirtyFlags for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the model is null: the texts become null and the switch gets
        // false both for checked and for the visibility input.
        java.lang.String passwordOldPassword = null;
        java.lang.String passwordNewPassword = null;
        java.lang.String passwordNewPasswordRepeated = null;
        boolean passwordSecurityLock = false;
        boolean passwordHasSecurityLock = false;
        selrovik.zaldetec.com.remote20.bindingmodels.ChangePasswordModel password = mPassword;

        // 0x7f is the union of all seven bits, so the reads are skipped only when nothing is
        // dirty.
        if ((dirtyFlags & 0x7fL) != 0) {
            if (password != null) {
                // Each mask is the property's own bit plus 0x1 (new model) and 0x40 (full
                // invalidation); for example, 0x43 is 0x40, 0x2 and 0x1 combined.
                if ((dirtyFlags & 0x43L) != 0) {
                    // read password.oldPassword
                    passwordOldPassword = password.getOldPassword();
                }
                if ((dirtyFlags & 0x45L) != 0) {
                    // read password.newPassword
                    passwordNewPassword = password.getNewPassword();
                }
                if ((dirtyFlags & 0x49L) != 0) {
                    // read password.newPasswordRepeated
                    passwordNewPasswordRepeated = password.getNewPasswordRepeated();
                }
                if ((dirtyFlags & 0x51L) != 0) {
                    // read password.securityLock
                    passwordSecurityLock = password.getSecurityLock();
                }
                if ((dirtyFlags & 0x61L) != 0) {
                    // read password.hasSecurityLock
                    passwordHasSecurityLock = password.getHasSecurityLock();
                }
            }
        }
        // Writes use the same masks as the reads, so a view is set only from a value reread in
        // this pass.
        if ((dirtyFlags & 0x45L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newField, passwordNewPassword);
        }
        // The watchers are attached only on full invalidation, because this mask is bit 0x40
        // alone, so setPassword and property changes never add them again.
        if ((dirtyFlags & 0x40L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.newField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, newFieldandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.oldField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, oldFieldandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.repeatField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, repeatFieldandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.oldField, passwordOldPassword);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.repeatField, passwordNewPasswordRepeated);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.securityLock, passwordSecurityLock);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // hasSecurityLock sets the switch's visibility through
            // BindAdapter.visibilityConversion; with no model the call receives false.
            this.securityLock.setVisibility(selrovik.zaldetec.com.remote20.bindingmodels.BindAdapter.visibilityConversion(passwordHasSecurityLock));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): password
        flag 1 (0x2L): password.oldPassword
        flag 2 (0x4L): password.newPassword
        flag 3 (0x8L): password.newPasswordRepeated
        flag 4 (0x10L): password.securityLock
        flag 5 (0x20L): password.hasSecurityLock
        flag 6 (0x40L): null
    flag mapping end*/
}
