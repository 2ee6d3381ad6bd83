/*
 * Defines one-byte program identifiers as compile-time constants and groups them into byte arrays,
 * each naming a set of related IDs. The only behaviour is contain, a linear membership test that
 * takes one of these arrays and a candidate ID. No state is kept beyond these static values. The
 * arrays overlap heavily, and several constants share a numeric value, so a test answers by value,
 * not by constant name.
 */
package it.valsavik.ambrogiolibrary.programmers;

/**
 * Every member is static. Literals above 0x7F are narrowed with a (byte) cast and so are held as
 * negative numbers; literals up to 0x7F need no cast. Any comparison with these values must use a
 * byte, or an int already narrowed to a byte, or the negative constants will never match.
 */
public class ProgramID {
    //this id is reserved for test mode
    public static final byte    TEST_AM4000                 = 0x00;
    /**
     * Paired with TEST_AM4000 in AM4000_TEST_IDs and also listed at the head of ROBOT4000_IDS and
     * in UTILITY_IDS, so contain on any of those three arrays matches it.
     */
    public static final byte    AM4000_BOOT                 = 0x0D;
    public static final byte    TEST_AM2000                 = 0x30;
    public static final byte    TEST_AM2000_ADVANCED        = 0x31;
    public static final byte    TEST_AM2000_BRUSHLESS       = 0x32;
    /**
     * With the cast, 0x9B is held as 155 - 256 = -101. A caller holding the unsigned value 155 in
     * an int must cast it to byte before it can equal this constant.
     */
    public static final byte    LPC_BRIDGEI2C_PROGRAMMER    = (byte)0x9B;
    public static final byte    DATALOGGER_BOOT             = (byte)0x9C;
    public static final byte    TEST_DIS3000                = 0x34;
    public static final byte    TEST_BATTERY_AM2000         = 0x35;
    /**
     * The AM2000 constants from here to AM2000_BRIDGEMOTORS all lie in 0x80..0x87, so each one is
     * negative as a byte, from -128 for this one up to -121 for 0x87.
     */
    public static final byte    AM2000_BOOT                 = (byte)0x80;
    public static final byte    AM2000_WRITE                = (byte)0x82;
    public static final byte    AM2000_ERASE                = (byte)0x81;
    public static final byte    AM2000_EEPROM               = (byte)0x85;
    public static final byte    AM2000_BRIDGESER            = (byte)0x84;
    public static final byte    AM2000_BRIDGEI2C            = (byte)0x83;
    public static final byte    AM2000_BRIDGEMOTORS         = (byte)0x87;

    public static final byte    TEST_AM3000                 = 0x36;
    public static final byte    AM3000_BOOT                 = (byte)0xA4;
    public static final byte    AM3000_BRIDGESER            = (byte)0xC0;
    public static final byte    AM3000_BRIDGECAN            = (byte)0xA6;

    /**
     * This constant and the next open both AM50_TEST_ids and AM50_UTILITY_ids, in the same order.
     */
    public static final byte    TEST_MOTORS_AM50            = 0x37;
    public static final byte    TEST_BATTERY_AM50           = 0x38;
    /**
     * Though declared among the AM50 values, this ID is grouped with the AM2000 tests: it appears
     * in AM2000_TEST_ids, AM2000_UTILITY_ids and UTILITY_IDS.
     */
    public static final byte    TEST_DEALERS                = 0x3A;
    public static final byte    TEST_MOTORS_AM2000          = 0x39;
    public static final byte    TEST_BRUSHLESS              = 0x3F;
    /**
     * Holds 0x3E, the same value as a model constant declared further down, so a group that lists
     * either one matches both.
     */
    public static final byte    TEST_FURIA                  = 0x3E;
    /**
     * The only member of NEMO_TEST_ids, and also listed in UTILITY_IDS.
     */
    public static final byte    TEST_NAUTILUS               = 0x40;
    public static final byte    AM50_BRIDGERX               = (byte)0xA2;
    public static final byte    AM50_BOOT                   = (byte)0xA0;
    /**
     * 0x90 is also the value of H83694_BOOT, so contain(AM50F4_TEST_IDs, H83694_BOOT) returns
     * true; by value the two cannot be told apart.
     */
    public static final byte    AM50F4_TEST_ID              = (byte)0x90;
    /**
     * Shares 0x1B with SEA_DISPLAY, so contain on AM50F4_IDS, AM50F4_TEST_IDs or UTILITY_IDS is
     * also true for SEA_DISPLAY.
     */
    public static final byte    BOOT_AM50F4                 = 0x1B;
    /**
     * Last entry of AM50_UTILITY_ids; it also appears in UTILITY_IDS.
     */
    public static final byte    AM50_PROGRAM                = (byte)0xA1;
    public static final byte    AMAUX_PROGRAM               = (byte)0xA9;
    public static final byte    AMAUX_BOOT                  = (byte)0xA8;

    /**
     * The values 0x01 to 0x06 declared here, together with 0x07 to 0x0A further down, are all
     * members of L200_ids.
     */
    public static final byte    AMBROGIO_L200_BASIC         = 0x01;
    public static final byte    AMBROGIO_L200_DELUXE        = 0x02;
    public static final byte    AMBROGIO_L200_EVOLUTION     = 0x03;
    public static final byte    AMBROGIO_L200_OSCAR         = 0x06;
    public static final byte    WOLF_R20AC                  = 0x04;
    public static final byte    WOLF_R30AC                  = 0x05;
    public static final byte    WOLF_R50AC                  = 0x13;
    public static final byte    STIGA_AUTOCLIP_325          = 0x5B;
    public static final byte    STIGA_AUTOCLIP_527          = 0x0C;
    public static final byte    WIPER_RUNNER_LXE            = 0x0B;
    public static final byte    WIPER_RUNNER_LXH            = 0x10;
    /**
     * As a byte 0x93 is -109. This ID appears in ROBOT4000_IDS, ROBOT_L350_ids, CONNECT_MOWER,
     * MENU_IDS, LOGIN_SUPPORT_MOWER and one more group, so changing its membership means editing
     * each list by hand.
     */
    public static final byte    AMBROGIO_L350i_8350EL0      = (byte)0x93;
    public static final byte    KR350_8350EL0               = (byte)0xF8;
    /**
     * Java hex literals ignore case, so 0x9e here equals 0x9E; the mixed case used through this
     * class has no effect on values.
     */
    public static final byte    PRO_TECH_L35i_8350EL0       = (byte)0x9e;
    public static final byte    AMBROGIO_L250_8250ES0       = (byte)0x8d;
    public static final byte    KR250_8250ES0               = (byte)0xF7;
    public static final byte    STIGA_AC550SG_8250ES0       = (byte)0x8E;
    public static final byte    STIGA_AC530SG               = (byte)0x86;
    /**
     * These three IDs close L200_ids, in the order declared here.
     */
    public static final byte    AMBROGIO_L200L_520LBA0      = 0x67;
    public static final byte    AMBROGIO_L200L_520LDE0      = 0x68;
    public static final byte    AMBROGIO_L200L_520LEL0      = 0x6A;
    public static final byte    KR400_8400DE0               = (byte)0xF9;
    public static final byte    AMBROGIO_L400I_8400DE0      = (byte)0xA3;
    public static final byte    AMBROGIO_L400I_8400BA0      = (byte)0x9f;
    public static final byte    PROTECH_D40I_8400DE0        = (byte)0xBB;
    public static final byte    PROTECH_B40I_8400BA0        = (byte)0xB9;
    public static final byte    YARD_201_S_8400DE0          = (byte)0xF5;
    public static final byte    YARD_101_S_8400BA0          = (byte)0xF4;

    /**
     * Each of the eighteen constants from here down, values 0x4C..0x5F, is listed in both L75_ids
     * and AUTOCHECK_NOT_SUPPORTED. None of them needs a cast, since all are below 0x80.
     */
    public static final byte    AMBROGIO_L75_BASIC_V13      = 0x59;
    public static final byte    AMBROGIO_L75_R800LI_V13     = 0x55;
    public static final byte    AMBROGIO_L75_V3_BASIC       = 0x52;
    public static final byte    AMBROGIO_L75_V3_DELUXE      = 0x50;
    public static final byte    AMBROGIO_L75_V3_ELITE       = 0x51;
    public static final byte    AMBROGIO_L75_V3_EVOLUTION   = 0x53;
    public static final byte    AMBROGIO_L75_V4_DELUXE      = 0x57;
    public static final byte    AMBROGIO_L75_V4_ELITE       = 0x58;
    public static final byte    AMBROGIO_L75_V4_EVOLUTION   = 0x5A;
    public static final byte    STIGA_AUTOCLIP_325_V3       = 0x54;
    public static final byte    STIGA_AUTOCLIP_325_V5       = 0x5E;
    public static final byte    STIGA_AUTOCLIP_325_V6       = 0x4E;
    public static final byte    AMBROGIO_L85_ELITE_V5       = 0x5f;
    public static final byte    AMBROGIO_L85_DELUXE_V5      = 0x5c;
    public static final byte    AMBROGIO_L85_EVOLUTION_V5   = 0x5d;
    public static final byte    AMBROGIO_L85_DELUXE_V6      = 0x4c;
    public static final byte    AMBROGIO_L85_EVOLUTION_V6   = 0x4d;
    public static final byte    AMBROGIO_L85_ELITE_V6       = 0x4f;
    /**
     * The five L30 IDs without a version suffix belong to L30_ids and MENU_IDS but not to
     * CRC16_IDS, which starts at the V2 entries.
     */
    public static final byte    AMBROGIO_L30_ELITE          = 0x61;
    public static final byte    AMBROGIO_L30_BASIC          = 0x60;
    public static final byte    AMBROGIO_L30_DELUXE         = 0x63;
    /**
     * The V2 entries from here on are members of CRC16_IDS as well as L30_ids.
     */
    public static final byte    AMBROGIO_L30_ELITE_V2       = 0x76;
    public static final byte    AMBROGIO_L30_BASIC_V2       = 0x74;
    public static final byte    AMBROGIO_L30_DELUXE_V2      = 0x75;
    public static final byte    AMBROGIO_L30_ELITE_SUPER    = 0x73;
    public static final byte    AMBROGIO_L30_ELITE_SUPER_V2 = 0x78;
    public static final byte    AMBROGIO_L30_ELITE_PLUS     = 0x71;
    public static final byte    AMBROGIO_L30_ELITE_PLUS_V2  = 0x77;
    /**
     * Numerically this value sits among the L30 IDs at 0x70, but it is grouped with the L75/L85
     * IDs in L75_ids and AUTOCHECK_NOT_SUPPORTED.
     */
    public static final byte    AMBROGIO_L85_BASIC_V5       = 0x70;
    /**
     * The V15 entries from 0x64 to 0x6F all belong to L200_ids; none of them is in
     * AUTOCHECK_NOT_SUPPORTED, which takes only the first sixteen entries of L200_ids.
     */
    public static final byte    AMBROGIO_L200_V15_BASIC     = 0x64;
    public static final byte    AMBROGIO_L200_V15_DELUXE    = 0x65;
    public static final byte    AMBROGIO_L200_V15_ELITE     = 0x66;
    public static final byte    AMBROGIO_L300_V15_ELITE     = 0x6F;
    public static final byte    AMBROGIO_L300_5300ELA       = 0x72;
    public static final byte    AMBROGIO_L300_5300ELB       = 0x6D;
    public static final byte    AMBROGIO_L200R_V15_BASIC    = 0x6B;
    public static final byte    AMBROGIO_L200R_V15_DELUXE   = 0x6C;
    public static final byte    AMBROGIO_L200R_V15_ELITE    = 0x6E;
    /**
     * Not a member of L200_ids; it appears in AM2000_UTILITY_ids and UTILITY_IDS instead.
     */
    public static final byte    L200_CONFIG_UPDATER         = 0x62;

    public static final byte    AMBROGIO_L200_ELITE         = 0x07;
    public static final byte    AMBROGIO_L300_BASIC         = 0x11;
    public static final byte    AMBROGIO_L300_ELITE         = 0x12;
    public static final byte    AMBROGIO_L32_DELUXE         = 0x15;
    public static final byte    AMBROGIO_L35_BASIC          = 0x16;
    public static final byte    AMBROGIO_L35_DELUXE         = 0x4b;
    public static final byte    AMBROGIO_L200R_ELITE        = 0x08;
    public static final byte    AMBROGIO_L200R_DELUXE       = 0x09;
    public static final byte    AMBROGIO_L200R_EVOLUTION    = 0x0A;
    public static final byte    AMBROGIO_L15_DELUXE         = 0x33;
    /**
     * Holds 0x20, the same value as DIS3000_APPL, so any group containing this ID also answers
     * true for DIS3000_APPL.
     */
    public static final byte    L15_2020                    = 0x20;
    public static final byte    NEMO                        = 0x17;
    public static final byte    NEMO_DELUXE                 = (byte)0xDA;
    public static final byte    NEMO_ELITE                  = (byte)0xDB;
    public static final byte    NEMO_CLASSIC                = (byte)0xD9;
    public static final byte    NEMO_v2020                  = (byte)0xDF;
    public static final byte    NEMO_DELUXE_FISE            = (byte)0xDD;
    public static final byte    NEMO_ELITE_FISE             = (byte)0xDE;
    public static final byte    NEMO_CLASSIC_FISE           = (byte)0xDC;
    public static final byte    NEMO_COMM_MOD_PROGRAM       = (byte)0xCC;
    public static final byte    AMBROGIO_L20_DELUXE_2020    = 0x21;
    public static final byte    AMBROGIO_L20_ELITE_2020     = 0x22;
    /**
     * 0x7f is the largest literal that fits a byte without a cast. From 0x80 upward the (byte)
     * cast is required, or the assignment does not compile.
     */
    public static final byte    STIGA_AC528S                = 0x7f;
    public static final byte    AMBROGIO_435_BASIC          = (byte)0xfa;
    public static final byte    AMBROGIO_436_ELITE          = (byte)0xfe;

    public static final byte    AMBROGIO_7250DE0            = 0x7D;
    public static final byte    AMBROGIO_7250EL0            = 0x7E;
    public static final byte    AMBROGIO_A060EL0_v2020      = 0x1D;
    /**
     * Equal in value to TEST_FURIA (0x3E).
     */
    public static final byte    TECH_A060EL0_v2020          = 0x3E;
    /**
     * Equal in value to FURIA_BOOT (0xC1), so the groups that list this ID, such as AM50F4_IDS,
     * also match FURIA_BOOT.
     */
    public static final byte    WIPER_A060EL0_v2020         = (byte)0xC1;
    public static final byte    WALKER_XH_35_S_7250EL0      = (byte)0xF1;
    public static final byte    WALKER_XH_48_S_8250ES0      = (byte)0xF2;
    public static final byte    TECH_D25_7250DE0            = (byte)0x89;
    public static final byte    TECH_L25_7250EL0            = (byte)0x8A;
    public static final byte    TECH_S25i_8250ES0           = (byte)0x8f;
    public static final byte    WIPER_C20_9035DE0           = 0x14;
    public static final byte    WIPER_K_8040BA0             = (byte)0xE3;
    public static final byte    WIPER_K20S_8040EL0          = (byte)0xE4;
    public static final byte    WIPER_F28_7250DE0           = (byte)0xEE;
    public static final byte    WIPER_F35_S_7250EL0         = (byte)0xEF;
    public static final byte    WIPER_F50_S_8250ES0         = (byte)0xF0;
    /**
     * The L50 IDs occupy 0xB0..0xB5 plus 0xBF further down; as bytes these range from -80 to -75,
     * and -65 for 0xBF.
     */
    public static final byte    AMBROGIO_L50_BASIC_USA      = (byte)0xB1;
    public static final byte    AMBROGIO_L50_EVOLUTION_USA  = (byte)0xB3;
    public static final byte    AMBROGIO_L50_DEMO_EUR       = (byte)0xB4;
    public static final byte    AMBROGIO_L50_DEMO_USA       = (byte)0xB5;
    public static final byte    AMBROGIO_L50_EVOLUTION_EUR  = (byte)0xB2;
    public static final byte    AMBROGIO_L50_BASIC_EUR      = (byte)0xB0;
    public static final byte    AMBROGIO_L50_NEW_BOARD      = (byte)0xBF;
    /**
     * L60_ids lists all three L60 constants and also one L50 ID, while L50_ids lists the first of
     * these, so the two groups overlap in both directions.
     */
    public static final byte    AMBROGIO_L60_BASIC_EUR_V2017    = (byte)0xB8;
    public static final byte    AMBROGIO_L60_BASIC_EUR_V2018    = (byte)0xe2;
    public static final byte    AMBROGIO_L60_DELUXE_EUR_V2018   = (byte)0xba;
    /**
     * These five V3 IDs, 0xE9..0xED, make up the first entries of L30v2018_ids and belong to
     * L30_ids, CRC16_IDS and MENU_IDS.
     */
    public static final byte    AMBROGIO_L30_BASIC_V3           = (byte)0xe9;
    public static final byte    AMBROGIO_L30_DELUXE_V3          = (byte)0xea;
    public static final byte    AMBROGIO_L30_ELITE_V3           = (byte)0xeb;
    public static final byte    AMBROGIO_L30_ELITE_PLUS_V3      = (byte)0xec;
    public static final byte    AMBROGIO_L30_ELITE_SUPER_V3     = (byte)0xed;
    public static final byte    AMBROGIO_ROBOT_CONSOLE          = (byte)0x99;
    public static final byte    COMMUNICATION_BOX               = (byte)0xCD;
    public static final byte    AMBROGIO_L400_ELITE             = (byte)0xC6;
    public static final byte    AMBROGIO_L400_DELUXE            = (byte)0xC5;
    public static final byte    AMBROGIO_L400_MAIN              = (byte)0xA7;
    public static final byte    AMBROGIO_L400_AUX               = (byte)0xAA;

    /**
     * A cast on a value below 0x80 changes nothing: (byte)0x48 is simply 72.
     */
    public static final byte    MOUNTFIELD_L30_7030BA0      = (byte)0x48;
    public static final byte    MOUNTFIELD_L30_7030EL0      = (byte)0x49;
    public static final byte    MOUNTFIELD_L30_7030ES0      = (byte)0x4A;

    /**
     * These four IDs form CRC16_200_IDS and also appear in L200_ids and MENU_IDS.
     */
    public static final byte    AMBROGIO_L200_7200BA0       = (byte)0x7A;
    public static final byte    AMBROGIO_L200_7200DE0       = (byte)0x7B;
    public static final byte    AMBROGIO_L200_7200EL0       = (byte)0x7C;
    public static final byte    AMBROGIO_L200_7300EL0       = (byte)0x79;
    public static final byte    AMBROGIO_L85_7085El0        = (byte)0xE7;
    public static final byte    AMBROGIO_L85_7085EV0        = (byte)0xE5;

    /**
     * All three DIY IDs form WIZARD_MOWER, but DIY_ids has only the first two; the third is
     * grouped with the L30 IDs instead.
     */
    public static final byte    DIY_M3_V1                   = 0x69;
    public static final byte    DIY_M5_V1                   = (byte)0x8B;
    public static final byte    DIY_M7_V1                   = (byte)0x8C;

    // -------- rx4000 bootloader -----------------
    public static final byte     RX4000_BOOT                  = (byte)0x42;
    /**
     * Same value, 0x43, as WR250_SPLUS, which is listed in ROBOT4000_IDS, so
     * contain(ROBOT4000_IDS, RX4000_PROGRAMMER) returns true.
     */
    public static final byte     RX4000_PROGRAMMER            = (byte)0x43;
    public static final byte RXC1CAN_BOOT                     = (byte)0x45;
    public static final byte RXC1CAN_APPL                     = (byte)0x46;
    public static final byte    DIS4000_BOOT                = 0x0F;
    /**
     * Declaration order carries no meaning here: each constant is a compile-time constant, so
     * arrays above and below can list it wherever it is declared.
     */
    public static final byte     RX4000_APPL                   = (byte)0x44;

    public static final byte    NEXTTECH_L_X4_8040EL0       = (byte)0xe0;
    public static final byte    NEXTTECH_P_X4_8040EP0       = (byte)0xe1;
    public static final byte    NEXTTECH_B_X4_8040BA0       = (byte)0xCF;
    public static final byte    AMBROGIO_4_0_8040BA0        = (byte)0xBC;
    public static final byte    AMBROGIO_4_0_8040EL0        = (byte)0x88;
    public static final byte    AMBROGIO_4_0_8040EP0        = (byte)0xBE;
    /**
     * Same value, 0x90, as AM50F4_TEST_ID, so contain(AM50F4_IDS, H83694_BOOT) returns true.
     */
    public static final byte    H83694_BOOT                 = (byte)0x90;
    public static final byte    H83694_ERASE                = (byte)0x91;
    public static final byte    H83694_WRITE                = (byte)0x92;
    public static final byte    H83672_ERASE                = (byte)0x95;
    public static final byte    H83672_WRITE                = (byte)0x96;

    /**
     * Listed in ROBOT4000_IDS, CONNECT_MOWER, MENU_IDS and LOGIN_SUPPORT_MOWER, so each of those
     * also matches RX4000_PROGRAMMER, which has the same value.
     */
    public static final byte    WR250_SPLUS                 = (byte)0x43;
    public static final byte    WR250_7250EL0               = (byte)0xF6;

    /**
     * Shares 0x22 with one of the 2020 model IDs, so groups listing that model, such as
     * ROBOT_L15_ids, answer true for ALARM_APPL too.
     */
    public static final byte    ALARM_APPL                  = 0x22;

    // sea modules
    public static final byte    SEA_MASTER                  = 0x19;
    public static final byte    SEA_EXPANSION               = 0x1A;
    /**
     * Same value as BOOT_AM50F4 (0x1B).
     */
    public static final byte    SEA_DISPLAY                 = 0x1B;
    /**
     * Listed in FOUR_AREA_IDS, ROBOT_L35_ids, ROBOT4000_IDS and ROBOT4000_NoDisplay_ids, and in
     * several other groups.
     */
    public static final byte    CIIKY_X_10                  = 0x29;

    /**
     * Paired boot and application values, 0x3C and 0x3D, declared next to each other.
     */
    public static final byte    BOOT_INDUCTIVE_AM4000       = 0x3c;
    public static final byte    APPL_INDUCTIVE_AM4000       = 0x3d;

    // ------------ Bridge I2C programmer --------------
    public static final byte M32C_PROGRAM        = (byte)0xA5;
    /**
     * As a byte 0xC3 is -61, and 0xC2 on the next line is -62.
     */
    public static final byte NAUTILUS_BRIDGEI2C  = (byte)0xC3;
    public static final byte NAUTILUS_BOOT       = (byte)0xC2;

    public static final byte    TECH_D1             = (byte)0xBD;
    /**
     * Shares 0xC1 with an ID in AM50F4_IDS, so that array answers true for this constant.
     */
    public static final byte    FURIA_BOOT          = (byte)0xC1;
    /**
     * This ID and the next two, 0x23..0x25, equal RX2000_APPL, MOTOR_APPL and RX3000_APPL in turn,
     * so ROBOT_L15_ids matches those three application IDs.
     */
    public static final byte    TECH_D1_2020        = 0x23;
    public static final byte    TECH_DX2_2020       = 0x24;
    public static final byte    TECH_LX2_2020       = 0x25;
    public static final byte    TECH_DZ3            = (byte)0xE6;
    public static final byte    TECH_D_Z2           = 0x2B;
    public static final byte    TECH_B_Z3           = 0x18;
    public static final byte    TECH_LX6            = 0x2C;
    public static final byte    WIPER_KXLS          = 0x2D;

    public static final byte    TOUCH_UI            = 0x1F;
    /**
     * This ID and the next, 0x26 and 0x27, equal RX2011_APPL and GSM_APPL, so
     * contain(ROBOT4000_IDS, GSM_APPL) returns true.
     */
    public static final byte    WIPER_IKE_2020      = 0x26;
    public static final byte    WIPER_I07_2020      = 0x27;
    public static final byte    WIPER_I100S_2020    = 0x28;
    /**
     * Same value, 0x42, as RX4000_BOOT, so ROBOT4000_IDS, ROBOT_L15_ids and the other groups
     * listing this ID all match RX4000_BOOT.
     */
    public static final byte    WIPER_IKES          = 0x42;
    public static final byte    WIPER_C120          = 0x2A;
    /**
     * Same value, 0x2E, as CONNECT_BOOT, so OPTIONAL_CONNECT_MOWER answers true for CONNECT_BOOT.
     */
    public static final byte    WIPER_C80           = 0x2E;
    public static final byte    WIPER_P70_S_8350EL0 = (byte)0xF3;
    public static final byte    OUTIL_WOLF_NCR      = 0x1E;

    /**
     * Lists all three DIY IDs, unlike DIY_ids, which has two.
     */
    public static final byte[] WIZARD_MOWER = new byte[] {
            DIY_M3_V1, DIY_M7_V1, DIY_M5_V1
    };
    /**
     * A one-element group, so contain on it reduces to a single equality test.
     */
    public static final byte[] NEMO_TEST_ids = new byte[] {
            TEST_NAUTILUS
    };
    /**
     * Every entry here is also in ROBOT4000_IDS; this array is a narrower subset of it.
     */
    public static final byte[] ROBOT4000_AMBROGIO_ids = new byte[] {
            AMBROGIO_7250DE0, AMBROGIO_7250EL0, TECH_D25_7250DE0, TECH_L25_7250EL0, AMBROGIO_L250_8250ES0, TECH_S25i_8250ES0, AMBROGIO_L350i_8350EL0, PRO_TECH_L35i_8350EL0, AMBROGIO_L400I_8400BA0, AMBROGIO_L400I_8400DE0, PROTECH_B40I_8400BA0, PROTECH_D40I_8400DE0, AMBROGIO_4_0_8040BA0, AMBROGIO_4_0_8040EL0, AMBROGIO_4_0_8040EP0, NEXTTECH_B_X4_8040BA0, NEXTTECH_L_X4_8040EL0, AMBROGIO_L15_DELUXE, TECH_D1, AMBROGIO_L35_DELUXE, TECH_DZ3, AMBROGIO_435_BASIC, NEXTTECH_P_X4_8040EP0, AMBROGIO_L32_DELUXE, AMBROGIO_L35_BASIC, L15_2020, TECH_D1_2020, AMBROGIO_L20_DELUXE_2020, TECH_DX2_2020, AMBROGIO_L20_ELITE_2020, TECH_LX2_2020, AMBROGIO_436_ELITE, TECH_LX6
    };
    //this is useful if no display is connected
    public static final byte[] ROBOT4000_NoDisplay_ids = new byte[] {
            AMBROGIO_4_0_8040BA0, NEXTTECH_B_X4_8040BA0, AMBROGIO_L15_DELUXE, TECH_D1, AMBROGIO_L35_DELUXE, TECH_DZ3, WIPER_K_8040BA0, WIPER_C20_9035DE0, AMBROGIO_L32_DELUXE, TECH_D_Z2, CIIKY_X_10, AMBROGIO_L35_BASIC, TECH_B_Z3, WIPER_C120, L15_2020, TECH_D1_2020, TECH_D1_2020, WIPER_IKE_2020, AMBROGIO_L20_DELUXE_2020, TECH_DX2_2020, WIPER_I07_2020, AMBROGIO_L20_ELITE_2020, TECH_LX2_2020, WIPER_I100S_2020, WIPER_C80, AMBROGIO_A060EL0_v2020, TECH_A060EL0_v2020, WIPER_A060EL0_v2020, WIPER_IKES
    };
    /**
     * Every one of these ten entries is also in ROBOT4000_IDS.
     */
    public static final byte[] ROBOT4000_BASIC_ids = new byte[] {
            AMBROGIO_7250DE0, STIGA_AC528S, TECH_D25_7250DE0, AMBROGIO_L400I_8400BA0, AMBROGIO_L400I_8400DE0, PROTECH_B40I_8400BA0, PROTECH_D40I_8400DE0, AMBROGIO_4_0_8040BA0, NEXTTECH_B_X4_8040BA0, WIPER_F28_7250DE0
    };
    /**
     * Starts with TEST_AM4000, whose value is 0x00, so a byte still at its default of zero counts
     * as a member. Through shared values it also matches RX4000_BOOT, RX4000_PROGRAMMER and
     * GSM_APPL.
     */
    public static final byte[] ROBOT4000_IDS = new byte[] {
            TEST_AM4000, AM4000_BOOT, AMBROGIO_7250DE0, AMBROGIO_7250EL0, STIGA_AC528S, STIGA_AC530SG, TECH_D25_7250DE0, TECH_L25_7250EL0, AMBROGIO_L250_8250ES0, STIGA_AC550SG_8250ES0, TECH_S25i_8250ES0, AMBROGIO_L350i_8350EL0, PRO_TECH_L35i_8350EL0, AMBROGIO_L400I_8400BA0, AMBROGIO_L400I_8400DE0, PROTECH_B40I_8400BA0, PROTECH_D40I_8400DE0, AMBROGIO_4_0_8040BA0, AMBROGIO_4_0_8040EL0, AMBROGIO_4_0_8040EP0, NEXTTECH_B_X4_8040BA0, NEXTTECH_L_X4_8040EL0, WIPER_F28_7250DE0, WIPER_F35_S_7250EL0, WIPER_F50_S_8250ES0, WALKER_XH_35_S_7250EL0, WALKER_XH_48_S_8250ES0, WR250_7250EL0, YARD_101_S_8400BA0, YARD_201_S_8400DE0, WIPER_P70_S_8350EL0, KR250_8250ES0, KR350_8350EL0, KR400_8400DE0, AMBROGIO_L15_DELUXE, TECH_D1, AMBROGIO_L35_DELUXE, TECH_DZ3, WIPER_K_8040BA0, WIPER_K20S_8040EL0, AMBROGIO_435_BASIC, NEXTTECH_P_X4_8040EP0, WIPER_C20_9035DE0, AMBROGIO_L32_DELUXE, TECH_D_Z2, CIIKY_X_10, AMBROGIO_L35_BASIC, TECH_B_Z3, WIPER_C120, L15_2020, TECH_D1_2020, WIPER_IKE_2020, AMBROGIO_L20_DELUXE_2020, TECH_DX2_2020, WIPER_I07_2020, AMBROGIO_L20_ELITE_2020, TECH_LX2_2020, WIPER_I100S_2020, AMBROGIO_436_ELITE, TECH_LX6, WIPER_KXLS, WIPER_C80, WIPER_IKES, WR250_SPLUS
    };
    /**
     * Every entry here is also in ROBOT4000_NoDisplay_ids and in ROBOT4000_IDS.
     */
    public static final byte[] FOUR_AREA_IDS = new byte[] {
            AMBROGIO_4_0_8040BA0, NEXTTECH_B_X4_8040BA0, AMBROGIO_L15_DELUXE, TECH_D1, WIPER_K_8040BA0, WIPER_C20_9035DE0, TECH_D_Z2, CIIKY_X_10, L15_2020, TECH_D1_2020, WIPER_IKE_2020, AMBROGIO_L20_DELUXE_2020, TECH_DX2_2020, WIPER_I07_2020, AMBROGIO_L20_ELITE_2020, TECH_LX2_2020, WIPER_I100S_2020, WIPER_IKES, WIPER_C80
    };
    /**
     * Every entry is also in ROBOT4000_IDS. The values 0x26, 0x27, 0x2E and 0x42 in this list mean
     * it also matches RX2011_APPL, GSM_APPL, CONNECT_BOOT and RX4000_BOOT.
     */
    public static final byte[] ROBOT4000_WIPER_ids = new byte[] {
            WIPER_F28_7250DE0, WIPER_F35_S_7250EL0, WIPER_F50_S_8250ES0,
            WALKER_XH_35_S_7250EL0, WALKER_XH_48_S_8250ES0, WR250_7250EL0,
            YARD_101_S_8400BA0, YARD_201_S_8400DE0, WIPER_P70_S_8350EL0, WIPER_K_8040BA0, WIPER_K20S_8040EL0, WIPER_C20_9035DE0, CIIKY_X_10, WIPER_C120, WIPER_IKE_2020, WIPER_I07_2020, WIPER_I100S_2020, WIPER_C80, WIPER_KXLS, WIPER_IKES
    };
    /**
     * All three entries are also in ROBOT4000_IDS and MENU_IDS.
     */
    public static final byte[] ROBOT4000_KUBOTA_ids = new byte[] {
            KR250_8250ES0, KR350_8350EL0, KR400_8400DE0
    };
    /**
     * All three entries are also in ROBOT4000_IDS and MENU_IDS.
     */
    public static final byte[] ROBOT4000_STIGA_ids = new byte[] {
            STIGA_AC528S, STIGA_AC530SG, STIGA_AC550SG_8250ES0
    };
    /**
     * The same three IDs open AM50_UTILITY_ids, which adds AM50_BOOT and AM50_PROGRAM after them.
     */
    public static final byte[] AM50_TEST_ids = new byte[] {
            TEST_MOTORS_AM50, TEST_BATTERY_AM50, AMBROGIO_L50_NEW_BOARD
    };
    /**
     * The same four IDs open AM2000_UTILITY_ids, so a match here implies a match there.
     */
    public static final byte[] AM2000_TEST_ids = new byte[] {
            TEST_AM2000, TEST_DEALERS, TEST_AM2000_ADVANCED, TEST_AM2000_BRUSHLESS
    };
    /**
     * Every entry except AM2000_BRIDGESER is also in UTILITY_IDS.
     */
    public static final byte[] AM2000_UTILITY_ids = new byte[] {
            TEST_AM2000, TEST_DEALERS, TEST_AM2000_ADVANCED, TEST_AM2000_BRUSHLESS, TEST_BATTERY_AM2000, TEST_MOTORS_AM2000, L200_CONFIG_UPDATER, AM2000_BOOT, AM2000_BRIDGESER
    };
    /**
     * Every entry is also in UTILITY_IDS.
     */
    public static final byte[] AM50_UTILITY_ids = new byte[] {
            TEST_MOTORS_AM50, TEST_BATTERY_AM50, AMBROGIO_L50_NEW_BOARD, AM50_BOOT, AM50_PROGRAM
    };
    /**
     * The boot value equals one of the model IDs above (0x2E), and the application value, 0x2F,
     * follows directly after it.
     */
    public static final byte CONNECT_BOOT   = (byte)0x2E;
    public static final byte CONNECT_APPL   = (byte)0x2F;
    /**
     * No value in this list appears in OPTIONAL_CONNECT_MOWER, so an ID matches at most one of the
     * two.
     */
    public static final byte[] CONNECT_MOWER = new byte[] {
            AMBROGIO_7250EL0, STIGA_AC530SG, TECH_L25_7250EL0, AMBROGIO_L250_8250ES0, STIGA_AC550SG_8250ES0, TECH_S25i_8250ES0, AMBROGIO_L350i_8350EL0, PRO_TECH_L35i_8350EL0, AMBROGIO_L400I_8400BA0, AMBROGIO_L400I_8400DE0, PROTECH_B40I_8400BA0, PROTECH_D40I_8400DE0, AMBROGIO_4_0_8040EL0, AMBROGIO_4_0_8040EP0, NEXTTECH_L_X4_8040EL0, WIPER_F35_S_7250EL0, WIPER_F50_S_8250ES0, WALKER_XH_35_S_7250EL0, WALKER_XH_48_S_8250ES0, WR250_7250EL0, YARD_101_S_8400BA0, YARD_201_S_8400DE0, WIPER_P70_S_8350EL0, KR250_8250ES0, KR350_8350EL0, KR400_8400DE0, WIPER_K20S_8040EL0, NEXTTECH_P_X4_8040EP0, AMBROGIO_435_BASIC, AMBROGIO_L35_DELUXE, TECH_DZ3, WIPER_C20_9035DE0, AMBROGIO_L20_ELITE_2020, TECH_LX2_2020, WIPER_I100S_2020, AMBROGIO_436_ELITE, TECH_LX6, WIPER_KXLS, WIPER_IKES, WR250_SPLUS
    };
    /**
     * Disjoint by value from CONNECT_MOWER. Through shared values it also matches CONNECT_BOOT,
     * DIS3000_APPL, COMPASS_APPL and TEST_FURIA.
     */
    public static final byte[] OPTIONAL_CONNECT_MOWER = new byte[] {
            AMBROGIO_4_0_8040BA0, NEXTTECH_B_X4_8040BA0, AMBROGIO_L15_DELUXE, TECH_D1, WIPER_K_8040BA0, TECH_D25_7250DE0, AMBROGIO_7250DE0, WIPER_F28_7250DE0, AMBROGIO_L32_DELUXE, TECH_D_Z2, CIIKY_X_10, AMBROGIO_L35_BASIC, TECH_B_Z3, WIPER_C120, L15_2020, TECH_D1_2020, WIPER_IKE_2020, AMBROGIO_L20_DELUXE_2020, TECH_DX2_2020, WIPER_I07_2020, WIPER_C80, AMBROGIO_A060EL0_v2020, TECH_A060EL0_v2020, WIPER_A060EL0_v2020
    };
    /**
     * Holds both entries of AM50F4_TEST_IDs plus three model IDs, and so also matches H83694_BOOT,
     * SEA_DISPLAY, TEST_FURIA and FURIA_BOOT by value.
     */
    public static final byte[] AM50F4_IDS = new byte[] {
            AM50F4_TEST_ID, BOOT_AM50F4, AMBROGIO_A060EL0_v2020, TECH_A060EL0_v2020, WIPER_A060EL0_v2020
    };

    /**
     * COMPASS_APPL, DIS3000_APPL and RX2000_APPL below reuse values already held by model IDs, so
     * they cannot be told apart from those IDs by value.
     */
    public static final byte COMPASS_BOOT   = (byte)0x97;
    public static final byte COMPASS_APPL   = (byte)0x21;
    public static final byte DIS3000_APPL   = (byte)0x20;
    public static final byte RX2000_BOOT    = (byte)0x94;
    public static final byte RX2000_APPL    = (byte)0x23;

    /**
     * The boot and application values here do not follow one rule: some boots are negative bytes
     * while their applications, for example 0x25 and 0x27, are positive.
     */
    public static final byte RX3000_BOOT        = (byte)0xAD;
    public static final byte    RX3000_APPL     = (byte)0x25;
    public static final byte    RX2011_APPL     = (byte)0x26;
    public static final byte    GSM_BOOT        = (byte)0x9A;
    public static final byte    GSM_APPL        = (byte)0x27;
    public static final byte    WIFI_BOOT       = (byte)0x9D;
    public static final byte   MOTOR_BOOT     = (byte)0x98;
    public static final byte    MOTOR_APPL      = (byte)0x24;
    public static final byte    ACCEL_BOOT          = (byte)0xAB;
    public static final byte    ACCEL_APPL          = (byte)0xAC;

    /**
     * Adjacent pair: 0xAE is -82 and 0xAF is -81 as bytes.
     */
    public static final byte   SONAR_BOOT = (byte)0xAE;
    public static final byte   SONAR_APPL = (byte)0xAF;

    /**
     * Adjacent pair: 0xC7 is -57 and 0xC8 is -56 as bytes.
     */
    public static final byte   STOPBUTTON_BOOT = (byte)0xC7;
    public static final byte   STOPBUTTON_APPL = (byte)0xC8;

    /**
     * Adjacent pair: 0xC9 is -55 and 0xCA is -54 as bytes.
     */
    public static final byte   ENCMAGDUAL_BOOT = (byte)0xC9;
    public static final byte   ENCMAGDUAL_APPL = (byte)0xCA;

    /**
     * Listed in both UTILITY_IDS and COMMBOX_ids.
     */
    public static final byte   COMMUNICATION_BOX_BOOT = (byte)0xCB;


    /**
     * Covers every entry of AM50_UTILITY_ids, AM4000_TEST_IDs and AM50F4_TEST_IDs, and all of
     * AM2000_UTILITY_ids except AM2000_BRIDGESER.
     */
    public static final byte[] UTILITY_IDS = new byte[]{
            TEST_AM2000, TEST_AM2000_ADVANCED, TEST_AM2000_BRUSHLESS,
            AM2000_BOOT, AM4000_BOOT, L200_CONFIG_UPDATER, TEST_DIS3000, TEST_MOTORS_AM2000, TEST_BATTERY_AM2000, TEST_DEALERS, TEST_MOTORS_AM50, TEST_BATTERY_AM50, AMBROGIO_L50_NEW_BOARD, AM50_BOOT, AM50_PROGRAM, TEST_AM4000, TEST_NAUTILUS, COMMUNICATION_BOX_BOOT, NAUTILUS_BOOT, AM50F4_TEST_ID, BOOT_AM50F4
    };
    /**
     * Both entries also start ROBOT4000_IDS, so a test on that array matches these two as well.
     */
    public static final byte[] AM4000_TEST_IDs = new byte[] {
            AM4000_BOOT, TEST_AM4000
    };
    /**
     * Both entries also start AM50F4_IDS.
     */
    public static final byte[] AM50F4_TEST_IDs = new byte[] {
            AM50F4_TEST_ID, BOOT_AM50F4
    };


    // Returns true if pid is one of the given ids
    public static boolean contain(byte[] aids, byte pid) {
        // A linear scan with early exit, so cost grows with the array length. A null aids throws
        // NullPointerException when the loop starts, and the array is never modified. The
        // parameter is a byte, so an int argument, even a small literal like 0x05, must be cast
        // before the call compiles.
        for (byte i : aids) {
            // Both sides are bytes, widened the same way, so (byte)0x9B matches -101 exactly. Two
            // constants with equal values, such as H83694_BOOT and AM50F4_TEST_ID, are
            // indistinguishable here.
            if (i == pid)
                return true;
        }
        // Reached only when no element matched, including when aids is empty.
        return false;
    }

    /**
     * Omits the third DIY ID, which is grouped with the L30 IDs in L30_ids, L30v2018_ids and
     * CRC16_IDS.
     */
    public static final byte[] DIY_ids = new byte[] {
            DIY_M3_V1, DIY_M5_V1
    };
    /**
     * Its first sixteen entries reappear, in the same order, at the end of
     * AUTOCHECK_NOT_SUPPORTED. The last four 7200/7300 entries match CRC16_200_IDS.
     */
    public static final byte[] L200_ids = new byte[] {
            AMBROGIO_L200_BASIC, AMBROGIO_L200_DELUXE, AMBROGIO_L200_EVOLUTION, WOLF_R20AC, WOLF_R30AC, AMBROGIO_L200_OSCAR, AMBROGIO_L200_ELITE, AMBROGIO_L200R_ELITE, AMBROGIO_L200R_DELUXE, AMBROGIO_L200R_EVOLUTION, STIGA_AUTOCLIP_527, WIPER_RUNNER_LXE, WIPER_RUNNER_LXH, AMBROGIO_L300_BASIC, AMBROGIO_L300_ELITE, WOLF_R50AC, AMBROGIO_L200_V15_BASIC, AMBROGIO_L200_V15_DELUXE, AMBROGIO_L200_V15_ELITE, AMBROGIO_L200R_V15_BASIC, AMBROGIO_L200R_V15_DELUXE, AMBROGIO_L200R_V15_ELITE, AMBROGIO_L300_V15_ELITE, AMBROGIO_L300_5300ELA, AMBROGIO_L300_5300ELB, AMBROGIO_L200_7200BA0, AMBROGIO_L200_7200DE0, AMBROGIO_L200_7200EL0, AMBROGIO_L200_7300EL0, AMBROGIO_L200L_520LBA0, AMBROGIO_L200L_520LDE0, AMBROGIO_L200L_520LEL0
    };
    /**
     * Its first twenty entries open AUTOCHECK_NOT_SUPPORTED in the same order; the last two, the
     * 7085 IDs, are not in that array.
     */
    public static final byte[] L75_ids = new byte[] {
            AMBROGIO_L75_V3_BASIC, AMBROGIO_L75_V3_DELUXE, AMBROGIO_L75_V3_EVOLUTION, STIGA_AUTOCLIP_325_V3, AMBROGIO_L75_R800LI_V13, AMBROGIO_L75_BASIC_V13, AMBROGIO_L75_V4_DELUXE, AMBROGIO_L75_V4_EVOLUTION, STIGA_AUTOCLIP_325, AMBROGIO_L85_BASIC_V5, AMBROGIO_L85_DELUXE_V5, AMBROGIO_L85_EVOLUTION_V5, STIGA_AUTOCLIP_325_V5, AMBROGIO_L75_V3_ELITE, AMBROGIO_L75_V4_ELITE, AMBROGIO_L85_ELITE_V5, AMBROGIO_L85_DELUXE_V6, AMBROGIO_L85_EVOLUTION_V6, STIGA_AUTOCLIP_325_V6, AMBROGIO_L85_ELITE_V6, AMBROGIO_L85_7085EV0, AMBROGIO_L85_7085El0
    };
    /**
     * A one-element group.
     */
    public static final byte[] NCR_ids = new byte[] {
            OUTIL_WOLF_NCR
    };
    /**
     * Holds three of the four L400 constants; the auxiliary one is not a member.
     */
    public static final byte[] L400_ids = new byte[] {
            AMBROGIO_L400_MAIN, AMBROGIO_L400_DELUXE, AMBROGIO_L400_ELITE
    };
    /**
     * A contain test here matches NEMO and six of its variants.
     */
    public static final byte[] NEMO_ids = new byte[] {
            NEMO, NEMO_CLASSIC, NEMO_CLASSIC_FISE, NEMO_DELUXE, NEMO_DELUXE_FISE, NEMO_ELITE, NEMO_v2020
    };
    /**
     * Pairs the boot ID with the main ID, so either of them matches.
     */
    public static final byte[] COMMBOX_ids = new byte[] {
            COMMUNICATION_BOX_BOOT, COMMUNICATION_BOX
    };
    /**
     * Nineteen entries: five first-generation IDs followed by fourteen that make up CRC16_IDS.
     */
    public static final byte[] L30_ids = new byte[] {
            AMBROGIO_L30_BASIC, AMBROGIO_L30_ELITE, AMBROGIO_L30_DELUXE, AMBROGIO_L30_ELITE_PLUS, AMBROGIO_L30_ELITE_SUPER, AMBROGIO_L30_BASIC_V2, AMBROGIO_L30_ELITE_V2, AMBROGIO_L30_DELUXE_V2, AMBROGIO_L30_ELITE_PLUS_V2, AMBROGIO_L30_ELITE_SUPER_V2, AMBROGIO_L30_BASIC_V3, AMBROGIO_L30_DELUXE_V3, AMBROGIO_L30_ELITE_V3, AMBROGIO_L30_ELITE_PLUS_V3, AMBROGIO_L30_ELITE_SUPER_V3, DIY_M7_V1, MOUNTFIELD_L30_7030BA0, MOUNTFIELD_L30_7030EL0, MOUNTFIELD_L30_7030ES0
    };
    /**
     * Every entry is also in L30_ids.
     */
    public static final byte[] L30v2018_ids = new byte[] {
            AMBROGIO_L30_BASIC_V3, AMBROGIO_L30_DELUXE_V3, AMBROGIO_L30_ELITE_V3, AMBROGIO_L30_ELITE_PLUS_V3, AMBROGIO_L30_ELITE_SUPER_V3, DIY_M7_V1, MOUNTFIELD_L30_7030BA0, MOUNTFIELD_L30_7030EL0, MOUNTFIELD_L30_7030ES0
    };
    /**
     * Only the BASIC and DELUXE IDs of the three L30 generations; every entry is also in L30_ids.
     */
    public static final byte[] L30advancedIds = new byte[] {
            AMBROGIO_L30_BASIC_V3, AMBROGIO_L30_BASIC_V2, AMBROGIO_L30_BASIC, AMBROGIO_L30_DELUXE_V3, AMBROGIO_L30_DELUXE_V2, AMBROGIO_L30_DELUXE
    };
    /**
     * The three BASIC IDs plus one 7030 ID, all also present in L30_ids.
     */
    public static final byte[] L30BASIC_ids = new byte[] {
            AMBROGIO_L30_BASIC, AMBROGIO_L30_BASIC_V2, AMBROGIO_L30_BASIC_V3, MOUNTFIELD_L30_7030BA0
    };
    /**
     * Exactly L30_ids without its first five entries, which are the first-generation IDs; an ID
     * added to L30_ids is not added here automatically.
     */
    public static final byte[] CRC16_IDS = new byte[] {
            AMBROGIO_L30_BASIC_V2, AMBROGIO_L30_DELUXE_V2, AMBROGIO_L30_ELITE_V2, AMBROGIO_L30_ELITE_PLUS_V2, AMBROGIO_L30_ELITE_SUPER_V2, AMBROGIO_L30_BASIC_V3, AMBROGIO_L30_DELUXE_V3, AMBROGIO_L30_ELITE_V3, AMBROGIO_L30_ELITE_PLUS_V3, AMBROGIO_L30_ELITE_SUPER_V3, MOUNTFIELD_L30_7030BA0, MOUNTFIELD_L30_7030EL0, MOUNTFIELD_L30_7030ES0, DIY_M7_V1
    };
    /**
     * The same four IDs that end L200_ids.
     */
    public static final byte[] CRC16_200_IDS = new byte[] {
            AMBROGIO_L200_7200BA0, AMBROGIO_L200_7200DE0, AMBROGIO_L200_7200EL0, AMBROGIO_L200_7300EL0
    };
    /**
     * Built from the first twenty entries of L75_ids, then ten L50/L60 IDs, then the first sixteen
     * entries of L200_ids, for 46 in all. Adding an ID to those groups does not add it here.
     */
    public static final byte[] AUTOCHECK_NOT_SUPPORTED = new byte[] {
            AMBROGIO_L75_V3_BASIC, AMBROGIO_L75_V3_DELUXE, AMBROGIO_L75_V3_EVOLUTION, STIGA_AUTOCLIP_325_V3, AMBROGIO_L75_R800LI_V13, AMBROGIO_L75_BASIC_V13, AMBROGIO_L75_V4_DELUXE, AMBROGIO_L75_V4_EVOLUTION, STIGA_AUTOCLIP_325, AMBROGIO_L85_BASIC_V5, AMBROGIO_L85_DELUXE_V5, AMBROGIO_L85_EVOLUTION_V5, STIGA_AUTOCLIP_325_V5, AMBROGIO_L75_V3_ELITE, AMBROGIO_L75_V4_ELITE, AMBROGIO_L85_ELITE_V5, AMBROGIO_L85_DELUXE_V6, AMBROGIO_L85_EVOLUTION_V6, STIGA_AUTOCLIP_325_V6, AMBROGIO_L85_ELITE_V6, AMBROGIO_L50_BASIC_EUR, AMBROGIO_L50_BASIC_USA, AMBROGIO_L50_EVOLUTION_EUR, AMBROGIO_L50_EVOLUTION_USA, AMBROGIO_L50_DEMO_EUR, AMBROGIO_L50_DEMO_USA, AMBROGIO_L50_NEW_BOARD, AMBROGIO_L60_BASIC_EUR_V2017, AMBROGIO_L60_BASIC_EUR_V2018, AMBROGIO_L60_DELUXE_EUR_V2018, AMBROGIO_L200_BASIC, AMBROGIO_L200_DELUXE, AMBROGIO_L200_EVOLUTION, WOLF_R20AC, WOLF_R30AC, AMBROGIO_L200_OSCAR, AMBROGIO_L200_ELITE, AMBROGIO_L200R_ELITE, AMBROGIO_L200R_DELUXE, AMBROGIO_L200R_EVOLUTION, STIGA_AUTOCLIP_527, WIPER_RUNNER_LXE, WIPER_RUNNER_LXH, AMBROGIO_L300_BASIC, AMBROGIO_L300_ELITE, WOLF_R50AC
    };
    /**
     * The broadest model group. Through shared values it also matches several application and boot
     * IDs, for example GSM_APPL through the 0x27 entry.
     */
    public static final byte[] MENU_IDS = new byte[] {
            AMBROGIO_L30_BASIC, AMBROGIO_L30_DELUXE, AMBROGIO_L30_ELITE, AMBROGIO_L30_ELITE_PLUS, AMBROGIO_L30_ELITE_SUPER, AMBROGIO_L30_BASIC_V2, AMBROGIO_L30_DELUXE_V2, AMBROGIO_L30_ELITE_V2, AMBROGIO_L30_ELITE_PLUS_V2, AMBROGIO_L30_ELITE_SUPER_V2, AMBROGIO_L30_BASIC_V3, AMBROGIO_L30_DELUXE_V3, AMBROGIO_L30_ELITE_V3, AMBROGIO_L30_ELITE_PLUS_V3, AMBROGIO_L30_ELITE_SUPER_V3, MOUNTFIELD_L30_7030BA0, MOUNTFIELD_L30_7030EL0, MOUNTFIELD_L30_7030ES0, AMBROGIO_L200_7200BA0, AMBROGIO_L200_7200DE0, AMBROGIO_L200_7200EL0, AMBROGIO_L200_7300EL0, AMBROGIO_7250DE0, AMBROGIO_7250EL0, STIGA_AC528S, STIGA_AC530SG, TECH_D25_7250DE0, TECH_L25_7250EL0, AMBROGIO_L250_8250ES0, STIGA_AC550SG_8250ES0, TECH_S25i_8250ES0, AMBROGIO_L350i_8350EL0, PRO_TECH_L35i_8350EL0, AMBROGIO_L400I_8400BA0, AMBROGIO_L400I_8400DE0, PROTECH_B40I_8400BA0, PROTECH_D40I_8400DE0, AMBROGIO_4_0_8040BA0, AMBROGIO_4_0_8040EL0, AMBROGIO_4_0_8040EP0, NEXTTECH_B_X4_8040BA0, NEXTTECH_L_X4_8040EL0, WIPER_F28_7250DE0, WIPER_F35_S_7250EL0, WIPER_F50_S_8250ES0, WALKER_XH_35_S_7250EL0, WALKER_XH_48_S_8250ES0, WR250_7250EL0, YARD_101_S_8400BA0, YARD_201_S_8400DE0, WIPER_P70_S_8350EL0, KR250_8250ES0, KR350_8350EL0, KR400_8400DE0, AMBROGIO_L15_DELUXE, TECH_D1, AMBROGIO_L35_DELUXE, TECH_DZ3, NEXTTECH_P_X4_8040EP0, AMBROGIO_435_BASIC, WIPER_K_8040BA0, WIPER_K20S_8040EL0, WIPER_C20_9035DE0, AMBROGIO_436_ELITE, TECH_LX6, DIY_M3_V1, DIY_M5_V1, DIY_M7_V1, NEMO, NEMO_CLASSIC, NEMO_CLASSIC_FISE, NEMO_DELUXE, NEMO_DELUXE_FISE, NEMO_ELITE, NEMO_ELITE_FISE, AMBROGIO_L32_DELUXE, TECH_D_Z2, CIIKY_X_10, AMBROGIO_L35_BASIC, TECH_B_Z3, WIPER_C120, L15_2020, TECH_D1_2020, WIPER_IKE_2020, AMBROGIO_L20_DELUXE_2020, TECH_DX2_2020, WIPER_I07_2020, AMBROGIO_L20_ELITE_2020, TECH_LX2_2020, WIPER_I100S_2020, WIPER_C80, WIPER_IKES, WR250_SPLUS, AMBROGIO_A060EL0_v2020, TECH_A060EL0_v2020, WIPER_A060EL0_v2020
    };
    /**
     * Shares no value with ROBOT_L35_ids or ROBOT_4_0_ids, so an ID falls into at most one of
     * these three groups.
     */
    public static final byte[] ROBOT_L15_ids = new byte[] {
            AMBROGIO_L15_DELUXE, TECH_D1, L15_2020, TECH_D1_2020, WIPER_IKE_2020, AMBROGIO_L20_DELUXE_2020, TECH_DX2_2020, WIPER_I07_2020, AMBROGIO_L20_ELITE_2020, TECH_LX2_2020, WIPER_I100S_2020, WIPER_IKES
    };
    /**
     * Every entry is also in ROBOT4000_IDS.
     */
    public static final byte[] ROBOT_L35_ids = new byte[] {
            AMBROGIO_L35_DELUXE, TECH_DZ3, WIPER_C20_9035DE0, AMBROGIO_L32_DELUXE, TECH_D_Z2, CIIKY_X_10, AMBROGIO_L35_BASIC, TECH_B_Z3, WIPER_C120
    };
    /**
     * Every entry is also in ROBOT4000_IDS.
     */
    public static final byte[] ROBOT_4_0_ids = new byte[] {
            AMBROGIO_4_0_8040BA0, AMBROGIO_4_0_8040EL0, AMBROGIO_4_0_8040EP0, NEXTTECH_B_X4_8040BA0, NEXTTECH_L_X4_8040EL0, NEXTTECH_P_X4_8040EP0, WIPER_K20S_8040EL0, WIPER_K_8040BA0, AMBROGIO_435_BASIC, AMBROGIO_436_ELITE, TECH_LX6, WIPER_KXLS
    };
    /**
     * Four IDs that all carry the 8350 suffix.
     */
    public static final byte[] ROBOT_L350_ids = new byte[] {
            AMBROGIO_L350i_8350EL0, PRO_TECH_L35i_8350EL0, WIPER_P70_S_8350EL0, KR350_8350EL0
    };
    /**
     * Seven IDs that all carry an 8400 suffix.
     */
    public static final byte[] ROBOT_L450_ids = new byte[] {
            AMBROGIO_L400I_8400BA0, AMBROGIO_L400I_8400DE0, PROTECH_B40I_8400BA0, PROTECH_D40I_8400DE0, YARD_101_S_8400BA0, YARD_201_S_8400DE0, KR400_8400DE0
    };
    /**
     * Its two DIY entries are exactly DIY_ids, and it also includes the two V2018 L60 IDs.
     */
    public static final byte[] LOGIN_SUPPORT_MOWER = new byte[] {
            AMBROGIO_7250DE0, AMBROGIO_7250EL0, STIGA_AC528S, STIGA_AC530SG, TECH_D25_7250DE0, TECH_L25_7250EL0, AMBROGIO_L250_8250ES0, STIGA_AC550SG_8250ES0, TECH_S25i_8250ES0, AMBROGIO_L350i_8350EL0, PRO_TECH_L35i_8350EL0, AMBROGIO_L400I_8400BA0, AMBROGIO_L400I_8400DE0, PROTECH_B40I_8400BA0, PROTECH_D40I_8400DE0, AMBROGIO_4_0_8040BA0, AMBROGIO_4_0_8040EL0, AMBROGIO_4_0_8040EP0, NEXTTECH_B_X4_8040BA0, NEXTTECH_L_X4_8040EL0, WIPER_F28_7250DE0, WIPER_F35_S_7250EL0, WIPER_F50_S_8250ES0, WALKER_XH_35_S_7250EL0, WALKER_XH_48_S_8250ES0, WR250_7250EL0, YARD_101_S_8400BA0, YARD_201_S_8400DE0, WIPER_P70_S_8350EL0, KR250_8250ES0, KR350_8350EL0, KR400_8400DE0, DIY_M3_V1, DIY_M5_V1, AMBROGIO_L60_BASIC_EUR_V2018, AMBROGIO_L60_DELUXE_EUR_V2018, AMBROGIO_L15_DELUXE, TECH_D1, AMBROGIO_L35_DELUXE, TECH_DZ3, NEXTTECH_P_X4_8040EP0, WIPER_K20S_8040EL0, WIPER_K_8040BA0, AMBROGIO_435_BASIC, WIPER_C20_9035DE0, AMBROGIO_L32_DELUXE, TECH_D_Z2, CIIKY_X_10, AMBROGIO_L35_BASIC, TECH_B_Z3, WIPER_C120, L15_2020, TECH_D1_2020, WIPER_IKE_2020, AMBROGIO_L20_DELUXE_2020, TECH_DX2_2020, WIPER_I07_2020, AMBROGIO_L20_ELITE_2020, TECH_LX2_2020, WIPER_I100S_2020, WIPER_C80, AMBROGIO_436_ELITE, TECH_LX6, WIPER_KXLS, WIPER_IKES, WR250_SPLUS, AMBROGIO_A060EL0_v2020, TECH_A060EL0_v2020, WIPER_A060EL0_v2020
    };
    /**
     * Includes one L60 ID as well as four L50 IDs.
     */
    public static final byte[] L50_ids = new byte[] {
            AMBROGIO_L50_BASIC_EUR, AMBROGIO_L50_BASIC_USA, AMBROGIO_L50_EVOLUTION_EUR, AMBROGIO_L50_EVOLUTION_USA, AMBROGIO_L60_BASIC_EUR_V2017
    };
    /**
     * Includes one L50 ID alongside all three L60 IDs.
     */
    public static final byte[] L60_ids = new byte[] {
            AMBROGIO_L60_BASIC_EUR_V2017, AMBROGIO_L60_BASIC_EUR_V2018, AMBROGIO_L60_DELUXE_EUR_V2018, AMBROGIO_L50_BASIC_EUR
    };
    /**
     * Both entries are also in L60_ids and LOGIN_SUPPORT_MOWER.
     */
    public static final byte[] L60V2018_ids = new byte[] {
            AMBROGIO_L60_BASIC_EUR_V2018, AMBROGIO_L60_DELUXE_EUR_V2018
    };
}
