package it.valsavik.ambrogiolibrary.robots.programmers.board;

import it.valsavik.ambrogiolibrary.robots.programmers.interfaces.Devices;

/**
 * The driver of a brushless blade motor of an AM4000 robot; a robot has one per blade, so its full
 * type is "brushless" and the blade, e.g. "brushlessleftblade".
 */
public class DrvBrushlessBoard extends BaseBoard {

    /** blade: Devices.Labels.CENTERBLADE, LEFTBLADE or RIGHTBLADE. */
    public DrvBrushlessBoard(String blade) {
        super(Devices.BRUSHLESS, blade, (byte) 0, (byte) 0);
    }
}
