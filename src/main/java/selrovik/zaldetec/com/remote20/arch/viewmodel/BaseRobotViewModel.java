/*
 * Drives detection of a mower over a Bluetooth client and publishes each step as a DetectStatus
 * code in mStatus and each board found in mBoardList. On connection, onDeviceConnected runs a
 * password login when the status is LOGIN; otherwise it runs inquiryRobot on btExecutor, which
 * reads the board version, builds a BaseRobot from its program id and hands over to the subclass
 * detect(). The robot library then calls back onDetectBoardStart and onDetectCompleted. There the
 * detected data is checked against the garage entry that mowerLive finds for the Bluetooth
 * address, which leads to registration, update, login or DETECTED. Serial entry, firmware update
 * and login each reconnect and run part of this path again.
 */
package selrovik.zaldetec.com.remote20.arch.viewmodel;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import it.valsavik.ambrogiolibrary.communication.Client;
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.common.protocols.Boot;
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.protocols.v2.Backend;
import it.valsavik.ambrogiolibrary.communication.protocol.diy.protocols.RemoteDIY;
import it.valsavik.ambrogiolibrary.communication.protocol.l60.RemoteL60;
import it.valsavik.ambrogiolibrary.database.Firmware_DAO;
import it.valsavik.ambrogiolibrary.packetsmanager.profile.model.Models;
import it.valsavik.ambrogiolibrary.programmers.FirmwareManager;
import it.valsavik.ambrogiolibrary.programmers.ProgramID;
import it.valsavik.ambrogiolibrary.robots.RobotFactoryHelper;
import it.valsavik.ambrogiolibrary.robots.modelli.Robot4000;
import it.valsavik.ambrogiolibrary.robots.programmers.autodetect.BaseRobot;
import it.valsavik.ambrogiolibrary.robots.programmers.autodetect.OnDetectListener;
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
import it.valsavik.ambrogiolibrary.communication.ClientService;

public abstract class BaseRobotViewModel extends BaseClientViewModel implements IConnection.IRobotConnection,OnDetectListener,OnUpdateListener, Robot4000.OnFactorySerialListener {

    private static final int MAX_TRY = 5;
    static final String TAG = BaseRobotViewModel.class.getCanonicalName();
    int mProgramId;
    int mConfigVersion;
    boolean mNewRobot=false;
    /**
     * Passed to each robot built in buildRobotFromProgramId through enableReport.
     */
    boolean mReportEnabled;
    GarageRepository garageRepository;
    ProfileRepository profileRepository;
    private String mBoardType;
    FirmwareManager firmwareManager;
    /**
     * Serial typed by the user in setSerial; it is written into the Robot4000 config once
     * onFactorySerialUpdated fires.
     */
    String mFactorySerial;
    Firmware_DAO mFirmwares;
    /**
     * Object to reference the robot under detection if present
     */
    BaseRobot mRobot;

    private final MutableLiveData<Integer> mStatus = new MutableLiveData<>();
    private final MutableLiveData<List<BaseBoard>> mBoardList = new MutableLiveData<>();
    /**
     * Latest list handed to mBoardList, kept here because postValue is applied later on the main
     * thread, so mBoardList.getValue could still miss boards posted moments before.
     */
    private List<BaseBoard> mLatestBoards;
    /**
     * Starts true in initialize and is overwritten by login(code, save).
     */
    protected boolean mSavePassword;



    /**
     * Build the current model name using the mowers profile names
     */
    public String getCurrentRobotName(){
        // Prefers the name stored in the garage; the profile model looked up by mProgramId is used
        // only when no garage entry matches.
        Models mProfile  = profileRepository.getModelInfo(mProgramId);
        Mower mMower = mowerLive.getValue();
        return mMower!=null?mMower.name:mProfile.name;
    }
    public String getRobotId(){
        // Falls back to _mower, which mowerLive sets to a new Mower when nothing is stored for the
        // address.
        return mowerLive.getValue()!=null?mowerLive.getValue().robot_id: _mower.robot_id;
    }
    /**
     * Return true unless the mower is not
     * already recorded in the mower room db table
     */
    public boolean isRobotInGarage() {
        // A null value in mowerLive means no garage row matched the current Bluetooth address.
        return mowerLive.getValue()!=null;
    }

    /**
     * Codes are not listed in numeric order and every value from 0 to 25 is taken, so a new code
     * needs a value not used here.
     */
    @Retention(RetentionPolicy.RUNTIME)
    public @interface DetectStatus {
        int IDLE=-1;
        int STARTED=0;
        int DETECTED=1;
        int TO_UPDATE=2;
        int UPDATING=3;
        int ROBOT_REGISTRATION=6;
        int DATA_SAVED=9;
        int DATA_SAVED_ERROR=10;
        int INVALID_SERIAL=4;
        int UNKNOWN_ROBOT=5;
        int SERIAL_UPDATED=7;
        int SERIAL_UPDATED_ERROR=8;
        int DETECT_ERROR=11;
        int UPDATE_ERROR=13;
        int UNSUPPORTED_CONFIG=14;
        int ROBOT_MISMATCH=15; //Board serial not equals
        int ROBOT_BT_MISMATCH=16;
        int ROBOT_PROGRAMID_MISMATCH=17;
        int ROBOT_NOT_AUTHENTICATED=18;
        int LOGIN=19;
        int UPDATE_AVAILABLE=20;
        int NO_REPLY=21;
        int CONNECT_AVAILABLE=22;
        int WIZARD_AVAILABLE=23;
        int CONNECT_MAYBE_AVAILABLE=24;
        int SHOW_SECURITY_ALERT=25;
        int COMPLETED=255;
        int BATTERY_LOW=12;
    }




    public BaseRobotViewModel(Application application,ProfileRepository profileRepository, GarageRepository garageRepository, ExecutorService btExecutor, FirmwareManager fwManager) {
        super(application,btExecutor);
        this.garageRepository = garageRepository;
        this.profileRepository = profileRepository;
        this.firmwareManager=fwManager;
        initialize();
    }

    /**
     * Resets detection to its starting point: status IDLE, no boards, no robot, no serial, no
     * address. mStatus.setValue and mBtAddress.setValue apply at once, so this must run on the
     * main thread.
     */
    void initialize(){
        initStatus();
        initBoardList();
        mRobot=null;
        mBtAddress.setValue(null);
        mNewRobot=false;
        mFactorySerial=null;
        mFirmwares=null;
        mSavePassword=true;
    }

    void initStatus(){mStatus.setValue(DetectStatus.IDLE);}
    /**
     * Synchronized with onDetectBoardStart, so a reset cannot interleave with a board being
     * appended.
     */
    synchronized void initBoardList(){ mLatestBoards = null; mBoardList.postValue(null); }

    @Override
    protected void onCleared() {
        super.onCleared();
    }

    /**
     * setValue applies at once and must be called on the main thread; postStatus is the variant
     * for background threads such as btExecutor.
     */
    public void setStatus(@DetectStatus int status){
        this.mStatus.setValue(status);
    }

    protected void postStatus(@DetectStatus int status) {
        this.mStatus.postValue(status);
    }

    public LiveData<Integer> getStatus() {
        return this.mStatus;
    }
    public LiveData<List<BaseBoard>> getBoards() {
        return this.mBoardList;
    }

    public LiveData<List<Mower>> getMowers() {
        return garageRepository.getRobotList();
    }

    @Override
    public int getProgramId() {
        return mProgramId;
    }

    @Override
    public String getBoardType() {
        // Needs mRobot from buildRobotFromProgramId; before that, or after the factory returned
        // null, mRobot is null.
        return mRobot.getMotherboardType();
    }

    public boolean isUpdating() {
        return mStatus.getValue()==DetectStatus.UPDATING;
    }

    /**
     * Runs on btExecutor. Posts STARTED, then asks the board for its version; any exception
     * disconnects and posts DETECT_ERROR.
     */
    private void inquiryRobot(){

        try {
            postStatus(DetectStatus.STARTED);
            if(mClient==null || !mClient.isConnectedOrConnecting()) {
                mConnectionStatus.postValue(ConnectionStatus.CONNECTION_ERROR);
                return;
            }
            // The reply's idRep packs the program id and the software release; a null reply means
            // the board did not answer.
            Boot.Version mObject = mClient.getCommunicationChannel().command(new Boot.Version(),5);
            if(mObject==null) {
                postStatus(DetectStatus.NO_REPLY);
                return;
            }

            int mBoardVersion = mObject.idRep;
            // Example: idRep 0x2A001234 gives program id 0x2A (42) from the top byte; detect()
            // runs only if checkRobotInstance accepts that id.
            buildRobotFromProgramId(getProgramId(mBoardVersion));
            if(checkRobotInstance(getProgramId(mBoardVersion))) detect();


        } catch (Exception e) {
            e.printStackTrace();
            disconnectClient();
            postStatus(DetectStatus.DETECT_ERROR);
        }
    }

    protected int getProgramId(int mBoardVersion) {
        // The unsigned shift keeps the top byte positive: 0x8A000000 yields 0x8A (138), not a
        // negative number.
        return (mBoardVersion >>> 24) & 0xFF;
    }

    protected int getSoftwareRelease(int mBoardVersion){
        // Low 16 bits only; for example 0x2A001234 gives 0x1234 (4660).
        return (mBoardVersion & 0xFFFF);
    }

    public abstract void detect();

    @Override
    public void onDeviceConnected(String address, String name) {
        super.onDeviceConnected(address, name);
        // LOGIN is set by login or loginWith just before reconnecting, so this branch finishes a
        // login instead of starting a new detection; it runs on btExecutor because the login
        // command waits for the reply.
        if(mStatus.getValue()== DetectStatus.LOGIN) {
          btExecutor.execute(()->{
            // After a successful login the garage decides: a known address gives DETECTED,
            // otherwise ROBOT_REGISTRATION.
            if (!login(_mower.password))
                postStatus(DetectStatus.ROBOT_NOT_AUTHENTICATED);
            else if (isRobotInGarage())
                postStatus(DetectStatus.DETECTED);
            else {
                postStatus(DetectStatus.ROBOT_REGISTRATION);
            }
            });
        } else {
            // Any other connection starts a fresh detection with an empty board list.
            initBoardList();
            btExecutor.execute(this::inquiryRobot);
        }
    }


    protected void buildRobotFromProgramId(int mProgramId) {
        // The program id is narrowed to a byte for the factory; a null result is reported as
        // UNKNOWN_ROBOT by checkRobotInstance.
        mRobot = RobotFactoryHelper.create((byte) mProgramId, mClient.getCommunicationChannel(),this,firmwareManager,null);
        if( mRobot!=null) mRobot.enableReport( this.mReportEnabled);
    }


    private boolean checkRobotInstance(int mProgramId) {
        // Utility program ids are accepted without a profile; any other id needs a matching model
        // in profileRepository.
        if (mRobot != null && ProgramID.contain(ProgramID.UTILITY_IDS, (byte) mProgramId)) {
            return true;
        } else {
          if(mRobot!=null &&profileRepository.findRobotByProgramId(mProgramId)){
            return true;
          }
          postStatus(DetectStatus.UNKNOWN_ROBOT);
          return false;
        }
    }



    public boolean canReplaceBoard(){
        // A board may be replaced when it is virgin or has never worked, and a Robot4000 must also
        // carry no factory serial. Example: a non-virgin Robot4000 that never worked but holds
        // serial "X" returns false.
        boolean isVirginBoard = mRobot.isVirgin();
        boolean hasAlreadyBeenInOperation = mRobot.hasWorked(); //Has robot work?

        if (mRobot instanceof Robot4000) {
            String mBuildSerialFromClient = ((Robot4000) mRobot).getFactorySerial();
            boolean hasSerialBuiltInArbitrage = mBuildSerialFromClient != null
                    && mBuildSerialFromClient.length() > 0;

            return (isVirginBoard || !hasAlreadyBeenInOperation) && !hasSerialBuiltInArbitrage;
        }

        return isVirginBoard || !hasAlreadyBeenInOperation;

    }



    @Override
    public void onDetectCompleted(List<BaseBoard> mBoards) {
        // Disconnects first, because the next steps (login, serial entry, update) open a new
        // connection through connectWith.
        disconnect();
        mProgramId=mRobot.getProgramId();
        mConfigVersion=mRobot.getConfigMap()!=null?mRobot.getConfigMap().getConfigVersion():0;
        Mower currentMower = mowerLive.getValue();
        // _mower is the garage entry when one exists, otherwise a new Mower to fill in during
        // registration.
        _mower= currentMower !=null? currentMower :new Mower();
        //Check data between Client and robot
        if(currentMower !=null&& !compareDetectedDataWithGarageData()) return;
        if(currentMower !=null){
            //If config detected from Client is a utilities program
            mProgramId= currentMower.programId; //use programId for id mapped in database
            if (ProgramID.contain(ProgramID.UTILITY_IDS, (byte) mRobot.getProgramId())) {
               postStatus(DetectStatus.TO_UPDATE);
               return;
            }
        }
        // Unknown mower: a utility program needs an update first, a model that supports login must
        // authenticate, and any other goes to registration.
        if(currentMower ==null){
            if (ProgramID.contain(ProgramID.UTILITY_IDS, (byte) mProgramId))
                postStatus(DetectStatus.TO_UPDATE);
            else {
              if(robotNeedsLogin())
                  postStatus(DetectStatus.ROBOT_NOT_AUTHENTICATED);
              else
                  postStatus(DetectStatus.ROBOT_REGISTRATION);
            }
            return;
        }
        //Check data between Client and robot
        if(!compareDetectedDataWithGarageData()) return;
        if (robotNeedsLogin() ) {
            // loginWith posts LOGIN and reconnects; onDeviceConnected then performs the actual
            // login.
            loginWith(_mower.password);
        } else
            postStatus(DetectStatus.DETECTED);

    }



    @Override
    public synchronized void onDetectBoardStart(BaseBoard board) {
        Log.d("DetectViewModel", "onDetectBoardStart " + board);
        // Builds a new list each time instead of changing the old one, so observers holding the
        // previous list never see it change.
        board.updateWithContext(getApplication());
        List<BaseBoard> newBoardList = new ArrayList<>();
        List<BaseBoard> items = mLatestBoards;
        if (items != null) newBoardList.addAll(items);
        newBoardList.add(board);
        mLatestBoards = newBoardList;
        mBoardList.postValue(newBoardList);
    }

    @Override
    public void onDetectUnsupportedBoard() { postStatus(DetectStatus.UNSUPPORTED_CONFIG); }

    @Override
    public void onDetectError(int errorCode) {
        postStatus(DetectStatus.DETECT_ERROR);
    }


    @Override
    public void onUpdateCompleted(BaseRobot mRobot) {
        btExecutor.execute(this::inquiryRobot);
    }

    @Override
    public void onUpdateFailed() {
        postStatus(DetectStatus.UPDATE_ERROR);
        // Clears the boards so a later detection starts from an empty list.
        initBoardList();
    }

    @Override
    public void onUpdateConfigNotSupported() {
        postStatus(DetectStatus.UNSUPPORTED_CONFIG);
    }


    /**
     * Arbitrage Factory Serial
     */
    public boolean hasBuiltInSerial() {
        // Only Robot4000-family program ids carry a factory serial; getSerial and
        // updateRobotSerial cast mRobot to Robot4000 only after this check.
        return mRobot!=null && ProgramID.contain(ProgramID.ROBOT4000_IDS,(byte)mRobot.getProgramId());
    }
    public String getSerial() {
        return hasBuiltInSerial()?((Robot4000)mRobot).getFactorySerial():null;
    }
    public String getBoardSerial() {
        return mRobot.getMotherboardSerial();
    }


    public void validateRobot(){
        Log.d(TAG," Serial -> "+getSerial());
        // A missing or empty serial on a Robot4000 blocks completion with INVALID_SERIAL.
        if(hasBuiltInSerial() && (getSerial()==null || (getSerial().isEmpty()))){
            postStatus(DetectStatus.INVALID_SERIAL);
        } else {
          postStatus(DetectStatus.COMPLETED);
        }
    }

    public void setSerial(String serial) {
        // Ignored for robots without a built-in serial. The status stays INVALID_SERIAL while
        // reconnecting, so onDeviceConnected starts a new inquiry rather than a login.
        if (!hasBuiltInSerial()) return;
        mFactorySerial = serial;
        setStatus(DetectStatus.INVALID_SERIAL);
        connectWith(mBtAddress.getValue());
    }

  private void  updateRobotSerial() {
    if(hasBuiltInSerial())
      ((Robot4000) mRobot).updateConfigWithSerial(mFactorySerial);
  }

  protected boolean compareBoardSerial(String dbBoardSerial,String robotBoardSerial){
    // Case-insensitive match, so "AB12" equals "ab12"; two nulls count as equal, exactly one null
    // does not.
    if (dbBoardSerial != null && robotBoardSerial != null) {
      return dbBoardSerial.toLowerCase().contentEquals(robotBoardSerial.toLowerCase());
    } else return dbBoardSerial==null && robotBoardSerial==null;
  }

  protected boolean compareDetectedDataWithGarageData(){
    // Utility program ids skip the comparison entirely; otherwise the checks run in the order
    // board serial, program id, Bluetooth address, and only the first mismatch is posted.
    if( ProgramID.contain(ProgramID.UTILITY_IDS, (byte) mProgramId)) return true;
        Mower mStoredMower = mowerLive.getValue();
        if(mStoredMower==null) return false;

        if(!compareBoardSerial(mStoredMower.boardSerial ,mRobot.getMotherboardSerial())){
            postStatus(DetectStatus.ROBOT_MISMATCH);
            return false;
        } else if(mProgramId != mStoredMower.programId) {
            postStatus(DetectStatus.ROBOT_PROGRAMID_MISMATCH);
            return false;
        } else if(!mBtAddress.getValue().equals(mStoredMower.btAddress)){
            postStatus(DetectStatus.ROBOT_BT_MISMATCH);
            return false;
        }

        return true;
    }

    @Override
    public void onFactorySerialUpdated() {
        Log.d(TAG,"onFactorySerialUpdated");
        // The serial accepted by the robot is copied into the local config before the status is
        // posted, then the link is closed.
        updateRobotSerial();
        postStatus(DetectStatus.SERIAL_UPDATED);
        disconnectClient();
    }

    @Override
    public void onFactorySerialError() {
        Log.d(TAG,"onFactorySerialError");
        postStatus(DetectStatus.SERIAL_UPDATED_ERROR);
        disconnectClient();
    }


    /**
     * Must be called on the main thread because of setValue; stores the password on _mower and
     * reconnects, so onDeviceConnected sees LOGIN.
     */
    public void login(String code,boolean save) {
        this.mSavePassword = save;
        _mower.password = code;
        setStatus(DetectStatus.LOGIN);
        connectWith(mBtAddress.getValue());
    }

    /**
     * Same as login without changing mSavePassword; postValue lets it run from a background
     * thread.
     */
    private void loginWith(String code) {
        _mower.password = code;
        postStatus(DetectStatus.LOGIN);
        connectWith(mBtAddress.getValue());
    }

    private boolean login(String password) {
        // A null password, or a program id outside the three supported families, makes the login
        // fail.
        if (password != null) {
            if (ProgramID.contain(ProgramID.ROBOT4000_IDS, (byte) mRobot.getProgramId()))
                return loginRobot4000(password);
            else if (ProgramID.contain(ProgramID.DIY_ids, (byte) mRobot.getProgramId()))
                return loginDIY(password);
            else if (ProgramID.contain(ProgramID.L60V2018_ids, (byte) mRobot.getProgramId()))
                return loginL60(password);
        }
        return false;
    }

    private boolean loginRobot4000(String password) {
        Backend.Login mObject=null;
        try {
            // The password must be a decimal number from -32768 to 32767, otherwise Short.valueOf
            // throws NumberFormatException and the login fails. Success means a
            // reply with resultRep equal to 1.
            mObject = mClient.getCommunicationChannel().command(new Backend.Login(Short.valueOf(password)));
        } catch (InstantiationException | IllegalAccessException |NullPointerException | NumberFormatException e) {
            e.printStackTrace();
        }
        return mObject!=null && mObject.resultRep.equals((byte) 1);
    }

    private boolean loginDIY(String password) {
        RemoteDIY.Login mObject=null;
        try {
            // Same password range as loginRobot4000: a value outside -32768 to 32767 fails to
            // parse and the result is false.
            mObject = mClient.getCommunicationChannel().command(new RemoteDIY.Login(Short.valueOf(password)));
        } catch (InstantiationException | IllegalAccessException | NumberFormatException e) {
            e.printStackTrace();
        }
        return mObject!=null && mObject.resultRep.equals((byte)1);
    }

    /**
     * Login to L60 Test service.
     */
    private boolean loginL60(String password) {
        RemoteL60.Login mObject=null;
        // With no client or channel the login fails.
        if(mClient!=null && mClient.getCommunicationChannel()!=null){
            Client mL60TestService = mClient.getCommunicationChannel();
            byte defaultService = mL60TestService.getService();
            // The L60 login goes through the remote service, so the channel's service is switched
            // for this one command and restored afterwards, also after a caught exception.
            mL60TestService.setService(ClientService.REMOTE_SERVICE);
            try {
                mObject = mL60TestService.command(new RemoteL60.Login(Short.valueOf(password)));
            } catch (InstantiationException | IllegalAccessException | NumberFormatException e) {
                e.printStackTrace();
            }
            mL60TestService.setService(defaultService);

        }
        return mObject!=null && mObject.resultRep.equals((byte) 1);
    }

    public boolean robotNeedsLogin(){
      // Uses mProgramId, which onDetectCompleted replaces with the stored program id for known
      // mowers.
      return ProgramID.contain(ProgramID.LOGIN_SUPPORT_MOWER,(byte)mProgramId);
    }

    public static final class Factory extends ViewModelProvider.NewInstanceFactory {

        final ProfileRepository profileRepository;
        final Application application;
        final GarageRepository garageRepository;
        final ExecutorService btExecutor;
        final FirmwareManager firmwareManager;

        public Factory(Application mApplication, ProfileRepository mProfileRepo,GarageRepository mGarageRepo,ExecutorService btExecutor,FirmwareManager mFwManager) {
            application =mApplication;
            profileRepository=mProfileRepo;
            garageRepository=mGarageRepo;
            this.btExecutor = btExecutor;
            this.firmwareManager=mFwManager;
        }

        @SuppressWarnings("unchecked")
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {

            // Only DetectViewModel can be created; any other class throws
            // IllegalArgumentException.
            if (modelClass.getCanonicalName().equals(DetectViewModel.class.getCanonicalName())) {
                return (T) new DetectViewModel(application, profileRepository,garageRepository,btExecutor,firmwareManager);
            }
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
    }


    public abstract void save();


    protected Mower _mower;
    // Will emit Mower when the garage table mutate.
    // Mower may be null
    public final LiveData<Mower> mowerLive = Transformations.switchMap(mBtAddress,btAddress->{
        LiveData<Mower> mLiveMower= garageRepository.getRobotByBtAddress(btAddress);
        Mower mMower = mLiveMower.getValue();
        if(mMower!=null) {
          _mower =mMower;
        } else _mower=new Mower();
        return mLiveMower;
    });




}
