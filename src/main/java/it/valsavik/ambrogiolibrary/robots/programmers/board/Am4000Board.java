package it.valsavik.ambrogiolibrary.robots.programmers.board;

import it.valsavik.ambrogiolibrary.programmers.ProgramID;
import it.valsavik.ambrogiolibrary.robots.programmers.config.GenericConfig;
import it.valsavik.ambrogiolibrary.robots.programmers.interfaces.Devices;

/**
 * The motherboard of an AM4000-series robot and the configuration read from it.
 */
public class Am4000Board extends BaseBoard {
    private int mConfigVersion;
    private GenericConfig.Robot4000Generic<?> mConfigurationData;

    public Am4000Board() {
        super(Devices.AM4000BOARD, "", ProgramID.AM4000_BOOT, (byte) 0);
    }

    public int getConfigVersion() {
        return mConfigVersion;
    }

    public void setConfigVersion(int configVersion) {
        mConfigVersion = configVersion;
    }

    /** The configuration read from the board; null until read. */
    public GenericConfig.Robot4000Generic<?> getConfigurationData() {
        return mConfigurationData;
    }

    public void setConfigurationData(GenericConfig.Robot4000Generic<?> configurationData) {
        mConfigurationData = configurationData;
    }
}
