/*
 * Runs an AM2000 drive session. After board detection it checks that the connected robot's program
 * id matches the stored mower, then pairs through AuthUtility.PairAuth with itself as the
 * callback. A failed or required authentication raises a needs-authentication notice. Success
 * records the robot's protocol version, releases the pairing helper and reports the robot ready.
 * The command methods send single-character codes through sendCommand.
 */
package selrovik.zaldetec.com.remote20.drive;

import androidx.annotation.NonNull;

import it.valsavik.ambrogiolibrary.commonutilities.AuthUtility;
import it.valsavik.ambrogiolibrary.communication.Client;
import it.valsavik.ambrogiolibrary.robots.programmers.board.BaseBoard;

import java.util.List;

import selrovik.zaldetec.com.remote20.arch.repo.GarageRepository;
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;

public class DriveClientAm2000 extends DriveClientBase<Am2000DriveImpl> implements AuthUtility.IAuthMower {

    AuthUtility.PairAuth mAuth;

    /**
     * Stays 0 until onAuthSuccess copies it from the pairing, so spiral support shows only after
     * authentication; for example, 2 gives true and 1 gives false.
     */
    byte mRemoteProtocolVersion;

    DriveClientAm2000(@NonNull MowerBindingModel mower, @NonNull Client client, GarageRepository garageRepository) {
        super(mower, client, garageRepository);
        mDriveImpl = new Am2000DriveImpl(mClient);
    }

    @Override
    public boolean hasSpiral() {
        return mRemoteProtocolVersion > 1;
    }

    @Override
    public void onDetectCompleted(List<BaseBoard> boards) {
        if(mMower.getProgramId() ==  mRobot.getProgramId()) {
            mAuth = new AuthUtility.PairAuth();
            // mAuth is created only here, so authenticate() and the auth callbacks depend on this
            // branch having run first.
            mAuth.pair(mClient, this);
        }else {
            onRobotBtMismatch();
        }
    }

    @Override
    public void onNeedsApplicationUpdate() {
        mView.onApplicationUpdateNeeded();
    }

    @Override
    public void onNeedsAuthentication() {
        notifyRobotNeedsAuth();
    }

    @Override
    public void onAuthSuccess() {
        mAuthenticated = true;
        mRemoteProtocolVersion = mAuth.getProtocolVersion();
        // The version is read before destroy releases the helper.
        mAuth.destroy();
        onRobotReadyToBeDriven();
    }

    @Override
    public void onUnsupportedAuthentication() {
        //Not supported
    }

    @Override
    public void onAuthCancelled() {
        mAuth.destroy();
    }

    public void authenticate() {
        mAuth.pair(mClient, this);
    }

    @Override
    public void onAuthFailed() {
        // A failed attempt is treated like a fresh request, so the user is prompted again rather
        // than the session ending.
        onNeedsAuthentication();
    }

    @Override
    public void onAuthNoReply() {
        onRobotNoReply();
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

}
