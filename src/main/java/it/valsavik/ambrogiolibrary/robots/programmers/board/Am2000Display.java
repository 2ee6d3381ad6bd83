package it.valsavik.ambrogiolibrary.robots.programmers.board;

import it.valsavik.ambrogiolibrary.programmers.ProgramID;
import it.valsavik.ambrogiolibrary.robots.programmers.interfaces.Devices;

/**
 * The DIS3000 display of an AM2000 robot (an H8/3694, reached through the bridge).
 */
public class Am2000Display extends BaseBoard {

    public Am2000Display() {
        super(Devices.DIS3000, "", ProgramID.H83694_BOOT, ProgramID.DIS3000_APPL);
    }
}
