/*
 * Runs the main-board programmer Am4000 against a BootLoader served on a RobotStandIn over a
 * Bluetooth link, with the hex files kept in memory. The order in the test follows the app.
 * Autodetect reads the running application; updateWithAndBoot writes the boot loader dependency
 * and the application; a reset starts the new application; and eraseMotherboard leaves only the
 * boot loader. After each step, the test reads the flash of the BootLoader or asks the board its
 * version.
 */
package it.valsavik.ambrogiolibrary.robots.programmers.am4000;

import static it.valsavik.ambrogiolibrary.programmers.HexFiles.intelHex;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.SystemClock;

import androidx.test.core.app.ApplicationProvider;

import it.valsavik.ambrogiolibrary.communication.BtClient;
import it.valsavik.ambrogiolibrary.database.Firmware_DAO;
import it.valsavik.ambrogiolibrary.packetsmanager.profile.model.Dependencies;
import it.valsavik.ambrogiolibrary.programmers.FirmwareManager;
import it.valsavik.ambrogiolibrary.programmers.HexFiles;
import it.valsavik.ambrogiolibrary.programmers.ProgramID;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import standin.robot.BackendService;
import standin.robot.BootLoader;
import standin.robot.BridgeService;
import standin.robot.Pdb4Service;
import standin.robot.RobotLink;
import standin.robot.RobotStandIn;
import standin.robot.ShadowRobotDevice;

/**
 * The main board of an AM4000 robot detected, updated (boot loader, then application) and erased
 * as the app does it, over the link to the robot stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowRobotDevice.class)
public class MainBoardProgrammingTest {
    /**
     * The program id as an unsigned int, as BootLoader.word and getProgramId use it.
     */
    private static final int L400 = ProgramID.AMBROGIO_L400I_8400BA0 & 0xFF;

    private BtClient client;
    /**
     * Hex texts by path. The Files class reads from this map for both kernels and firmware.
     */
    private final Map<String, String> files = new HashMap<>();

    @After
    public void close() {
        if (client != null) {
            client.destroy();
        }
    }

    @Test
    public void mainBoardTakesTheNewBootLoaderAndApplicationAndIsErasedBackToItsBootLoader() throws Exception {
        RobotStandIn robot = new RobotStandIn(new byte[]{1, 2, 3, 4, 5, 6});
        // Before the update: boot loader revision 7, application revision 41000.
        BootLoader main = new BootLoader(BootLoader.word(ProgramID.AM4000_BOOT, 0, 7), BootLoader.word(L400, 0, 41000));
        main.serve(robot);
        new BridgeService(robot);
        Pdb4Service pdb = new Pdb4Service(robot);
        new BackendService(robot, 4, pdb::getPin);
        client = RobotLink.connect("00:11:22:33:44:55", robot);
        // The programming kernel is 64 bytes loaded and started at 0x20000000, with the version
        // word 0xA5000003 first.
        files.put("kernels/am4000/program-am4000.hex", intelHex(0x20000000, code(0xA5000003, 64), 0x20000000));
        byte[] application = code(BootLoader.word(L400, 0, 41208), 2500);
        // The application and boot loader images each begin with their version word. After
        // flashing, the version read back from the board is the word written here.
        files.put("l400-41208.hex", intelHex(BootLoader.APP_START, application, BootLoader.APP_START));
        byte[] bootLoader = code(BootLoader.word(ProgramID.AM4000_BOOT, 0, 8), 300);
        files.put("boot-8.hex", intelHex(BootLoader.BOOT_START, bootLoader, BootLoader.BOOT_START));
        // The last argument is left null.
        Am4000 programmer = new Am4000(client.getCommunicationChannel(), new Files(), null);

        // Autodetect reports the application revision that is running, 41000, not the boot
        // loader's 7.
        assertTrue(programmer.autodetect());
        assertEquals(41000, programmer.getBoardData().getRevision());

        Firmware_DAO firmware = new Firmware_DAO("l400-41208.hex", 41208, 4);
        // The boot dependency points to boot-8.hex, so the boot loader is rewritten as well as the
        // application.
        firmware.addDependency(new Dependencies("boot", ProgramID.AM4000_BOOT, 8, null, "boot-8.hex"), null);
        // Passes the program id as an int, 175 rather than a negative byte.
        assertTrue(programmer.updateWithAndBoot(firmware, L400));
        // Reads the flash back from the BootLoader itself, so the bytes are checked where they
        // were written, not only through what the programmer reports.
        assertArrayEquals(bootLoader, main.read(BootLoader.BOOT_START, bootLoader.length));
        assertArrayEquals(application, main.read(BootLoader.APP_START, application.length));
        assertEquals(41208, programmer.getBoardData().getRevision());
        // reset, the boot loader starts the new application
        programmer.setBootService();
        programmer.reset(10);
        // Gives the board time after the reset before its version is asked.
        SystemClock.sleep(6000);
        assertEquals(BootLoader.word(L400, 0, 41208), programmer.version(5));

        assertTrue(programmer.eraseMotherboard());
        // After the erase only the boot loader answers: the rewritten revision 8, not the original
        // 7.
        assertEquals(BootLoader.word(ProgramID.AM4000_BOOT, 0, 8), programmer.version(5));
        assertEquals(ProgramID.AM4000_BOOT, programmer.getBoardData().getProgramId());
    }

    /** Code whose first word is its version. */
    private static byte[] code(int word, int size) {
        // Bytes from index 4 onward are i * 5 + 1 cut to a byte, so i = 4 gives 21 and i = 51
        // gives 256, which is stored as 0. The first four bytes are overwritten below.
        byte[] code = new byte[size];
        for (int i = 4; i < size; i++) {
            code[i] = (byte) (i * 5 + 1);
        }
        // The version word goes first, most significant byte first: 0xA5000003 gives A5 00 00 03.
        code[0] = (byte) (word >>> 24);
        code[1] = (byte) (word >>> 16);
        code[2] = (byte) (word >>> 8);
        code[3] = (byte) word;
        return code;
    }

    /** The kernels and firmware files, as the assets and the firmware folder would give them. */
    private class Files extends FirmwareManager {
        Files() {
            super(ApplicationProvider.getApplicationContext());
        }

        @Override
        public InputStream loadKernel(String assetPath) {
            String text = files.get(assetPath);
            // A path that is not in the map gives a null stream rather than an exception.
            return text != null ? HexFiles.stream(text) : null;
        }

        @Override
        public InputStream loadFirmware(String path) {
            // Firmware and kernels share one map, so either kind of file can be looked up by its
            // path.
            return loadKernel(path);
        }
    }
}
