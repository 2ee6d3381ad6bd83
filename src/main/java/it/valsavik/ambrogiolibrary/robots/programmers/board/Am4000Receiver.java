package it.valsavik.ambrogiolibrary.robots.programmers.board;

import it.valsavik.ambrogiolibrary.programmers.ProgramID;
import it.valsavik.ambrogiolibrary.robots.programmers.interfaces.Devices;

/**
 * An RX-C1 CAN receiver board of an AM4000 robot; a robot has a left and a right one, so its full
 * type is "rxc1canleft" or "rxc1canright".
 */
public class Am4000Receiver extends BaseBoard {

    /** side: Devices.Labels.LEFT or RIGHT. */
    public Am4000Receiver(String side) {
        super(Devices.RXC1, side, ProgramID.RXC1CAN_BOOT, ProgramID.RXC1CAN_APPL);
    }
}
