package it.valsavik.ambrogiolibrary.robots.programmers.am4000;

import it.valsavik.ambrogiolibrary.communication.Client;
import it.valsavik.ambrogiolibrary.packetsmanager.profile.model.Dependencies;
import it.valsavik.ambrogiolibrary.programmers.FirmwareManager;
import it.valsavik.ambrogiolibrary.robots.programmers.ProgrammerListener;
import it.valsavik.ambrogiolibrary.robots.programmers.board.BaseBoard;

/**
 * Programmer of a board on the CAN bus of an AM50FM4 robot: the board is reached through the
 * bridge of the AM50FM4 main board's kernel, which answers with the bridge program id. can is the
 * CAN bus the board is on (the bridge mode).
 */
public abstract class Am50F4SlaveProgrammer<T extends BaseBoard> extends BaseSlaveProgrammer<T> {
    /** The AM50FM4 main board's kernel: it programs the main board and bridges to the CAN bus. */
    static final String AM50FM4_BRIDGE = "kernels/am50fm4/program-am50m4.hex";

    public Am50F4SlaveProgrammer(Client client, FirmwareManager firmwareManager, short can) {
        super(client, firmwareManager, can);
        useAm50F4Bridge();
    }

    public Am50F4SlaveProgrammer(Client client, FirmwareManager firmwareManager, ProgrammerListener listener, short can) {
        super(client, firmwareManager, listener, can);
        useAm50F4Bridge();
    }

    public Am50F4SlaveProgrammer(Client client, FirmwareManager firmwareManager, ProgrammerListener listener, short can, Dependencies[] firmware) {
        super(client, firmwareManager, listener, can, firmware);
        useAm50F4Bridge();
    }

    private void useAm50F4Bridge() {
        mainKernel = AM50FM4_BRIDGE;
        mainKernelProgramId = BRIDGE_PROGRAMID;
    }
}
