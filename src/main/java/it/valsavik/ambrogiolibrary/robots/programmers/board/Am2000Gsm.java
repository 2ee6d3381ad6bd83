package it.valsavik.ambrogiolibrary.robots.programmers.board;

import it.valsavik.ambrogiolibrary.programmers.ProgramID;
import it.valsavik.ambrogiolibrary.robots.programmers.interfaces.Devices;

/**
 * The GSM module of an AM2000 robot, on the I2C bus behind the bridge.
 */
public class Am2000Gsm extends BaseBoard {

    public Am2000Gsm() {
        super(Devices.GSM, "", ProgramID.GSM_BOOT, ProgramID.GSM_APPL);
    }
}
