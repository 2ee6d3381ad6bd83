/*
 * Integer motor codes compared by value, with MOTOR_UNKNOWN as 0. Several exceed 32767, so a
 * signed short would wrap them: 48688 becomes -16848.
 */
package it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.defs;

public class Motortype {

    public final static int MOTOR_UNKNOWN	= 0;
    public final static int MOTOR_TTN213B	= 8507;
    public final static int MOTOR_TTN212B	= 8491;
    public final static int MOTOR_FISE_102	= 48688;
    public final static int MOTOR_TTN246B	= 9323;
    public final static int MOTOR_FISEB_PM35LN_155	= 48661;
    public final static int MOTOR_FISE_PM35LN_102	   = 48693;
    public final static int MOTOR_TTNPM42LN_166 = 4097;
    public final static int MOTOR_36BLY01 = 14001;
    public final static int MOTOR_B57    = 2903;
    public final static int MOTOR_57BL508 = 46344;
    public final static int MOTOR_DEFAULT = 19270;



}
