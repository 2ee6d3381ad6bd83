package it.valsavik.ambrogiolibrary.robots.programmers.board;

import it.valsavik.ambrogiolibrary.programmers.ProgramID;
import it.valsavik.ambrogiolibrary.robots.programmers.interfaces.Devices;

/**
 * The motherboard of an AM2000 robot. Its programmer reads whether the battery is too low to
 * update.
 */
public class Am2000Board extends BaseBoard {
    private boolean mBatteryLow;

    public Am2000Board() {
        super(Devices.AM2000BOARD, "", ProgramID.AM2000_BOOT, (byte) 0);
    }

    public boolean hasBatteryLow() {
        return mBatteryLow;
    }

    public void setBatteryLow(boolean batteryLow) {
        mBatteryLow = batteryLow;
    }
}
