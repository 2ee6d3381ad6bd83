/*
 * Maps the 16-bit motor codes an AM4000-series robot sends to MotorType entries built once from a
 * fixed table; findMotor scans that table in order and falls back to its first entry.
 */
package it.valsavik.ambrogiolibrary;

import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.defs.Motortype;
import it.valsavik.ambrogiolibrary.robots.MotorType;

/**
 * The motors an AM4000-series robot reports by code (robot4000.v3.defs.Motortype).
 */
public class MotorTypes {

    /**
     * Order matters for the first entry only: MOTOR_UNKNOWN sits at index 0 because findMotor
     * returns it when no code matches.
     */
    private static final MotorType[] MOTORS = {
            motor(Motortype.MOTOR_UNKNOWN, "UNKNOWN"),
            motor(Motortype.MOTOR_TTN213B, "TTN213B"),
            motor(Motortype.MOTOR_TTN212B, "TTN212B"),
            motor(Motortype.MOTOR_FISE_102, "FISE 102"),
            motor(Motortype.MOTOR_TTN246B, "TTN246B"),
            motor(Motortype.MOTOR_FISEB_PM35LN_155, "FISEB PM35LN 155"),
            motor(Motortype.MOTOR_FISE_PM35LN_102, "FISE PM35LN 102"),
            motor(Motortype.MOTOR_TTNPM42LN_166, "TTNPM42LN 166"),
            motor(Motortype.MOTOR_36BLY01, "36BLY01"),
            motor(Motortype.MOTOR_B57, "B57"),
            motor(Motortype.MOTOR_57BL508, "57BL508"),
            motor(Motortype.MOTOR_DEFAULT, "DEFAULT"),
    };

    private static MotorType motor(int code, String name) {
        // The label joins name and code, so a motor named N with code 5 reads "N (5)"; the code is
        // narrowed to short to match the robot's 16-bit value.
        return new MotorType((short) code, name, String.format("%s (%d)", name, code), null, -1);
    }

    /** The motor with the given code (16 bit, as the robot sends it); the unknown motor otherwise. */
    public static MotorType findMotor(short code) {
        for (MotorType motor : MOTORS) {
            if (motor.getMotorCode() == code) {
                return motor;
            }
        }
        return MOTORS[0];
    }
}
