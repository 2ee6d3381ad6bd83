/*
 * Declares the library's data binding property ids as int constants. As compile-time constants
 * they are copied into each reading class when it is compiled, and they can serve as switch case
 * labels. A switch naming the same property from both BR classes would not compile, since the
 * equal numbers make duplicate labels.
 */
package it.valsavik.ambrogiolibrary;

/**
 * Property ids for data binding, numbered 0 to 285 in character-code order of their names. Every
 * name and value matches com.zaldetec.valdalor.commons.BR, so an id taken from either class means
 * the same property only while both lists stay identical. Adding, removing or renaming an entry in
 * one list without the other makes equal numbers name different properties.
 */
public class BR {
  /**
   * _all leads the order because '_' (95) is below every lower-case letter. No name here starts
   * with an upper-case letter, which would sort before it.
   */
  public static final int _all = 0;

  public static final int acccessories = 1;

  public static final int action = 2;

  public static final int address = 3;

  public static final int airMarker = 4;

  public static final int airmakerEnabled = 5;

  public static final int anticlockwise = 6;

  public static final int appdata = 7;

  public static final int area = 8;

  public static final int areaIndex = 9;

  public static final int areaList = 10;

  public static final int areaManager = 11;

  public static final int areaMask = 12;

  public static final int areaString = 13;

  public static final int auth = 14;

  public static final int automMode = 15;

  public static final int bBump = 16;

  public static final int bBumpActive = 17;

  /**
   * backcolor (18) comes before backgroundColor (19) because 'c' (99) is below 'g' (103) at the
   * fifth character.
   */
  public static final int backcolor = 18;

  public static final int backgroundColor = 19;

  public static final int backgroundImage = 20;

  /**
   * battery (21) opens its group as a prefix of batteryCurrent, batteryPercentage and
   * batteryVoltage (22 to 24), which are ordered C, P, V.
   */
  public static final int battery = 21;

  public static final int batteryCurrent = 22;

  public static final int batteryPercentage = 23;

  public static final int batteryVoltage = 24;

  public static final int bladeDriverTemperature = 25;

  public static final int bladeMotorTemperature = 26;

  public static final int blemarker = 27;

  public static final int board = 28;

  public static final int boardType = 29;

  public static final int border = 30;

  public static final int borderCleanDays = 31;

  public static final int borderCut = 32;

  public static final int borderMask = 33;

  /**
   * The bt group runs from btAction (34) to btStatus (39) in the order A, A, L, N, O, S of their
   * third letters. btAction comes before btAddress because 'c' is below 'd'.
   */
  public static final int btAction = 34;

  public static final int btAddress = 35;

  public static final int btLabel = 36;

  public static final int btName = 37;

  public static final int btOnly = 38;

  public static final int btStatus = 39;

  public static final int buttonText = 40;

  public static final int channelIndex = 41;

  public static final int charge = 42;

  public static final int city = 43;

  public static final int clickHandler = 44;

  public static final int code = 45;

  public static final int color = 46;

  public static final int completed = 47;

  public static final int condensed = 48;

  public static final int connectEnabled = 49;

  public static final int connected = 50;

  public static final int connectionStatus = 51;

  public static final int country = 52;

  public static final int createdOn = 53;

  /**
   * cycle (54) and cycles (55) are separate ids; the singular, as the prefix, takes the lower
   * number.
   */
  public static final int cycle = 54;

  public static final int cycles = 55;

  public static final int dataConsumption = 56;

  public static final int dateString = 57;

  public static final int datetime = 58;

  public static final int day = 59;

  public static final int daySchedule = 60;

  public static final int description = 61;

  public static final int detail = 62;

  public static final int detecting = 63;

  public static final int device = 64;

  public static final int device_status = 65;

  public static final int dimension = 66;

  public static final int direction = 67;

  public static final int disabled = 68;

  public static final int disabledDay = 69;

  public static final int distance = 70;

  public static final int downloaded = 71;

  public static final int downloading = 72;

  public static final int drawable = 73;

  public static final int duration = 74;

  public static final int ecomode = 75;

  public static final int edited = 76;

  public static final int email = 77;

  public static final int enabled = 78;

  /**
   * Local ids 1 to 10 in com.zaldetec.valdalor.commons.DataBinderMapperImpl cover error, errorCode,
   * errorMessage, latitude, longitude, message, state, status, timestamp and validPosition. Those
   * local ids do not equal the values here, so these values cannot be passed to that mapper's
   * convertBrIdToString.
   */
  public static final int error = 79;

  public static final int errorCode = 80;

  public static final int errorDetail = 81;

  public static final int errorMessage = 82;

  public static final int falseOption = 83;

  public static final int feature = 84;

  public static final int fillColor = 85;

  public static final int flag = 86;

  public static final int followwire = 87;

  public static final int freq = 88;

  public static final int frontLeft = 89;

  public static final int frontMiddle = 90;

  public static final int frontRight = 91;

  public static final int ft = 92;

  public static final int fullAddress = 93;

  /**
   * h12 (94) comes before handler (95) because the digit '1' (49) sorts below every letter.
   */
  public static final int h12 = 94;

  public static final int handler = 95;

  public static final int hasBorderMask = 96;

  public static final int hasConnect = 97;

  public static final int hasDrv = 98;

  public static final int hasGps = 99;

  /**
   * hasGps (99) comes before hasGpsFix (100) and hasGsm (101): the prefix comes first, then 'p'
   * (112) sorts below 's' (115).
   */
  public static final int hasGpsFix = 100;

  public static final int hasGsm = 101;

  public static final int hasMotherboard = 102;

  public static final int hasRemoteMenu = 103;

  public static final int hasSecurityLock = 104;

  public static final int hasSettings = 105;

  public static final int hasTracefile = 106;

  public static final int hasValidLocation = 107;

  public static final int hasWireSettings = 108;

  public static final int headerIcon = 109;

  public static final int height = 110;

  public static final int helper = 111;

  public static final int hint = 112;

  /**
   * html_text (113) comes after hint (112) since 't' (116) is above 'i' (105) at the second
   * character, and it comes before icon (114).
   */
  public static final int html_text = 113;

  public static final int icon = 114;

  public static final int iconResId = 115;

  public static final int image = 116;

  public static final int imageRes = 117;

  public static final int images = 118;

  public static final int imeiAddress = 119;

  public static final int incl = 120;

  public static final int index = 121;

  public static final int info = 122;

  public static final int instructions = 123;

  public static final int isCause = 124;

  public static final int isDiy = 125;

  public static final int isError = 126;

  public static final int isService = 127;

  public static final int isTrue = 128;

  public static final int lBump = 129;

  public static final int lBumpActive = 130;

  public static final int lLift = 131;

  public static final int label = 132;

  public static final int lang = 133;

  /**
   * lang (133) and language (134) follow the same prefix rule. lastFailError (135) comes next
   * because 'n' (110) is below 's' (115).
   */
  public static final int language = 134;

  public static final int lastFailError = 135;

  public static final int lastFailErrorMessage = 136;

  public static final int lastName = 137;

  public static final int latitude = 138;

  public static final int lawnDimension = 139;

  public static final int layoutResId = 140;

  public static final int lbLift = 141;

  /**
   * leftDriverTemperature (142) comes before leftMotorTemperature (143) because 'D' (68) is below
   * 'M' (77).
   */
  public static final int leftDriverTemperature = 142;

  public static final int leftMotorTemperature = 143;

  public static final int lifted = 144;

  public static final int loading = 145;

  public static final int loginEnabled = 146;

  public static final int logo = 147;

  public static final int longitude = 148;

  public static final int mBump = 149;

  public static final int mBumpActive = 150;

  public static final int mMdd = 151;

  public static final int maker = 152;

  public static final int manual = 153;

  public static final int max = 154;

  public static final int measure = 155;

  public static final int med = 156;

  public static final int menu = 157;

  public static final int menuItem = 158;

  public static final int menuitem = 159;

  public static final int message = 160;

  public static final int min = 161;

  public static final int model = 162;

  public static final int modelType = 163;

  public static final int motionCounter = 164;

  public static final int motionSensor = 165;

  /**
   * motorCurrent through motorTemp (166 to 171) follow their sixth letters C, D, L, P, R, T.
   */
  public static final int motorCurrent = 166;

  public static final int motorDrvTemp = 167;

  public static final int motorLabel = 168;

  public static final int motorPwm = 169;

  public static final int motorRpm = 170;

  public static final int motorTemp = 171;

  public static final int mower = 172;

  public static final int name = 173;

  /**
   * nearby_1 to nearby_4 take 174 to 177 in digit order. negative (178) follows because 'g' (103)
   * is above 'a' (97) at the third character.
   */
  public static final int nearby_1 = 174;

  public static final int nearby_2 = 175;

  public static final int nearby_3 = 176;

  public static final int nearby_4 = 177;

  public static final int negative = 178;

  public static final int newPassword = 179;

  public static final int newPasswordRepeated = 180;

  public static final int noBorder = 181;

  public static final int notFound = 182;

  public static final int notes = 183;

  public static final int oldPassword = 184;

  public static final int onWire = 185;

  public static final int optional = 186;

  /**
   * password (187) takes the lower number of the pair with passwordLen (188) because it is a
   * prefix of it.
   */
  public static final int password = 187;

  public static final int passwordLen = 188;

  public static final int percent = 189;

  public static final int percentage = 190;

  public static final int phone = 191;

  public static final int pitch = 192;

  public static final int points = 193;

  public static final int pointsCount = 194;

  public static final int position = 195;

  public static final int positive = 196;

  public static final int presenter = 197;

  public static final int profile = 198;

  public static final int profileIndex = 199;

  public static final int programId = 200;

  public static final int progress = 201;

  public static final int progressing = 202;

  /**
   * rBump, rBumpActive and rLift (203 to 205) sit before rain (206) because their upper-case
   * second letters sort below 'a'. rbLift (210) comes after rainsensor (209) because 'b' is above
   * 'a'.
   */
  public static final int rBump = 203;

  public static final int rBumpActive = 204;

  public static final int rLift = 205;

  public static final int rain = 206;

  public static final int rainValue = 207;

  public static final int raining = 208;

  public static final int rainsensor = 209;

  public static final int rbLift = 210;

  public static final int rearLeft = 211;

  public static final int rearMiddle = 212;

  public static final int rearRight = 213;

  public static final int receiverLabel = 214;

  public static final int remoteMenuVersion = 215;

  public static final int reset = 216;

  public static final int revision = 217;

  public static final int rightDriverTemperature = 218;

  public static final int rightMotorTemperature = 219;

  public static final int robotDate = 220;

  public static final int robotId = 221;

  public static final int roll = 222;

  public static final int schedule = 223;

  public static final int securityLock = 224;

  public static final int selected = 225;

  public static final int selectionIndex = 226;

  public static final int serial = 227;

  public static final int shortcutId = 228;

  /**
   * showButton through showTemp (229 to 233) follow the letters B, L, P, P, T. showProgress comes
   * before showPwm because 'r' (114) is below 'w' (119).
   */
  public static final int showButton = 229;

  public static final int showLogo = 230;

  public static final int showProgress = 231;

  public static final int showPwm = 232;

  public static final int showTemp = 233;

  public static final int signal = 234;

  public static final int signalImages = 235;

  public static final int signalType = 236;

  public static final int slogan = 237;

  public static final int sound = 238;

  public static final int sounds = 239;

  /**
   * startTimeAsText (241) follows startTime (240), its prefix. state (242) follows both since 'r'
   * (114) is below 't' (116) at the fourth character.
   */
  public static final int startTime = 240;

  public static final int startTimeAsText = 241;

  public static final int state = 242;

  public static final int states = 243;

  /**
   * status (244) comes after states (243) because 'e' (101) is below 'u' (117) at the fifth
   * character. statusDetail and statusIcon (245, 246) then follow, since 'D' is below 'I'.
   */
  public static final int status = 244;

  public static final int statusDetail = 245;

  public static final int statusIcon = 246;

  public static final int stop = 247;

  public static final int stopTime = 248;

  /**
   * string (249) and stringValue (250) form another prefix pair, and text (251) follows because
   * 't' is above 's'.
   */
  public static final int string = 249;

  public static final int stringValue = 250;

  public static final int text = 251;

  public static final int textcolor = 252;

  public static final int tilt = 253;

  public static final int time = 254;

  public static final int timeString = 255;

  public static final int timestamp = 256;

  public static final int title = 257;

  public static final int titleRes = 258;

  /**
   * trueOption (259) lands after titleRes (258) and before txPower (260) because its second letter
   * 'r' (114) lies between 'i' (105) and 'x' (120).
   */
  public static final int trueOption = 259;

  public static final int txPower = 260;

  public static final int type = 261;

  public static final int unitValue = 262;

  public static final int units = 263;

  public static final int updateAvailable = 264;

  public static final int updateRevision = 265;

  public static final int updateStatus = 266;

  public static final int updated = 267;

  public static final int updating = 268;

  /**
   * uptodate (269) follows updating (268) because 't' (116) is above 'd' (100) at the third
   * character.
   */
  public static final int uptodate = 269;

  public static final int username = 270;

  public static final int validConnect = 271;

  /**
   * validConnect (271) comes before validPosition (272) and value (273) because 'i' (105) is below
   * 'u' (117) at the fourth character.
   */
  public static final int validPosition = 272;

  public static final int value = 273;

  public static final int version = 274;

  public static final int vmeter = 275;

  public static final int weekMask = 276;

  public static final int wire = 277;

  /**
   * After wire (277), the entries wireDistance, wireImpedence, wireInsulation and wireLenght (278
   * to 281) are ordered by their upper-case fifth letters. wireshift (282), with a lower-case 's',
   * follows, and then wiretowireDistance (283).
   */
  public static final int wireDistance = 278;

  public static final int wireImpedence = 279;

  public static final int wireInsulation = 280;

  public static final int wireLenght = 281;

  public static final int wireshift = 282;

  public static final int wiretowireDistance = 283;

  /**
   * work (284) follows every wire name because 'o' (111) is above 'i' (105), and workingDays takes
   * the final value, 285.
   */
  public static final int work = 284;

  public static final int workingDays = 285;
}
