/*
 * Integer node identifiers grouped as static constants. MOTORDRIVER_SLAVE and MOTORDRIVER_MBLADE
 * share the value 8, so a lookup by value cannot tell them apart.
 */
package it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.defs;

public class Canid {

    public final static int AM4000_MASTER = 	1;
    public final static int AM4000_SERVER = 	101;
    public final static int DIS4000_CLIENT = 	2;
    public final static int CONNECT_CLIENT = 	3;
    public final static int DIS4000_SLAVE = 	100;
    public final static int CONNECT_SLAVE = 	102;
    public final static int INDUCTIVE_SLAVE =		103;
    public final static int RXC1CAN_SLAVE =	104;
    public final static int RXC1CAN_LEFT = 105;
    public final static int RXC1CAN_RIGHT = 106;

    public final static int MOTORDRIVER_SLAVE =		8;
    public final static int MOTORDRIVER_MBLADE =	8;
    public final static int MOTORDRIVER_LBLADE =	9;
    public final static int MOTORDRIVER_RBLADE =	10;

    /**
     * These six are not final; LEFT and RIGHT are computed once at class load, giving 109, 110,
     * 113 and 114, and do not follow later changes to WIRE_SLAVE or MARG_SLAVE.
     */
    public static int WIRE_SLAVE = 108;
    public static int WIRE_LEFT = 	(WIRE_SLAVE + 1);
    public static int WIRE_RIGHT = (WIRE_SLAVE + 2);
    public static int MARG_SLAVE = 112;
    public static int MARG_LEFT = 	(MARG_SLAVE + 1);
    public static int MARG_RIGHT = (MARG_SLAVE + 2);

}
