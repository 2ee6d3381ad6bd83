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
import it.valsavik.ambrogiolibrary.programmers.RomImage;
import it.valsavik.ambrogiolibrary.robots.programmers.Programmer;
import it.valsavik.ambrogiolibrary.robots.programmers.ProgrammerListener;
import it.valsavik.ambrogiolibrary.robots.programmers.board.Am50M4Board;
import it.valsavik.ambrogiolibrary.robots.programmers.board.BaseBoard;
import it.valsavik.ambrogiolibrary.robots.programmers.config.GenericConfig;
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.Robot4000Config;

import java.io.InputStream;
import java.util.Calendar;
import java.util.GregorianCalendar;
import it.valsavik.ambrogiolibrary.communication.ClientService;

/**
 * A concrete programmer for motherboards with the am50fm4 microcontroller.
 *
 */
public class Am50F4 extends Programmer<Firmware_DAO> {
    Am50M4Board mBoard;
    private boolean mBootLoaderUpdated = false;
    private Dependencies bootFirmware;
    /**
     * These are compared with getId() of a version reply. BOOTLOADER_ID means the boot loader is
     * answering.
     */
    private static final  int APPL_ID = 0x2;
    private static final int BOOTLOADER_ID = 0x1;

    /**
     * A default constructor without listener and without a DAO functioning as a proxy for a firmware manager.
     * @param client Client object for connection with the hardware.
     * @param firmwareManager The data access object that acts as a proxy for getting the bytes of the firmware.
     *                            Generally a database or a DAO over network.
     */
    public Am50F4(Client client, FirmwareManager firmwareManager) {
        super(client, firmwareManager);
    }

    /**
     * A contructor using an iterface that will be calling back in the main thread.
     * @param client Client object for connection with the hardware.
     * @param firmwareManager The data access object that acts as a proxy for getting the bytes of the firmware.
     *                            Generally a database or a DAO over network.
     * @param listener A listener for updates.
     */
    public Am50F4(Client client, FirmwareManager firmwareManager, ProgrammerListener listener) {
        super(client, firmwareManager, listener);
    }

    /**
     * The constructor with a DAO.
     * @param client Client object for connection with the hardware.
     * @param listener A listener for updates.
     * @param dao The data access object that acts as a proxy for getting the bytes of the firmware.
     *                   Generally a database or a DAO over network.
     */
    public Am50F4(Client client, FirmwareManager firmwareManager, ProgrammerListener listener, Firmware_DAO dao){
        super(client, firmwareManager, listener, dao);
    }

    @Override
    protected void setup() {
        Log.d("Am50F4", "Setup");
        try {
            if (mBoard == null)
                mBoard = new Am50M4Board();
        } catch (IllegalAccessException | InstantiationException e) {
            e.printStackTrace();
        }
        if (mFirmware != null) { //allora uso il firmware
            // The board is marked updated when its revision is not below the firmware's.
            mBoard.setUpdated(mBoard.getRevision() >= mFirmware.getRevision());
        }

        // This is the default block range; a boot or application set replaces it before each
        // programming.
        mFlashBlocks = Utils.RangeInt(1, 9);
    }

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean update() {
        boolean saveService = false;

        // The current service is kept so it can be put back before the normal return. All traffic
        // in between uses the boot service.
        byte service = mClient.getService();
        mClient.setService(ClientService.BOOT_SERVICE);

        updateStarted();

        int ver;
        try {
            ver = getVersion();
            /*se non sono in boot mode*/
            if (getId(ver) != BOOTLOADER_ID) {
                mBoard.setRevision(getRevision(ver));
                // Reset into the boot loader, then wait 1 s before asking for the version again,
                // so the reply comes from the boot loader.
                reset(5);
                SystemClock.sleep(1000);
                ver = getVersion();
            }
            mBoard.setBootVersion(getRevision(ver));
        } catch (Exception e) {
            e.printStackTrace();
            mBoard.setUpdating(false);
            mClient.setService(service);
            return false;
        }


        //controllo la revisione del bootloader, poi aggiorno l'applicazione solo se il bootloader e' a posto
        saveService = update_bootloader() && update_application();
        if (saveService)
            mBoard.setUpdated();

        /*verifiche relative al successo o meno dell'update*/
        ver = getVersion();
        mBoard.setProgramId(getProgramId(ver));
        mBoard.setRevision(getRevision(ver));

        updateCompleted(saveService);

        mClient.setService(service);
        return saveService;
    }



    /**
     * Checks that the loaded kernel answers with the expected program id.
     * @return True if the program id matches.
     */
    protected boolean checkKernelProgramId(){
        poll(5);
        // The kernel counts as loaded only if it reports program id 0xa5. The result of poll is
        // ignored.
        return getProgramId(version(5)) == (byte) 0xa5;
    }

    @Override
    public  void updateStarted() {
        sendAutodetectStart(mBoard);
        mBoard.setUpdating(true);
    }

    /**
     * This function is called from the communication thread to notify
     * the main thread callback method that the detection procedure is starting.
     */
    protected void autodectStarted() {
        sendAutodetectStart(mBoard);
        mBoard.setDetecting(true);
    }

    private void _detect() throws Exception {
        mClient.setService(ClientService.BOOT_SERVICE);

        if(poll(15)) {
            int v = version(15);
            mBoard.setProgramId(getProgramId(v));
            // A board in the boot loader has no application revision, so revision is set to 0.
            // Configuration is read only when the application answers.
            if (getId(v) == BOOTLOADER_ID) {
                mBoard.setBootVersion(getRevision(v));
                mBoard.setRevision(0);
            }
            else {
                mBoard.setRevision(getRevision(v));
                readConfiguration(); //chiedo i dati di configurazione della pulsantiera
            }
            // The serial is the device address with the colons removed.
            mBoard.setSerial(mClient.getConnectedDeviceAddress().replace(":", ""));
        }
        else {
            // A failed poll is turned into an exception so that autodetect reports the board as
            // not found.
            throw new Exception();
        }

    }

    @Override
    public boolean autodetect() {
        autodectStarted();

        // Detection uses a timeout of 2. The finally block restores the old value and reports the
        // result, even when _detect throws.
        double timeout = mClient.timeout;
        mClient.timeout = 2;
        boolean r = true;
        try {
            _detect();
        } catch (Exception e) {
            e.printStackTrace();
            r = false;
        } finally {
            detectCompleted(r);
            mClient.timeout = timeout;
        }
        return r;
    }


    /**
     * Fast detection mode.
     * @hide
     */
    public boolean fastAutodetect() {
        mClient.setService(ClientService.BOOT_SERVICE);

        double timeout = mClient.timeout;
        mClient.timeout = 2;

        /*setto i dati della pulsantiera*/
        sendAutodetectStart(mBoard);
        mBoard.setDetecting(true);

        // Unlike autodetect, this does no poll and no configuration read. The data comes from one
        // version reply, and the method always returns true.
        int v = version(10);
        if (getId(v) == BOOTLOADER_ID) { //sono in bootloader
            mBoard.setRevision(0);
            mBoard.setBootVersion(getRevision(v));
        }
        else { //sono in applicazione
            mBoard.setRevision(getRevision(v));
        }
        mBoard.setProgramId(getProgramId(v));

        mClient.timeout = timeout;
        return true;
    }

    /**
     * Get configuration version number from the logic board.
     * @return The version number as an short integer or -1 on failure.
     */
    public short getConfigVersion() {
        try {
            Pdb.GetVersion c = mClient.command(new Pdb.GetVersion());

            if (c != null) {
                return  c.versionRep;
            }
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }
        return  -1;
    }

    /**
     * Reads and retrives the configuration data from the device
     * and stores them in the board data.
     *
     * @return True on success False otherwise
     */
    public boolean readConfiguration() {
        short version = getConfigVersion();
        boolean b = false;
        // -1 is the failure marker from getConfigVersion. It is still stored below, so the board
        // records an unread configuration.
        if (version != -1) {
            try {
                GenericConfig.Robot4000Generic config = Robot4000Config.INSTANCE.getConfig(version, null);
                boolean fromRobot = config.fromRobot(mClient);
                mBoard.setConfigurationData(config);
                b = fromRobot;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        mBoard.setConfigVersion(version);

        return b;
    }

    /**
     * Called by the detection procedure to signal that the detection is done.
     * @param r True if the board was found.
     */
    protected void detectCompleted(boolean r) {
        mBoard.setNotFound(!r);
        mBoard.setDetecting(false);
    }

    @Override
    public boolean program() {
        if (mFirmware == null)
            return false;
        return transferProgramEx(new IntelHexImage(mFirmwareManager.loadFirmware(this.mFirmware.getPath())), 1024, 128, makePattern(new byte[]{(byte) 0xFF}), 0x0);
    }

    @Override
    public String getWriteKernel() {
        // Erasing and writing use the same kernel, which is why loadWriteKernel only returns true.
        return getEraseKernel();
    }

    @Override
    public boolean loadEraseKernel() {
        InputStream program = mFirmwareManager.loadKernel(getEraseKernel());
        return program != null && loadKernel(1, new IntelHexImage(program));
    }


    /**
     * Puts the board in boot mode.
     * @return success
     */
    @Override
    public boolean bootMode() {
        // Only the first poll and the reset decide the result. The later poll and version query
        // just wait for the board to answer after the 1 s pause.
        if(poll(30) &&
                reset(5)) {
            SystemClock.sleep(1000);

            poll(20);
            getVersion();
            return  true;

        }
        return false;
    }

    @Override
    public BaseBoard getBoardData() {
        return  mBoard;
    }

    @Override
    public void progress( int percent) {

        mBoard.setProgress(percent);

    }
    @Override
    public void setBoard(BaseBoard board) {
        mBoard = (Am50M4Board) board;
    }

    @Override
    public  void updateCompleted(boolean r) {
        if(r && mFirmware != null)
            mBoard.setRevision(mFirmware.getRevision());
        mBoard.setUpdating(false);
    }


    /*private methods...handle with care*/
    private boolean updateConfig(boolean r) {

        boolean b = true;
        if(r) {
            try {
                ProgrammerProtocol.UpdatePdb c = mClient.command(new ProgrammerProtocol.UpdatePdb(
                        Short.valueOf((short) mFirmware.getConfig())
                ));
                // A result byte of 1 means success. With r false, nothing is sent and true is
                // returned.
                if (c != null) {
                    if(c.resultRep.equals((byte) 1)) {
                        b = true;
                    }
                    else {
                        b = false;
                    }
                } else
                    b = false;

            } catch (Exception e) {
                e.printStackTrace();
                b = false;
            }
        }
        return b;
    }


    /*reset delle periferiche slave*/
    private boolean resetSlaves() {
        boolean b = false;

        double old_timeout = mClient.timeout;
        // The timeout is raised to 3 for this command only and restored afterwards.
        mClient.timeout = 3;
        try {
            ProgrammerProtocol.ResetSlave c = mClient.command(new ProgrammerProtocol.ResetSlave());
            if (c != null) {
                // Unlike the other commands here, ResetSlave reports success as -1, not 1.
                if(c.resultRep.equals((byte) -1)) {
                    b = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        mClient.timeout = old_timeout;
        return b;
    }


    /**
     * Each step runs only if the previous one returned true: kernel, slave reset, flash erase,
     * then the optional config and EEPROM steps, then the transfer. A false flag makes its step
     * return true without sending anything.
     */
    private boolean program(RomImage ri, int offset, boolean erase_boot, boolean update_eeprom, boolean delete_user_data) {

        if(ri == null)
            return false;
        boolean b = (loadEraseKernel() &&
                resetSlaves() &&
                eraseFlash()) &&
                updateConfig(update_eeprom) &&
                deleteEEPRomData(delete_user_data) &&
                transferProgramEx(ri, 1024, 128, makePattern(new byte[]{(byte) 0xFF}), offset);

        // With erase_boot, the loaded code is started, given 500 ms, then polled and reset.
        if(erase_boot) {
            run(5);
            SystemClock.sleep(500);
            b = poll(10) &&
                    reset(5) && b;
        }

        return b;
    }

    /*update bootloader*/
    public boolean update_bootloader() {

        // mFlashBlocks is switched per flash area. update_application sets the application set
        // again after this.
        mFlashBlocks = Am50M4Board.BOOT_ERASE_BLOCKs;

        boolean b = true;
        if(bootFirmware != null) { //controllo dal db se ho aggiornamenti
            if(bootMode()) {
                int ver = getVersion();
                // The boot loader is rewritten only when its program id or revision differs from
                // the database entry. mBootLoaderUpdated then forces the application to be
                // rewritten as well.
                if(getProgramId(ver) != bootFirmware.getProgramId() || getRevision(ver) != bootFirmware.getRevision()) { //se sono diversi
                    mBootLoaderUpdated = true;
                    b = program(new IntelHexImage(mFirmwareManager.loadFirmware(bootFirmware.getPath())), 0x4000, true, false, false);
                }
            }
        }

        Log.d("AM50F4 ", "bootload update " + String.valueOf(b));
        return b;
    }

    /*update applicativo*/
    private boolean update_application() {

        mFlashBlocks =Am50M4Board.APPL_ERASE_BLOCKs;

        boolean b =true;
        // The application is rewritten when its revision differs, or when the boot loader was just
        // rewritten. With no firmware set, this step counts as success.
        if(mFirmware != null && (mBoard.getRevision() != mFirmware.getRevision() || mBootLoaderUpdated)) {
            b = program(new IntelHexImage(mFirmwareManager.loadFirmware(mFirmware.getPath())), 0x0, false, true, false);
        }

        Log.d("Am50M4 ", "application update " + String.valueOf(b));
        return  b;
    }


    public boolean updateWithAndBoot(Firmware_DAO dao, int id){
        // Only the first entry found is used. A null result leaves bootFirmware null, and the boot
        // loader step is then skipped.
        Dependencies[]  result = dao.getDeviceFirmware("boot", id);
        bootFirmware = (result == null ? null : result[0]);
        return updateWith(dao);
    }
    @Deprecated
    public  boolean setServiceDate( int y, int m, int d) {
        boolean b = false;
        // The value sent is seconds from the calendar base day to the given day, both at local
        // midnight. y counts years after that base and m is 1-based. For example, y=1, m=1, d=1
        // gives 366 days, which is 31,622,400 s.
        Calendar calendar = new GregorianCalendar(2000, 0, 1);
        long secondi_null = calendar.getTimeInMillis() / 1000;
        calendar.set(y + 2000, (m-1), d);
        long secondi_date = calendar.getTimeInMillis() / 1000;

        try {

            // This is a read-modify-write: the other factory fields are written back as read, and
            // only the service date changes.
            Pdb.GetFactory a = mClient.command(new Pdb.GetFactory());
            if (a == null)
                return false;
            a.factoryRep.service_dateArg = (int)(secondi_date -secondi_null);

            Pdb.SetFactory s = mClient.command(new Pdb.SetFactory(a.factoryRep));

            if (s != null) {
                b = s.resultRep.equals((byte) 1);
            }
            else
                b = false;

        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
            b = false;
        }
        return b;
    }

    private boolean deleteEEPRomData(boolean r) {
        boolean b = true;
        if(r) { //va cancellata
            double old_timeout = mClient.timeout;
            // The EEPROM clear gets a timeout of 5, and the old value is restored afterwards. With
            // r false, the method returns true without sending anything.
            mClient.timeout = 5;
            try {
                ProgrammerProtocol.ClearEEPRom s = mClient.command(new ProgrammerProtocol.ClearEEPRom());

                if(s != null) {
                    b = s.resultRep.equals((byte) 1);
                }
                else
                    b = false;

                Log.d("Am50M4 ", "clear eeprom " + String.valueOf(b));
            } catch (Exception e) {
                e.printStackTrace();
                b = false;
            }
            mClient.timeout = old_timeout;
        }

        return b;
    }

    public  boolean eraseMotherboard() {
        boolean save_service = false;

        byte old_service = mClient.getService();
        mClient.setService(ClientService.BOOT_SERVICE);

        updateStarted();

        int ver;
        try {
            ver = getVersion();
            if (getId(ver) != BOOTLOADER_ID) {
                mBoard.setRevision(getRevision(ver));
                reset(5);
                SystemClock.sleep(1000);
                // Only the reset and the wait matter here; the version reply is not used.
                getVersion();
            }
        } catch (Exception e) {
            e.printStackTrace();
            mBoard.setUpdating(false);
            mClient.setService(old_service);
            return false;
        }

        // Unlike update, the boot loader is always rewritten here from the bundled kernel image,
        // whatever its revision. The flash and EEPROM are then erased.
        save_service = reset_bootloader();
        save_service = save_service &&
                loadEraseKernel() &&
                eraseFlash() &&
                deleteEEPRomData(true);

        if (save_service) {
            SystemClock.sleep(500);
            poll(10);
            reset(5);
            mBoard.setUpdated();
        }

        if(save_service) {
            mBoard.setRevision(47203);
            mBoard.setBootVersion(47203);
        }

        mBoard.setUpdating(false);

        mClient.setService(old_service);

        return  save_service;
    }

    /*reset_bootloader*/
    public boolean reset_bootloader() {
        mFlashBlocks = Am50M4Board.BOOT_ERASE_BLOCKs;

        boolean b = true;
        // The boot loader is rewritten whenever boot mode is reached, with no revision check.
        if(bootMode()) {
            mBootLoaderUpdated = true;
            b = program(new IntelHexImage(mFirmwareManager.loadKernel("kernels/am4000/tools/boot-am50m4.hex")), 0x4000, true, false, false);
        }

        Log.d("Am50M4 ", "bootload reset " + String.valueOf(b));
        return b;
    }

    /*reset_application*/
    private boolean reset_application() {
        mFlashBlocks = Am50M4Board.APPL_ERASE_BLOCKs;

        boolean b = true;
        b = program(new IntelHexImage(mFirmwareManager.loadKernel("kernels/am50fm4/tools/testam50m4.hex")), 0x0, false, false, true);

        Log.d("Am50M4 ", "application reset " + String.valueOf(b));
        return b;
    }



    @Override
    public String getEraseKernel() {
        return  "kernels/am50fm4/program-am50m4.hex";
    }

    @Override
    public  String getTargerDevice() {
        return "am50fm4";
    }

    @Override
    public  boolean loadWriteKernel() { return true; }

    @Override
    public byte[] readSerial(int n) {
        return new byte[0];
    }

    @Override
    public void writeSerial(byte[] data) {

    }
}
