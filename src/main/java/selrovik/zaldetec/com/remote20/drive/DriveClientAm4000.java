/*
 * Runs an AM4000 drive session over a Client using backend protocol objects. After detection, a
 * matching program id triggers a login with the PIN stored on the mower. Login first asks the
 * robot for its backend version, and an unsupported version raises an app-update notice instead of
 * a login. An accepted PIN marks the session authenticated, optionally writes the PIN back through
 * the garage repository, reports ready and enables driving. A rejected PIN raises a
 * needs-authentication notice. Timed work and charge requests go straight to the Am4000 protocol
 * implementation.
 */
package selrovik.zaldetec.com.remote20.drive;

import android.util.Log;

import androidx.annotation.NonNull;

import it.valsavik.ambrogiolibrary.communication.Client;
import it.valsavik.ambrogiolibrary.communication.protocol.NotificationRepository;
import it.valsavik.ambrogiolibrary.communication.protocol.ProtocolObj;
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.protocols.v2.Backend;
import it.valsavik.ambrogiolibrary.robots.programmers.board.BaseBoard;

import java.util.List;

import selrovik.zaldetec.com.remote20.arch.repo.GarageRepository;
import selrovik.zaldetec.com.remote20.arch.room.entities.Mower;
import selrovik.zaldetec.com.remote20.arch.viewmodel.am4000.StatusNtfTable;
import selrovik.zaldetec.com.remote20.bindingmodels.ChargeUntil;
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;
import selrovik.zaldetec.com.remote20.bindingmodels.WorkUntil;

public class DriveClientAm4000 extends DriveClientBase<DriveProtocolImpl.Am4000> implements NotificationRepository.NotificationListener {


    DriveClientAm4000(@NonNull MowerBindingModel mower, @NonNull Client client, GarageRepository garageRepository) {
        super(mower, client, garageRepository);
        mDriveImpl = new Am4000DriveImpl(client);
        // Subscribes this listener on the client for the status notifications described by
        // StatusNtfTable.
        if(mClient != null)
            mClient.addSubscription(this, new StatusNtfTable());
    }

    @Override
    public void onDetectCompleted(List<BaseBoard> boards) {
        Log.d("DriveAM4000", String.format(" %d - %d ",mMower.getProgramId(),mRobot.getProgramId() ));
        if(mMower.getProgramId() ==  mRobot.getProgramId()) {
            // savePin is false because the PIN already comes from the stored mower.
            login(this.mMower.getPassword(), false);
        } else {
            onRobotBtMismatch();
        }
    }

    /**
     * Returns true only for a non-null PIN that the robot accepts with resultRep 0x1.
     * A non-numeric PIN or one outside -32768..32767 makes Short.valueOf throw
     * NumberFormatException, and the login fails.
     */
    private boolean login(String pin) {
        Backend.Login res = null;
        boolean result = true;
        if(pin != null) {
            try {
                res = mClient.command(new Backend.Login(Short.valueOf(pin)));
            } catch (InstantiationException | IllegalAccessException | NumberFormatException e) {
                result = false;
                e.printStackTrace();
            }
            // Covers a null reply and the exception path, where res stays null; any reply code
            // other than 0x1 counts as a rejection.
            if(res == null || !res.resultRep.equals((byte) 0x1)) {
                result = false;
            }
        }else {
            result = false;
        }
        return result;
    }

    private boolean isSupportedProtocol() {
        Backend.GetVersion version = getBackendVersion();
        boolean result = false;
        if(version != null) {
            // With the current version fixed at 2, this branch applies: a robot reporting 0, 1 or
            // 2 is supported, and 3 or higher is not. A null version from a failed command is also
            // unsupported.
            if(getCurrentProtocolBackendVersion() <= 2) {
                result = version.versionRep.shortValue() <= 2;
            } else {
                result = version.versionRep.shortValue() < 2;
            }
        }
        return result;
    }

    public void login(String pin, boolean savePin) {
        if(isSupportedProtocol()) {
            if (login(pin)) {
                // Only a confirmed and accepted PIN is saved: it is copied into the binding model,
                // then the model's Mower entity is updated in the repository.
                if (savePin) {
                    mMower.setPassord(pin);
                    Mower m = mMower.getMower();
                    garageRepository.updateMower(m);
                }
                // Authentication is recorded first, then the robot is reported ready and driving
                // is enabled.
                mAuthenticated = true;
                onRobotReadyToBeDriven();
                enable();
            } else {
                // Cleared on rejection, so a session accepted earlier does not stay authenticated
                // after a failed retry.
                mAuthenticated = false;
                notifyRobotNeedsAuth();
            }
        }else {
            // An unsupported or unreadable backend version means no PIN is ever sent.
            notifyApplicationUpdateNeeded();
        }
    }

    private Backend.GetVersion getBackendVersion() {
        Backend.GetVersion result = null;
        try {
            result = mClient.command(new Backend.GetVersion());
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }
        return result;
    }

    public void goHomeWork() {
        sendCommand('P');
    }
    public void goToCharge() {
        // Charging uses 'C' here, where the AM2000 and AM50 clients send 'H'.
        sendCommand('C');
    }
    public void spiral() {
        sendCommand('S');
    }


    @Override
    public void authenticate() {
    }

    @Override
    public void onNewNotification(ProtocolObj.ProtocolNotification notification) {

    }

    public void workUntil(WorkUntil date) {
        // Passed straight to the protocol implementation; the value is not checked here.
        mDriveImpl.workUntil(date);
    }

    public void chargeUntil(ChargeUntil date) {
        mDriveImpl.chargeUntil(date);
    }

    /**
     * Fixed at 2, which decides the comparison in isSupportedProtocol.
     */
    private int getCurrentProtocolBackendVersion() {
        return 2;
    }
}
