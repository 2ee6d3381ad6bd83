package it.valsavik.ambrogiolibrary.robots.programmers.am4000;

import it.valsavik.ambrogiolibrary.Utils;
import it.valsavik.ambrogiolibrary.communication.Client;
import it.valsavik.ambrogiolibrary.packetsmanager.profile.model.Dependencies;
import it.valsavik.ambrogiolibrary.programmers.FirmwareManager;
import it.valsavik.ambrogiolibrary.programmers.IntelHexImage;
import it.valsavik.ambrogiolibrary.robots.programmers.ProgrammerListener;
import it.valsavik.ambrogiolibrary.robots.programmers.board.BaseBoard;

/**
 * What the programmers of the AM4000 robots' CAN boards with no boot loader of their own to
 * rewrite (inductive charger, receivers, blade drivers, display) share: the board is reached
 * through the bridge of the AM4000 main board's kernel, its programming kernel (getEraseKernel)
 * is loaded into its RAM, and its application (flash blocks 2 to 8) is the image of the package
 * for its hardware revision.
 */
public abstract class Am4000CanProgrammer<T extends BaseBoard> extends BaseSlaveProgrammer<T> {
    private static final int[] APPL_ERASE_BLOCKS = Utils.RangeInt(2, 9);

    protected Am4000CanProgrammer(Client client, FirmwareManager firmwareManager, ProgrammerListener listener, short can) {
        super(client, firmwareManager, listener, can);
        mainKernel = BRIDGE;
        mainKernelProgramId = BRIDGE_PROGRAMID;
        mFlashBlocks = APPL_ERASE_BLOCKS.clone();
    }

    /** These boards keep the boot loader they were made with. */
    @Override
    protected boolean update_bootloader() {
        return true;
    }

    @Override
    protected boolean update_application() {
        Dependencies firmware = getFirmwareByHwRevision();
        if (firmware == null) {
            return false;
        }
        mFlashBlocks = APPL_ERASE_BLOCKS.clone();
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
}
