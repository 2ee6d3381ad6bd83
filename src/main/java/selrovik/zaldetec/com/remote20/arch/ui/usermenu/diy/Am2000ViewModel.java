/*
 * Drives the menu screen for one stored mower over a Bluetooth client. connectWith opens the link
 * to the mower's saved address. detect starts the robot's application, checks its program id and
 * logs in. readConfiguration and writeConfiguration move the configuration bytes. The controller
 * work in detect, readConfiguration and writeConfiguration runs as tasks on btExecutor and reports
 * progress through postStatus, and a successful read publishes the parsed configuration as an
 * IMenuAm2000 in menu. writeConfiguration saves whatever menu holds, and in this class only
 * readConfiguration posts a menu, so a write needs a successful read first.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.diy;

import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import it.valsavik.ambrogiolibrary.communication.BtClient;
import it.valsavik.ambrogiolibrary.programmers.ProgramID;

import java.util.concurrent.ExecutorService;

import selrovik.zaldetec.com.remote20.Application;
import selrovik.zaldetec.com.remote20.arch.repo.GarageRepository;
import selrovik.zaldetec.com.remote20.arch.room.entities.Mower;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.BaseMenuViewmodel;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.IMenuAm2000;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.MenuManager;

public class Am2000ViewModel extends BaseMenuViewmodel<Am2000Controller> {
    /**
     * Holds the menu built from the last successful read; writeConfiguration turns it back into
     * bytes with save().
     */
    MutableLiveData<IMenuAm2000> menu = new MutableLiveData<>();

    public Am2000ViewModel(Application application, ExecutorService executor, GarageRepository garageRepository) {
        super(application, executor, garageRepository);

    }

    @Override
    protected void initController() {
        // No listener is registered on this controller, so detect and the configuration tasks rely
        // only on the return values of its calls.
        mController = new Am2000Controller();
    }

    @Override
    protected void detect() {
        // The mower is read on the calling thread before the task is queued, so the task checks
        // against the mower selected at call time.
        final Mower mower = liveMower.getValue();
        // The whole sequence blocks a btExecutor thread, including the fixed two-second wait
        // between starting the application and reading its id.
        btExecutor.execute(() -> {
            postStatus(Status.BUSY);

            /// Run the application
            mController.runApplication();

            // Wait before querying the program id
            SystemClock.sleep(2000);

            /// Verify if a correct id of the Application is returned
            int data = mController.getProgramId() & 0xff;

            // If the robot is in a utility program it should be updated
            if (ProgramID.contain(ProgramID.UTILITY_IDS, (byte) data)) {
                // Returning here skips login, so no authentication is tried while a utility
                // program is running.
                robotNeedsUpdate();
                return;
            }

            // If program is different... ask for Update or Change
            if (mower.programId != data) {
                // The stored programId is compared as an int with the masked value in the range
                // 0..255, so a returned id of -2 becomes 254 and matches a stored 254.
                robotMismatch();
                return;
            }

            /// Login the robot
            login(mower.password);
        });
    }

    /**
     * Runs on the executor thread at the end of detect, and exactly one of notAuthenticated,
     * upplicationNeedsUpdate or logged is called. The protocol check happens only after the
     * password is accepted.
     */
    void login(final String password) {
        if (!mController.login(password)) {
            notAuthenticated();
        } else {
            if (!mController.isProtocolSupported()) {
                upplicationNeedsUpdate();
            } else {
                logged();
            }
        }
    }

    @Override
    public void connectWith(final String robotId) {
        // Any current connection is dropped first. The BtClient is built only when none exists, so
        // later calls reuse the existing client instead of building one for the current mower's
        // address.
        disconnectClient();
        Mower model = liveMower.getValue();
        // The robotId argument is not read; without a stored mower or Bluetooth address the method
        // returns without connecting.
        if (model == null || model.btAddress == null) {
            return;
        }
        if (mClient == null) {
            mClient = new BtClient(getApplication(), model.btAddress, null);
        }
        // The listener is attached before connect so that connection events reach this view model.
        mClient.addConnectionListener(this);
        mClient.connect();
    }

    @Override
    public void readConfiguration() {
        Mower mower = liveMower.getValue();
        btExecutor.execute(() -> {
            // checkReady gates every transfer, and when it fails the task returns without posting
            // a status here.
            if (!checkReady()) {
                return;
            }
            postStatus(Status.READING);
            // On success the link is closed before READ_COMPLETED and the menu are posted; the menu uses
            // the stored mower's programId.
            if (mController.readConfiguration()) {
                disconnect();
                postStatus(Status.READ_COMPLETED);
                menu.postValue(MenuManager.getMenuImpl(getApplication(), mower.programId,
                        mController.getConfigVersion(), mController.getConfig()));
            } else {
                postStatus(Status.READ_ERROR);
            }
        });

    }

    @Override
    public void writeConfiguration() {
        btExecutor.execute(() -> {
            if (!checkReady()) {
                return;
            }
            postStatus(Status.WRITING);
            // saveOk stays false when there is no menu or save() returns null, which ends in
            // WRITE_ERROR without writing.
            boolean saveOk = false;
            // getValue returns the last value applied to menu, so a menu still pending through
            // postValue may not be visible yet.
            IMenuAm2000 m = menu.getValue();
            if (m != null) {
                byte[] data = m.save();

                if (data != null) {
                    saveOk = mController.writeConfiguration(data);
                }
            }

            if (saveOk) {
                disconnect();
                postStatus(Status.WRITE_COMPLETED);
            } else {
                postStatus(Status.WRITE_ERROR);
            }
        });
    }

    public LiveData<IMenuAm2000> getMenu() {
        return menu;
    }

    public void setRobotId(String tag) {
        // LiveData.setValue must be called on the main thread.
        robotId.setValue(tag);
    }

    /**
     * Supplies the three constructor dependencies that the default no-argument factory can't
     * provide; any other class falls through to NewInstanceFactory.
     */
    public static class Factory extends ViewModelProvider.NewInstanceFactory {
        final GarageRepository garageRepository;
        final ExecutorService btExecutor;
        final Application application;

        public Factory(GarageRepository garageRepository, ExecutorService btExecutor,
                       Application application) {
            this.garageRepository = garageRepository;
            this.btExecutor = btExecutor;
            this.application = application;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Classes are matched by canonical name, so the unchecked cast below only runs when
            // the requested class is this view model.
            if (modelClass.getCanonicalName().equals(Am2000ViewModel.class.getCanonicalName())) {
                return (T) new Am2000ViewModel(application, btExecutor, garageRepository);
            }

            return super.create(modelClass);
        }
    }
}
