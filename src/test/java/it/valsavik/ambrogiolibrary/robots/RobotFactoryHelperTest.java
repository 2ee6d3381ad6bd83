/*
 * Drives RobotFactoryHelper.create and configureForFirmware to check which robot family and which
 * board programmers the factory builds for a program id or a board type given earlier. One test
 * serves a main board on a RobotStandIn over a Bluetooth link, as the detect screen would. It
 * reads the version, builds the robot from the top byte of that version and runs its fast
 * detection. The other tests build robots from a program id with no channel, so no link is opened.
 * The Detection listener gathers the boards each detection completes.
 */
package it.valsavik.ambrogiolibrary.robots;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import it.valsavik.ambrogiolibrary.communication.BtClient;
import it.valsavik.ambrogiolibrary.communication.Client;
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.common.protocols.Boot;
import it.valsavik.ambrogiolibrary.database.Firmware_DAO;
import it.valsavik.ambrogiolibrary.programmers.ProgramID;
import it.valsavik.ambrogiolibrary.robots.modelli.Robot4000;
import it.valsavik.ambrogiolibrary.robots.modelli.RobotAM2000;
import it.valsavik.ambrogiolibrary.robots.modelli.RobotAM50FM4;
import it.valsavik.ambrogiolibrary.robots.programmers.Am2000Dis3000Programmer;
import it.valsavik.ambrogiolibrary.robots.programmers.Am2000GsmProgrammer;
import it.valsavik.ambrogiolibrary.robots.programmers.am4000.Am4000BrushlessCanProgrammer;
import it.valsavik.ambrogiolibrary.robots.programmers.am4000.Am4000ConnectProgrammer;
import it.valsavik.ambrogiolibrary.robots.programmers.am4000.Am4000DisplayProgrammers;
import it.valsavik.ambrogiolibrary.robots.programmers.am4000.Am4000RxC1CanProgrammer;
import it.valsavik.ambrogiolibrary.robots.programmers.am4000.Am50F4ConnectProgrammer;
import it.valsavik.ambrogiolibrary.robots.programmers.autodetect.BaseRobot;
import it.valsavik.ambrogiolibrary.robots.programmers.autodetect.OnDetectListener;
import it.valsavik.ambrogiolibrary.robots.programmers.board.BaseBoard;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import standin.robot.BackendService;
import standin.robot.BootLoader;
import standin.robot.Pdb4Service;
import standin.robot.RobotLink;
import standin.robot.RobotStandIn;
import standin.robot.ShadowRobotDevice;

/**
 * The robot the app makes for a link, from what the robot's main board answers: its family from
 * the program id (or the motherboard type of a robot detected before), the programmers of its
 * model's boards, then its main board detected.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowRobotDevice.class)
public class RobotFactoryHelperTest {
    private static final String ADDRESS = "00:11:22:33:44:99";

    /**
     * Only the test that opens a link sets this field. close() destroys the client after each
     * test, so no link carries over into the next test.
     */
    private BtClient client;
    /**
     * A new listener for each test instance. Only onDetectCompleted stores anything.
     */
    private final Detection detection = new Detection();

    @After
    public void close() {
        if (client != null) {
            client.destroy();
        }
    }

    @Test
    public void am4000RobotIsMadeFromItsVersionReplyWithItsModelsProgrammersAndDetected() throws Exception {
        RobotStandIn robot = new RobotStandIn(new byte[]{1, 2, 3, 4, 5, 6});
        // The main board answers with two version words, one for the boot loader (revision 7) and
        // one for the application (program id of an L400, revision 41208). The application word is
        // the one checked after detection.
        new BootLoader(BootLoader.word(ProgramID.AM4000_BOOT, 0, 7),
                BootLoader.word(ProgramID.AMBROGIO_L400I_8400BA0, 0, 41208)).serve(robot);
        Pdb4Service pdb = new Pdb4Service(robot);
        // The backend at version 4 reads the PIN through the PDB service, so both must be
        // registered on the robot before the link is opened.
        new BackendService(robot, 4, pdb::getPin);
        client = RobotLink.connect(ADDRESS, robot);
        Client channel = client.getCommunicationChannel();

        // as the detect screen does: the version first, then the robot of its program id
        Boot.Version version = channel.command(new Boot.Version(), 5);
        // idRep holds the program id in its top byte. The unsigned shift by 24 moves it down, and
        // the cast keeps it as the byte that create takes.
        BaseRobot made = RobotFactoryHelper.create((byte) (version.idRep >>> 24), channel, detection, null, null);

        // an L400: the Ambrogio display, the Connect board, the blade drivers, the receivers
        assertTrue(made instanceof Robot4000);
        // The CAN ids are 0x64 (100) for the Ambrogio display and 0x66 (102) for Connect. The RxC1
        // receivers share id 105, and the one brushless programmer serves device ids 8, 9 and 10.
        assertEquals(0x64, made.findProgrammer(Am4000DisplayProgrammers.Am4000AmbrogioDisplayProgrammer.class).getDeviceCanId());
        assertEquals(0x66, made.findProgrammer(Am4000ConnectProgrammer.class).getDeviceCanId());
        assertEquals(105, made.findProgrammer(Am4000RxC1CanProgrammer.class).getDeviceCanId());
        assertArrayEquals(new int[]{8, 9, 10},
                ((Am4000BrushlessCanProgrammer) made.findProgrammer(Am4000BrushlessCanProgrammer.class)).getDeviceIds());
        // An L400 gets the Ambrogio display programmer only, not the Stiga one.
        assertNoProgrammer(made, Am4000DisplayProgrammers.Am4000StigaDisplayProgrammer.class);

        // The runnable runs on the test thread, so detection has completed by the time the
        // assertions below are made.
        made.fastDetectRunnable().run();
        assertEquals(1, detection.completed.size());
        BaseBoard motherboard = detection.completed.get(0);
        // ProgramID constants are bytes, and & 0xFF compares them unsigned: (byte) 0xAF & 0xFF is
        // 175, not -81.
        assertEquals(ProgramID.AMBROGIO_L400I_8400BA0 & 0xFF, motherboard.getProgramId());
        assertEquals(41208, motherboard.getRevision());
        // The motherboard serial is the link address without its colons, written in uppercase hex.
        assertEquals("001122334499", motherboard.getSerial());
        assertEquals(ProgramID.AMBROGIO_L400I_8400BA0 & 0xFF, made.getProgramId());
    }

    @Test
    public void familyComesFromTheProgramIdOrTheBoardTypeDetectedBefore() throws Exception {
        BaseRobot am50 = RobotFactoryHelper.create(ProgramID.AMBROGIO_A060EL0_v2020, null, detection, null, null);
        assertTrue(am50 instanceof RobotAM50FM4);
        // The AM50FM4 Connect programmer sits at CAN id 102, like the AM4000 Connect board.
        assertEquals(102, am50.findProgrammer(Am50F4ConnectProgrammer.class).getDeviceCanId());

        // a model with no display
        BaseRobot basic = RobotFactoryHelper.create(ProgramID.WIPER_C20_9035DE0, null, detection, null, null);
        assertTrue(basic instanceof Robot4000);
        // No assertion is needed here: findProgrammer throws if the robot has no Connect
        // programmer, and that fails the test.
        basic.findProgrammer(Am4000ConnectProgrammer.class);
        assertNoProgrammer(basic, Am4000DisplayProgrammers.Am4000WiperDisplayProgrammer.class);

        // every other robot is of the AM2000 family: an L200 with its display and GSM module
        BaseRobot l200 = RobotFactoryHelper.create(ProgramID.AMBROGIO_L200_BASIC, null, detection, null, null);
        assertTrue(l200 instanceof RobotAM2000);
        l200.findProgrammer(Am2000Dis3000Programmer.class);
        l200.findProgrammer(Am2000GsmProgrammer.class);

        // reconnecting for an update, the board type found before decides
        assertTrue(RobotFactoryHelper.create(ProgramID.AMBROGIO_A060EL0_v2020, null, detection, null, "AM4000/V4") instanceof Robot4000);
        assertTrue(RobotFactoryHelper.create(ProgramID.AMBROGIO_L400I_8400BA0, null, detection, null, "am50fm4") instanceof RobotAM50FM4);
    }

    @Test
    public void firmwareWithAConfigurationTheAppCantHandleIsRefused() throws Exception {
        BaseRobot made = RobotFactoryHelper.create(ProgramID.AMBROGIO_L400I_8400BA0, null, detection, null, null);

        // Configuration 4 matches the 4 passed as the last argument and is accepted. The same
        // firmware with configuration 5 must throw.
        RobotFactoryHelper.configureForFirmware(null, ProgramID.AMBROGIO_L400I_8400BA0, made, new Firmware_DAO("l400.hex", 41500, 4), 4);
        try {
            RobotFactoryHelper.configureForFirmware(null, ProgramID.AMBROGIO_L400I_8400BA0, made, new Firmware_DAO("l400.hex", 41500, 5), 4);
            // fail() throws AssertionError, which catch (Exception) does not take, so a firmware
            // that is wrongly accepted still fails the test.
            fail("configuration 5 taken");
        } catch (Exception expected) {
            // refused
        }
    }

    /**
     * Passes only if findProgrammer throws an exception of any kind. If it returns a programmer,
     * fail() raises an AssertionError that the catch lets through.
     */
    private static void assertNoProgrammer(BaseRobot robot, Class<?> kind) {
        try {
            robot.findProgrammer(kind);
            fail(kind.getSimpleName() + " found");
        } catch (Exception expected) {
            // none
        }
    }

    /** What the robot tells of its detection. */
    private static class Detection implements OnDetectListener {
        /**
         * Boards from every completed detection are appended, so a second detection adds them
         * again rather than replacing them.
         */
        final List<BaseBoard> completed = new ArrayList<>();

        @Override
        public void onDetectCompleted(List<BaseBoard> boards) {
            completed.addAll(boards);
        }

        @Override
        public void onDetectBoardStart(BaseBoard board) {
        }

        @Override
        public void onDetectUnsupportedBoard() {
        }

        @Override
        public void onDetectError(int errorType) {
        }
    }
}
