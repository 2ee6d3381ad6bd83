/*
 * Holds the three password fields and two lock flags of a change-password form as an observable
 * binding model that can also travel in a Parcel. Setters push edits into the fields and notify
 * the bound views, validate() checks the current values and returns one of the
 * PasswordStatusCodes, and writeToParcel together with the Parcel constructor copy the same five
 * values in one fixed order.
 */
package selrovik.zaldetec.com.remote20.bindingmodels;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import selrovik.zaldetec.com.remote20.BR;

public class ChangePasswordModel extends BaseObservable implements Parcelable {

    /**
     * Source-retained marker for the int codes that validate() returns; it only lets tools check
     * that callers use these constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PasswordStatusCodes {
        int SUCCESS = 1;
        int WRONG_PASSWORD = 16;
        int REPEAT_PASSWORD = 17;
        int PASSWORD_MISMATCH = 18;
    }

    private String oldPassword;
    private String newPassword;
    private String newPasswordRepeated;
    private boolean mSecurityLock;
    private boolean mHasSecurityLock;


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here (old, repeated, new, then the two flags as 1 or 0) must match the
        // read order in the Parcel constructor, or the fields come back swapped.
        dest.writeString(this.oldPassword);
        dest.writeString(this.newPasswordRepeated);
        dest.writeString(this.newPassword);
        dest.writeInt(this.mSecurityLock ? 1:0);
        dest.writeInt(this.mHasSecurityLock ? 1:0);
    }

    public ChangePasswordModel() {
        oldPassword = "";
        newPassword = "";
        newPasswordRepeated = "";
        mSecurityLock = false;
        mHasSecurityLock = false;
    }

    @Bindable
    public String getOldPassword() {
        return oldPassword;
    }

    @Bindable
    public String getNewPassword() {
        return newPassword;
    }

    @Bindable
    public String getNewPasswordRepeated() {
        return newPasswordRepeated;
    }

    @Bindable
    public boolean getSecurityLock() {
        return mSecurityLock;
    }

    @Bindable
    public boolean getHasSecurityLock() {
        return mHasSecurityLock;
    }

    /**
     * Notifies only when the text actually changes; the argument must not be null, since
     * contentEquals throws on null.
     */
    public void setOldPassword(String password) {
        if (!oldPassword.contentEquals(password)) {
            oldPassword = password;
            notifyPropertyChanged(BR.oldPassword);
        }
    }

    public void setNewPassword(String password) {
        if (!newPassword.contentEquals(password)) {
            newPassword = password;
            notifyPropertyChanged(BR.newPassword);
        }
    }

    public void setNewPasswordRepeated(String password) {
        if (!newPasswordRepeated.contentEquals(password)) {
            newPasswordRepeated = password;
            notifyPropertyChanged(BR.newPasswordRepeated);
        }
    }

    public void setSecurityLock(boolean lockSecurity) {
        if (mSecurityLock != lockSecurity) {
            mSecurityLock = lockSecurity;
            notifyPropertyChanged(BR.securityLock);
        }
    }

    /**
     * Unlike the other setters this always notifies, and notifyChange refreshes every bound
     * property, not just this one.
     */
    public void setHasSecurityLock(boolean hasSecurityLock) {
        mHasSecurityLock = hasSecurityLock;
        notifyChange();
    }

    /**
     * Checks run in a fixed order and the first failure wins: an empty old password gives
     * WRONG_PASSWORD even if the new ones also differ, while new = "abc" and repeated = "abd" with
     * a non-empty old password give PASSWORD_MISMATCH.
     */
    @PasswordStatusCodes
    public int validate() {
        if (!checkNotNull(oldPassword))
            return PasswordStatusCodes.WRONG_PASSWORD;
        if (!checkNotNull(newPasswordRepeated) || !checkNotNull(newPassword))
            return PasswordStatusCodes.REPEAT_PASSWORD;
        if (!newPasswordRepeated.contentEquals(newPassword))
            return PasswordStatusCodes.PASSWORD_MISMATCH;

        return PasswordStatusCodes.SUCCESS;
    }

    /**
     * Despite its name this also rejects the empty string, so "" counts as missing.
     */
    private boolean checkNotNull(String string) {
        return string != null && !string.isEmpty();
    }

    public static final Creator<ChangePasswordModel> CREATOR = new Creator<ChangePasswordModel>() {
        @Override
        public ChangePasswordModel createFromParcel(Parcel source) {
            return new ChangePasswordModel(source);
        }

        @Override
        public ChangePasswordModel[] newArray(int size) {
            return new ChangePasswordModel[size];
        }
    };

    protected ChangePasswordModel(Parcel in) {
        this.oldPassword = in.readString();
        this.newPasswordRepeated = in.readString();
        this.newPassword = in.readString();
        this.mSecurityLock = in.readInt() != 0;
        this.mHasSecurityLock = in.readInt() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
