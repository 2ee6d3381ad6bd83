package it.valsavik.ambrogiolibrary.robots

import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.defs.Motortype

/**
 * The motors an AM4000-series robot can report, by the code it gives for each (robot4000.v3.defs
 * .Motortype, as a 16-bit value).
 */
class MotorRepository {

    private val motors = listOf(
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
            motor(Motortype.MOTOR_DEFAULT, "DEFAULT"))

    private fun motor(code: Int, name: String) = MotorType(code.toShort(), name, "$name ($code)")

    /**
     * The motor of code, or null when the code is unknown (MOTOR_UNKNOWN, 0, included).
     */
    fun getMotorByCode(code: Short?): MotorType? = motors.firstOrNull { it.motorCode == code }
}
