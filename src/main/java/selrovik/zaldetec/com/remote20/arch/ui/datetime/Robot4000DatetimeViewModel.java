/*
 * Adds a date-setting command and its outcome to the robot status view model. setTime runs the
 * controller call on the Bluetooth executor. It reports SUCCESS or ERROR through mTimeStatus,
 * which starts at IDLE until a send completes.
 */
package selrovik.zaldetec.com.remote20.arch.ui.datetime;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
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

public class Robot4000DatetimeViewModel extends Robot4000StatusViewModel {

    public MutableLiveData<Integer> mTimeStatus;

    public Robot4000DatetimeViewModel(@NonNull Application application, ExecutorService btExecutor, GarageRepository garageRepository) {
        super(application, btExecutor, garageRepository, null);
        mTimeStatus = new MutableLiveData<>();
        // setValue is used here so the first observer to attach immediately receives IDLE.
        mTimeStatus.setValue(TimeStatus.IDLE);
    }

    public LiveData<Integer> getTimeStatus() {
        return mTimeStatus;
    }

    public void setTime(long calendarTime) {
        // Runs on the Bluetooth executor, not the caller's thread. The mower and its password are
        // read when the task runs, so the mower must already be loaded. Results use postValue,
        // which may be called from a worker thread.
        btExecutor.execute(() -> {
            Mower mower = liveMower.getValue();
            boolean result = mController.setDatetime(mower.password, calendarTime);
            if (result) {
                mTimeStatus.postValue(TimeStatus.SUCCESS);
            } else {
                mTimeStatus.postValue(TimeStatus.ERROR);
            }
        });
    }

    /**
     * Source retention means these ints are checked only by lint at build time. At runtime the
     * stream carries plain Integer values.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({TimeStatus.ERROR, TimeStatus.SUCCESS, TimeStatus.IDLE})
    public @interface TimeStatus {
        int ERROR = -1;
        int SUCCESS = 2;
        int IDLE = 1;
    }
}
