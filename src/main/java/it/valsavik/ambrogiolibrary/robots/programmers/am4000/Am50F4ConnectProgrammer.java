/*
 * Specializes the slave programmer for a connect board. Setup fixes the device id and creates the
 * board, then marks it updated by comparing revisions with the firmware array. The bootloader step
 * enters remote boot mode and flashes the board's own boot image only when the running revision
 * differs. The application step picks the firmware entry matching the board's hardware revision.
 * Kernel names come from the board.
 */
package it.valsavik.ambrogiolibrary.robots.programmers.am4000;

import it.valsavik.ambrogiolibrary.communication.Client;
import it.valsavik.ambrogiolibrary.packetsmanager.profile.model.Dependencies;
import it.valsavik.ambrogiolibrary.programmers.FirmwareManager;
import it.valsavik.ambrogiolibrary.programmers.IntelHexImage;
import it.valsavik.ambrogiolibrary.robots.programmers.ProgrammerListener;
import it.valsavik.ambrogiolibrary.robots.programmers.board.Am4000Connect;

import java.io.InputStream;

public class Am50F4ConnectProgrammer extends Am50F4SlaveProgrammer<Am4000Connect>{
    public Am50F4ConnectProgrammer(Client client, FirmwareManager manager, short mDeviceId){
        super(client, manager, mDeviceId);
    }

    public Am50F4ConnectProgrammer(Client client, FirmwareManager manager, ProgrammerListener listener, short mDeviceId){
        super(client, manager, listener, mDeviceId);
    }

    public Am50F4ConnectProgrammer(Client client, FirmwareManager manager, ProgrammerListener listener, short mDeviceId, Dependencies[] dependencies){
        super(client, manager, listener, mDeviceId, dependencies);
    }
    @Override
    protected void setup(){
        // The device id is set to 102 every time setup runs.
        mDeviceId = 102;/*id*/
        if (mBoard == null){
            mBoard = new Am4000Connect();
        }
        if (mFirmware != null) { //allora uso il firmware !deve usare la matrice
            //estraggo il firmware per comparare le revisioni
            mBoard.setUpdated(mBoard.getRevision() >= mFirmware[0].getRevision());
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
    protected boolean update_bootloader(){
        boolean b = remoteBootMode();
        if(b) {
            // If remote boot mode fails, b stays false and nothing is flashed; if the revision
            // already matches, b stays true without programming.
            if(getRevision(getVersion()) != mBoard.getBOOTRevision()) {//bisogna aggiornare le revisioni
                mFlashBlocks = mBoard.getBOOT_ERASE_BLOCKs();
                //estraggo il firmware dalle risorse del progetto
                InputStream programRes = mFirmwareManager.loadKernel(mBoard.getBOOTLOADER());
                IntelHexImage ihi = new IntelHexImage(programRes);

                // A null resource stream makes the result false and skips program.
                b = programRes != null && program(ihi, mBoard.getOffset(), true);
            }
        }
        return b;
    }

    @Override
    protected Dependencies getFirmwareByHwRevision(){
        if (mFirmware == null)
            return null;
        // The first entry whose hardware equals the board's hardware revision wins; later
        // duplicates are ignored and no match gives null.
        for (Dependencies val : mFirmware){
            if (val.hardware.intValue() == mBoard.getHwRevision())
                return val;
        }
        return null;
    }

    @Override
    public boolean update_application(){
        boolean r = false;
        Dependencies firmware = getFirmwareByHwRevision();
            // With no matching entry this returns false and flashes nothing, unlike the bootloader
            // step, which returns true when no change is needed.
            if (firmware != null) {
                mFlashBlocks = mBoard.getAPPL_ERASE_BLOCKs();
                r = program((mFirmware == null ? null : new IntelHexImage(mFirmwareManager.loadFirmware(firmware.getPath()))), 0, false);
            }
        return r;
    }

    @Override
    public  String getTargerDevice() {
        return "connect";
    }
}
