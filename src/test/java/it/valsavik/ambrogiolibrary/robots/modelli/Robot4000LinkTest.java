/*
 * Builds a Robot4000 through RobotFactoryHelper on a Bluetooth link to a RobotStandIn that serves
 * the PDB, backend and boot services the tests register, and checks what the robot reads and
 * writes through them. Each test registers its services on the robot first and then calls
 * connect(), which opens the link and builds the L400 robot. The tests cover reading the model
 * configuration at backend versions 3, 4 and 5, repeated slave detection, and a PIN change written
 * to a version 2 PDB. After each test, close() destroys the client.
 */
package it.valsavik.ambrogiolibrary.robots.modelli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import it.valsavik.ambrogiolibrary.communication.BtClient;
import it.valsavik.ambrogiolibrary.ktx.Robot4000KtxKt;
import it.valsavik.ambrogiolibrary.programmers.ProgramID;
import it.valsavik.ambrogiolibrary.robots.RobotFactoryHelper;
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.v4.RobotConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.robot.BackendService;
import standin.robot.BootService;
import standin.robot.Pdb2Service;
import standin.robot.Pdb4Service;
import standin.robot.RobotLink;
import standin.robot.RobotStandIn;
import standin.robot.ShadowRobotDevice;

/**
 * An AM4000 robot the factory makes on a link to the robot stand-in: its model configuration read
 * through the backend of the version the robot tells, its slave boards detected, and its PIN
 * changed in its PDB.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowRobotDevice.class)
public class Robot4000LinkTest {
    /**
     * A new robot for each test instance, so the services registered in one test never reach
     * another.
     */
    private final RobotStandIn robot = new RobotStandIn(new byte[]{1, 2, 3, 4, 5, 6});
    private BtClient client;

    @After
    public void close() {
        if (client != null) {
            client.destroy();
        }
    }

    /**
     * Always builds the robot as an L400, with no listener and no board type, whatever services
     * the robot serves. The cast holds because an L400 program id gives a Robot4000.
     */
    private Robot4000 connect() throws Exception {
        client = RobotLink.connect("00:11:22:33:44:88", robot);
        return (Robot4000) RobotFactoryHelper.create(ProgramID.AMBROGIO_L400I_8400BA0,
                client.getCommunicationChannel(), null, null, null);
    }

    /**
     * Uses the default sensor mask 0x0006: the left and middle bumpers.
     */
    private RobotConfig configWithBackend(int version) throws Exception {
        return configWithBackend(version, 0x0006);
    }

    private RobotConfig configWithBackend(int version, int sensorsMask) throws Exception {
        Pdb4Service pdb = new Pdb4Service(robot);
        // The backend takes the PIN from the PDB, so the PDB service must exist before the backend
        // is used.
        BackendService backend = new BackendService(robot, version, pdb::getPin);
        // 0x40000: grass sensors, so the range and the work cycle limit are read too
        backend.configFlags = 0x40002;
        // Each bit of the mask stands for one bumper. Bit 0x1 is the right one, and 0x2 and 0x4
        // are the left and middle ones.
        backend.sensorsMask = sensorsMask;
        // Opens the link only after the services are set up, then reads the configuration over the
        // backend.
        return connect().readRobotConfig();
    }

    @Test
    public void version5BackendGivesTheModelConfigWithGrassRangeAndCycleLimit() throws Exception {
        RobotConfig config = configWithBackend(5);

        assertEquals(0x40002, config.getConfigFlags());
        assertEquals(0x0006, config.getSensorsMask());
        // The area size, the number of areas and the speed range come from the backend's model
        // data, not from the flags or the mask set above.
        assertEquals(2800, config.getAreaDimension());
        assertEquals(8, config.getNAreas());
        assertEquals(1, config.getDesiredSpeedMin());
        assertEquals(3, config.getDesiredSpeedMax());
        assertTrue(config.getHasConnect());
        // sensor mask 0x6: bits 0x2 and 0x4
        assertTrue(config.getHasLBump());
        assertTrue(config.getHasMBump());
        assertFalse(config.getHasRBump());
        assertFalse(config.getHasBBump());
        assertEquals(10, config.getGrassSensorMax());
        assertEquals(1, config.getGrassSensorStep());
        // These are read only because the 0x40000 flag is set.
        assertEquals(240, config.getCycleLimit());
    }

    @Test
    public void version5BackendTellsTheRightBumperOfSensorBit1() throws Exception {
        RobotConfig config = configWithBackend(5, 0x0001);

        assertTrue(config.getHasRBump());
        assertFalse(config.getHasLBump());
        assertFalse(config.getHasMBump());
    }

    @Test
    public void version4BackendTellsTheRightBumperOfSensorBit1() throws Exception {
        RobotConfig config = configWithBackend(4, 0x0001);

        assertTrue(config.getHasRBump());
        assertFalse(config.getHasLBump());
        assertFalse(config.getHasMBump());
    }

    @Test
    public void backendOfAnotherVersionGivesNoConfig() throws Exception {
        // The robot only reads a configuration from backend versions 4 and 5. Version 3 gives
        // null, not an exception.
        assertNull(configWithBackend(3));
    }

    @Test
    public void detectingAgainListsEachSlaveBoardOnce() throws Exception {
        new BootService(robot, ProgramID.AMBROGIO_L400I_8400BA0 & 0xFF, 0x0102);
        Pdb4Service pdb = new Pdb4Service(robot);
        new BackendService(robot, 4, pdb::getPin);
        Robot4000 mower = connect();

        mower.detect();
        mower.detect();

        // the display, the Connect board, the three blade drivers and the two RxC1 boards
        assertEquals(7, mower.getMowerInfo().getSlaves().size());
    }

    @Test
    public void version2PdbTakesTheNewPinAndTellsItWasTaken() throws Exception {
        Pdb2Service pdb = new Pdb2Service(robot);

        // the version 2 PDB acknowledges its writes with 0xFF
        assertTrue(Robot4000KtxKt.changePassword(connect(), "4321"));
        // The PIN string "4321" is stored by the PDB as the number 4321.
        assertEquals(4321, pdb.getPin());
    }
}
