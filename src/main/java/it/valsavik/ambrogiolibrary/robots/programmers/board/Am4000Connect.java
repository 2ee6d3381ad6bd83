package it.valsavik.ambrogiolibrary.robots.programmers.board;

import it.valsavik.ambrogiolibrary.Utils;
import it.valsavik.ambrogiolibrary.programmers.ProgramID;
import it.valsavik.ambrogiolibrary.robots.programmers.interfaces.Devices;

/**
 * The Connect board (GSM/GPS) of an AM4000-series robot, reached through the main board's bridge.
 * Its programmer needs the kernel that erases and writes its flash, the boot loader image with its
 * revision and where it goes, and the flash blocks of the boot loader and of the application.
 */
public class Am4000Connect extends BaseBoard {
    private static final String KERNEL = "kernels/am4000/program-connect.hex";
    private static final String BOOTLOADER = "kernels/am4000/tools/boot-connect.hex";
    /** The revision of the boot loader in BOOTLOADER. */
    private static final int BOOT_REVISION = 1;
    /** The boot loader sits in flash block 1, at 0x4000; the application in blocks 2 to 8. */
    private static final int BOOT_OFFSET = 0x4000;
    private static final int[] BOOT_ERASE_BLOCKS = {1};
    private static final int[] APPL_ERASE_BLOCKS = Utils.RangeInt(2, 9);

    public Am4000Connect() {
        super(Devices.CONNECT, "", ProgramID.CONNECT_BOOT, ProgramID.CONNECT_APPL);
    }

    public String getEraseKernel() {
        return KERNEL;
    }

    public String getWriteKernel() {
        return KERNEL;
    }

    public String getBOOTLOADER() {
        return BOOTLOADER;
    }

    public int getBOOTRevision() {
        return BOOT_REVISION;
    }

    public int getOffset() {
        return BOOT_OFFSET;
    }

    public int[] getBOOT_ERASE_BLOCKs() {
        return BOOT_ERASE_BLOCKS.clone();
    }

    public int[] getAPPL_ERASE_BLOCKs() {
        return APPL_ERASE_BLOCKS.clone();
    }
}
