/*
 * Drive client for DIY boards. After detection confirms that the robot reports the saved program
 * id, it queries the RemoteDIY protocol version. For version 1 or lower it logs in with the
 * password parsed as a short. Success marks the client authenticated, hands the password to
 * DIYDriveImpl, notifies the presenter and starts the send timer; a rejected login asks the
 * presenter for credentials, and a missing or newer version reports that an update is needed.
 * Home, charge and spiral are queued as the one-shot commands 'P', 'H' and 'S' for the next tick.
 */
package selrovik.zaldetec.com.remote20.drive;

import android.util.Log;

import it.valsavik.ambrogiolibrary.communication.Client;
import it.valsavik.ambrogiolibrary.communication.protocol.diy.protocols.RemoteDIY;
import it.valsavik.ambrogiolibrary.robots.programmers.board.BaseBoard;

import java.util.List;

import selrovik.zaldetec.com.remote20.arch.repo.GarageRepository;
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;

public class DriveClientDIY extends DriveClientBase<DIYDriveImpl> {

    DriveClientDIY(MowerBindingModel mMower, Client client, GarageRepository garageRepository) {
        super(mMower, client, garageRepository);
        mDriveImpl = new DIYDriveImpl(mClient, mMower.getPassword());
    }

    @Override
    public void onDetectCompleted(List<BaseBoard> supportedBoards) {
        Log.d("DriveDIY", String.format(" %d - %d ", mMower.getProgramId(), mRobot.getProgramId()));
        // check that the program id of the robot is the same of the program saved
        if (mMower.getProgramId() == mRobot.getProgramId()) {
            // check the login to the system, show auth dialog if necessary
            login(mMower.getPassword(), false);
        } else {
            // The robot's program id differs from the stored mower's, so the presenter is told of
            // the mismatch instead of logging in.
            onRobotBtMismatch();
        }
    }

    /**
     * Returns true only when a reply arrives whose resultRep equals 1. A null password, a command
     * that cannot be built, or any other result gives false. Short.valueOf throws
     * NumberFormatException for text that is not an integer in −32768..32767, and nothing here
     * catches it.
     */
    private boolean login(final String password) {
        boolean result = false;
        if (password != null) {
            RemoteDIY.Login req = null;
            try {
                req = mClient.command(new RemoteDIY.Login(Short.valueOf(password)));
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
        RemoteDIY.GetVersion versionReq = getProtocolVersion();
        // A null reply, when the command could not be built, counts the same as a version above 1
        // and leads to the update-needed notification.
        if (versionReq != null && versionReq.versionRep <= 1) {
            if (login(password)) {
                if (savePassword) {
                    // Saving is done only when asked and only after the robot accepted the
                    // password, then persisted through the repository.
                    mMower.setPassord(password);
                    garageRepository.updateMower(mMower.getMower());
                }
                // Must be set before enable(), which only starts the timer for an authenticated
                // client.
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
    }

    private RemoteDIY.GetVersion getProtocolVersion() {
        RemoteDIY.GetVersion req = null;
        try {
            req = mClient.command(new RemoteDIY.GetVersion());
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }
        return req;
    }

    @Override
    public void goHomeWork() {
        sendCommand('P');
    }

    @Override
    public void goToCharge() {
        sendCommand('H');
    }

    @Override
    public void spiral() {
        sendCommand('S');
    }

    public void setDIYStatusListener(DIYDriveImpl.OnDIYStatusListener listener) {
        mDriveImpl.setDIYStatusListener(listener);
    }

    public void removeDIYStatusListener(){
        mDriveImpl.removeDIYStatusListener();
    }

    @Override
    public void authenticate() {

    }

    @Override
    public boolean hasSpiral() {
        return true;
    }

}
