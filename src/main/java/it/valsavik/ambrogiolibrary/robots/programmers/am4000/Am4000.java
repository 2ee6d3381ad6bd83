package it.valsavik.ambrogiolibrary.robots.programmers.am4000;

import android.os.SystemClock;
import android.util.Log;

import it.valsavik.ambrogiolibrary.Utils;
import it.valsavik.ambrogiolibrary.communication.Client;
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.protocols.ProgrammerProtocol;
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.protocols.pdb4.Pdb;
import it.valsavik.ambrogiolibrary.database.Firmware_DAO;
import it.valsavik.ambrogiolibrary.packetsmanager.profile.model.Dependencies;
import it.valsavik.ambrogiolibrary.programmers.FirmwareManager;
import it.valsavik.ambrogiolibrary.programmers.IntelHexImage;
import it.valsavik.ambrogiolibrary.programmers.ProgramID;
import it.valsavik.ambrogiolibrary.programmers.RomImage;
import it.valsavik.ambrogiolibrary.robots.programmers.Programmer;
import it.valsavik.ambrogiolibrary.robots.programmers.ProgrammerListener;
import it.valsavik.ambrogiolibrary.robots.programmers.board.Am4000Board;
import it.valsavik.ambrogiolibrary.robots.programmers.board.BaseBoard;
import it.valsavik.ambrogiolibrary.robots.programmers.config.GenericConfig;
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.Robot4000Config;
import it.valsavik.ambrogiolibrary.robots.programmers.interfaces.Bridge;

import java.io.InputStream;

/**
 * The programmer of the main board of the AM4000 robots. The board's boot loader answers with
 * program id 0x0D; its kernel (the bridge kernel, program id 0xA5) erases and writes the flash:
 * the boot loader in block 1 (from 0x4000), the application in blocks 2 to 8. An update rewrites
 * the boot loader when the package's differs from the board's, then the application, converting
 * the parameter database to the package's configuration version.
 */
public class Am4000 extends Programmer<Firmware_DAO> {
    private static final String TAG = "Am4000";
    private static final int[] BOOT_ERASE_BLOCKS = {1};
    private static final int[] APPL_ERASE_BLOCKS = Utils.RangeInt(2, 9);
    private static final int BOOT_OFFSET = 0x4000;

    Am4000Board mBoard;
    private boolean mBootLoaderUpdated;
    private Dependencies bootFirmware;

    public Am4000(Client client, FirmwareManager firmwareManager, ProgrammerListener listener) {
        super(client, firmwareManager, listener);
    }

    @Override
    protected void setup() {
        if (mBoard == null) {
            mBoard = new Am4000Board();
        }
        if (mFirmware != null) {
            mBoard.setUpdated(mBoard.getRevision() >= mFirmware.getRevision());
        }
        mFlashBlocks = APPL_ERASE_BLOCKS.clone();
    }

    private boolean inBootLoader(int version) {
        return getProgramId(version) == ProgramID.AM4000_BOOT;
    }

    @Override
    public boolean update() {
        byte service = mClient.getService();
        setBootService();

        updateStarted();

        boolean result = false;
        try {
            int ver = getVersion();
            if (!inBootLoader(ver)) {
                mBoard.setRevision(getRevision(ver));
                // reset into the boot loader, and ask again once it answers
                reset(5);
                SystemClock.sleep(1000);
                ver = getVersion();
            }
            mBoard.setBootVersion(getRevision(ver));

            // the application only once the boot loader is right
            result = update_bootloader() && update_application();
            if (result) {
                mBoard.setUpdated();
            }

            ver = getVersion();
            mBoard.setProgramId(getProgramId(ver));
            mBoard.setRevision(getRevision(ver));
        } finally {
            updateCompleted(result);
            mClient.setService(service);
        }
        return result;
    }

    @Override
    public void updateStarted() {
        sendAutodetectStart(mBoard);
        mBoard.setUpdating(true);
    }

    @Override
    public void updateCompleted(boolean r) {
        if (r) {
            mBoard.setRevision(mFirmware.getRevision());
        }
        mBoard.setUpdating(false);
    }

    private void _detect() throws Exception {
        setBootService();
        if (!poll(15)) {
            throw new Exception("no answer");
        }
        int v = version(15);
        mBoard.setProgramId(getProgramId(v));
        if (inBootLoader(v)) {
            mBoard.setBootVersion(getRevision(v));
            mBoard.setRevision(0);
        } else {
            mBoard.setRevision(getRevision(v));
            readConfiguration();
        }
        mBoard.setSerial(mClient.getConnectedDeviceAddress().replace(":", ""));
    }

    @Override
    public boolean autodetect() {
        sendAutodetectStart(mBoard);
        mBoard.setDetecting(true);

        double timeout = mClient.timeout;
        mClient.timeout = 2;
        boolean r = true;
        try {
            _detect();
        } catch (Exception e) {
            e.printStackTrace();
            r = false;
        } finally {
            mBoard.setNotFound(!r);
            mBoard.setDetecting(false);
            mClient.timeout = timeout;
        }
        return r;
    }

    /**
     * What the board runs, from one version reply: no poll, no configuration read. True when the
     * board answered.
     */
    public boolean fastAutodetect() {
        setBootService();
        double timeout = mClient.timeout;
        mClient.timeout = 2;

        sendAutodetectStart(mBoard);
        mBoard.setDetecting(true);

        int v = version(10);
        if (inBootLoader(v)) {
            mBoard.setRevision(0);
            mBoard.setBootVersion(getRevision(v));
        } else {
            mBoard.setRevision(getRevision(v));
        }
        mBoard.setProgramId(getProgramId(v));
        mBoard.setNotFound(v == 0);
        mBoard.setDetecting(false);

        mClient.timeout = timeout;
        return v != 0;
    }

    /** The version of the board's parameter database; -1 when it does not answer. */
    public short getConfigVersion() {
        try {
            Pdb.GetVersion c = mClient.command(new Pdb.GetVersion());
            if (c != null) {
                return c.versionRep;
            }
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Reads the board's configuration into the board data (with its version, -1 when the board
     * did not tell it).
     */
    public boolean readConfiguration() {
        short version = getConfigVersion();
        boolean b = false;
        if (version != -1) {
            try {
                GenericConfig.Robot4000Generic<?> config = Robot4000Config.INSTANCE.getConfig(version, null);
                if (config != null) {
                    b = config.fromRobot(mClient);
                    mBoard.setConfigurationData(config);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mBoard.setConfigVersion(version);
        return b;
    }

    @Override
    public boolean program() {
        if (mFirmware == null) {
            return false;
        }
        return transferProgramEx(new IntelHexImage(mFirmwareManager.loadFirmware(mFirmware.getPath())), 1024, 128, makePattern(new byte[]{(byte) 0xFF}), 0x0);
    }

    @Override
    public String getEraseKernel() {
        return Bridge.Am4000Bridge.BRIDGE;
    }

    @Override
    public String getWriteKernel() {
        // one kernel erases and writes
        return getEraseKernel();
    }

    @Override
    public boolean loadEraseKernel() {
        InputStream program = mFirmwareManager.loadKernel(getEraseKernel());
        return program != null && loadKernel(1, new IntelHexImage(program));
    }

    @Override
    public boolean loadWriteKernel() {
        return true;
    }

    /** Puts the board in its boot loader. */
    @Override
    public boolean bootMode() {
        if (poll(30) && reset(5)) {
            SystemClock.sleep(1000);
            poll(20);
            return inBootLoader(getVersion());
        }
        return false;
    }

    @Override
    public BaseBoard getBoardData() {
        return mBoard;
    }

    @Override
    public void progress(int percent) {
        mBoard.setProgress(percent);
    }

    @Override
    public void setBoard(BaseBoard board) {
        mBoard = (Am4000Board) board;
    }

    /** Converts the parameter database to the package's configuration version. */
    private boolean updateConfig(boolean r) {
        if (!r) {
            return true;
        }
        try {
            ProgrammerProtocol.UpdatePdb c = mClient.command(new ProgrammerProtocol.UpdatePdb(Short.valueOf((short) mFirmware.getConfig())));
            return c != null && c.resultRep.equals((byte) 1);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Resets the boards on the CAN bus. */
    private boolean resetSlaves() {
        double old_timeout = mClient.timeout;
        mClient.timeout = 3;
        boolean b = false;
        try {
            ProgrammerProtocol.ResetSlave c = mClient.command(new ProgrammerProtocol.ResetSlave());
            b = c != null && c.resultRep.equals((byte) 0xFF);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mClient.timeout = old_timeout;
        return b;
    }

    /** Clears the parameter database. */
    private boolean deleteEEPRomData(boolean r) {
        if (!r) {
            return true;
        }
        double old_timeout = mClient.timeout;
        mClient.timeout = 5;
        boolean b = false;
        try {
            ProgrammerProtocol.ClearEEPRom s = mClient.command(new ProgrammerProtocol.ClearEEPRom());
            b = s != null && s.resultRep.equals((byte) 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mClient.timeout = old_timeout;
        return b;
    }

    /**
     * Kernel, slave reset, flash erase, the optional database steps, then the image from offset;
     * each step only when the one before succeeded. With erase_boot (a new boot loader) the board
     * is then started, polled and reset.
     */
    private boolean program(RomImage ri, int offset, boolean erase_boot, boolean update_eeprom, boolean delete_user_data) {
        if (ri == null) {
            return false;
        }
        boolean b = loadEraseKernel()
                && resetSlaves()
                && eraseFlash()
                && updateConfig(update_eeprom)
                && deleteEEPRomData(delete_user_data)
                && transferProgramEx(ri, 1024, 128, makePattern(new byte[]{(byte) 0xFF}), offset);

        if (erase_boot) {
            run(5);
            SystemClock.sleep(500);
            b = b && poll(10) && reset(5);
        }
        return b;
    }

    /** Rewrites the boot loader when the package's differs from the board's. */
    public boolean update_bootloader() {
        mFlashBlocks = BOOT_ERASE_BLOCKS.clone();
        mBootLoaderUpdated = false;
        boolean b = true;
        if (bootFirmware != null && bootMode()) {
            int ver = getVersion();
            if ((getProgramId(ver) & 0xFF) != bootFirmware.getProgramId() || getRevision(ver) != bootFirmware.getRevision()) {
                mBootLoaderUpdated = true;
                b = program(new IntelHexImage(mFirmwareManager.loadFirmware(bootFirmware.getPath())), BOOT_OFFSET, true, false, false);
            }
        }
        Log.d(TAG, "boot loader update " + b);
        return b;
    }

    /**
     * Rewrites the application when its revision differs, or the boot loader was rewritten. The
     * kernel keeps running after it, as the bridge the device programmers need; the boot loader
     * starts the new application after the next reset.
     */
    private boolean update_application() {
        mFlashBlocks = APPL_ERASE_BLOCKS.clone();
        boolean b = true;
        if (mFirmware != null && (mBoard.getRevision() != mFirmware.getRevision() || mBootLoaderUpdated)) {
            b = program(new IntelHexImage(mFirmwareManager.loadFirmware(mFirmware.getPath())), 0x0, false, true, false);
        }
        Log.d(TAG, "application update " + b);
        return b;
    }

    /** Updates the board with dao, and its boot loader with the package's "boot" image for id. */
    public boolean updateWithAndBoot(Firmware_DAO dao, int id) {
        Dependencies[] result = dao.getDeviceFirmware("boot", id);
        bootFirmware = result == null ? null : result[0];
        return updateWith(dao);
    }

    /**
     * Erases the application and the parameter database, which leaves the board in its boot
     * loader, as a new one.
     */
    public boolean eraseMotherboard() {
        byte old_service = mClient.getService();
        setBootService();

        updateStarted();

        mFlashBlocks = APPL_ERASE_BLOCKS.clone();
        boolean result = bootMode()
                && loadEraseKernel()
                && eraseFlash()
                && deleteEEPRomData(true);

        if (result) {
            SystemClock.sleep(500);
            poll(10);
            reset(5);
            int v = getVersion();
            mBoard.setProgramId(getProgramId(v));
            mBoard.setRevision(0);
            mBoard.setBootVersion(getRevision(v));
            mBoard.setUpdated();
        }
        mBoard.setUpdating(false);

        mClient.setService(old_service);
        return result;
    }

    @Override
    public String getTargerDevice() {
        return null;
    }
}
