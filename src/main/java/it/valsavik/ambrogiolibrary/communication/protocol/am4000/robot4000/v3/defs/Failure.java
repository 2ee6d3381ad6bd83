/*
 * Failure codes as plain integers rather than bit flags: values overlap bitwise, as 0x0009
 * contains 0x0008, so a code is compared for equality, never masked. Related codes sit in
 * contiguous runs, and in each motor run the suffixes follow the same order of base, TMOTOR, TDRV,
 * CURR, RPM, WDOG and FAIL, so a suffix is the base plus a fixed offset. Other groups occupy
 * separate numeric bands, noted below.
 */
package it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.defs;

public class Failure {

    public final static int FAILURE_GRASS_TOO_HIGH     = 0x0008;
    public final static int FAILURE_OUT_OF_BORDER      = 0x0009;
    /**
     * Blade run 0x15 to 0x1b; for example RPM is base plus 4, giving 0x19.
     */
    public final static int FAILURE_BLADE_ERROR        = 0x0015;
    public final static int FAILURE_TILT               = 0x0014;
    public final static int FAILURE_BLADE_ERROR_TMOTOR = 0x0016;
    public final static int FAILURE_BLADE_ERROR_TDRV   = 0x0017;
    public final static int FAILURE_BLADE_ERROR_CURR   = 0x0018;
    public final static int FAILURE_BLADE_ERROR_RPM    = 0x0019;
    public final static int FAILURE_BLADE_ERROR_WDOG   = 0x001a;
    public final static int FAILURE_BLADE_ERROR_FAIL   = 0x001b;
    /**
     * The three BLOCKED codes 0x68, 0x69 and 0x6a sit outside their motor runs and directly
     * precede the left-blade run at 0x6b.
     */
    public final static int FAILURE_BLADE_ERROR_BLOCKED = 0x0068;
    /**
     * Left-wheel run 0x1c to 0x22, with the same offsets as the blade run: 0x1c plus 4 gives RPM
     * at 0x20.
     */
    public final static int FAILURE_LWHEEL_ERROR       = 0x001c;
    public final static int FAILURE_LWHEEL_ERROR_TMOTOR= 0x001d;
    public final static int FAILURE_LWHEEL_ERROR_TDRV  = 0x001e;
    public final static int FAILURE_LWHEEL_ERROR_CURR  = 0x001f;
    public final static int FAILURE_LWHEEL_ERROR_RPM   = 0x0020;
    public final static int FAILURE_LWHEEL_ERROR_WDOG  = 0x0021;
    public final static int FAILURE_LWHEEL_ERROR_FAIL  = 0x0022;
    public final static int FAILURE_LWHEEL_ERROR_BLOCKED = 0x0069;
    /**
     * Right-wheel run 0x23 to 0x29, starting right after the left-wheel run ends.
     */
    public final static int FAILURE_RWHEEL_ERROR       = 0x0023;
    public final static int FAILURE_RWHEEL_ERROR_TMOTOR= 0x0024;
    public final static int FAILURE_RWHEEL_ERROR_TDRV  = 0x0025;
    public final static int FAILURE_RWHEEL_ERROR_CURR  = 0x0026;
    public final static int FAILURE_RWHEEL_ERROR_RPM   = 0x0027;
    public final static int FAILURE_RWHEEL_ERROR_WDOG  = 0x0028;
    public final static int FAILURE_RWHEEL_ERROR_FAIL  = 0x0029;
    public final static int FAILURE_RWHEEL_ERROR_BLOCKED = 0x006a;
    public final static int FAILURE_LIFT               = 0x002c;  /* ambrogio has been lifted                            */
    public final static int FAILURE_ROLLOVER           = 0x002b;  /* ambrogio has been rollover                          */
    public final static int FAILURE_LOW_BATTERY        = 0x0033;  /* battery level is low                                */
    public final static int FAILURE_STOP_OR_NOCOVER    = 0x0040;  /* stop button pressed or cover not completely closed  */
    public final static int FAILURE_BLOCKED            = 0x0005;
    /**
     * Starts a contiguous hardware band from 0x03e8 (1000) to 0x0409 (1033), which continues
     * through the declarations below.
     */
    public final static int FAILURE_SDCARD             = 0x03e8;  /* filesystem error                                    */
    public final static int FAILURE_MARG               = 0x03e9;  /* magmeter error                                      */
    public final static int FAILURE_RTC                = 0x03ea;  /* clock error                                         */
    public final static int FAILURE_CAN0               = 0x03eb;
    public final static int FAILURE_CAN1               = 0x03ec;
    public final static int FAILURE_MOTORSENSOR0       = 0x03ed;
    public final static int FAILURE_MOTORSENSOR1       = 0x03ee;
    public final static int FAILURE_MOTORSENSOR2       = 0x03ef;
    public final static int FAILURE_MARG1              = 0x03f0;
    public final static int FAILURE_MARG2              = 0x03f1;
    public final static int FAILURE_BLADEHEIGHT        = 0x03f2;
    public final static int FAILURE_BLUETOOTH          = 0x03f3;

    public final static int FAILURE_GEOFENCE  = 0x03f4;
    public final static int FAILURE_GPS       = 0x03f5;
    public final static int FAILURE_CONNECT   = 0x03f6;
    public final static int FAILURE_OVERCURRENT    		= 0x03f7;
    public final static int FAILURE_OVERVOLTAGE    		= 0x03f8;
    public final static int FAILURE_EEPROM         		= 0x03f9;
    public final static int FAILURE_MARGPROXY1		 = 0x03fa;
    public final static int FAILURE_MARGPROXY2		 = 0x03fb;
    public final static int FAILURE_WIREPROXY1     = 0x03fc;
    public final static int FAILURE_WIREPROXY2     = 0x03fd;
    public final static int FAILURE_INDUCTIVE_AT_STARTUP    		 = 0x03fe;
    public final static int FAILURE_INDUCTIVE_AFTER_STARTUP    		 = 0x03ff;
    public final static int FAILURE_INDUCTIVE    		= 0x0400;
    public final static int FAILURE_CONNECT_AT_STARTUP 	= 0x0401;
    public final static int FAILURE_MOTORPROXY0		= 0x0402;
    public final static int FAILURE_MOTORPROXY1      = 0x0403;
    public final static int FAILURE_MOTORPROXY2		= 0x0404;
    public final static int FAILURE_FRONTEND     	= 0x0405;
    public final static int FAILURE_LOW_BATTERY_IN_STATION = 0x0406;
    public final static int FAILURE_BLADEHEIGHT1       	= 0x0407;
    public final static int FAILURE_BLADEHEIGHT2       	= 0x0408;
    public final static int FAILURE_SLAVE_VERSION    		= 0x0409;


    /**
     * Autocheck codes 0x4a to 0x4e are consecutive.
     */
    public final static int FAILURE_AUTOCHECK_SIGNAL     = 0x004a;
    public final static int FAILURE_AUTOCHECK_LIFT       = 0x004b;
    public final static int FAILURE_AUTOCHECK_TILT       = 0x004c;
    public final static int FAILURE_AUTOCHECK_BUMP       = 0x004d;
    public final static int FAILURE_AUTOCHECK_BLADE      = 0x004e;
    /**
     * MOTION breaks the autocheck run, sitting at 0x60 instead of 0x4f.
     */
    public final static int FAILURE_AUTOCHECK_MOTION     = 0x0060;



    /**
     * Left-blade run 0x6b to 0x72, eight codes with BLOCKED last instead of in a separate band.
     */
    public final static int FAILURE_LEFT_BLADE_ERROR				= 0x006b;		       /* Blade Fail					*/
    public final static int FAILURE_LEFT_BLADE_ERROR_TMOTOR		= 0x006c;		       /* Temperature motor			*/
    public final static int FAILURE_LEFT_BLADE_ERROR_TDRV		= 0x006d;		       /* Temperature driver		*/
    public final static int FAILURE_LEFT_BLADE_ERROR_CURR		= 0x006e;		       /* Current limit				*/
    public final static int FAILURE_LEFT_BLADE_ERROR_RPM			= 0x006f;		       /* RPM							*/
    public final static int FAILURE_LEFT_BLADE_ERROR_WDOG		= 0x0070;           /* Failure watchdog			*/
    public final static int FAILURE_LEFT_BLADE_ERROR_FAIL		= 0x0071;           /* Driver Fail				*/
    public final static int FAILURE_LEFT_BLADE_ERROR_BLOCKED		= 0x0072;           /* Lack of RPM					*/
    /**
     * Right-blade run 0x73 to 0x7a, the same eight suffixes at the same offsets as the left-blade
     * run.
     */
    public final static int FAILURE_RIGHT_BLADE_ERROR				= 0x0073;		          /* Blade fail					*/
    public final static int FAILURE_RIGHT_BLADE_ERROR_TMOTOR		= 0x0074;		       /* Temperature motor			*/
    public final static int FAILURE_RIGHT_BLADE_ERROR_TDRV		= 0x0075;		       /* Temperature driver			*/
    public final static int FAILURE_RIGHT_BLADE_ERROR_CURR		= 0x0076;		       /* Current limit				*/
    public final static int FAILURE_RIGHT_BLADE_ERROR_RPM		= 0x0077;		       /* RPM							*/
    public final static int FAILURE_RIGHT_BLADE_ERROR_WDOG		= 0x0078;		       /* Failure watchdog			*/
    public final static int FAILURE_RIGHT_BLADE_ERROR_FAIL		= 0x0079;		       /* Driver Fail				*/
    public final static int FAILURE_RIGHT_BLADE_ERROR_BLOCKED	= 0x007a;           /* Lack of RPM					*/
    public final static int FAILURE_DATE_ERROR   				   = 0x0052;


    /**
     * Eight consecutive codes from 0x1388 (5000) to 0x138f (5007), one for each suffix below.
     */
    public final static int FAILURE_UNEXPECTED_SHUTDOWN_STARTUP	   = 0x1388;
    public final static int FAILURE_UNEXPECTED_SHUTDOWN_RESUMEFROMFAILURE = 0x1389;
    public final static int FAILURE_UNEXPECTED_SHUTDOWN_AUTOCHECK	   = 0x138a;
    public final static int FAILURE_UNEXPECTED_SHUTDOWN_CHARGE    	  = 0x138b;
    public final static int FAILURE_UNEXPECTED_SHUTDOWN_WORKAUTO      = 0x138c;
    public final static int FAILURE_UNEXPECTED_SHUTDOWN_WORKPAUSE	   = 0x138d;
    public final static int FAILURE_UNEXPECTED_SHUTDOWN_DONE  	      = 0x138e;
    public final static int FAILURE_UNEXPECTED_SHUTDOWN_FAILURE    	  = 0x138f;

    /**
     * Lies alone at 0x0BB8 (3000), between the hardware band and the shutdown band.
     */
    public final static int FAILURE_TRAPPED			= 0x0BB8;

}
