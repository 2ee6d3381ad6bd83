/*
 * Defines one nested command class for each backend request of this protocol version, sixteen in
 * all, coded 0x40 to 0x4f. Each class keeps its arguments and replies in public boxed fields that
 * init first sets to zero, or to empty 16-byte buffers, and then fills from the constructor values
 * by position. getArgs and getReps hand out the field at the current mArgIndex, and update writes
 * a decoded reply value into the field at that index. mArgIndex comes from
 * ProtocolObj.ProtocolCommand and is also the loop counter in init. After copying, it must
 * therefore be reset before the positional accessors read it.
 */
package it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.protocols.v2;

import it.valsavik.ambrogiolibrary.communication.protocol.ProtocolObj;

import java.nio.ByteBuffer;

/**
 * Backend protocol, version 2: login, work and charge commands, clock, Connect registration.
 * Commands go to service 0x80; notifications come on service 0x71 (113). Commands of the same name
 * have the same code in every version of the backend protocol.
 */
public class Backend {

    // GetVersion ------------------------------------------------------------
    /**
     * The version of the backend protocol.
     */
    public static class GetVersion extends ProtocolObj.ProtocolCommand {
        /**
         * Command codes run from 0x40 to 0x4f in declaration order, one per class, with no gaps or
         * repeats.
         */
        public static final byte Code = (byte) 0x40;

        // replies
        public Short versionRep;

        /**
         * The call new GetVersion() binds here and not to the varargs form, because Java picks a
         * fixed-arity constructor before a varargs one.
         */
        public GetVersion() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        /**
         * A lone byte[] binds to this constructor rather than to the Object... one, so raw bytes
         * reach the varargs path only if cast to Object.
         */
        public GetVersion(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        /**
         * init below never reads its args parameter, so values passed here set none of the fields
         * this class declares.
         */
        public GetVersion(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        /**
         * Only clears the reply; versionRep changes afterwards only through update at index 0.
         */
        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            versionRep = (short) 0;
        }

        /**
         * Null comes back at every index, whatever mArgIndex holds, because this class declares no
         * argument fields.
         */
        @Override
        protected Object getArgs() {
            // no arguments
            return null;
        }

        /**
         * Replies are looked up by position: index 0 gives versionRep, and any other index,
         * negative ones included, falls through to null.
         */
        @Override
        protected Object getReps() {
            switch (mArgIndex) {
                case 0: {
                    return versionRep;
                }
            }
            return null;
        }

        /**
         * The value is cast to Short, so a reply boxed as an Integer or Byte throws
         * ClassCastException; any index other than 0 is ignored.
         */
        @Override
        public void update(Object value) {
            switch (mArgIndex) {
                case 0: {
                    versionRep = (Short) value;
                    break;
                }
            }
        }
    }

    // Login -----------------------------------------------------------------
    /**
     * Logs in with the robot's PIN; result is 1 when the PIN is right.
     */
    public static class Login extends ProtocolObj.ProtocolCommand {
        /**
         * Login sits one code above GetVersion. The same two codes, with the same reply layout,
         * open the version 1 backend as well.
         */
        public static final byte Code = (byte) 0x41;

        // arguments
        public Short passwordArg;

        // replies
        public Byte resultRep;

        public Login() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public Login(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        /**
         * The PIN must be boxed as a Short, for example new Login((short) 1234). A bare int
         * literal boxes to Integer, and the cast in init then throws ClassCastException.
         */
        public Login(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        /**
         * Both fields are zeroed before copying, so a call with no values leaves passwordArg at 0
         * rather than null.
         */
        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            passwordArg = (short) 0;
            resultRep = (byte) 0;

            // copy the passed arguments in order
            if (args != null && args.length > 0) {
                // mArgIndex doubles as the loop counter. After one PIN it equals 1, an index none
                // of this class's switches map, which is why the index is reset afterwards.
                for (mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    // Only index 0 has a case. A second or later value is skipped silently, and a
                    // null element passes the cast and leaves passwordArg null.
                    switch (mArgIndex) {
                        case 0: {
                            passwordArg = (Short) args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        /**
         * Index 0 gives the PIN. A PIN above 32767 cannot fit a Short unchanged: (short) 40000
         * wraps to -25536.
         */
        @Override
        protected Object getArgs() {
            switch (mArgIndex) {
                case 0: {
                    return passwordArg;
                }
            }
            return null;
        }

        /**
         * The only reply slot holds the result. Compare it with (byte) 1, not with an int or
         * Short, because Byte.equals also checks the boxed type.
         */
        @Override
        protected Object getReps() {
            switch (mArgIndex) {
                case 0: {
                    return resultRep;
                }
            }
            return null;
        }

        /**
         * The decoded result must already be a Byte, or the cast throws.
         */
        @Override
        public void update(Object value) {
            switch (mArgIndex) {
                case 0: {
                    resultRep = (Byte) value;
                    break;
                }
            }
        }
    }

    // Play ------------------------------------------------------------------
    /**
     * Starts working now; ok is 0xFF when accepted.
     */
    public static class Play extends ProtocolObj.ProtocolCommand {
        /**
         * Play, Home, Spiral, Gohomenow, Shutdown and ResetGps share one shape: no arguments and a
         * single Byte reply at index 0.
         */
        public static final byte Code = (byte) 0x42;

        // replies
        public Byte okRep;

        public Play() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public Play(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        /**
         * init only clears okRep, so any values given here are not kept in any field of this
         * class.
         */
        public Play(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            // okRep starts at 0, which differs from the accepted value 0xFF, so an unanswered
            // command does not read as accepted.
            okRep = (byte) 0;
        }

        @Override
        protected Object getArgs() {
            // no arguments
            return null;
        }

        /**
         * In a signed Byte the accepted value 0xFF reads as -1. Test okRep == (byte) 0xFF; a
         * comparison with the int 255 is never true.
         */
        @Override
        protected Object getReps() {
            switch (mArgIndex) {
                case 0: {
                    return okRep;
                }
            }
            return null;
        }

        /**
         * Only index 0 writes okRep; at any other index the reply is left as it was.
         */
        @Override
        public void update(Object value) {
            switch (mArgIndex) {
                case 0: {
                    okRep = (Byte) value;
                    break;
                }
            }
        }
    }

    // Home ------------------------------------------------------------------
    /**
     * Goes back to the charging station; ok is 0xFF when accepted.
     */
    public static class Home extends ProtocolObj.ProtocolCommand {
        /**
         * Home is code 0x43. Its fields and accessors match Play's, so the code and class are all
         * that separate the two.
         */
        public static final byte Code = (byte) 0x43;

        // replies
        public Byte okRep;

        public Home() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public Home(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        /**
         * As with Play, init never reads these values, so passing any has no effect on this
         * class's fields.
         */
        public Home(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            okRep = (byte) 0;
        }

        @Override
        protected Object getArgs() {
            // no arguments
            return null;
        }

        @Override
        protected Object getReps() {
            switch (mArgIndex) {
                case 0: {
                    // Single slot: the accept flag, signed, so 0xFF shows up as -1.
                    return okRep;
                }
            }
            return null;
        }

        /**
         * Expects a Byte; a reply boxed any other way throws ClassCastException in the cast.
         */
        @Override
        public void update(Object value) {
            switch (mArgIndex) {
                case 0: {
                    okRep = (Byte) value;
                    break;
                }
            }
        }
    }

    // Spiral ----------------------------------------------------------------
    /**
     * Starts working with a spiral; ok is 0xFF when accepted.
     */
    public static class Spiral extends ProtocolObj.ProtocolCommand {
        /**
         * Spiral takes code 0x44 and carries no arguments, like the other one-reply commands.
         */
        public static final byte Code = (byte) 0x44;

        // replies
        public Byte okRep;

        public Spiral() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public Spiral(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public Spiral(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            okRep = (byte) 0;
        }

        @Override
        protected Object getArgs() {
            // no arguments
            return null;
        }

        /**
         * Returns okRep only at index 0 and null otherwise; the accepted value 0xFF arrives as -1
         * in the Byte.
         */
        @Override
        protected Object getReps() {
            switch (mArgIndex) {
                case 0: {
                    return okRep;
                }
            }
            return null;
        }

        @Override
        public void update(Object value) {
            switch (mArgIndex) {
                case 0: {
                    okRep = (Byte) value;
                    break;
                }
            }
        }
    }

    // Gohomenow -------------------------------------------------------------
    /**
     * Goes back to the station outside the schedule; ok is 0xFF when accepted.
     */
    public static class Gohomenow extends ProtocolObj.ProtocolCommand {
        /**
         * Gohomenow, at 0x45, has the same empty argument list as Home at 0x43, so the two are
         * told apart by code alone.
         */
        public static final byte Code = (byte) 0x45;

        // replies
        public Byte okRep;

        public Gohomenow() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public Gohomenow(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        /**
         * Arguments passed here are ignored by init, which touches only okRep.
         */
        public Gohomenow(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            okRep = (byte) 0;
        }

        @Override
        protected Object getArgs() {
            // no arguments
            return null;
        }

        @Override
        protected Object getReps() {
            switch (mArgIndex) {
                case 0: {
                    return okRep;
                }
            }
            return null;
        }

        @Override
        public void update(Object value) {
            switch (mArgIndex) {
                case 0: {
                    // The reply is stored only when mArgIndex is 0.
                    okRep = (Byte) value;
                    break;
                }
            }
        }
    }

    // Shutdown --------------------------------------------------------------
    /**
     * Switches the robot off; ok is 0xFF when accepted.
     */
    public static class Shutdown extends ProtocolObj.ProtocolCommand {
        /**
         * Shutdown, code 0x46, follows the same no-argument, one-flag layout.
         */
        public static final byte Code = (byte) 0x46;

        // replies
        public Byte okRep;

        public Shutdown() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public Shutdown(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public Shutdown(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            okRep = (byte) 0;
        }

        @Override
        protected Object getArgs() {
            // no arguments
            return null;
        }

        @Override
        protected Object getReps() {
            switch (mArgIndex) {
                case 0: {
                    return okRep;
                }
            }
            return null;
        }

        /**
         * The cast requires a Byte; an index other than 0 leaves okRep unchanged.
         */
        @Override
        public void update(Object value) {
            switch (mArgIndex) {
                case 0: {
                    okRep = (Byte) value;
                    break;
                }
            }
        }
    }

    // ResetGps --------------------------------------------------------------
    /**
     * Clears the GPS map; ok is 0xFF when accepted.
     */
    public static class ResetGps extends ProtocolObj.ProtocolCommand {
        /**
         * ResetGps is code 0x47, the last of the commands here that take no arguments and reply
         * with one flag.
         */
        public static final byte Code = (byte) 0x47;

        // replies
        public Byte okRep;

        public ResetGps() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public ResetGps(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public ResetGps(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            okRep = (byte) 0;
        }

        @Override
        protected Object getArgs() {
            // no arguments
            return null;
        }

        /**
         * Index 0 yields the flag, and every other index yields null.
         */
        @Override
        protected Object getReps() {
            switch (mArgIndex) {
                case 0: {
                    return okRep;
                }
            }
            return null;
        }

        @Override
        public void update(Object value) {
            switch (mArgIndex) {
                case 0: {
                    okRep = (Byte) value;
                    break;
                }
            }
        }
    }

    // Workuntil -------------------------------------------------------------
    /**
     * Works in the area until the given time; ok is 0xFF when accepted.
     */
    public static class Workuntil extends ProtocolObj.ProtocolCommand {
        /**
         * Workuntil is code 0x48 and takes three Byte arguments.
         */
        public static final byte Code = (byte) 0x48;

        // arguments
        public Byte areaArg;
        /**
         * Positions are fixed: area at index 0, hour at 1 and minute at 2, both in init's copy and
         * in getArgs.
         */
        public Byte hourArg;
        public Byte minuteArg;

        // replies
        public Byte okRep;

        public Workuntil() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public Workuntil(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        /**
         * For example, new Workuntil((byte) 1, (byte) 18, (byte) 30) asks for area 1 until 18:30.
         * Plain int literals box to Integer and fail the Byte casts in init.
         */
        public Workuntil(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            // All three default to 0, so a call giving only the area leaves the time at 00:00.
            areaArg = (byte) 0;
            hourArg = (byte) 0;
            minuteArg = (byte) 0;
            okRep = (byte) 0;

            // copy the passed arguments in order
            if (args != null && args.length > 0) {
                // After three values mArgIndex is 3. getArgs has no case 3, so without the reset
                // it would return null for every read.
                for (mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            areaArg = (Byte) args[mArgIndex];
                            break;
                        }
                        case 1: {
                            hourArg = (Byte) args[mArgIndex];
                            break;
                        }
                        // A fourth or later value matches no case and is dropped.
                        case 2: {
                            minuteArg = (Byte) args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        /**
         * The index order here must match the order of the cases in init, or the robot would get
         * the hour where it expects the area.
         */
        @Override
        protected Object getArgs() {
            switch (mArgIndex) {
                case 0: {
                    return areaArg;
                }
                case 1: {
                    return hourArg;
                }
                case 2: {
                    return minuteArg;
                }
            }
            return null;
        }

        /**
         * One reply slot, the accept flag, in which 0xFF arrives as -1.
         */
        @Override
        protected Object getReps() {
            switch (mArgIndex) {
                case 0: {
                    return okRep;
                }
            }
            return null;
        }

        /**
         * Only index 0 updates okRep; the three argument fields are never written by update.
         */
        @Override
        public void update(Object value) {
            switch (mArgIndex) {
                case 0: {
                    okRep = (Byte) value;
                    break;
                }
            }
        }
    }

    // Chargeuntil -----------------------------------------------------------
    /**
     * Stays in the station until the given day and time; ok is 0xFF when accepted.
     */
    public static class Chargeuntil extends ProtocolObj.ProtocolCommand {
        /**
         * Chargeuntil, code 0x49, uses the same three-byte layout as Workuntil, except that index
         * 0 is a day rather than an area.
         */
        public static final byte Code = (byte) 0x49;

        // arguments
        public Byte dayArg;
        public Byte hourArg;
        public Byte minuteArg;

        // replies
        public Byte okRep;

        public Chargeuntil() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public Chargeuntil(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        /**
         * Values go in the order day, hour, minute, each boxed as a Byte; a list built for
         * Workuntil would put an area into dayArg.
         */
        public Chargeuntil(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            // Defaults of 0 apply to any trailing value left out; with no values at all, each of
            // day, hour and minute is 0.
            dayArg = (byte) 0;
            hourArg = (byte) 0;
            minuteArg = (byte) 0;
            okRep = (byte) 0;

            // copy the passed arguments in order
            if (args != null && args.length > 0) {
                // The loop leaves mArgIndex at args.length, 3 for a full call, past the last
                // mapped index.
                for (mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            dayArg = (Byte) args[mArgIndex];
                            break;
                        }
                        case 1: {
                            hourArg = (Byte) args[mArgIndex];
                            break;
                        }
                        case 2: {
                            minuteArg = (Byte) args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        /**
         * Indexes 0 to 2 return day, hour and minute; index 3 and above return null.
         */
        @Override
        protected Object getArgs() {
            switch (mArgIndex) {
                case 0: {
                    return dayArg;
                }
                case 1: {
                    return hourArg;
                }
                case 2: {
                    return minuteArg;
                }
            }
            return null;
        }

        /**
         * Reply index 0 is the accept flag; any other index gives null.
         */
        @Override
        protected Object getReps() {
            switch (mArgIndex) {
                case 0: {
                    return okRep;
                }
            }
            return null;
        }

        /**
         * The Byte cast fails on any other boxed type; indexes above 0 are ignored.
         */
        @Override
        public void update(Object value) {
            switch (mArgIndex) {
                case 0: {
                    okRep = (Byte) value;
                    break;
                }
            }
        }
    }

    // Closedarea ------------------------------------------------------------
    /**
     * Works in the closed area for the given time; ok is 0xFF when accepted.
     */
    public static class Closedarea extends ProtocolObj.ProtocolCommand {
        /**
         * Closedarea, code 0x4a, takes only two arguments.
         */
        public static final byte Code = (byte) 0x4a;

        // arguments
        public Byte hourArg;
        /**
         * Here hour is at index 0, whereas Workuntil and Chargeuntil keep it at index 1, so
         * argument lists cannot be shared between them.
         */
        public Byte minuteArg;

        // replies
        public Byte okRep;

        public Closedarea() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public Closedarea(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        /**
         * For example, new Closedarea((byte) 2, (byte) 15) sets hour 2 and minute 15; both must be
         * boxed as Byte.
         */
        public Closedarea(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            hourArg = (byte) 0;
            minuteArg = (byte) 0;
            okRep = (byte) 0;

            // copy the passed arguments in order
            if (args != null && args.length > 0) {
                // After two values mArgIndex is 2. A third value would be skipped, since the
                // switch has no case 2.
                for (mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            hourArg = (Byte) args[mArgIndex];
                            break;
                        }
                        case 1: {
                            minuteArg = (Byte) args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        /**
         * Index 0 gives the hour and 1 the minute; every other index, including 2, gives null.
         */
        @Override
        protected Object getArgs() {
            switch (mArgIndex) {
                case 0: {
                    return hourArg;
                }
                case 1: {
                    return minuteArg;
                }
            }
            return null;
        }

        @Override
        protected Object getReps() {
            switch (mArgIndex) {
                case 0: {
                    return okRep;
                }
            }
            return null;
        }

        /**
         * Only okRep is written back from a reply; the hour and minute stay as set by init.
         */
        @Override
        public void update(Object value) {
            switch (mArgIndex) {
                case 0: {
                    okRep = (Byte) value;
                    break;
                }
            }
        }
    }

    // SetProfile ------------------------------------------------------------
    /**
     * Makes the profile the active one; ok is 0xFF when accepted.
     */
    public static class SetProfile extends ProtocolObj.ProtocolCommand {
        /**
         * SetProfile, code 0x4b, carries a one-byte profile number.
         */
        public static final byte Code = (byte) 0x4b;

        // arguments
        public Byte profileArg;

        // replies
        public Byte okRep;

        public SetProfile() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public SetProfile(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        /**
         * Pass the profile as a Byte, for example new SetProfile((byte) 2); an int literal fails
         * the cast in init.
         */
        public SetProfile(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            // With no arguments the profile stays 0, which is what getArgs then sends at index 0.
            profileArg = (byte) 0;
            okRep = (byte) 0;

            // copy the passed arguments in order
            if (args != null && args.length > 0) {
                // A single value leaves mArgIndex at 1, the first index with no case in getArgs.
                for (mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            profileArg = (Byte) args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        @Override
        protected Object getArgs() {
            switch (mArgIndex) {
                case 0: {
                    return profileArg;
                }
            }
            return null;
        }

        /**
         * Reply index 0 is the flag, in which 0xFF reads as -1.
         */
        @Override
        protected Object getReps() {
            switch (mArgIndex) {
                case 0: {
                    return okRep;
                }
            }
            return null;
        }

        @Override
        public void update(Object value) {
            switch (mArgIndex) {
                case 0: {
                    okRep = (Byte) value;
                    break;
                }
            }
        }
    }

    // Turn ------------------------------------------------------------------
    /**
     * Turns while driven by hand: 0xFF one way, 1 the other, 0 straight.
     */
    public static class Turn extends ProtocolObj.ProtocolCommand {
        /**
         * Turn, code 0x4c, takes one signed direction byte.
         */
        public static final byte Code = (byte) 0x4c;

        // arguments
        public Byte directionArg;

        // replies
        public Byte okRep;

        public Turn() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public Turn(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        /**
         * The direction 0xFF must be written (byte) 0xFF, which is -1; passing 255 as an int boxes
         * to Integer and fails the Byte cast.
         */
        public Turn(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            // Left without an argument, directionArg is 0, the straight-ahead value in the class
            // comment.
            directionArg = (byte) 0;
            okRep = (byte) 0;

            // copy the passed arguments in order
            if (args != null && args.length > 0) {
                // Only the first value is read; mArgIndex ends at the number of values given.
                for (mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            directionArg = (Byte) args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        /**
         * Index 0 returns the direction as a signed Byte, so 0xFF comes back as -1.
         */
        @Override
        protected Object getArgs() {
            switch (mArgIndex) {
                case 0: {
                    return directionArg;
                }
            }
            return null;
        }

        @Override
        protected Object getReps() {
            switch (mArgIndex) {
                case 0: {
                    return okRep;
                }
            }
            return null;
        }

        /**
         * The reply goes to okRep only at index 0; directionArg is never changed by a reply.
         */
        @Override
        public void update(Object value) {
            switch (mArgIndex) {
                case 0: {
                    okRep = (Byte) value;
                    break;
                }
            }
        }
    }

    // SetDatetime -----------------------------------------------------------
    /**
     * Sets the robot clock: year from 2000, month from 1; ok is 0xFF when set.
     */
    public static class SetDatetime extends ProtocolObj.ProtocolCommand {
        /**
         * SetDatetime, code 0x4d, sends six Byte fields.
         */
        public static final byte Code = (byte) 0x4d;

        // arguments
        public Byte yearArg;
        /**
         * The arguments follow calendar order, year through second, at indexes 0 to 5; init and
         * getArgs must keep this same order.
         */
        public Byte monthArg;
        public Byte dayArg;
        public Byte hourArg;
        public Byte minuteArg;
        public Byte secondArg;

        // replies
        public Byte okRep;

        public SetDatetime() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public SetDatetime(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        /**
         * The year is sent as an offset n for 2000 + n, and months count from 1. Minute and second
         * go up to 59 and hour to 23, which all fit a signed byte unchanged. A year offset above
         * 127 would wrap negative.
         */
        public SetDatetime(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            // Any field not given stays 0, so a call with only year and month sends 00:00:00 on
            // day 0.
            yearArg = (byte) 0;
            monthArg = (byte) 0;
            dayArg = (byte) 0;
            hourArg = (byte) 0;
            minuteArg = (byte) 0;
            secondArg = (byte) 0;
            okRep = (byte) 0;

            // copy the passed arguments in order
            if (args != null && args.length > 0) {
                // After six copies mArgIndex is 6, past every case of getArgs.
                for (mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            yearArg = (Byte) args[mArgIndex];
                            break;
                        }
                        case 1: {
                            monthArg = (Byte) args[mArgIndex];
                            break;
                        }
                        case 2: {
                            dayArg = (Byte) args[mArgIndex];
                            break;
                        }
                        case 3: {
                            hourArg = (Byte) args[mArgIndex];
                            break;
                        }
                        case 4: {
                            minuteArg = (Byte) args[mArgIndex];
                            break;
                        }
                        // Index 5 is the last mapped position; a seventh value is ignored.
                        case 5: {
                            secondArg = (Byte) args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        /**
         * The year comes at index 0 and the seconds at 5; indexes 6 and up return null.
         */
        @Override
        protected Object getArgs() {
            switch (mArgIndex) {
                case 0: {
                    return yearArg;
                }
                case 1: {
                    return monthArg;
                }
                case 2: {
                    return dayArg;
                }
                case 3: {
                    return hourArg;
                }
                case 4: {
                    return minuteArg;
                }
                case 5: {
                    return secondArg;
                }
            }
            return null;
        }

        /**
         * Only the accept flag is returned as a reply; it sits at index 0.
         */
        @Override
        protected Object getReps() {
            switch (mArgIndex) {
                case 0: {
                    return okRep;
                }
            }
            return null;
        }

        /**
         * update never writes the six clock arguments, only okRep.
         */
        @Override
        public void update(Object value) {
            switch (mArgIndex) {
                case 0: {
                    okRep = (Byte) value;
                    break;
                }
            }
        }
    }

    // GetDatetime -----------------------------------------------------------
    /**
     * The robot clock: year from 2000, month from 1.
     */
    public static class GetDatetime extends ProtocolObj.ProtocolCommand {
        /**
         * GetDatetime, code 0x4e, sends nothing and receives six Byte fields.
         */
        public static final byte Code = (byte) 0x4e;

        // replies
        public Byte yearRep;
        /**
         * Reply indexes 0 to 5 follow the same order as SetDatetime's arguments, so a clock read
         * here can be sent back field for field.
         */
        public Byte monthRep;
        public Byte dayRep;
        public Byte hourRep;
        public Byte minuteRep;
        public Byte secondRep;

        public GetDatetime() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public GetDatetime(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public GetDatetime(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        /**
         * All six replies start at 0 until update fills them one index at a time.
         */
        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            yearRep = (byte) 0;
            monthRep = (byte) 0;
            dayRep = (byte) 0;
            hourRep = (byte) 0;
            minuteRep = (byte) 0;
            secondRep = (byte) 0;
        }

        /**
         * There are no arguments, so getArgs returns null at every index.
         */
        @Override
        protected Object getArgs() {
            // no arguments
            return null;
        }

        /**
         * Each index returns one clock field; the year at index 0 is still the offset from 2000,
         * not the full year.
         */
        @Override
        protected Object getReps() {
            switch (mArgIndex) {
                case 0: {
                    return yearRep;
                }
                case 1: {
                    return monthRep;
                }
                case 2: {
                    return dayRep;
                }
                case 3: {
                    return hourRep;
                }
                case 4: {
                    return minuteRep;
                }
                case 5: {
                    return secondRep;
                }
            }
            return null;
        }

        /**
         * Each reply slot is filled by its own update call at the matching mArgIndex. A call at
         * index 6 or above changes nothing, and every value must be a Byte.
         */
        @Override
        public void update(Object value) {
            switch (mArgIndex) {
                case 0: {
                    yearRep = (Byte) value;
                    break;
                }
                case 1: {
                    monthRep = (Byte) value;
                    break;
                }
                case 2: {
                    dayRep = (Byte) value;
                    break;
                }
                case 3: {
                    hourRep = (Byte) value;
                    break;
                }
                case 4: {
                    minuteRep = (Byte) value;
                    break;
                }
                case 5: {
                    secondRep = (Byte) value;
                    break;
                }
            }
        }
    }

    // Addclient -------------------------------------------------------------
    /**
     * Registers a phone as a client of the robot's Connect module: status 2 registered (robot_key
     * then holds the robot's IMEI), 1, 3, 4 in progress (3 busy), 5 no room left, 6 no Connect
     * module.
     */
    public static class Addclient extends ProtocolObj.ProtocolCommand {
        /**
         * Addclient, code 0x4f, is the only command here whose fields are ByteBuffers.
         */
        public static final byte Code = (byte) 0x4f;

        // arguments
        public ByteBuffer client_idArg;

        // replies
        public Byte status_codeRep;
        /**
         * The key is reply index 1, after the one-byte status at index 0.
         */
        public ByteBuffer robot_keyRep;

        public Addclient() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public Addclient(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        /**
         * The client id must be passed as a ByteBuffer; a byte[] on its own would bind to the
         * raw-data constructor instead.
         */
        public Addclient(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            // The defaults are 16-byte buffers from ByteBuffer.allocate, zero-filled with position
            // 0 and limit 16.
            client_idArg = ByteBuffer.allocate(16);
            status_codeRep = (byte) 0;
            robot_keyRep = ByteBuffer.allocate(16);

            // copy the passed arguments in order
            if (args != null && args.length > 0) {
                for (mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            // A passed buffer replaces the default as it is: the field holds the
                            // caller's own buffer, and its length, position and limit are not
                            // checked against 16.
                            client_idArg = (ByteBuffer) args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        /**
         * Returns the buffer object itself at index 0, so any change the caller makes to it later
         * shows up here.
         */
        @Override
        protected Object getArgs() {
            switch (mArgIndex) {
                case 0: {
                    return client_idArg;
                }
            }
            return null;
        }

        /**
         * Status at 0, key at 1. Check status_codeRep for 2 before reading robot_keyRep, since by
         * the class comment the key holds the IMEI only in that case.
         */
        @Override
        protected Object getReps() {
            switch (mArgIndex) {
                case 0: {
                    return status_codeRep;
                }
                case 1: {
                    return robot_keyRep;
                }
            }
            return null;
        }

        /**
         * The two reply slots take different types: a Byte at index 0 and a ByteBuffer at 1. A
         * mismatch throws ClassCastException.
         */
        @Override
        public void update(Object value) {
            switch (mArgIndex) {
                case 0: {
                    status_codeRep = (Byte) value;
                    break;
                }
                case 1: {
                    // The 16-byte default is swapped for whatever buffer the decoder passes, so
                    // the key's size follows that buffer.
                    robot_keyRep = (ByteBuffer) value;
                    break;
                }
            }
        }
    }
}
