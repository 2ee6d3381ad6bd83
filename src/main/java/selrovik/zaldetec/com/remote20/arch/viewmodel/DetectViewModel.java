/*
 * Runs the detect-and-register flow for a robot. detect() queues a fast detection on the Bluetooth
 * executor, and onDetectCompleted keeps the revision the robot reports. save(), save(String) and
 * saveImei() copy program id, Bluetooth address, revision, serials and an optional password into
 * the shared _mower record, then persist it through the garage repository. Each persist ends in
 * complete(), which posts the next DetectStatus step. The discard flags decide which steps are
 * skipped on later calls, so calling save again moves the flow forward one step.
 */
package selrovik.zaldetec.com.remote20.arch.viewmodel;

import it.valsavik.ambrogiolibrary.programmers.FirmwareManager;
import it.valsavik.ambrogiolibrary.programmers.ProgramID;
import it.valsavik.ambrogiolibrary.robots.modelli.Robot4000;
import it.valsavik.ambrogiolibrary.robots.programmers.autodetect.BaseRobot;
import it.valsavik.ambrogiolibrary.robots.programmers.board.BaseBoard;

import java.util.List;
import java.util.concurrent.ExecutorService;

import selrovik.zaldetec.com.remote20.Application;
import selrovik.zaldetec.com.remote20.Utils.PresfManager;
import selrovik.zaldetec.com.remote20.arch.repo.GarageRepository;
import selrovik.zaldetec.com.remote20.arch.repo.ProfileRepository;
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;

public class DetectViewModel extends BaseRobotViewModel {
    /**
     * Firmware revision that _save writes into the mower; it comes from mRobot after detection or
     * from setRevision.
     */
    int sw_revision = 0;
    /**
     * Flags that let complete() skip steps: complete() sets discardAlert itself and sets
     * discardConnect after the optional connect offer, while discardUpdate and discardWizard
     * change only through their setters.
     */
    boolean discardUpdate = false, discardConnect = false, discardWizard = false, discardAlert = false;

    public DetectViewModel(Application application, ProfileRepository repository,
                           GarageRepository garageRepository, ExecutorService extService, FirmwareManager fManager) {
        super(application, repository, garageRepository, extService, fManager);
    }

    @Override
    public  void detect() {
        // Without a robot nothing is queued and no status is posted; the board list is reset
        // before the detection task goes onto btExecutor.
        if(mRobot != null) {
            initBoardList();
            btExecutor.execute(mRobot.fastDetectRunnable());
        }
    }

    @Override
    public void onDetectCompleted(List<BaseBoard> boardList) {
        super.onDetectCompleted(boardList);
        // If there is no robot the revision falls back to 0, and complete() later compares this
        // value with the default firmware revision.
        sw_revision = mRobot != null ? mRobot.getRevision() : 0;
    }

    public void setRevision(int revision) {
        sw_revision = revision;
    }

    @Override
    public void onUpdateCompletedWithErrors(BaseRobot robot) {
        // An update that ended with errors takes the same path as one that succeeded.
        onUpdateCompleted(robot);
    }

    /**
     * Only fills _mower and does not persist it; every caller stores it through garageRepository
     * afterwards. The password is cleared unless mSavePassword is set, and a factory serial is
     * read only from a Robot4000.
     */
    void _save() {
        _mower.programId = mProgramId;
        _mower.btAddress = mBtAddress.getValue();
        _mower.revision = sw_revision;
        if(mRobot != null)
            _mower.boardSerial = mRobot.getMotherboardSerial();
        if(!mSavePassword)
            _mower.password = null;
        if(mRobot != null && mRobot instanceof Robot4000) {
            Robot4000 r = (Robot4000)mRobot;
            _mower.factorySerial = r.getFactorySerial();
        }
    }

    @Override
    public void updateGarageData() {
    }

    private void updateRobotData() {
    }

    private void saveNewRobot() {
    }

    public void save(String mowerName) {

        // A null or empty name falls back to the model name that the profile repository gives for
        // mProgramId.
        String name = mowerName != null && !mowerName.isEmpty() ? mowerName : profileRepository.getModelInfo(mProgramId).name;
        _mower.name = name;

        _save();
        // addRobot stores _mower as a new entry, whereas save() and saveImei() call updateMower on
        // an existing one.
        garageRepository.addRobot(_mower);
        // The first complete() after saving posts the security alert; later steps follow on later
        // calls.
        complete();
    }

    public void setDiscardUpdate(boolean discardUpdate) {
        this.discardUpdate = discardUpdate;
    }

    public void setDiscardConnect(boolean discardConnect) {
        this.discardConnect = discardConnect;
    }

    public void setDiscardWizard(boolean discardWizard) {
        this.discardWizard = discardWizard;
    }

    public void saveImei(String imeiNumber) {
        // A null IMEI skips saving, but complete() still runs, so the flow moves on either way.
        if(imeiNumber != null) {
            // Setting an IMEI also turns connect on for this mower.
            _mower.connectInfo.imeiAddress = imeiNumber;
            _mower.connectInfo.enabled = true;
            _save();
            garageRepository.updateMower(_mower);
        }
        complete();
    }

    /**
     * The first call always posts SHOW_SECURITY_ALERT and sets discardAlert. Later calls check update, optional
     * connect, connect and wizard in that order, and post COMPLETED when none of them applies.
     */
    private void complete() {

        // get firmwares
        mFirmwares = profileRepository.getDefaultFirmware(mProgramId);
        MowerBindingModel bModel = new MowerBindingModel(_mower);
        if(_mower != null) {
            if(!discardAlert) {
                discardAlert = true;
                postStatus(DetectStatus.SHOW_SECURITY_ALERT);
            } else {
                // Example: a saved revision of 10 against a default firmware revision of 12 posts
                // UPDATE_AVAILABLE, unless discardUpdate is set or the binding model reports no
                // update; equal revisions fall through to the connect checks.
                if(mFirmwares != null &&
                        _mower.revision != mFirmwares.getRevision() &&
                        !discardUpdate &&
                        bModel.getUpdateAvailable()) {
                    postStatus(DetectStatus.UPDATE_AVAILABLE);
                } else if (ProgramID.contain(ProgramID.OPTIONAL_CONNECT_MOWER, (byte) _mower.programId) &&
                        !discardConnect) {
                    // discardConnect is set after CONNECT_MAYBE_AVAILABLE, so the optional connect step is offered only
                    // once. CONNECT_AVAILABLE leaves the flag alone, so it repeats until
                    // setDiscardConnect(true) is called.
                    postStatus(DetectStatus.CONNECT_MAYBE_AVAILABLE);
                    discardConnect = true;
                } else if (ProgramID.contain(ProgramID.CONNECT_MOWER, (byte) _mower.programId) &&
                        !discardConnect) {
                    postStatus(DetectStatus.CONNECT_AVAILABLE);
                } else if (ProgramID.contain(ProgramID.WIZARD_MOWER, (byte) _mower.programId) &&
                        !discardWizard) {
                    postStatus(DetectStatus.WIZARD_AVAILABLE);
                } else {
                    // Reached once the alert has been shown and every later step is discarded or
                    // does not apply to this program id.
                    postStatus(DetectStatus.COMPLETED);
                }
            }
        } else {
            // A missing mower record is reported as a detection error.
            postStatus(DetectStatus.DETECT_ERROR);
        }
    }

    @Override
    public void save() {
        // Unlike save(String), this updates an existing garage entry instead of adding a new one.
        _save();
        garageRepository.updateMower(_mower);
        complete();
    }

    @Override
    public void onDeviceConnected(String name, String address) {
        super.onDeviceConnected(name, address);
    }

    public void selectCurrentMower() {
        // Stores this mower's robot_id as the selected robot in PresfManager.
        PresfManager.getInstance().setSelectedRobot(_mower.robot_id);
    }
}
