/*
 * Runs the L60 robot's screen. It connects over Bluetooth to the stored mower, polls and decodes
 * the robot's live status, and reads or sets security lock, grass sensitivity and autosetup values
 * through L60Controller. Registered as the controller's RemoteController.Master, it receives each
 * status reply in onRobotStatus, decodes it into RemoteL60.Status for mRobotStatus, and queues the
 * next poll on btExecutor while the status is POLLING. The lock and grass sensor queries run on
 * btExecutor and post their results. startRobot, hasAutoSetup and the sensitivity range getters
 * call the controller directly on the caller's thread.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.l60;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import it.valsavik.ambrogiolibrary.communication.BtClient;
import it.valsavik.ambrogiolibrary.communication.protocol.l60.RemoteL60;

import java.nio.ByteBuffer;
import java.util.concurrent.ExecutorService;

import selrovik.zaldetec.com.remote20.Application;
import selrovik.zaldetec.com.remote20.arch.repo.GarageRepository;
import selrovik.zaldetec.com.remote20.arch.room.entities.Mower;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.BaseMenuViewmodel;
import selrovik.zaldetec.com.remote20.arch.viewmodel.L60Controller;
import selrovik.zaldetec.com.remote20.arch.viewmodel.RemoteController;
import selrovik.zaldetec.com.remote20.bindingmodels.SetDatetimeModel;

public class L60ViewModel extends BaseMenuViewmodel<L60Controller> implements RemoteController.Master {
    /**
     * Last robot status.
     */
    MutableLiveData<RemoteL60.Status> mRobotStatus = new MutableLiveData<>();
    /**
     * Whether the security lock is enabled.
     */
    MutableLiveData<Boolean> securityLockStatus = new MutableLiveData<>();
    /**
     * Autosetup flag.
     */
    MutableLiveData<Boolean> autosetup = new MutableLiveData<>();
    /**
     * Grass Sensitivity value.
     */
    MutableLiveData<Integer> grassSensitivity = new MutableLiveData<>();

    public L60ViewModel(Application application, ExecutorService executor, GarageRepository garageRepository) {
        super(application, executor, garageRepository);

    }

    public LiveData<RemoteL60.Status> getRobotStatus() {
        return mRobotStatus;
    }

    public LiveData<Boolean> getSecurityLockStatus() {
        return securityLockStatus;
    }

    public LiveData<Integer> getGrassSensitivity() {
        return grassSensitivity;
    }

    public LiveData<Boolean> getAutosetup() {
        return autosetup;
    }

    @Override
    protected void initController() {
        mController = new L60Controller();
        // Registering this instance routes status replies and date errors from the controller to
        // the overrides below.
        mController.setOnRemoteControllerListener(this);
    }

    @Override
    public void connectWith(final String robotId) {
        // The current link is closed first, and an existing BtClient is reused. The robotId
        // argument is not read; the Bluetooth address comes from liveMower, and a missing mower or
        // address means no connection.
        disconnectClient();
        Mower model = liveMower.getValue();
        if (model == null || model.btAddress == null) {
            return;
        }
        if (mClient == null) {
            mClient = new BtClient(getApplication(), model.btAddress, null);
        }
        mClient.addConnectionListener(this);
        mClient.connect();
    }


    @Override
    public void readConfiguration() {
    }


    @Override
    public void writeConfiguration() {
    }


    public void setRobotId(String tag) {
        // LiveData.setValue must be called on the main thread.
        robotId.setValue(tag);
    }

    /**
     * Command results and login failures are accepted and ignored in this class.
     */
    @Override
    public void onCommandError() {}

    @Override
    public void onCommandSuccess() {}

    @Override
    public void onLoginFailed() {}

    @Override
    public void onDateInvalid() {
        // Sends the date from a SetDatetimeModel built with null, then restarts polling on the
        // current thread through startBackgroundPolling.
        SetDatetimeModel dateTimeModel = new SetDatetimeModel(null);
        mController.setDate(dateTimeModel.getDate());
        startBackgroundPolling();
    }

    @Override
    public void onRobotStatus(byte[] buffer) {
        // The status is read before decoding, so the chaining decision uses the status at the time
        // the reply arrived. A null buffer is swapped for 13 zero bytes, so observers still get a
        // decoded status.
        int current = mStatus.getValue();
        if (buffer != null) {
            notifyStatus(buffer);
        } else {
            byte[] status = ByteBuffer.allocate(13).array();
            notifyStatus(status);
        }
        // Each reply queues the next poll while status is POLLING; stopPolling ends the loop by
        // disconnecting.
        if (current == Status.POLLING && mController != null) {
            btExecutor.execute(() -> {
                mController.pollStatus();
            });
        }
    }

    public void startPolling() {
        // POLLING is set before the first poll is queued on btExecutor, so the reply handler can
        // chain later polls.
        setStatus(Status.POLLING);
        btExecutor.execute(() -> {
            mController.pollStatus();
        });
    }

    public void startBackgroundPolling() {
        // The first poll runs synchronously on the calling thread rather than through btExecutor.
        postStatus(Status.POLLING);
        mController.pollStatus();
    }

    @Override
    public void stopPolling() {
        // Polling ends through disconnect alone; no separate flag is reset.
        disconnect();
    }

    protected void notifyStatus(byte[] buffer) {
        try {
            // A new Status is decoded per reply. If one of the caught exceptions is thrown, the
            // trace is printed and mRobotStatus keeps its previous value.
            RemoteL60.Status status = new RemoteL60.Status();
            status.decode(buffer);
            mRobotStatus.postValue(status);
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    public void startRobot(int programId, int readyDelaySec, int timerDelay) {
        // Forwards the arguments unchanged and synchronously on the caller's thread; no status is
        // posted here.
        mController.onStart(programId, readyDelaySec, timerDelay);
    }

    public void checkSecurityLockStatus() {
        btExecutor.execute(() -> {
            securityLockStatus.postValue(mController.isLockSecurityEnabled());
        });
    }

    public boolean hasAutoSetup() {
        // The controller is asked again on every call, including from checkGrassSensorStatus on
        // the executor thread.
        return mController.canSetAutosetup();
    }

    public void setAutosetup(boolean autosetup) {
        // Only updates the local LiveData on the main thread; nothing is sent to the robot here.
        this.autosetup.setValue(autosetup);
    }

    public void checkGrassSensorStatus() {
        btExecutor.execute(() -> {
            // Sensitivity is always read and posted. Autosetup is read only when the controller
            // supports it, so otherwise autosetup keeps its earlier value, which is null until
            // something sets it.
            int grsb = mController.getGrassSensibility();
            grassSensitivity.postValue(grsb);
            if (hasAutoSetup()) {
                boolean autoSetupLight = mController.getAutosetup();
                this.autosetup.postValue(autoSetupLight);
            }
        });
    }

    public int getMaxGrassSensitivity() {
        // The bounds and the step are taken from the controller on each call rather than stored
        // here.
        return mController.grassSensibilityMax();
    }
    public int getMinGrassSensitivity() {
        return mController.grassSensibilityMin();
    }
    public int getStepGrassSensitivity() {
        return mController.grassSensibilityStep();
    }

    public boolean hasSecurityLock() {
        // Returns true for this model whatever checkSecurityLockStatus later reports.
        return true;
    }

    /**
     * Supplies the repository, executor and application that the no-argument factory can't; other
     * classes fall back to NewInstanceFactory.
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
            // Matching by canonical name ensures the unchecked cast below only runs for this view
            // model class.
            if (modelClass.getCanonicalName().equals(L60ViewModel.class.getCanonicalName())) {
                return (T) new L60ViewModel(application, btExecutor, garageRepository);
            }

            return super.create(modelClass);
        }
    }
}
