/*
 * Drives a robot firmware update over Bluetooth and exposes its progress as LiveData status codes
 * and a list of detected boards. update() connects to the garage mower's address, and
 * onDeviceConnected runs inquiryRobot on btExecutor. inquiryRobot reads the boot version, builds a
 * BaseRobot and starts board detection. onDetectCompleted then checks the detection against the
 * garage record and calls _update. _update reconnects with status UPDATING, which makes
 * onDeviceConnected run the robot's update runnable instead. The update callbacks set updateDone
 * and inquire again, so the next completed detection saves the mower and posts COMPLETED.
 */
package selrovik.zaldetec.com.remote20.arch.ui.update;

import android.util.Log;

import androidx.annotation.IntDef;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import it.valsavik.ambrogiolibrary.communication.Client;
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.common.protocols.Boot;
import it.valsavik.ambrogiolibrary.database.Firmware_DAO;
import it.valsavik.ambrogiolibrary.programmers.FirmwareManager;
import it.valsavik.ambrogiolibrary.programmers.ProgramID;
import it.valsavik.ambrogiolibrary.robots.RobotFactoryHelper;
import it.valsavik.ambrogiolibrary.robots.modelli.Robot4000;
import it.valsavik.ambrogiolibrary.robots.programmers.autodetect.BaseRobot;
import it.valsavik.ambrogiolibrary.robots.programmers.autodetect.OnDetectListener;
import it.valsavik.ambrogiolibrary.robots.programmers.board.Am2000Board;
import it.valsavik.ambrogiolibrary.robots.programmers.board.BaseBoard;
import it.valsavik.ambrogiolibrary.robots.programmers.interfaces.OnUpdateListener;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import selrovik.zaldetec.com.remote20.Application;
import selrovik.zaldetec.com.remote20.arch.repo.GarageRepository;
import selrovik.zaldetec.com.remote20.arch.repo.ProfileRepository;
import selrovik.zaldetec.com.remote20.arch.room.entities.Mower;
import selrovik.zaldetec.com.remote20.arch.viewmodel.BaseClientViewModel;
import selrovik.zaldetec.com.remote20.arch.viewmodel.IConnection;
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;

public class UpdateViewModel extends BaseClientViewModel implements IConnection.IRobotConnection, OnDetectListener, OnUpdateListener {

    static final String TAG = UpdateViewModel.class.getCanonicalName();

    private static final int MAX_TRY = 5;

    /**
     * Holds a DetectStatus code; initialize sets it to IDLE in the constructor, so isUpdating can
     * unbox it before any post.
     */
    private final MutableLiveData<Integer> mStatus  = new MutableLiveData<>();
    private final MutableLiveData<List<BaseBoard>> mBoardList = new MutableLiveData<>();
    /**
     * Working copy that onDetectBoardStart appends to; it is guarded by the same monitor as
     * initBoardList, so clearing and appending never interleave.
     */
    private List<BaseBoard> mDetectedBoards;
    private final MutableLiveData<String> robotId = new MutableLiveData<>();

    /**
     * Mower looked up from the garage by robotId; the getValue reads below see a value only after
     * switchMap has delivered one, which LiveData does only while mowerLive has an active
     * observer.
     */
    public final LiveData<Mower> mowerLive;

    Firmware_DAO mFirmwares;
    BaseRobot mRobot;
    private boolean updateDone;
    private boolean withErrors;
    private String mBoardType;
    protected Mower _mower;
    int mProgramId;
    /**
     * Software revision from the latest boot version reply; onDetectCompleted compares it with the
     * mower's update revision to decide on the motor fix.
     */
    private int mOldRevision = 0;
    int mConfigVersion;

    GarageRepository garageRepository;
    ProfileRepository profileRepository;
    FirmwareManager firmwareManager;

    /**
     * Once set, it stays true until initialize, so the later update connection still applies the
     * fix after a new inquiry has overwritten mOldRevision.
     */
    private boolean mFixMotorNeeded = false;

    @IntDef({DetectStatus.IDLE, DetectStatus.STARTED,
            DetectStatus.DETECT_ERROR, DetectStatus.UNKNOWN_ROBOT,
            DetectStatus.TO_UPDATE, DetectStatus.UPDATING,
            DetectStatus.ROBOT_MISMATCH, DetectStatus.BATTERY_LOW,
            DetectStatus.ROBOT_PROGRAMID_MISMATCH, DetectStatus.ROBOT_BT_MISMATCH,
            DetectStatus.NO_REPLY,
            DetectStatus.UPDATE_ERROR, DetectStatus.UNSUPPORTED_CONFIG,
            DetectStatus.COMPLETED,
    })
    @Retention(RetentionPolicy.RUNTIME)
    public @interface DetectStatus {
        int IDLE                  = -1;
        int STARTED               = 0;
        int DETECTED              = 1;
        int TO_UPDATE             = 2;
        int UPDATING              = 3;
        int DETECT_ERROR          = 11;
        int BATTERY_LOW           = 12;
        int UPDATE_ERROR          = 13;
        int ROBOT_MISMATCH        = 15;
        int ROBOT_BT_MISMATCH     = 16;
        int NO_REPLY              = 21;
        int ROBOT_PROGRAMID_MISMATCH = 17;
        int UNSUPPORTED_CONFIG   = 14;
        int UNKNOWN_ROBOT        =  5;
        int COMPLETED            = 255;

    }

    /**
     * Writes the detected identity back to the garage: program id, Bluetooth address, motherboard
     * serial and revision, plus the factory serial for Robot4000 models. It then posts COMPLETED.
     */
    public void save() {
        _mower.programId = mProgramId;
        _mower.btAddress = mBtAddress.getValue();
        _mower.boardSerial = mRobot.getMotherboardSerial();
        _mower.revision = mRobot.getRevision();

        if (mRobot instanceof Robot4000) {
            Robot4000 robot = (Robot4000) mRobot;
            _mower.factorySerial = robot.getFactorySerial();
        }

        garageRepository.updateMower(_mower);
        complete();
    }

    private void complete() {
        postStatus(DetectStatus.COMPLETED);
    }


    public UpdateViewModel(@NonNull Application application,
                           @NonNull ProfileRepository profileRepository,
                           @NonNull GarageRepository garageRepository,
                           @NonNull ExecutorService btExecutor,
                           @NonNull FirmwareManager firmwareManager) {
        super(application, btExecutor);
        this.garageRepository = garageRepository;
        this.profileRepository = profileRepository;
        this.firmwareManager = firmwareManager;
        // Each new robotId switches mowerLive to a fresh repository query for that id.
        mowerLive = Transformations.switchMap( robotId, input -> garageRepository.getRobotById(input) );
        initialize();
    }


    public static final class Factory extends ViewModelProvider.NewInstanceFactory {
        final Application application;
        final ProfileRepository profileRepository;
        final GarageRepository garageRepository;
        final ExecutorService btExecutor;
        final FirmwareManager firmwareManager;

        public Factory(Application app,
                       ProfileRepository profileRepository,
                       GarageRepository garageRepository,
                       ExecutorService btExecutor,
                       FirmwareManager firmwareManager){
            this.application = app;
            this.profileRepository = profileRepository;
            this.garageRepository = garageRepository;
            this.btExecutor = btExecutor;
            this.firmwareManager = firmwareManager;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Matches by canonical name, so only UpdateViewModel itself is accepted and subclasses
            // are rejected.
            if (!modelClass.getCanonicalName().equals(UpdateViewModel.class.getCanonicalName())) {
                throw new IllegalArgumentException("Unknown ViewModel class");
            }
            return (T) new UpdateViewModel( this.application, this.profileRepository, this.garageRepository, this.btExecutor, this.firmwareManager);
        }
    }

    /**
     * Resets the per-session state; updateDone, withErrors and _mower are not touched here.
     */
    void initialize() {
        initStatus();
        initBoardList();
        mRobot = null;
        mBtAddress.setValue(null);
        mFirmwares = null;
        mOldRevision = 0;
        mFixMotorNeeded = false;
    }

    void initStatus() {
        // Uses setValue, so it must run on the main thread, as it does from the constructor.
        mStatus.setValue(DetectStatus.IDLE);
    }

    void initBoardList() {
        synchronized (this) {
            mDetectedBoards = null;
            // postValue lets this be called from the Bluetooth executor callbacks as well as the
            // main thread.
            mBoardList.postValue( null );
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }

    public void setRobotId(@NonNull String id) {
        robotId.setValue(id);
    }

    public void setStatus(@DetectStatus int status) {
        mStatus.setValue( status );
    }
    protected void postStatus(@DetectStatus int status) {
        mStatus.postValue( status );
    }
    public LiveData<Integer> getStatus() {
        return mStatus;
    }
    public LiveData<List<BaseBoard>> getBoards() {
        return mBoardList;
    }
    public LiveData<List<Mower>> getMowers() {
        return garageRepository.getRobotList();
    }

    @Override
    public void updateGarageData() {

    }

    @Override
    public int getProgramId() {
        return mProgramId;
    }

    @Override
    public String getBoardType() {
        return mRobot.getMotherboardType();
    }

    public boolean isUpdating() {
        // Requires the status to have been set; the unboxing would throw on a null value.
        return mStatus.getValue() == DetectStatus.UPDATING;
    }

    @Override
    public void onDeviceConnected(String btAddress, String serial) {
        super.onDeviceConnected(btAddress, serial);
        // The status chooses which phase this connection serves: anything other than UPDATING
        // starts an inquiry, while UPDATING flashes firmware chosen earlier by _update.
        if( mStatus.getValue() != DetectStatus.UPDATING ) {
            initBoardList();
            btExecutor.execute(this :: inquiryRobot );
        } else {
            Log.d("UPDATING", " BoardType -> " + mBoardType );

            initBoardList();

            Client client = mClient.getCommunicationChannel();
            // Unlike buildRobotFromProgramId, this passes the board type saved by _update, so the
            // robot is created for the motherboard that was detected.
            BaseRobot robot = RobotFactoryHelper.create((byte) mProgramId, client, this, firmwareManager, mBoardType);
            try {
                // Configuration must finish before the runnable is queued; a failure here posts
                // DETECT_ERROR and no update starts.
                RobotFactoryHelper.configureForFirmware(client, mProgramId, robot, mFirmwares, mConfigVersion);
                if( mFixMotorNeeded && robot instanceof Robot4000 ) {
                    ((Robot4000) robot).fixMotorNeeded();
                }
                btExecutor.execute( robot.updateRunnable(this, mFirmwares, mProgramId) );
            } catch (Exception exception) {
                exception.printStackTrace();
                postStatus( DetectStatus.DETECT_ERROR );
            }
        }
    }

    private void inquiryRobot() {
        try {
            postStatus( DetectStatus.STARTED );

            // Execution continues after posting CONNECTION_ERROR, so any exception from the
            // command below ends up in the catch, which disconnects and posts DETECT_ERROR.
            if( mClient == null || ! mClient.isConnectedOrConnecting() ) {
                mConnectionStatus.postValue( ConnectionStatus.CONNECTION_ERROR );
            }

            // A null reply means the robot did not answer the version request; the status becomes
            // NO_REPLY and detection is skipped.
            Boot.Version version = mClient.getCommunicationChannel().command( new Boot.Version(), 5 );
            if( version == null ) {
                postStatus( DetectStatus.NO_REPLY );
                return;
            }
            int idRep = version.idRep;
            // Both values come from one idRep; for example, 0x1A02A0F8 gives program id 0x1A (26)
            // and revision 0xA0F8 (41208).
            int revision = getSoftwareRelease(idRep);
            int programId = getProgramId( idRep );

            buildRobotFromProgramId(programId);

            mOldRevision = revision;

            // Detection starts only for a program id that is a utility id or is known to the
            // profile repository.
            if( checkRobotInstance(programId) ) detect();

        } catch (Exception exception) {
            exception.printStackTrace();
            disconnectClient();
            postStatus( DetectStatus.DETECT_ERROR );
        }
    }

    @MainThread
    protected void detect() {
        if( mRobot != null ) {
            initBoardList();
            // Detection runs off the main thread and reports back through onDetectBoardStart,
            // onDetectCompleted, onDetectUnsupportedBoard and onDetectError.
            btExecutor.execute( mRobot.detectRunnable() );
        }
    }

    protected void buildRobotFromProgramId(int programId) {
        mRobot = RobotFactoryHelper.create((byte) programId, mClient.getCommunicationChannel(), this, firmwareManager,null);
    }

    private boolean checkRobotInstance(int programId) {
        // A null mRobot fails both branches, so an unbuildable program id also yields
        // UNKNOWN_ROBOT.
        if (mRobot != null && ProgramID.contain(ProgramID.UTILITY_IDS, (byte) programId)) {
            return true;
        }
        else if( mRobot != null && profileRepository.findRobotByProgramId(programId) ) {
            return true;
        } else {
            postStatus( DetectStatus.UNKNOWN_ROBOT);
        }
        return false;
    }

    @Override
    public void onDetectCompleted(List<BaseBoard> boards) {
        // Drops the connection before deciding what to do next; _update opens a new one for
        // flashing.
        disconnect();

        mProgramId = mRobot.getProgramId();
        // A robot without a config map is treated as config version 0.
        mConfigVersion = mRobot.getConfigMap() != null ? mRobot.getConfigMap().getConfigVersion() : 0;

        Mower mower = mowerLive.getValue();

        _mower = mower;

        MowerBindingModel mowerBindingModel = new MowerBindingModel(mower);

        // The motor fix is needed when a Robot4000 crosses revision 41208. For example, an old
        // revision of 41000 and an update revision of 41208 set the flag, while an old revision of
        // 41208 does not.
        if( mOldRevision < 41208 && mowerBindingModel.getUpdateRev() >= 41208
                && mRobot instanceof Robot4000
        ) {
            mFixMotorNeeded = true;
        }

        // The check uses the program id reported by the robot, before the next block replaces
        // mProgramId with the garage value.
        if( mower != null && !compareDetectedDataWithGarageData() ) {
            return;
        }

        // With no garage mower for robotId, nothing happens after detection and the status is left
        // unchanged.
        if (mower != null) {
            mProgramId = mower.programId ;
            // updateDone is set only by the update callbacks, so the first detection leads to
            // _update and the one after flashing leads to save.
            if( updateDone ) {
                save();
                postStatus(DetectStatus.COMPLETED);
            } else {
                _update();
            }
        }
    }

    @Override
    public synchronized void onDetectBoardStart(BaseBoard board) {
        Log.d("DetectViewModel", "onDetectBoardStart " + board);
        board.updateWithContext(getApplication());
        // A new list is built on every call, so a list already posted to observers is never
        // modified afterwards.
        ArrayList<BaseBoard> boards = new ArrayList<>();
        List<BaseBoard> value = mDetectedBoards;
        if (value != null) {
            boards.addAll(value);
        }

        boards.add(board);
        mDetectedBoards = boards;
        mBoardList.postValue(boards);
    }

    @Override
    public void onDetectUnsupportedBoard() {
        postStatus( DetectStatus.UNSUPPORTED_CONFIG );
    }

    @Override
    public void onDetectError(int errorCode) {
        postStatus( DetectStatus.DETECT_ERROR );
    }

    @Override
    public void onUpdateCompleted(BaseRobot robot) {
        // Re-inquiring after the update makes the robot report its new revision and boards;
        // onDetectCompleted then saves them because updateDone is true.
        updateDone = true;
        withErrors = false;
        btExecutor.execute( this :: inquiryRobot );
    }

    @Override
    public void onUpdateCompletedWithErrors(BaseRobot robot) {
        updateDone = true;
        withErrors = true;
        btExecutor.execute( this :: inquiryRobot );
    }

    @Override
    public void onUpdateFailed() {
        // No new inquiry follows a failure; the board list is cleared and the flow stops at
        // UPDATE_ERROR.
        updateDone = true;
        postStatus( DetectStatus.UPDATE_ERROR );
        initBoardList();
    }

    @Override
    public void onUpdateConfigNotSupported() {
        postStatus( DetectStatus.UNSUPPORTED_CONFIG );
    }

    public boolean hasBuiltInSerial() {
        if (mRobot != null) {
            // The Robot4000 cast in getSerial depends on this membership test for the program id.
            return ProgramID.contain(ProgramID.ROBOT4000_IDS, (byte) mRobot.getProgramId());
        }
        return false;
    }

    public String getSerial() {
        if (hasBuiltInSerial()) {
            return ((Robot4000) mRobot).getFactorySerial();
        }
        return null;
    }

    protected boolean compareBoardSerial(String sFromRobot, String sFromProfile) {
        // If either serial is null, the result is true only when both are null. Otherwise the
        // comparison ignores case, so "AB12" matches "ab12".
        if( sFromRobot == null || sFromProfile == null )
            return sFromRobot == sFromProfile;

        sFromRobot = sFromRobot.toLowerCase();
        sFromProfile = sFromProfile.toLowerCase();
        return sFromRobot.contentEquals(sFromProfile);
    }

    protected boolean compareDetectedDataWithGarageData() {
        // Se è un robot utility non controllo
        if( ProgramID.contain(ProgramID.UTILITY_IDS, (byte) mProgramId)) return true;

        Mower mower = mowerLive.getValue();
        // A missing mower fails the check without posting any status.
        if (mower == null) {
            return false;
        }

        if( mProgramId != mower.programId ) {
            postStatus( DetectStatus.UPDATE_ERROR );
            return false;
        }

        // A Bluetooth address different from the stored one is reported as UPDATE_ERROR, the same
        // code as a program id mismatch.
        if( !mBtAddress.getValue().equals(mower.btAddress) ) {
            postStatus( DetectStatus.UPDATE_ERROR );
            return false;
        }

        return true;
    }

    public void update() {
        Mower mower = mowerLive.getValue();
        // setValue here means update must be called on the main thread.
        mBoardList.setValue(null);
        connectWith(mower.btAddress);
    }

    private void _update() {
        Mower mower = mowerLive.getValue();
        mBoardType = mRobot.getMotherboardType();
        // Firmware is chosen from the garage program id and the detected motherboard type; no
        // match is reported as UNKNOWN_ROBOT.
        mFirmwares = profileRepository.getDefaultFirmware(mower.programId, mBoardType);
        mBoardList.postValue( null );

        if (mFirmwares == null) {
            postStatus( DetectStatus.UNKNOWN_ROBOT );
            return;
        }

        BaseBoard mboard = mRobot != null ? mRobot.getMotherboard() : null;
        // Only Am2000 motherboards are checked for low battery; other board types go straight to
        // flashing.
        if (mboard != null && mboard instanceof Am2000Board){
            if (((Am2000Board)mboard).hasBatteryLow()){
                postStatus(DetectStatus.BATTERY_LOW);
                return;
            }
        }

        // UPDATING is posted before reconnecting, so the next onDeviceConnected takes the flashing
        // branch once the posted value has been applied.
        postStatus(DetectStatus.UPDATING);
        if (mBtAddress.getValue() != null && !mBtAddress.getValue().isEmpty()) {
            connectWith(mBtAddress.getValue());
        } else {
            postStatus(DetectStatus.DETECT_ERROR);
        }
    }

    public boolean isWithErrors() {
        return withErrors;
    }

    public boolean isRobotInGarage() {
        return mowerLive.getValue() != null;
    }

    /**
     * The unsigned shift and mask keep the result in 0..255 even when idRep has its top bit set.
     */
    protected int getProgramId(int idRep) { // Calcolo programID da idRep
        return (idRep >>> 24) & 0xFF;
    }
    protected int getSoftwareRelease(int idRep) {
        // Keeps the low 16 bits, so the revision is in 0..65535.
        return idRep & 0xFFFF;
    }

}
