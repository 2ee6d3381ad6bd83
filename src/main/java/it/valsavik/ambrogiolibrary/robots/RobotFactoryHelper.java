package it.valsavik.ambrogiolibrary.robots;

import it.valsavik.ambrogiolibrary.communication.Client;
import it.valsavik.ambrogiolibrary.database.Firmware_DAO;
import it.valsavik.ambrogiolibrary.programmers.FirmwareManager;
import it.valsavik.ambrogiolibrary.programmers.ProgramID;
import it.valsavik.ambrogiolibrary.robots.modelli.Robot4000;
import it.valsavik.ambrogiolibrary.robots.modelli.RobotAM2000;
import it.valsavik.ambrogiolibrary.robots.modelli.RobotAM50FM4;
import it.valsavik.ambrogiolibrary.robots.programmers.autodetect.BaseRobot;
import it.valsavik.ambrogiolibrary.robots.programmers.autodetect.OnDetectListener;
import it.valsavik.ambrogiolibrary.robots.programmers.config.ConfigManager;
import it.valsavik.ambrogiolibrary.robots.programmers.interfaces.Devices;

/**
 * Makes the robot that a link leads to, from what its main board told (its program id) or the
 * motherboard type of a robot detected before: an AM4000-series robot, an AM50FM4 one, or one of
 * the AM2000 family (every other robot), each with the programmers of the boards its model has.
 */
public class RobotFactoryHelper {
    /** The motherboard types, as the robots' getMotherboardType() tells them. */
    private static final String AM4000_BOARD = "AM4000/V4";
    private static final String AM50F4_BOARD = Devices.AM50F4BOARD;

    private RobotFactoryHelper() {
    }

    /**
     * The robot of program id programId on client, which tells listener of its detection.
     * boardType: the motherboard type of the robot detected before on this link (an update
     * reconnects to it), or null, and the program id decides.
     */
    public static BaseRobot create(byte programId, Client client, OnDetectListener listener, FirmwareManager firmwareManager, String boardType) {
        boolean am50f4 = boardType != null ? AM50F4_BOARD.equals(boardType) : ProgramID.contain(ProgramID.AM50F4_IDS, programId);
        boolean am4000 = boardType != null ? AM4000_BOARD.equals(boardType) : ProgramID.contain(ProgramID.ROBOT4000_IDS, programId);
        if (am50f4) {
            return RobotAM50FM4.RobotL60Builder.builder()
                    .withClient(client)
                    .withFirmwareManager(firmwareManager)
                    .withListener(listener)
                    .withProgramId(programId & 0xFF)
                    .build();
        }
        if (am4000) {
            return Robot4000.Robot4000Builder.builder()
                    .withClient(client)
                    .withFirmwareManager(firmwareManager)
                    .withListener(listener)
                    .withProgramId(programId & 0xFF)
                    .build();
        }
        return RobotAM2000.RobotAM2000Builder.builder()
                .withClient(client)
                .withFirmwareManager(firmwareManager)
                .withListener(listener)
                .withProgramId(programId & 0xFF)
                .build();
    }

    /**
     * Readies robot, made by create, to be updated with firmware as a robot of programId: the
     * programmers of the boards of programId's model, on client. Throws when there is no robot or
     * firmware, or when the robot's configuration (configVersion) or the firmware's is one the
     * app can't handle.
     */
    public static void configureForFirmware(Client client, int programId, BaseRobot robot, Firmware_DAO firmware, int configVersion) throws Exception {
        if (robot == null) {
            throw new Exception("No robot for program id " + programId);
        }
        if (firmware == null) {
            throw new Exception("No firmware for program id " + programId);
        }
        int lastSupported = ConfigManager.lastSupportedConfig((byte) programId);
        if (configVersion > lastSupported || firmware.getConfig() > lastSupported) {
            throw new Exception("Configuration " + Math.max(configVersion, firmware.getConfig()) + " not managed by the app");
        }
        robot.setClient(client);
        if (robot instanceof Robot4000) {
            Robot4000.Robot4000Builder.builder().withProgramId(programId).setup((Robot4000) robot);
        } else if (robot instanceof RobotAM50FM4) {
            RobotAM50FM4.RobotL60Builder.builder().withProgramId(programId).setup((RobotAM50FM4) robot);
        } else if (robot instanceof RobotAM2000) {
            RobotAM2000.RobotAM2000Builder.builder().withProgramId(programId).setup((RobotAM2000) robot);
        }
    }
}
