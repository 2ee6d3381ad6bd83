package it.valsavik.ambrogiolibrary.robots.programmers.board;

import it.valsavik.ambrogiolibrary.programmers.ProgramID;
import it.valsavik.ambrogiolibrary.robots.programmers.interfaces.Devices;

/**
 * The 3D compass module of an AM2000 robot, on the I2C bus behind the bridge.
 */
public class Am2000Compass3d extends BaseBoard {

    public Am2000Compass3d() {
        super(Devices.COMPASS3D, "", ProgramID.COMPASS_BOOT, ProgramID.COMPASS_APPL);
    }
}
