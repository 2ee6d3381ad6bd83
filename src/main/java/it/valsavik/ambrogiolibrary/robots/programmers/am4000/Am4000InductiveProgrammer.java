/*
 * Adapts the shared AM4000 CAN programming to the inductive charger. setup fixes the CAN id and
 * the board record, and the inductive kernel is the one loaded for erasing. The boot loader is
 * left as made, and the application image, picked by hardware revision, is written to blocks 2 to
 * 8 by Am4000CanProgrammer.
 */
package it.valsavik.ambrogiolibrary.robots.programmers.am4000;

import it.valsavik.ambrogiolibrary.communication.Client;
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.defs.Canid;
import it.valsavik.ambrogiolibrary.programmers.FirmwareManager;
import it.valsavik.ambrogiolibrary.programmers.ProgramID;
import it.valsavik.ambrogiolibrary.robots.programmers.ProgrammerListener;
import it.valsavik.ambrogiolibrary.robots.programmers.board.BaseBoard;
import it.valsavik.ambrogiolibrary.robots.programmers.interfaces.Devices;

/**
 * Programmer of the inductive charger board of an AM4000 robot (CAN id 0x67); can is the CAN bus
 * it is on.
 */
public class Am4000InductiveProgrammer extends Am4000CanProgrammer<BaseBoard> {

    public Am4000InductiveProgrammer(Client client, FirmwareManager firmwareManager, ProgrammerListener listener, short can) {
        super(client, firmwareManager, listener, can);
    }

    @Override
    protected void setup() {
        mDeviceId = (byte) Canid.INDUCTIVE_SLAVE;
        // The board is made only when none is set, so a board already set keeps what detection
        // stored on it across later setup calls.
        if (mBoard == null) {
            mBoard = new BaseBoard(Devices.INDUCTIVE, "", ProgramID.BOOT_INDUCTIVE_AM4000, ProgramID.APPL_INDUCTIVE_AM4000) {
            };
        }
    }

    @Override
    public String getEraseKernel() {
        return INDUCTIVE_PROGRAM;
    }

    @Override
    public String getTargerDevice() {
        return Devices.INDUCTIVE;
    }
}
