/*
 * Configuration flags, each a distinct single bit from bit 0 up to bit 24, meant to be combined
 * with OR and tested with AND. For example, CONFIG_CONNECT | CONFIG_THREE_BLADES is 0x0006, and
 * (cfg & CONFIG_THREE_BLADES) != 0 tests the second one.
 */
package it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.defs;

public class Config {

    public final static int CONFIG_TOUCH_DISPLAY    = 0x0001;
    public final static int CONFIG_CONNECT          = 0x0002;
    public final static int CONFIG_THREE_BLADES     = 0x0004;
    public final static int CONFIG_FRONT_BACK_COILS     = 0x0010;
    public final static int CONFIG_BLADE_HEIGHT     = 0x0020;
    public final static int CONFIG_INDUCTIVE_CHARGE = 0x0040;
    public final static int CONFIG_AUTOCHECK        = 0x0080;
    /**
     * Fills bit 3, the gap between 0x0004 and 0x0010, although it is declared after 0x0080.
     */
    public final static int CONFIG_LEFT_RIGHT_BACK_COILS = 0x0008;
    public final static int CONFIG_BLE_TRANSMITTER	= 0x0100; /* test2wire is enabled, using BLE  */

    public final static int CONFIG_GPS_WIRE         = 0x0200;
    public final static int CONFIG_AMICO            = 0x0400;

    public final static int CONFIG_NO_RAPID_RETURN  = 0x0800;  /* do not return too quickly when battery is too low */

    public final static int CONFIG_NO_SMART_COVERAGE      = 0x1000;  /* disable smart coverage */

    public final static int CONFIG_NO_OBSTACLE_MAP = 0x2000;

    public final static int CONFIG_LIMIT_VMETER_50	       = 0x4000;  /* range 0-50 cm for grass */

    public final static int CONFIG_TEAM		= 0x8000;
    /**
     * From here the flags need more than 16 bits, so a short cannot hold the whole mask.
     */
    public final static int CONFIG_CURVE_ON_BOUNCE		= 0x00010000;

    public final static int CONFIG_REDUCED_MENU	  = 0x00020000;
    public final static int CONFIG_GRASS_SENSORS  = 0x00040000;
    public final static int CONFIG_BLUETOOTH_BATTERY  = 0x00080000;
    public final static int CONFIG_BATTERY_TYPE_USED  = 0x00100000;

    public final static int CONFIG_NO_PERIMETER_SIGNAL  = 0x00200000;
    public final static int CONFIG_BIDIRECTIONAL  = 0x00400000;
    public final static int CONFIG_GOTOSTATION_ANTICLOCKWISE  = 0x00800000;

    public final static int CONFIG_DISABLE_RETRYCHARGE_ON_SCHEDULE  = 0x01000000;


}
