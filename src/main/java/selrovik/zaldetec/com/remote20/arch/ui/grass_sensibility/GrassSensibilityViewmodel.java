/*
 * Adds one write operation to the L60 viewmodel: it applies the auto-setup flag and the grass
 * sensitivity through the controller on the Bluetooth executor, then publishes SUCCESS or ERROR in
 * a LiveData that the screen watches. A nested Factory supplies the application, executor and
 * repository that the constructor needs.
 */
package selrovik.zaldetec.com.remote20.arch.ui.grass_sensibility;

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

public class GrassSensibilityViewmodel extends L60ViewModel {

    /**
     * Holds a SensibilityStatus code; it is null until the first write finishes, because IDLE is
     * never posted here.
     */
    private MutableLiveData<Integer> mSensibilityStatus = new MutableLiveData<>();

    public GrassSensibilityViewmodel(Application application, ExecutorService btExecutor,GarageRepository garageRepository) {
        super(application,btExecutor,garageRepository);
    }

    public LiveData<Integer> getSensibilityStatus() {
        return mSensibilityStatus;
    }

    void setGrassSensibility(int sensibility, boolean autosetup) {
        // The controller calls run on the Bluetooth executor, so results go out through postValue,
        // which is allowed from a background thread.
        btExecutor.execute(() -> {
            Mower mMower = liveMower.getValue();
            // Auto-setup is applied before the sensitivity and only when the controller says it
            // can be set; its outcome does not affect the status posted.
            if (mController.canSetAutosetup()) {
                mController.setAutosetup(autosetup);
            }
            // The controller's boolean result alone decides between SUCCESS and ERROR.
            if (mController.setGrassSensibility(sensibility)) {
                mSensibilityStatus.postValue(SensibilityStatus.SUCCESS);
            } else {
                mSensibilityStatus.postValue(SensibilityStatus.ERROR);
            }
        });
    }

    /**
     * The codes are plain ints checked only at compile time because of SOURCE retention; observers
     * compare them as numbers.
     */
    @IntDef({SensibilityStatus.IDLE, SensibilityStatus.SUCCESS, SensibilityStatus.ERROR})
    @Retention(RetentionPolicy.SOURCE)
    public @interface SensibilityStatus {
        int ERROR = -1;
        int SUCCESS = 2;
        int IDLE = 1;
    }

    public static class Factory extends ViewModelProvider.NewInstanceFactory {

        final GarageRepository garageRepository;
        final ExecutorService btExecutor;
        final Application application;

        public Factory(GarageRepository repository, ExecutorService btExecutor, Application application){
            this.garageRepository = repository;
            this.btExecutor = btExecutor;
            this.application = application;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Matching by canonical name builds this viewmodel with its three dependencies; any
            // other class goes to NewInstanceFactory, which needs a no-argument constructor.
            if (modelClass.getCanonicalName().equals(GrassSensibilityViewmodel.class.getCanonicalName()))
                return (T) new GrassSensibilityViewmodel(application,btExecutor,garageRepository);
            return super.create(modelClass);
        }
    }
}
