package it.valsavik.ambrogiolibrary.robots.programmers;

import android.os.SystemClock;

import it.valsavik.ambrogiolibrary.communication.Client;
import it.valsavik.ambrogiolibrary.communication.ClientService;
import it.valsavik.ambrogiolibrary.packetsmanager.profile.model.Dependencies;
import it.valsavik.ambrogiolibrary.programmers.FirmwareManager;
import it.valsavik.ambrogiolibrary.programmers.IntelHexImage;
import it.valsavik.ambrogiolibrary.robots.programmers.board.BaseBoard;

import java.io.InputStream;

/**
 * Programmer of the NXP LPC11 modules on the I2C bus of an AM2000 robot (GSM, compass, magnetic
 * encoders): through the motherboard's I2C bridge the module is selected, reset into its boot
 * loader, given its programming kernel (mProgrammingKernel, an Intel HEX image set by setup()),
 * its flash blocks (mFlashBlocks) erased and the firmware written. A skippable module that does
 * not answer counts as up to date.
 */
public abstract class Am2000LPC11Programmer extends Am2000I2CProgrammer {

    /** The asset of the module's programming kernel. */
    protected String mProgrammingKernel;

    public Am2000LPC11Programmer(Client client, FirmwareManager firmwareManager) {
        super(client, firmwareManager);
    }

    public Am2000LPC11Programmer(Client client, FirmwareManager firmwareManager, ProgrammerListener listener) {
        super(client, firmwareManager, listener);
    }

    public Am2000LPC11Programmer(Client client, FirmwareManager firmwareManager, ProgrammerListener listener, Dependencies dependencies) {
        super(client, firmwareManager, listener, dependencies);
    }

    public Am2000LPC11Programmer(Client client, FirmwareManager firmwareManager, ProgrammerListener listener, Dependencies dependencies, BaseBoard board) {
        super(client, firmwareManager, listener, dependencies, board);
    }

    public Am2000LPC11Programmer(Client client, FirmwareManager firmwareManager, ProgrammerListener listener, Dependencies dependencies, BaseBoard board, byte mode, boolean from_manager) {
        super(client, firmwareManager, listener, dependencies, board, mode, from_manager);
    }

    @Override
    public String getEraseKernel() {
        return mProgrammingKernel;
    }

    @Override
    public String getWriteKernel() {
        return mProgrammingKernel;
    }

    @Override
    public boolean loadEraseKernel() {
        InputStream kernel = mFirmwareManager.loadKernel(mProgrammingKernel);
        return kernel != null && loadKernel(3, new IntelHexImage(kernel));
    }

    /** One kernel erases and writes. */
    @Override
    public boolean loadWriteKernel() {
        return true;
    }

    /** Reaches the module through the bridge; the client then talks to it. */
    private boolean reach(int retries) {
        mClient.setService(ClientService.BOOT_SERVICE);
        return poll(retries) && uploadBridge() && selectBridge() && poll(retries);
    }

    /** Reads what the module runs into the board; a module in its boot loader is started. */
    private int queryVersion() {
        int version = version(10);
        if (getProgramId(version) == mBoard.getBootId()) {
            run(5);
            SystemClock.sleep(500);
            version = version(10);
        }
        mBoard.setProgramId(getProgramId(version));
        mBoard.setRevision(getRevision(version));
        return version;
    }

    @Override
    public boolean update() {
        byte service = mClient.getService();
        updateStarted();
        boolean result = false;
        try {
            if (reach(20)) {
                queryVersion();
                if (mFirmware == null || mBoard.getRevision() == mFirmware.getRevision()) {
                    result = true;
                } else {
                    result = remoteBootMode()
                            && loadEraseKernel()
                            && eraseFlash()
                            && program()
                            && reset(5)
                            && poll(10)
                            && run(5);
                    if (result) {
                        SystemClock.sleep(500);
                        queryVersion();
                    }
                }
            } else {
                // a module the robot may lack
                result = mSkippable;
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        } finally {
            updateCompleted(result);
            mClient.setService(service);
        }
        return result;
    }

    @Override
    public boolean autodetect() {
        double timeout = mClient.timeout;
        mClient.timeout = 2.0;
        sendAutodetectStart(mBoard);
        mBoard.setDetecting(true);
        boolean found = false;
        try {
            found = reach(5);
            if (found) {
                int version = queryVersion();
                if (mFirmware != null) {
                    mBoard.setUpdated(getRevision(version) == mFirmware.getRevision());
                }
                mBoard.setSerial(readSerial(0));
            }
        } catch (Exception e) {
            e.printStackTrace();
            found = false;
        } finally {
            mClient.timeout = timeout;
            mBoard.setNotFound(!found);
            mBoard.setDetecting(false);
        }
        return found;
    }

    @Override
    public boolean program() {
        if (mFirmware == null) {
            return false;
        }
        InputStream firmware = mFirmwareManager.loadFirmware(mFirmware.getPath());
        return firmware != null
                && transferProgramEx(new IntelHexImage(firmware), 1024, 128, makePattern(new byte[]{(byte) 0xFF}), 0);
    }

    @Override
    public void setBoard(BaseBoard board) {
        mBoard = board;
    }
}
