/*
 * Adds a password-change operation to the Robot4000 status view model. changePassword runs on the
 * Bluetooth executor and reports its outcome through mChangePasswordStatus, which starts at IDLE
 * and then becomes SUCCESS or ERROR via postValue.
 */
package selrovik.zaldetec.com.remote20.arch.ui.changepassword;

import android.os.SystemClock;

import androidx.annotation.IntDef;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.concurrent.ExecutorService;

import selrovik.zaldetec.com.remote20.Application;
import selrovik.zaldetec.com.remote20.arch.repo.GarageRepository;
import selrovik.zaldetec.com.remote20.arch.room.entities.Mower;
import selrovik.zaldetec.com.remote20.arch.viewmodel.am4000.Controller;
import selrovik.zaldetec.com.remote20.arch.viewmodel.am4000.Robot4000StatusViewModel;

public class Robot4000ChangePasswordViewModel extends Robot4000StatusViewModel {
    public MutableLiveData<Integer> mChangePasswordStatus;
    public Robot4000ChangePasswordViewModel(Application application, ExecutorService btExecutor,
                                              GarageRepository garageRepository) {
        super(application, btExecutor, garageRepository, null);
        mChangePasswordStatus = new MutableLiveData<>();
        // Starting at IDLE means a new observer sees neither outcome until changePassword
        // finishes.
        mChangePasswordStatus.setValue(PasswordStatus.IDLE);
    }
    public LiveData<Integer> getChangePasswordStatus() {
        return mChangePasswordStatus;
    }

    public void changePassword(String oldPassword, String newPassword, boolean lockedState) {
        // Runs off the caller's thread; postValue hands the result back to main-thread observers.
        btExecutor.execute(() -> {
            Mower mower = liveMower.getValue();
            if (mController.changePassword(oldPassword, newPassword)) {
                // After the controller accepts the change, waits 500 ms, then writes the new
                // password into the current mower entity and persists it through the repository
                // before reporting SUCCESS.
                SystemClock.sleep(500);

                mower.password = newPassword;
                garageRepository.updateMower(mower);
                mChangePasswordStatus.postValue(PasswordStatus.SUCCESS);
            } else {
                mChangePasswordStatus.postValue(PasswordStatus.ERROR);
            }
        });
    }
    /**
     * Source-retained int constants for the status LiveData: ERROR is -1, IDLE 1 and SUCCESS 2.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({PasswordStatus.IDLE, PasswordStatus.SUCCESS, PasswordStatus.ERROR})
    public @interface PasswordStatus {
        int ERROR = -1;
        int IDLE = 1;
        int SUCCESS = 2;
    }
}
