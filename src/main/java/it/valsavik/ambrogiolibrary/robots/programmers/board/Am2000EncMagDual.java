package it.valsavik.ambrogiolibrary.robots.programmers.board;

import it.valsavik.ambrogiolibrary.programmers.ProgramID;
import it.valsavik.ambrogiolibrary.robots.programmers.interfaces.Devices;

/**
 * The dual magnetic encoder module of an AM2000 robot, on the I2C bus behind the bridge.
 */
public class Am2000EncMagDual extends BaseBoard {

    public Am2000EncMagDual() {
        super(Devices.MAGNETENCODER, "", ProgramID.ENCMAGDUAL_BOOT, ProgramID.ENCMAGDUAL_APPL);
    }
}
