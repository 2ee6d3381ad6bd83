/*
 * Integer codes 1, 2 and 3 for three battery types, held as constants with no behavior.
 */
package it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.defs;

public class BatteryType {

    public static final int BATTERY_7S1P = 1;
    public static final int BATTERY_7S2P = 2;
    public static final int BATTERY_7S3P = 3;

}
