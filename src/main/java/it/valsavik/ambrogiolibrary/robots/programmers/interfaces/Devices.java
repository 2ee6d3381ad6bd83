/*
 * Collects string identifiers for boards, devices and the motor, brushless, arm and receiver
 * roles, plus three integer device indexes. Every member is an interface constant, so each is
 * implicitly public, static and final, and the type has no methods or state.
 */
package it.valsavik.ambrogiolibrary.robots.programmers.interfaces;

public interface Devices {

    String	AM2000BOARD = "am2000";
    String	AM3000BOARD = "am3000";
    String	AM4000BOARD = "am4000";
    String	AM50BOARD   = "am50";
    String	AM50F4BOARD = "am50fm4";
    String	NAUTILUS_BOARD = "nautilus";
    String AM2000CONFIG = "config";

    // AM2000 devices
    String  GSM = "gsm";
    String CONNECT = "connect";
    String COMMBOX = "commbox";
    /**
     * DIS3000, AMAUX and DIS4000 all hold "display", and COMPASS and COMPASS3D both hold
     * "compass", so comparing strings cannot tell those members apart.
     */
    String DIS3000 = "display";
    String RX3000  = "rx3000";
    String MOTOR = "motor";
    String ALARM = "alarm";
    String SONAR = "sonar";
    String INDUCTIVE = "inductive";
    String STOPBUTTON = "stopbutton";
    String WHEEL = "wheel";
    String AMAUX = "display";
    String BEACON = "beacon";
    String MAGNETENCODER = "encmagdual";
    String BRUSHLESS = "brushless";
    String SIGNALRX = "receiver";
    String ACCEL = "arm";

    // AM3000 devices
    String DIS4000 = "display";
    String BOOT = "boot";
    String PSLAUX = "pslaux";

    // AM4000 devices
    String RX4000  = "rx4000";
    String RXC1    = "rxc1can";
    String RX2011  = "rx2011";
    String COMPASS = "compass";
    String COMPASS3D = "compass";

    // device indexes
    int BLADE_INDEX = 0;
    int LEFT_INDEX  = 1;
    int RIGHT_INDEX = 2;


    /**
     * Each name here equals MOTOR followed by a Labels value, for example "motor" + "left" gives
     * "motorleft" and "motor" + "turbine front" gives "motorturbine front", keeping the space;
     * Brushless, Arm and Receivers follow the same pattern with BRUSHLESS, ACCEL, RX2011 and RXC1
     * as prefixes.
     */
    interface Motor {
        String RIGHTBLADE_MOTOR = "motorrightblade";
        String CENTERBLADE_MOTOR = "motorcenterblade";
        String LEFTTBLADE_MOTOR = "motorleftblade";
        String BLADE_MOTOR = "motorblade";

        String LEFT_MOTOR = "motorleft";
        String RIGHT_MOTOR = "motorright";

        String TURBINEFRONT_MOTOR = "motorturbine front";
        String TURBINEBACK_MOTOR = "motorturbine back";
    }

    interface Brushless {
        String CENTERBLADE_BRUSHLESS = "brushlesscenterblade";
        String RIGHTBLADE_BRUSHLESS = "brushlessrightblade";
        String LEFTBLADE_BRUSHLESS = "brushlessleftblade";
        String BLADE_BRUSHLESS = "brushlessblade";

        String LEFT_BRUSHLESS = "brushlessleft";
        String RIGHT_BRUSHLESS = "brushlessright";

        String TURBINEFRONT_BRUSHLESS = "brushlessturbine front";
        String TURBINEBACK_BRUSHLESS = "brushlessturbine back";
    }

    interface Arm {
        String LEFT_ARM = "armleft";
        String RIGHT_ARM = "armright";
    }

    interface Receivers {
        String LEFT_RECEIVER = "rx2011left";
        String RIGHT_RECEIVER = "rx2011right";
        String BACK_RECEIVER = "rx2011back";

        String RXC1_LEFT = "rxc1canleft";
        String RXC1_RIGHT = "rxc1canright";
    }

    interface Labels{
        String LEFT = "left";
        String RIGHT = "right";
        String BACK = "back";
        String BLADE = "blade";
        String LEFTBLADE = "leftblade";
        String CENTERBLADE = "centerblade";
        String RIGHTBLADE = "rightblade";

        String TURBINE_FRONT = "turbine front";
        String TURBINE_BACK = "turbine back";

        String WHEEL_LEFT = "wheel left";
        String WHEEL_RIGHT = "wheel right";
    }
}
