package it.valsavik.ambrogiolibrary.robots.programmers.board;

import it.valsavik.ambrogiolibrary.programmers.ProgramID;
import it.valsavik.ambrogiolibrary.robots.programmers.interfaces.Devices;

/**
 * The configuration area of an AM2000 motherboard, which the config updater program (98) rewrites:
 * its version is compared with the one the firmware needs.
 */
public class Am2000Config extends BaseBoard {
    private int mConfigVersion;

    public Am2000Config() {
        super(Devices.AM2000CONFIG, "", ProgramID.AM2000_BOOT, ProgramID.L200_CONFIG_UPDATER);
    }

    public int getConfigVersion() {
        return mConfigVersion;
    }

    public void setConfigVersion(int configVersion) {
        mConfigVersion = configVersion;
    }
}
