/*
 * Drive client for L60 boards, following the same detect, version check and login flow as the DIY
 * client. The login and version queries run with the client switched to REMOTE_SERVICE, and the
 * previous service is restored afterwards. It accepts protocol versions up to 2. Charge is sent as
 * 'C', and the client reports no spiral support.
 */
package selrovik.zaldetec.com.remote20.drive;

import android.util.Log;

import it.valsavik.ambrogiolibrary.communication.Client;
import it.valsavik.ambrogiolibrary.communication.ClientService;
import it.valsavik.ambrogiolibrary.communication.protocol.l60.RemoteL60;
import it.valsavik.ambrogiolibrary.robots.programmers.board.BaseBoard;

import java.util.List;

import selrovik.zaldetec.com.remote20.arch.repo.GarageRepository;
import selrovik.zaldetec.com.remote20.arch.room.entities.Mower;
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;

public class DriveClientL60 extends DriveClientBase<L60DriveImpl> {

    DriveClientL60(MowerBindingModel mMower, Client client, GarageRepository garageRepository) {
        super(mMower, client, garageRepository);
        mDriveImpl = new L60DriveImpl(mClient, mMower.getPassword());
    }

    @Override
    public void onDetectCompleted(List<BaseBoard> supportedBoards) {
        Log.d("DriveL60", String.format(" %d - %d ", mMower.getProgramId(), mRobot.getProgramId()));
        // check that the program id of the robot is the same of the program saved
        if (mMower.getProgramId() == mRobot.getProgramId()) {
            // check the login to the system, show auth dialog if necessary
            login(mMower.getPassword(), false);
        } else {
            // Mismatched program ids skip the login and notify the presenter instead.
            onRobotBtMismatch();
        }
    }


    /**
     * True only for a reply whose resultRep is 1; a null password or a failed command build gives
     * false, and a non-numeric or out-of-short-range password throws from Short.valueOf.
     */
    private boolean login(final String password) {
        boolean result = false;
        if (password != null) {
            RemoteL60.Login req = null;
            try {
                req = mClient.command(new RemoteL60.Login(Short.valueOf(password)));
            } catch (InstantiationException | IllegalAccessException e) {
                e.printStackTrace();
            }
            if (req != null) {
                if (req.resultRep.equals((byte) 0x01)) {
                    result = true;
                }
            }
        }
        return result;
    }

    public void login(String password, boolean savePassword) {
        // switch service for the login, restored at the end
        byte service = mClient.getService();
        mClient.setService(ClientService.REMOTE_SERVICE);
        RemoteL60.GetVersion versionReq = getProtocolVersion();
        // A null reply or a version above 2 ends in the update-needed notification; versions 0 to
        // 2 go on to the login.
        if (versionReq != null && versionReq.versionRep <= 2) {
            if (login(password)) {
                if (savePassword) {
                    mMower.setPassord(password);
                    Mower modMower = mMower.getMower();
                    garageRepository.updateMower(modMower);
                }
                // Set before enable(), which starts the send timer only when authenticated.
                mAuthenticated = true;
                mDriveImpl.mPassword = password;
                onRobotReadyToBeDriven();
                enable();
            } else {
                mAuthenticated = false;
                notifyRobotNeedsAuth();
            }
        } else {
            notifyApplicationUpdateNeeded();
        }
        // Restored on every normal return, whichever branch was taken.
        mClient.setService(service);
    }

    private RemoteL60.GetVersion getProtocolVersion() {
        // Saves and restores on its own, so when called inside login the service it restores is
        // the REMOTE_SERVICE that login set.
        byte service = mClient.getService();
        mClient.setService(ClientService.REMOTE_SERVICE);
        RemoteL60.GetVersion req = null;
        try {
            req = mClient.command(new RemoteL60.GetVersion());
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }
        mClient.setService(service);
        return req;
    }

    @Override
    public void goHomeWork() {
        sendCommand('P');
    }

    @Override
    public void goToCharge() {
        sendCommand('C');
    }

    @Override
    public void spiral() {
        sendCommand('S');
    }

    public void setStatusListener(L60DriveImpl.OnStatusListener listener) {
        mDriveImpl.setStatusListener(listener);
    }

    public void removeStatusListener(){
        mDriveImpl.removeStatusListener();
    }

    @Override
    public void authenticate() {

    }

    @Override
    public boolean hasSpiral() {
        // Overrides the base class's true, though spiral() above still queues 'S'.
        return false;
    }

}
