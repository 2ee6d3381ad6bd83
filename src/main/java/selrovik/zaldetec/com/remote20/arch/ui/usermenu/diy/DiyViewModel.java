/*
 * Runs the DIY robot's menu screen. It connects over Bluetooth to the stored mower, reads and
 * writes the robot's configuration as an IMenuAm2000 menu, and polls the robot's live status. The
 * view model registers itself as the controller's RemoteController.Master, so DIYController2 calls
 * back into onRobotStatus, onDateInvalid and the command callbacks. Each status reply is decoded
 * into RemoteDIY.Status and posted to mRobotStatus. While the status is POLLING, each reply queues
 * the next poll on btExecutor. The security lock flag is fetched on the executor and posted to
 * securityLockStatus.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.diy;

import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import it.valsavik.ambrogiolibrary.communication.BtClient;
import it.valsavik.ambrogiolibrary.communication.protocol.diy.protocols.RemoteDIY;

import java.nio.ByteBuffer;
import java.util.concurrent.ExecutorService;

import selrovik.zaldetec.com.remote20.Application;
import selrovik.zaldetec.com.remote20.arch.repo.GarageRepository;
import selrovik.zaldetec.com.remote20.arch.room.entities.Mower;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.BaseMenuViewmodel;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.IMenuAm2000;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.MenuManager;
import selrovik.zaldetec.com.remote20.arch.viewmodel.DIYController2;
import selrovik.zaldetec.com.remote20.arch.viewmodel.RemoteController;
import selrovik.zaldetec.com.remote20.bindingmodels.SetDatetimeModel;

public class DiyViewModel extends BaseMenuViewmodel<DIYController2> implements RemoteController.Master {
    /**
     * Set only by a successful readConfiguration here; writeConfiguration serialises it back to
     * the robot.
     */
    MutableLiveData<IMenuAm2000> menu = new MutableLiveData<>();
    /**
     * Last robot status.
     */
    MutableLiveData<RemoteDIY.Status> mRobotStatus = new MutableLiveData<>();
    /**
     * Whether the security lock is enabled.
     */
    MutableLiveData<Boolean> securityLockStatus = new MutableLiveData<>();

    public DiyViewModel(Application application, ExecutorService executor, GarageRepository garageRepository) {
        super(application, executor, garageRepository);

    }

    public LiveData<RemoteDIY.Status> getRobotStatus() {
        return mRobotStatus;
    }

    public LiveData<Boolean> getSecurityLockStatus() {
        return securityLockStatus;
    }

    @Override
    protected void initController() {
        mController = new DIYController2();
        // Registering this instance routes status replies and date errors to the overrides below;
        // without it no reply would ever reach mRobotStatus.
        mController.setOnRemoteControllerListener(this);
    }

    @Override
    public void connectWith(final String robotId) {
        // The current link is dropped first, and an existing BtClient is reused rather than
        // rebuilt. The robotId argument is not read; the address comes from liveMower.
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
    protected void logged() {
        // Holds the calling thread for one second before the base login handling runs.
        SystemClock.sleep(1000);
        super.logged();

    }

    @Override
    public void readConfiguration() {
        // Captured before queuing, so the menu is built with the programId of the mower selected
        // at call time.
        Mower mower = liveMower.getValue();
        btExecutor.execute(() -> {
            // When checkReady fails the task ends without posting any status here.
            if (!checkReady()) {
                return;
            }
            postStatus(Status.READING);
            if (mController.readConfiguration()) {
                // The link is closed before READ_COMPLETED and the menu are posted.
                disconnect();
                postStatus(Status.READ_COMPLETED);
                menu.postValue(MenuManager.getMenuImpl(getApplication(), mower.programId, mController.getConfigVersion(), mController.getConfig()));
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
            // Without a menu or saved data the write is skipped and WRITE_ERROR is posted.
            boolean saveOk = false;
            // getValue sees only the last value already applied to menu; a menu still pending
            // through postValue is missed.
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
     * Command results and login failures from the controller are accepted and ignored in this
     * class.
     */
    @Override
    public void onCommandError() {

    }

    @Override
    public void onCommandSuccess() {

    }

    @Override
    public void onLoginFailed() {

    }

    public void checkSecurityLockStatus() {
        // The lock query runs on btExecutor, and its result reaches observers through postValue.
        btExecutor.execute(() -> {
            securityLockStatus.postValue(mController.isLockSecurityEnabled());
        });
    }

    @Override
    public void onDateInvalid() {
        // The date comes from a SetDatetimeModel built with null and is sent before polling
        // restarts through startBackgroundPolling.
        SetDatetimeModel dateTimeModel = new SetDatetimeModel(null);
        mController.setDate(dateTimeModel.getDate());
        startBackgroundPolling();
    }

    public void startBackgroundPolling() {
        // Unlike startPolling, the first poll runs directly on the calling thread instead of being
        // queued on btExecutor.
        postStatus(Status.POLLING);
        mController.pollStatus();
    }

    @Override
    public void onRobotStatus(byte[] buffer) {
        // The status is read before decoding, so the choice to chain another poll uses the status
        // as it was when the reply arrived. A null buffer is replaced by 13 zero bytes, so
        // observers still receive a decoded status.
        int current = mStatus.getValue();
        if (buffer != null) {
            notifyStatus(buffer);
        } else {
            byte[] status = ByteBuffer.allocate(13).array();
            notifyStatus(status);
        }
        // Each reply queues the next poll while status is POLLING, which keeps polling going until the
        // status changes or stopPolling disconnects.
        if (current == Status.POLLING && mController != null) {
            btExecutor.execute(() -> {
                mController.pollStatus();
            });
        }
    }

    public void startPolling() {
        // The status is set to POLLING before the first poll is queued, so the check in
        // onRobotStatus can chain the next poll.
        setStatus(Status.POLLING);
        btExecutor.execute(() -> {
            mController.pollStatus();
        });
    }

    @Override
    public void stopPolling() {
        // Polling ends only through disconnect; no separate flag is cleared here.
        disconnect();
    }

    protected void notifyStatus(byte[] buffer) {
        try {
            // A fresh Status is decoded for each reply. If creating or decoding it throws one of
            // the caught exceptions, the trace is printed, nothing is posted, and observers keep
            // the previous status.
            RemoteDIY.Status status = new RemoteDIY.Status();
            status.decode(buffer);
            mRobotStatus.postValue(status);
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    public boolean hasSecurityLock() {
        // Returns true for this model whatever checkSecurityLockStatus later reports.
        return true;
    }

    /**
     * Passes the repository, executor and application to the view model's constructor in the order
     * that constructor expects; other classes fall back to NewInstanceFactory.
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
            if (modelClass.getCanonicalName().equals(DiyViewModel.class.getCanonicalName())) {
                return (T) new DiyViewModel(application, btExecutor, garageRepository);
            }

            return super.create(modelClass);
        }
    }


}
