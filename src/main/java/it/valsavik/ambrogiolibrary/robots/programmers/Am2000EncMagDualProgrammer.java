/*
 * Supplies the settings an LPC11-based programmer needs for the encmagdual target. setup sets the
 * kernel hex path, the flash block list, the I2C device id and, when no board was given to a
 * constructor, a default Am2000EncMagDual board. Serial reads return the device's unique ID from a
 * Magnetencoder.QueryUid command, and serial writes do nothing. Progress is forwarded to the board
 * object, so setup must have filled it in before any progress is reported.
 */
package it.valsavik.ambrogiolibrary.robots.programmers;

import it.valsavik.ambrogiolibrary.communication.Client;
import it.valsavik.ambrogiolibrary.communication.protocol.magnetencoder.Magnetencoder;
import it.valsavik.ambrogiolibrary.packetsmanager.profile.model.Dependencies;
import it.valsavik.ambrogiolibrary.programmers.FirmwareManager;
import it.valsavik.ambrogiolibrary.robots.programmers.board.Am2000EncMagDual;
import it.valsavik.ambrogiolibrary.robots.programmers.board.BaseBoard;

import java.nio.ByteBuffer;

public class Am2000EncMagDualProgrammer extends Am2000LPC11Programmer {

    public Am2000EncMagDualProgrammer(Client client, FirmwareManager manager) {
        super(client, manager);
    }

    public Am2000EncMagDualProgrammer(Client client, FirmwareManager manager, ProgrammerListener programmerListener) {
        super(client, manager, programmerListener);
    }

    public Am2000EncMagDualProgrammer(Client client, FirmwareManager manager, ProgrammerListener programmerListener, Dependencies dependencies) {
        super(client, manager, programmerListener, dependencies);
    }

    public Am2000EncMagDualProgrammer(Client client, FirmwareManager manager, ProgrammerListener programmerListener, Dependencies dependencies, BaseBoard board) {
        super(client, manager, programmerListener, dependencies, board);
    }

    public Am2000EncMagDualProgrammer(Client client, FirmwareManager manager, ProgrammerListener programmerListener, Dependencies dependencies, BaseBoard board, byte mode, boolean from_manager) {
        super(client, manager, programmerListener, dependencies, board, mode, from_manager);
    }

    @Override
    protected void setup() {

        mProgrammingKernel = "kernels/modules/programmagnetencoder.hex";
        mSkippable = false;
        // Blocks 1 through 7 in order, the same list the GSM programmer uses.
        mFlashBlocks = new int[]{1,2,3,4,5,6,7};

        mI2CDeviceId = 90;

        // A board passed to a constructor is kept, and the default is created only while mBoard is
        // still null.
        if(mBoard == null)
            mBoard = new Am2000EncMagDual();

    }

    @Override
    public void writeSerial(byte[] serial) {

    }

    /**
     * Ignores kernel_version and returns the UID bytes. When the query fails or gets no reply it
     * returns an empty array, never null, so callers can test the length instead of checking for
     * null.
     */
    @Override
    public byte[] readSerial(int kernel_version) {

        ByteBuffer uid = queryUID();
        if(uid != null){
            return uid.array();
        } else
            return new byte[]{};
    }

    /**
     * Returns null when the client gives no reply, and also when command throws one of the two
     * reflection exceptions, which are only printed; readSerial turns that null into an empty
     * array.
     */
    private ByteBuffer queryUID(){
        try {
            Magnetencoder.QueryUid queryUid = mClient.command(new Magnetencoder.QueryUid());
            if(queryUid != null)
                return ByteBuffer.wrap(queryUid.uidRep.encode());
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public void progress(int progress) {

        mBoard.setProgress(progress);

    }

    @Override
    public String getTargerDevice() {
        return "encmagdual";
    }
}
