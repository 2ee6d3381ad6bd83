package it.valsavik.ambrogiolibrary.robots.programmers.am4000;

import it.valsavik.ambrogiolibrary.communication.Client;
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.defs.Canid;
import it.valsavik.ambrogiolibrary.packetsmanager.profile.model.Dependencies;
import it.valsavik.ambrogiolibrary.programmers.FirmwareManager;
import it.valsavik.ambrogiolibrary.programmers.IntelHexImage;
import it.valsavik.ambrogiolibrary.robots.programmers.ProgrammerListener;
import it.valsavik.ambrogiolibrary.robots.programmers.board.Am4000Connect;
import it.valsavik.ambrogiolibrary.robots.programmers.interfaces.Devices;

import java.io.InputStream;

/**
 * Programmer of the Connect board (GSM/GPS) of an AM4000 robot, reached through the bridge of the
 * AM4000 main board's kernel; can is the CAN bus it is on. Its boot loader is rewritten when it is
 * not the revision the board expects; its application is the image of the package for the board's
 * hardware revision.
 */
public class Am4000ConnectProgrammer extends BaseSlaveProgrammer<Am4000Connect> {

    public Am4000ConnectProgrammer(Client client, FirmwareManager manager, ProgrammerListener listener, short can) {
        super(client, manager, listener, can);
    }

    @Override
    protected void setup() {
        mDeviceId = (byte) Canid.CONNECT_SLAVE;
        mainKernel = BRIDGE;
        mainKernelProgramId = BRIDGE_PROGRAMID;
        if (mBoard == null) {
            mBoard = new Am4000Connect();
        }
        if (mFirmware != null) {
            Dependencies firmware = getFirmwareByHwRevision();
            mBoard.setUpdated(firmware != null && mBoard.getRevision() >= firmware.getRevision());
        }
    }

    @Override
    public String getEraseKernel() {
        return mBoard.getEraseKernel();
    }

    @Override
    public String getWriteKernel() {
        return mBoard.getWriteKernel();
    }

    @Override
    protected boolean update_bootloader() {
        boolean b = remoteBootMode();
        if (b && getRevision(getVersion()) != mBoard.getBOOTRevision()) {
            mFlashBlocks = mBoard.getBOOT_ERASE_BLOCKs();
            InputStream programRes = mFirmwareManager.loadKernel(mBoard.getBOOTLOADER());
            b = programRes != null && program(new IntelHexImage(programRes), mBoard.getOffset(), true);
        }
        return b;
    }

    @Override
    protected boolean update_application() {
        Dependencies firmware = getFirmwareByHwRevision();
        if (firmware == null) {
            return false;
        }
        mFlashBlocks = mBoard.getAPPL_ERASE_BLOCKs();
        return program(new IntelHexImage(mFirmwareManager.loadFirmware(firmware.getPath())), 0, false);
    }

    /** The image for the board's hardware revision (an image for no revision fits any). */
    @Override
    protected Dependencies getFirmwareByHwRevision() {
        if (mFirmware == null) {
            return null;
        }
        for (Dependencies firmware : mFirmware) {
            if (firmware.hardware == null || firmware.hardware == mBoard.getHwRevision()) {
                return firmware;
            }
        }
        return null;
    }

    @Override
    public String getTargerDevice() {
        return Devices.CONNECT;
    }
}
