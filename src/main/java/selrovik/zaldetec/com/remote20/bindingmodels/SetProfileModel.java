/*
 * Holds the selected profile index for binding, starting at 0; setProfile notifies only when the
 * index actually changes.
 */
package selrovik.zaldetec.com.remote20.bindingmodels;

import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import selrovik.zaldetec.com.remote20.BR;

public class SetProfileModel extends BaseObservable {
    int mProfileIndex = 0;

    public void setProfile(View v, int profile) {
        if(mProfileIndex != profile) {
            mProfileIndex = profile;
            notifyPropertyChanged(BR.profileIndex);
        }
    }

    @Bindable
    public int getProfileIndex(){
        return mProfileIndex;
    }

    public void setProfileIndex(int aArg){
        // Sends no notification, so bound views keep the old index until another change is
        // signalled.
        mProfileIndex = aArg;
    }
}
