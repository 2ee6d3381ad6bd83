/*
 * Updates the Connect slave board of an AM4000 robot with Am4000ConnectProgrammer. The main
 * board's BootLoader is served on a RobotStandIn with a BridgeService, and the Connect BootLoader
 * is attached to it at the Connect CAN id. The programmer loads the bridge kernel onto the main
 * board, sends the Connect kernel through it, then erases, writes and verifies the Connect flash.
 * The Events listener records each call and the progress of the board it is handed. robot() builds
 * this setup again before each test, and close() destroys the link after it.
 */
package it.valsavik.ambrogiolibrary.robots.programmers.am4000;

import static it.valsavik.ambrogiolibrary.programmers.HexFiles.intelHex;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.databinding.Observable;
import androidx.test.core.app.ApplicationProvider;

import it.valsavik.ambrogiolibrary.BR;
import it.valsavik.ambrogiolibrary.communication.BtClient;
import it.valsavik.ambrogiolibrary.communication.Client;
import it.valsavik.ambrogiolibrary.communication.ClientService;
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.common.protocols.Boot;
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.defs.Canid;
import it.valsavik.ambrogiolibrary.packetsmanager.profile.model.Dependencies;
import it.valsavik.ambrogiolibrary.programmers.FirmwareManager;
import it.valsavik.ambrogiolibrary.programmers.HexFiles;
import it.valsavik.ambrogiolibrary.programmers.ProgramID;
import it.valsavik.ambrogiolibrary.robots.programmers.ProgrammerListener;
import it.valsavik.ambrogiolibrary.robots.programmers.board.BaseBoard;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.robot.BootLoader;
import standin.robot.BridgeService;
import standin.robot.RobotLink;
import standin.robot.RobotStandIn;
import standin.robot.ShadowRobotDevice;

/**
 * The Connect board of an AM4000 robot updated as the app does it: over the Bluetooth link to the
 * robot stand-in, through the bridge kernel the programmer loads on the main board, the board's own
 * kernel, erase, write and verify; the listener sees the board and its progress.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowRobotDevice.class)
public class SlaveProgrammingTest {
    private static final String ADDRESS = "00:11:22:33:44:88";
    /**
     * Load and start address of both kernels.
     */
    private static final int RAM = 0x20000000;
    /**
     * The Connect board's hardware version, placed in its version words. A firmware dependency is
     * used only if it names this hardware.
     */
    private static final int HW = 2;

    private BtClient client;
    private BootLoader main;
    private BootLoader connect;
    private BridgeService bridge;
    private final Map<String, String> files = new HashMap<>();
    private final Events events = new Events();

    @Before
    public void robot() throws Exception {
        RobotStandIn robot = new RobotStandIn(new byte[]{1, 2, 3, 4, 5, 6});
        // The main board starts in its boot loader, with an application word at revision 41000.
        main = new BootLoader(BootLoader.word(ProgramID.AM4000_BOOT, 0, 7), BootLoader.word(0x9F, 0, 41000));
        main.serve(robot);
        bridge = new BridgeService(robot);
        // Connect starts at application revision 10, hardware 2.
        connect = new BootLoader(BootLoader.word(ProgramID.CONNECT_BOOT, HW, 1), BootLoader.word(ProgramID.CONNECT_APPL, HW, 10));
        // Old content after the version word: 5000 zero bytes, so both the overwrite and the erase
        // beyond the new image can be seen.
        connect.load(BootLoader.APP_START + 4, filled(5000, (byte) 0x00));
        // Only boards attached to the bridge can be reached over CAN.
        bridge.board(Canid.CONNECT_SLAVE, connect);
        client = RobotLink.connect(ADDRESS, robot);

        // the kernels: code in RAM whose first word is their version (bridge 0xA5, CAN program 0xA9)
        files.put("kernels/am4000/program-am4000.hex", intelHex(RAM, kernel(0xA5000003), RAM));
        files.put("kernels/am4000/program-connect.hex", intelHex(RAM, kernel(0xA9000002), RAM));
    }

    @After
    public void close() {
        if (client != null) {
            client.destroy();
        }
    }

    @Test
    public void connectBoardIsFlashedThroughTheBridgeAndRunsTheNewFirmware() throws Exception {
        byte[] firmware = application(BootLoader.word(ProgramID.CONNECT_APPL, HW, 11), 3000);
        files.put("connect-11.hex", intelHex(BootLoader.APP_START, firmware, BootLoader.APP_START));
        Client channel = client.getCommunicationChannel();
        // Events is both the listener and the source of the board's progress callbacks.
        Am4000ConnectProgrammer programmer = new Am4000ConnectProgrammer(channel, new Files(), events, (short) 0);

        // The first dependency names hardware 3, and its file is not even in the map. Only the
        // second dependency matches hardware 2, so connect-11.hex is flashed.
        boolean updated = programmer.updateWith(new Dependencies[]{
                new Dependencies("connect", ProgramID.CONNECT_APPL, 11, HW + 1, "connect-12.hex"),
                new Dependencies("connect", ProgramID.CONNECT_APPL, 11, HW, "connect-11.hex")});

        assertTrue(updated);
        // the board holds the new firmware, and the old one's rest is erased
        assertArrayEquals(firmware, connect.read(BootLoader.APP_START, firmware.length));
        // The 1000 bytes just after the 3000-byte image, which held the old zeros, now read 0xFF.
        assertArrayEquals(filled(1000, (byte) 0xFF), connect.read(BootLoader.APP_START + firmware.length, 1000));
        // it runs it: its version is the new one; the main board still runs the bridge kernel
        assertEquals(BootLoader.Mode.APPLICATION, connect.getMode());
        // Only the Connect board's version answers the command, since the main board is still in
        // the bridge kernel.
        Boot.Version version = channel.command(new Boot.Version());
        assertEquals(BootLoader.word(ProgramID.CONNECT_APPL, HW, 11), (int) version.idRep);
        assertEquals(BootLoader.Mode.KERNEL, main.getMode());
        // The link is still bridged through the main board to the Connect board after the update.
        assertEquals(0, bridge.getMode());

        BaseBoard board = programmer.getBoardData();
        assertEquals(11, board.getRevision());
        assertEquals(ProgramID.CONNECT_APPL, board.getProgramId());
        // The updating flag is cleared once the board has been written.
        assertFalse(board.getUpdating());
        // the listener was handed the board, then saw the progress of its 3 blocks, and the end
        assertEquals(Arrays.asList("start connect", "kernel loading", "kernel loaded", "completed connect"), events.calls);
        // One progress value for each block done, as an integer percentage of 3: 1*100/3 = 33 and
        // 2*100/3 = 66, starting at 0 and ending at 100.
        assertEquals(Arrays.asList(0, 33, 66, 100), events.progress);
    }

    @Test
    public void boardWithNoFirmwareForItsHardwareIsLeftAsItWas() throws Exception {
        // The only file is built for hardware 3, so it can never be chosen for this hardware 2
        // board.
        files.put("connect-12.hex", intelHex(BootLoader.APP_START,
                application(BootLoader.word(ProgramID.CONNECT_APPL, HW + 1, 12), 100), BootLoader.APP_START));
        Am4000ConnectProgrammer programmer = new Am4000ConnectProgrammer(client.getCommunicationChannel(), new Files(), events, (short) 0);

        boolean updated = programmer.updateWith(new Dependencies[]{
                new Dependencies("connect", ProgramID.CONNECT_APPL, 12, HW + 1, "connect-12.hex")});

        // With no dependency for this board's hardware, nothing is written: the old zeros remain,
        // no completion is reported and the board is marked as not found.
        assertFalse(updated);
        assertArrayEquals(filled(5000, (byte) 0x00), connect.read(BootLoader.APP_START + 4, 5000));
        assertFalse(events.calls.contains("completed connect"));
        assertTrue(programmer.getBoardData().isNotFound());
    }

    /** A kernel: its version word, then some code. */
    private static byte[] kernel(int word) {
        return application(word, 64);
    }

    /** An application of size bytes whose first word is its version. */
    private static byte[] application(int word, int size) {
        // Bytes from index 4 onward are i * 7 + 3 cut to a byte, so i = 4 gives 31. The version
        // word then fills bytes 0 to 3, most significant byte first.
        byte[] code = new byte[size];
        for (int i = 4; i < size; i++) {
            code[i] = (byte) (i * 7 + 3);
        }
        code[0] = (byte) (word >>> 24);
        code[1] = (byte) (word >>> 16);
        code[2] = (byte) (word >>> 8);
        code[3] = (byte) word;
        return code;
    }

    /**
     * Builds expected flash contents: zeros for untouched old code, 0xFF for erased space.
     */
    private static byte[] filled(int size, byte value) {
        byte[] out = new byte[size];
        Arrays.fill(out, value);
        return out;
    }

    /** The kernels and firmware files, as the assets and the firmware folder would give them. */
    private class Files extends FirmwareManager {
        Files() {
            super(ApplicationProvider.getApplicationContext());
        }

        @Override
        public InputStream loadKernel(String assetPath) {
            return open(assetPath);
        }

        @Override
        public InputStream loadFirmware(String path) {
            return open(path);
        }

        /**
         * A name that is not in the map gives null. Kernels and firmware are looked up in the same
         * map.
         */
        private InputStream open(String name) {
            String text = files.get(name);
            return text != null ? HexFiles.stream(text) : null;
        }
    }

    /** What the programmer tells, and the progress of the board it hands over. */
    private static class Events implements ProgrammerListener {
        final List<String> calls = new ArrayList<>();
        final List<Integer> progress = new ArrayList<>();

        @Override
        public void onProgrammerAutodetectStart(final BaseBoard board) {
            calls.add("start " + board.getType());
            board.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    if (propertyId == BR.progress) {
                        progress.add(board.getProgress());
                    }
                }
            });
        }

        @Override
        public void onProgrammerUpdateCompleted(String device) {
            calls.add("completed " + device);
        }

        @Override
        public void onProgrammerUpdateNotNeeded() {
            calls.add("not needed");
        }

        @Override
        public void onProgrammerError(int errorType) {
            calls.add("error " + errorType);
        }

        @Override
        public void onProgrammerKernelError(int errorCode) {
            calls.add("kernel error");
        }

        @Override
        public void onProgrammerKernelLoading(int programmerId) {
            calls.add("kernel loading");
        }

        @Override
        public void onProgrammerKernelLoaded(int programmerId) {
            calls.add("kernel loaded");
        }
    }
}
