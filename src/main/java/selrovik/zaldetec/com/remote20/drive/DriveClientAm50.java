/*
 * Runs an AM50 drive session that has no authentication exchange. The client is authenticated from
 * construction. After detection, a matching program id reports the robot ready and enables
 * driving, while a mismatch reports a Bluetooth mismatch. Enabling first switches the client to
 * its remote service.
 */
package selrovik.zaldetec.com.remote20.drive;

import androidx.annotation.NonNull;

import it.valsavik.ambrogiolibrary.communication.Client;
import it.valsavik.ambrogiolibrary.communication.ClientService;
import it.valsavik.ambrogiolibrary.robots.programmers.board.BaseBoard;

import java.util.List;

import selrovik.zaldetec.com.remote20.arch.repo.GarageRepository;
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;

public class DriveClientAm50 extends DriveClientBase<Am2000DriveImpl> {

    byte mRemoteProtocolVersion;

    DriveClientAm50(@NonNull MowerBindingModel mower, @NonNull Client client, GarageRepository garageRepository) {
        super(mower, client, garageRepository);
        mDriveImpl = new Am2000DriveImpl(mClient);
        // Set at construction because no login step exists for this model.
        mAuthenticated = true;
    }

    @Override
    public boolean hasSpiral() {
        // The byte defaults to 0, giving false; only a value above 1 reports spiral support.
        return mRemoteProtocolVersion > 1;
    }

    @Override
    public void onDetectCompleted(List<BaseBoard> boards) {
        if(mMower.getProgramId() ==  mRobot.getProgramId()) {
            onRobotReadyToBeDriven();
            enable();
        } else {
            onRobotBtMismatch();
        }
    }

    @Override
    public void enable() {
        // The remote service is selected before the base enable runs.
        mClient.setService(ClientService.REMOTE_SERVICE);
        super.enable();
    }

    public void goHomeWork() {
        sendCommand('P');
    }
    public void goToCharge() {
        sendCommand('H');
    }
    public void spiral() {
        sendCommand('S');
    }

    @Override
    public void authenticate() {
    }

}
