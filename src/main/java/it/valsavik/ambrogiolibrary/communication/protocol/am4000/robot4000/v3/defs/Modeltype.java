/*
 * Integer model identifiers, each a plain value compared for equality; all are distinct and lie
 * between 51 and 254. Declaration order is not numeric order, so a range check cannot assume the
 * list is sorted.
 */
package it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.defs;

public class Modeltype {

    public final static int AMBROGIO_L15_DELUXE    = 51;
    public final static int AMBROGIO_L35_DELUXE    = 75;
    public final static int AMBROGIO_L250_DELUXE   = 125;
    public final static int STIGA_AC528S           = 127;
    public final static int STIGA_AC530SG          = 134;
    public final static int AMBROGIO_QUATTROZERO_ELITE= 136;
    public final static int TECH_D25               = 137;
    public final static int TECH_L25               = 138;
    public final static int AMBROGIO_L250_ELITE_PLUS = 141;
    public final static int STIGA_AC550SG          = 142;
    public final static int TECH_S25               = 143;
    public final static int AMBROGIO_L350_ELITE    = 147;
    public final static int TECH_L35               = 158;
    public final static int AMBROGIO_L400_BASIC    = 159;
    public final static int AMBROGIO_L400_DELUXE   = 163;
    /**
     * Declared after larger codes although its value 126 sits between 125 and 127 above.
     */
    public final static int AMBROGIO_L250_ELITE    = 126;

    public final static int TECH_BX4               = 207;

    public final static int AMBROGIO_QUATTROZERO_BASIC=  188;
    public final static int AMBROGIO_QUATTROZERO_ELITE_PLUS = 190;

    /**
     * Near the top of the range; if such a code is ever read from a single Java byte it must be
     * taken as unsigned, since 250 as a signed byte is -6.
     */
    public final static int AMBROGIO_QUATTRO35_BASIC   = 250;
    public final static int AMBROGIO_QUATTRO35_ELITE   = 254;

    public final static int TECH_B40           = 185;
    public final static int TECH_D40           = 187;
    public final static int TECH_D1            = 189;

    public final static int TECH_LX4   = 224;
    public final static int TECH_PX4   = 225;

    public final static int WIPER_K    = 227;
    public final static int WIPER_K20S     = 228;
    public final static int WIPER_F28      = 238;
    public final static int WIPER_F35S     = 239;
    public final static int WIPER_F50S     = 240;

    public final static int WALKER_XH35S   = 241;
    public final static int WALKER_XH48S   = 242;

    public final static int WIPER_P70S     = 243;

    public final static int YARD_101S      = 244;
    public final static int YARD_201S      = 245;
    public final static int TECH_DZ3       = 230;
    public final static int WOLF_WR250     = 246;

    /**
     * The last three codes, 247 to 249, are consecutive.
     */
    public final static int KUBOTA_KR250= 247;
    public final static int KUBOTA_KR350= 248;
    public final static int KUBOTA_KR400= 249;


}
