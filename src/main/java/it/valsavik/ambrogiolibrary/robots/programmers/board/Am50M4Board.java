package it.valsavik.ambrogiolibrary.robots.programmers.board;

import it.valsavik.ambrogiolibrary.Utils;
import it.valsavik.ambrogiolibrary.programmers.ProgramID;
import it.valsavik.ambrogiolibrary.robots.programmers.config.GenericConfig;
import it.valsavik.ambrogiolibrary.robots.programmers.interfaces.Devices;

/**
 * The AM50FM4 motherboard (L60 2020 family) and the configuration read from it. Its boot loader
 * sits in flash block 1 (at 0x4000), the application in blocks 2 to 8.
 */
public class Am50M4Board extends BaseBoard {
    public static final int[] BOOT_ERASE_BLOCKs = {1};
    public static final int[] APPL_ERASE_BLOCKs = Utils.RangeInt(2, 9);

    private int mConfigVersion;
    private GenericConfig.Robot4000Generic<?> mConfigurationData;

    public Am50M4Board() throws IllegalAccessException, InstantiationException {
        super(Devices.AM50F4BOARD, "", ProgramID.BOOT_AM50F4, (byte) 0);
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
