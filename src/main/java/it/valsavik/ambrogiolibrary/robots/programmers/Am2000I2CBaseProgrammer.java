/*
 * Base class for the I2C board programmers. It holds the optional BaseBoard and provides helpers
 * that send Bridge.Select and Serial.Query through the client. It also implements bootMode, which
 * switches the client to the boot service, polls and reads the version and program id. If the boot
 * program id is not yet reported, bootMode resets the target and then checks again.
 */
package it.valsavik.ambrogiolibrary.robots.programmers;

import android.os.SystemClock;

import it.valsavik.ambrogiolibrary.communication.Client;
import it.valsavik.ambrogiolibrary.communication.protocol.am2000.common.protocols.Bridge;
import it.valsavik.ambrogiolibrary.communication.protocol.am2000.line200.protocols.Serial;
import it.valsavik.ambrogiolibrary.packetsmanager.profile.model.Dependencies;
import it.valsavik.ambrogiolibrary.programmers.FirmwareManager;
import it.valsavik.ambrogiolibrary.robots.programmers.board.BaseBoard;

import java.nio.ByteBuffer;
import it.valsavik.ambrogiolibrary.communication.ClientService;

public abstract class Am2000I2CBaseProgrammer extends Programmer<Dependencies> {

    BaseBoard mBoard;

    /**
     * Calls the three-argument super constructor directly instead of chaining to the board-taking
     * constructor, so mBoard is left null.
     */
    public Am2000I2CBaseProgrammer(Client client, FirmwareManager firmware_manager) {
        super(client, firmware_manager, null);
    }

    public Am2000I2CBaseProgrammer(Client client, FirmwareManager firmware_manager, ProgrammerListener programmerListener) {
        this(client, firmware_manager, programmerListener, null);
    }

    public Am2000I2CBaseProgrammer(Client client, FirmwareManager firmware_manager, ProgrammerListener programmerListener, Dependencies dependencies) {
        this(client, firmware_manager, programmerListener, dependencies, null);
    }

    public Am2000I2CBaseProgrammer(Client client, FirmwareManager firmware_manager, ProgrammerListener programmerListener, Dependencies dependencies, BaseBoard board) {
        super(client, firmware_manager, programmerListener, dependencies);

        // Only a non-null board is stored, so a null argument never overwrites a board already
        // held in mBoard.
        if(board != null)
            mBoard = board;
    }

    public boolean bridgeSelect(ByteBuffer address){
        boolean select = false;

        try {
            Bridge.Select select_command = mClient.command(new Bridge.Select(address));
            // Success requires a reply whose okRep equals 0xFF; a null reply, any other value or a
            // caught exception all return false.
            if(select_command != null && select_command.okRep.equals((byte) 0xFF))
                select = true;
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
            select = false;
        }

        return select;
    }

    /**
     * Returns the encoded serial from the reply, or null when there is no reply or command throws.
     */
    public byte[] querySerial(byte version){
        byte[] serial = null;

        try {
            Serial.Query queryCommand = mClient.command(new Serial.Query(version));
            if(queryCommand != null)
                serial = queryCommand.serialRep.encode();
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
            serial = null;
        }

        return serial;
    }

    @Override
    public boolean bootMode() {
        boolean bootEnter = false;

        mClient.setService(ClientService.BOOT_SERVICE);

        // A failed poll reports error 7 but does not stop the attempt, and the version is still
        // read.
        if(!poll(10))
            sendError(7);

        int version = version();

        if(version != 0){

            if(getProgramId(version) != -128){
                // The target is not yet running the boot program, so it is reset, the code waits
                // 500 ms, and then polls again with the larger argument 15 before checking again.
                reset(5);

                SystemClock.sleep(500);

                poll(15);
            }

            // version() is queried again here, so the decision uses the state after any reset. A
            // first version of 0 skips this block, and -128 is the only id that returns true.
            if(getProgramId(version()) == -128 ){
                bootEnter = true;
            }

        }

        return bootEnter;
    }

    @Override
    public BaseBoard getBoardData() {
        return mBoard;
    }
}
