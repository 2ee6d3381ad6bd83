package it.valsavik.ambrogiolibrary.robots.modelli;

import static it.valsavik.ambrogiolibrary.programmers.ProgramID.*;

import it.valsavik.ambrogiolibrary.programmers.ProgramID;
import it.valsavik.ambrogiolibrary.robots.programmers.interfaces.Devices;

/**
 * The robot catalogue: which robot a program id belongs to, and the devices (boards and motors)
 * that robot has, by their Devices names. The update screen shows one row per board; a robot's
 * features (GSM, update) follow from its devices.
 */
public class Robots {

    private static final String[] WHEEL_MOTORS = {Devices.Motor.LEFT_MOTOR, Devices.Motor.RIGHT_MOTOR};
    private static final String[] MOTORS = {Devices.Motor.LEFT_MOTOR, Devices.Motor.RIGHT_MOTOR, Devices.Motor.BLADE_MOTOR};
    private static final String[] TURBINES = {Devices.Motor.TURBINEFRONT_MOTOR, Devices.Motor.TURBINEBACK_MOTOR};

    /**
     * The robots by family. An AM4000-series robot has the boards its device programmers stand for
     * (Robot4000.Robot4000Builder.setup, RobotAM50FM4.RobotL60Builder.setup); the program ids of
     * a family are those of the same setup case or ProgramID list. getRobot takes the first family
     * that lists an id, so the GSM variants of the L30 come before the L30.
     */
    public enum RobotEnum {
        // AM4000 series
        ROBOT4000_NO_DISPLAY(ids(WIPER_C20_9035DE0, AMBROGIO_L32_DELUXE, AMBROGIO_L35_BASIC, TECH_B_Z3, L15_2020,
                AMBROGIO_L20_DELUXE_2020, AMBROGIO_L20_ELITE_2020, TECH_D1_2020, TECH_DX2_2020, TECH_LX2_2020,
                WIPER_IKE_2020, WIPER_I07_2020, WIPER_I100S_2020, CIIKY_X_10, WIPER_C120, TECH_D_Z2, WIPER_C80,
                AMBROGIO_L15_DELUXE, WIPER_IKES, AMBROGIO_L35_DELUXE, AMBROGIO_4_0_8040BA0, TECH_D1,
                NEXTTECH_B_X4_8040BA0, WIPER_K_8040BA0, TECH_DZ3, AMBROGIO_435_BASIC),
                devices(MOTORS, Devices.AM4000BOARD, Devices.CONNECT)),
        ROBOT4000_L250_BASIC(ids(STIGA_AC528S),
                devices(MOTORS, Devices.AM4000BOARD, Devices.DIS4000)),
        ROBOT4000_L250_ELITE(ids(AMBROGIO_7250DE0, AMBROGIO_7250EL0, AMBROGIO_L250_8250ES0, TECH_D25_7250DE0,
                TECH_L25_7250EL0, TECH_S25i_8250ES0, WIPER_F28_7250DE0, WIPER_F35_S_7250EL0, WIPER_F50_S_8250ES0,
                WALKER_XH_35_S_7250EL0, WALKER_XH_48_S_8250ES0, WR250_SPLUS, WR250_7250EL0, KR250_8250ES0,
                STIGA_AC530SG, STIGA_AC550SG_8250ES0),
                devices(MOTORS, Devices.AM4000BOARD, Devices.DIS4000, Devices.CONNECT)),
        ROBOT4000_L350(ROBOT_L350_ids,
                devices(MOTORS, Devices.AM4000BOARD, Devices.DIS4000, Devices.CONNECT)),
        ROBOT4000_L40_ELITE(ids(TECH_LX6, NEXTTECH_L_X4_8040EL0, NEXTTECH_P_X4_8040EP0, WIPER_KXLS,
                WIPER_K20S_8040EL0, AMBROGIO_4_0_8040EL0, AMBROGIO_4_0_8040EP0, AMBROGIO_436_ELITE),
                devices(MOTORS, Devices.AM4000BOARD, Devices.DIS4000, Devices.CONNECT, Devices.INDUCTIVE)),
        ROBOT4000_L400(ROBOT_L450_ids,
                devices(WHEEL_MOTORS, Devices.AM4000BOARD, Devices.DIS4000, Devices.CONNECT,
                        Devices.Brushless.CENTERBLADE_BRUSHLESS, Devices.Brushless.LEFTBLADE_BRUSHLESS,
                        Devices.Brushless.RIGHTBLADE_BRUSHLESS,
                        Devices.Receivers.RXC1_LEFT, Devices.Receivers.RXC1_RIGHT)),
        ROBOT4000_UTILITY(AM4000_TEST_IDs, devices(null, Devices.AM4000BOARD)),
        AM50F4(ids(AMBROGIO_A060EL0_v2020, TECH_A060EL0_v2020, WIPER_A060EL0_v2020),
                devices(MOTORS, Devices.AM50F4BOARD, Devices.CONNECT)),
        AM50F4_UTILITY(AM50F4_TEST_IDs, devices(null, Devices.AM50F4BOARD)),

        // AM2000 series and older boards
        L200(L200_ids, devices(MOTORS, Devices.AM2000BOARD, Devices.DIS3000, Devices.GSM)),
        L75(L75_ids, devices(MOTORS, Devices.AM2000BOARD)),
        L30_GSM(ids(AMBROGIO_L30_DELUXE_V2, AMBROGIO_L30_DELUXE_V3, DIY_M7_V1),
                devices(MOTORS, Devices.AM2000BOARD, Devices.GSM)),
        L30(L30_ids, devices(MOTORS, Devices.AM2000BOARD)),
        DIY(DIY_ids, devices(MOTORS, Devices.AM2000BOARD)),
        NCR(NCR_ids, devices(MOTORS, Devices.AM2000BOARD)),
        AM2000_UTILITY(AM2000_UTILITY_ids, devices(null, Devices.AM2000BOARD)),
        L400_AM3000(L400_ids, devices(MOTORS, Devices.AM3000BOARD, Devices.DIS4000)),
        L50_L60(concat(L50_ids, L60_ids), devices(MOTORS, Devices.AM50BOARD)),
        AM50_UTILITY(AM50_UTILITY_ids, devices(null, Devices.AM50BOARD)),
        NEMO(NEMO_ids, devices(TURBINES, Devices.NAUTILUS_BOARD)),
        COMMBOX(COMMBOX_ids, devices(null, Devices.COMMBOX));

        private final byte[] programIds;
        private final String[] devices;

        RobotEnum(byte[] programIds, String[] devices) {
            this.programIds = programIds;
            this.devices = devices;
        }

        /** The robot of programId, or null for an id no robot has. */
        public static RobotEnum getRobot(byte programId) {
            for (RobotEnum robot : values()) {
                if (ProgramID.contain(robot.programIds, programId)) {
                    return robot;
                }
            }
            return null;
        }

        /** The robot's devices: its boards, then its motors. */
        public String[] getDevices() {
            return devices.clone();
        }
    }

    private static byte[] ids(byte... ids) {
        return ids;
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] ids = new byte[a.length + b.length];
        System.arraycopy(a, 0, ids, 0, a.length);
        System.arraycopy(b, 0, ids, a.length, b.length);
        return ids;
    }

    private static String[] devices(String[] motors, String... boards) {
        int count = motors != null ? motors.length : 0;
        String[] devices = new String[boards.length + count];
        System.arraycopy(boards, 0, devices, 0, boards.length);
        if (motors != null) {
            System.arraycopy(motors, 0, devices, boards.length, count);
        }
        return devices;
    }
}
