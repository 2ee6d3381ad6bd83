/*
 * View model for L60 robots that writes a date to the device. setTime runs on btExecutor, takes
 * the current mower from liveMower and calls the controller's setDatetime with the mower's
 * password and the timestamp. It posts SUCCESS or ERROR into mTimeStatus, which starts at IDLE.
 * The nested Factory creates this class from a repository, an executor and the application.
 */
package selrovik.zaldetec.com.remote20.arch.ui.datetime;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.concurrent.ExecutorService;

import selrovik.zaldetec.com.remote20.Application;
import selrovik.zaldetec.com.remote20.arch.repo.GarageRepository;
import selrovik.zaldetec.com.remote20.arch.room.entities.Mower;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.l60.L60ViewModel;
import selrovik.zaldetec.com.remote20.arch.viewmodel.L60Controller;

public class L60DatetimeViewModel extends L60ViewModel {
    public MutableLiveData<Integer> mTimeStatus;

    public L60DatetimeViewModel(Application application, ExecutorService btExecutor, GarageRepository garageRepository) {
        super(application, btExecutor, garageRepository);
        mTimeStatus = new MutableLiveData<>();
        mTimeStatus.setValue(TimeStatus.IDLE);
    }

    public LiveData<Integer> getTimeStatus() {
        return mTimeStatus;
    }

    public void setTime(long timestamp) {
        // Runs on the Bluetooth executor; postValue hands the outcome back to main-thread
        // observers.
        btExecutor.execute(() -> {
            // liveMower is read when the task runs, not when setTime is called, so the latest
            // stored password is used.
            Mower mower = liveMower.getValue();
            if (mController.setDatetime(mower.password, timestamp)) {
                mTimeStatus.postValue(TimeStatus.SUCCESS);
            } else {
                mTimeStatus.postValue(TimeStatus.ERROR);
            }
        });
    }

    public static class Factory extends ViewModelProvider.NewInstanceFactory {
        final GarageRepository garageRepository;
        final ExecutorService btExecutor;
        final Application application;

        public Factory(GarageRepository garageRepository, ExecutorService btExecutor, Application application) {
            this.garageRepository = garageRepository;
            this.btExecutor = btExecutor;
            this.application = application;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Compares canonical names; a request for any other class falls through to
            // NewInstanceFactory, which needs a no-argument constructor.
            if (modelClass.getCanonicalName().equals(L60DatetimeViewModel.class.getCanonicalName())) {
                return (T) new L60DatetimeViewModel(application, btExecutor, garageRepository);
            }
            return super.create(modelClass);
        }
    }

    /**
     * Source-retained int constants for mTimeStatus: ERROR -1, IDLE 1, SUCCESS 2.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({TimeStatus.IDLE, TimeStatus.SUCCESS, TimeStatus.ERROR})
    public @interface TimeStatus {
        int ERROR = -1;
        int IDLE = 1;
        int SUCCESS = 2;
    }
}
