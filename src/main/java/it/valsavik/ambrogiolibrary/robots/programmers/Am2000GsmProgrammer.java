/*
 * Supplies the settings an LPC11-based programmer needs for the gsm target. setup sets the kernel
 * hex path, the flash blocks and the I2C device id, and sets mSkippable to true, unlike the
 * encmagdual programmer. It also creates a default Am2000Gsm board when none was passed in. Serial
 * reads fetch the unique ID with a Gsm.QueryUid command, and serial writes do nothing. Progress
 * goes to the board object, which setup must have filled in first.
 */
package it.valsavik.ambrogiolibrary.robots.programmers;

import it.valsavik.ambrogiolibrary.communication.Client;
import it.valsavik.ambrogiolibrary.communication.protocol.am2000.line200.protocols.Gsm;
import it.valsavik.ambrogiolibrary.packetsmanager.profile.model.Dependencies;
import it.valsavik.ambrogiolibrary.programmers.FirmwareManager;
import it.valsavik.ambrogiolibrary.robots.programmers.board.Am2000Gsm;
import it.valsavik.ambrogiolibrary.robots.programmers.board.BaseBoard;

import java.nio.ByteBuffer;

public class Am2000GsmProgrammer extends Am2000LPC11Programmer {

    public Am2000GsmProgrammer(Client client, FirmwareManager manager) {
        super(client, manager);
    }

    public Am2000GsmProgrammer(Client client, FirmwareManager manager, ProgrammerListener programmerListener) {
        super(client, manager, programmerListener);
    }

    public Am2000GsmProgrammer(Client client, FirmwareManager manager, ProgrammerListener programmerListener, Dependencies dependencies) {
        super(client, manager, programmerListener, dependencies);
    }

    public Am2000GsmProgrammer(Client client, FirmwareManager manager, ProgrammerListener programmerListener, Dependencies dependencies, BaseBoard board) {
        super(client, manager, programmerListener, dependencies, board);
    }

    public Am2000GsmProgrammer(Client client, FirmwareManager manager, ProgrammerListener programmerListener, Dependencies dependencies, BaseBoard board, byte mode, boolean from_manager) {
        super(client, manager, programmerListener, dependencies, board, mode, from_manager);
    }

    @Override
    protected void setup() {

        mProgrammingKernel = "kernels/modules/programgsm.hex";
        mSkippable = true;
        mFlashBlocks = new int[]{1,2,3,4,5,6,7};

        mI2CDeviceId = 82;

        // A board handed to a constructor takes priority, and the default is built only while
        // mBoard is still null.
        if(mBoard == null)
            mBoard = new Am2000Gsm();

    }

    @Override
    public void writeSerial(byte[] serial) {

    }

    /**
     * kernel_version is not used. The result is the UID bytes or, on any failure, an empty array
     * rather than null.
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
     * Null means there was no reply, or an InstantiationException or IllegalAccessException was
     * caught; its stack trace is printed and the exception is not rethrown.
     */
    private ByteBuffer queryUID(){
        try {
            Gsm.QueryUid queryUid = mClient.command(new Gsm.QueryUid());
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
        return "gsm";
    }
}
