/*
 * Base view model for a robot settings menu. When the device client connects, it hands the
 * client's channel to the typed controller and runs detection on btExecutor. Detection starts the
 * robot application, reads its program id, checks that id against the stored Mower, checks
 * protocol support, then logs in with the saved PIN or asks for one. Every outcome is reported
 * through the integer Status LiveData: postValue from worker tasks, setValue from the main thread.
 * mController is never assigned in this class, but every check uses it, so it must be set before a
 * device connects. Subclasses supply initController(), readConfiguration() and
 * writeConfiguration().
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu;

import android.app.Application;
import android.os.SystemClock;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import it.valsavik.ambrogiolibrary.programmers.ProgramID;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.concurrent.ExecutorService;

import selrovik.zaldetec.com.remote20.arch.repo.GarageRepository;
import selrovik.zaldetec.com.remote20.arch.room.entities.Mower;
import selrovik.zaldetec.com.remote20.arch.viewmodel.BaseServiceClientViewModel;
import selrovik.zaldetec.com.remote20.arch.viewmodel.RemoteController;

public abstract class BaseMenuViewmodel<T extends RemoteController.Slave> extends BaseServiceClientViewModel {

    /**
     * Integer codes stored in mStatus. SOURCE retention drops the annotation at compile time, so
     * only the int constants remain.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Status {
        int IDLE = 0;
        int READING = 1;
        int READ_COMPLETED = 2;
        int READ_ERROR = 3;
        int WRITING = 4;
        int WRITE_COMPLETED = 5;
        int WRITE_ERROR = 6;
        int NOT_SUPPORTED = 7;
        int ROBOT_NEED_UPDATE = 8;
        int ROBOT_NEED_AUTHENTICATION = 9;
        int ROBOT_NOT_SUPPORTED = 10;
        int ROBOT_MISMATCH = 11;
        int READY = 12;
        int NOT_READY = 13;
        int POLLING = 14;
        int BUSY = 15;
        int NO_REPLY = 16;
        int LOGIN_REQUIRED_FOR_POWER_OFF = 17;

        int SHUTDOWN = 18;

        int SCHEDULE_ERROR = 19;
    }

    boolean mWriteEnabled;
    protected MutableLiveData<Integer> mStatus = new MutableLiveData<>();
    protected GarageRepository garageRepository;

    public T mController;


    public BaseMenuViewmodel(Application app, ExecutorService btExecutor, GarageRepository garageRepository) {
        super(app, btExecutor);
        this.garageRepository = garageRepository;
        mStatus.setValue(Status.IDLE);
        // Runs inside the constructor, so an override executes before the subclass's own field
        // initializers. mWriteEnabled is set after it, so any value the override assigns is
        // replaced with false.
        initController();
        this.mWriteEnabled = false;
    }

    protected abstract void initController();

    public LiveData<Integer> getStatus() {
        return mStatus;
    }

    /**
     * Uses setValue, so it must be called on the main thread; executor tasks use postStatus
     * instead.
     */
    protected void setStatus(int status) {
        mStatus.setValue(status);
    }

    /**
     * postValue queues the change onto the main thread, so it can be called from btExecutor tasks.
     */
    protected void postStatus(int status) {
        mStatus.postValue(status);
    }




    protected MutableLiveData<String> robotId = new MutableLiveData<>();


    /**
     * Queries the repository again each time robotId changes. As a switchMap result, it only holds
     * a value while it has an active observer, and it stays null until then.
     */
    public LiveData<Mower> liveMower = Transformations.switchMap(robotId, (_id) -> {
        return garageRepository.getRobotById(_id);
    });

    @Override
    public void onDeviceConnected(String macAddress, String name) {
        super.onDeviceConnected(macAddress, name);
        // mClient comes from the superclass. Without it there is no channel to give the
        // controller, so the menu reports NO_REPLY instead of running detection.
        if (mClient != null) {
            mController.setClient(mClient.getCommunicationChannel());
            detect();
        } else {
            postStatus(Status.NO_REPLY);
        }
    }

    protected void detect() {

        // Read on the calling thread before the task is queued. A null Mower means robotId was not
        // set or liveMower is not observed yet.
        Mower robot = liveMower.getValue();
        if (robot == null) {
            noReply();
            return;
        }
        btExecutor.execute(() -> {
            postStatus(Status.BUSY);

            // Starts the robot application; the task then blocks for 2 s before asking for the
            // program id.
            mController.runApplication();
            //wait x booting
            SystemClock.sleep(2000);
            //get id,
            int id = 0;
            try {
                id = mController.getProgramId();
            } catch (IllegalAccessException | InstantiationException e) {
                e.printStackTrace();
                //set noreply;
                noReply();
                return;
            }
            // Keeps only the low byte, so the id lies in 0..255. For example, an int of -3 becomes
            // 253.
            id = id & 0xff;

            //Utility check
            if (ProgramID.contain(ProgramID.UTILITY_IDS, (byte) id)) {
                // The running program is one of the utility ids, so the robot is disconnected and
                // reported as needing an update.
                robotNeedsUpdate();
                return;
            }


            // Compared with the masked id, so the stored programId must be held in the same 0..255
            // form for equal ids to match.
            int configuredId = robot.programId;

            //check config
            if (configuredId != id) {
                robotMismatch();
                return;
            }

            //check version
            if (!mController.isProtocolSupported()) {
                upplicationNeedsUpdate();
                return;
            }


            //check auth
            if (robot.password == null || robot.password.isEmpty()) {
                // With no saved PIN, the connection stays open and the UI is asked for one through
                // ROBOT_NEED_AUTHENTICATION.
                notAuthenticated();
            } else {

                // Called on the worker thread, so login(String) posts its result instead of
                // setting it.
                login(robot.password);
            }
        });

    }

    //status steps
    protected void robotNeedsUpdate() {
        // These three outcomes close the connection before reporting. notAuthenticated, noReply
        // and robotNotReady leave it open.
        disconnect();
        postStatus(Status.ROBOT_NEED_UPDATE);
    }

    protected void robotMismatch() {
        disconnect();
        postStatus(Status.ROBOT_MISMATCH);
    }

    protected void upplicationNeedsUpdate() {
        disconnect();
        postStatus(Status.NOT_SUPPORTED);
    }

    protected void notAuthenticated() {
        postStatus(Status.ROBOT_NEED_AUTHENTICATION);
    }

    protected void noReply() {
        postStatus(Status.NO_REPLY);
    }

    void robotNotReady() {
        postStatus(Status.NOT_READY);
    }

    protected void logged() {
        postStatus(Status.READY);
    }

    /**
     * Polls isReady up to 11 times with 300 ms pauses between tries, about 3 s in all. The
     * eleventh failure reports NOT_READY and returns false without sleeping. Returns true only
     * when the controller is ready and its configuration is supported.
     */
    protected boolean checkReady() {
        //check ready,
        for (int i = 0; i <= 10; i++) {
            if (mController.isReady()) {
                break;
            } else {
                if (i == 10) {
                    robotNotReady();
                    return false;
                }

                SystemClock.sleep(300);
            }
        }

        // Checked only after readiness. An unsupported configuration disconnects and reports
        // NOT_SUPPORTED.
        if (!mController.isSupportedConfig()) {
            upplicationNeedsUpdate();
            return false;
        }
        return true;
    }

    /**
     * Runs on the calling thread and posts READY on success or ROBOT_NEED_AUTHENTICATION on
     * failure.
     */
    void login(String pin) {
        boolean res = mController.login(pin);
        if (!res) {
            Log.d(BaseMenuViewmodel.class.getCanonicalName(), "Note auth");
            notAuthenticated();
        } else {
            logged();
        }
    }

    /**
     * Called from the main thread. It sets BUSY at once, saves the PIN into the loaded Mower when
     * storePin is true, then runs the login on btExecutor. Storing the PIN needs liveMower to hold
     * a value.
     */
    public void login(String pin, boolean storePin){
        setStatus(Status.BUSY);
        if (storePin){
            Mower robot = liveMower.getValue();
            robot.password = pin;
            garageRepository.updateMower(robot);
        }
        btExecutor.execute(() -> {
            login(pin);
        });
    }

    public boolean isWriting() {
        return mWriteEnabled;
    }

    public abstract void readConfiguration();

    public abstract void writeConfiguration();

    public int getConfigVersion() {
        return mController.getConfigVersion();
    }

    public int getProgramId() {
        Mower mower = liveMower.getValue();
        // Returns 0 when no Mower is loaded yet.
        if (mower == null) {
            return 0;
        }
        return mower.programId;
    }

    public void enableWrite() {
        // Only sets the flag; nothing in this class clears it after construction.
        mWriteEnabled = true;
    }


}
