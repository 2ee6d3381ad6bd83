/*
 * Defines each command and notification of version 4 of the backend protocol as a nested class
 * that binds a one-byte code to typed argument and reply fields. Commands extend ProtocolCommand
 * and notifications extend ProtocolNotification. Every class follows one pattern: the inherited
 * mArgIndex selects a field, getArgs (and, for commands, getReps) reads the selected field and
 * update writes it, so the case numbering fixes which value belongs to which field. init first
 * gives each field a zero or a fresh zero-filled buffer. It then copies any constructor arguments
 * by position and resets the index, so later walks start again at field 0.
 */
package it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.protocols.v4;

import it.valsavik.ambrogiolibrary.communication.protocol.ProtocolObj;

import java.nio.ByteBuffer;

/**
 * Backend protocol, version 4: as version 3, with the goal and geofence, the robot model's
 * configuration, the Connect module, boards and motors. Commands go to service 0x80; notifications
 * come on service 0x71 (113). Commands of the same name have the same code in every version of the
 * backend protocol.
 */
public class Backend {

    // GetVersion ------------------------------------------------------------
    /**
     * The version of the backend protocol.
     */
    public static class GetVersion extends ProtocolObj.ProtocolCommand {
        /**
         * The command code is 0x40, which is 64 as a signed byte. The codes of the commands below
         * rise by one each, except that 0x45 is skipped between Spiral and Shutdown.
         */
        public static final byte Code = (byte) 0x40;

        // replies
        public Short versionRep;

        /**
         * new GetVersion() binds here rather than to the varargs constructor, because Java prefers
         * an exact no-argument match. Only the code goes to the base class.
         */
        public GetVersion() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        /**
         * A byte[] selects this overload and not the varargs one, because Java tries the overloads
         * without varargs first. The raw bytes go to the base class as they are.
         */
        public GetVersion(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        /**
         * GetVersion takes no arguments, so values passed here reach only the base class; the init
         * below never reads them.
         */
        public GetVersion(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            // Only the single reply is reset to zero. Unlike the commands that take arguments,
            // this init does not loop over args and does not move mArgIndex.
            versionRep = (short) 0;
        }

        /**
         * Returns null whatever mArgIndex holds, because this command has no argument field to
         * hand out.
         */
        @Override
        protected Object getArgs() {
            // no arguments
            return null;
        }

        @Override
        protected Object getReps() {
            // mArgIndex, inherited from the base class, picks the reply field. Index 0 is the
            // version; any other index falls through to null.
            switch (mArgIndex) {
                case 0: {
                    return versionRep;
                }
            }
            return null;
        }

        @Override
        public void update(Object value) {
            // Writes the value into the reply field that mArgIndex selects. The cast needs a boxed
            // Short: an Integer such as 4 throws ClassCastException. A value arriving at any index
            // other than 0 is dropped without error.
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
         * Command code 0x41, which is 65 in decimal.
         */
        public static final byte Code = (byte) 0x41;

        // arguments
        public Short passwordArg;

        // replies
        public Byte resultRep;

        /**
         * Without arguments the PIN stays at the zero that init assigns, if init runs before
         * sending.
         */
        public Login() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public Login(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        /**
         * The arguments must already be boxed as Short. new Login((short) 1234) fits, while new
         * Login(1234) boxes an Integer, which the cast in init rejects with ClassCastException.
         */
        public Login(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            // Both fields get zero first. So with args null or empty, the PIN field holds 0, and
            // the result reads 0 until a reply is stored.
            passwordArg = (short) 0;
            resultRep = (byte) 0;

            // copy the passed arguments in order
            if (args != null && args.length > 0) {
                // The loop drives the shared mArgIndex itself and leaves it at args.length.
                // getArgs, getReps and update all switch on that same index, so without the reset
                // that follows, a one-argument Login would sit at index 1 and getArgs would return
                // null. Extra entries match no case and are skipped. A null entry passes the cast
                // and leaves passwordArg null.
                for (mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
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

        @Override
        protected Object getArgs() {
            // Index 0 is the PIN. It is held in a Short, so a value above 32767 must be narrowed
            // first: (short) 40000 becomes -25536.
            switch (mArgIndex) {
                case 0: {
                    return passwordArg;
                }
            }
            return null;
        }

        @Override
        protected Object getReps() {
            // The one reply, resultRep, sits at index 0; other indices give null.
            switch (mArgIndex) {
                case 0: {
                    return resultRep;
                }
            }
            return null;
        }

        @Override
        public void update(Object value) {
            // To test the PIN, compare the stored result with 1. By that test, any other value
            // counts as not accepted, including the initial 0 that stays when no reply has been
            // stored.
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
         * Command code 0x42, which is 66 in decimal.
         */
        public static final byte Code = (byte) 0x42;

        // replies
        public Byte okRep;

        /**
         * No arguments are needed: the code alone identifies the request.
         */
        public Play() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public Play(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public Play(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            // okRep starts at 0, which is not the 0xFF acceptance value, so a command that was
            // never answered does not look accepted.
            okRep = (byte) 0;
        }

        @Override
        protected Object getArgs() {
            // no arguments
            return null;
        }

        @Override
        protected Object getReps() {
            // Only index 0 holds a reply.
            switch (mArgIndex) {
                case 0: {
                    return okRep;
                }
            }
            return null;
        }

        @Override
        public void update(Object value) {
            // Acceptance is 0xFF, which a Java byte holds as -1. Test okRep == (byte) 0xFF or
            // okRep == -1. okRep == 255 unboxes to -1 == 255 and is always false.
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
         * Command code 0x43, which is 67 in decimal.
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

        public Home(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            // The reply starts at 0, so before an answer is stored it differs from the 0xFF
            // acceptance value.
            okRep = (byte) 0;
        }

        @Override
        protected Object getArgs() {
            // no arguments
            return null;
        }

        @Override
        protected Object getReps() {
            // getReps and update share mArgIndex, so the value read at index 0 is the one update
            // last stored there.
            switch (mArgIndex) {
                case 0: {
                    return okRep;
                }
            }
            return null;
        }

        @Override
        public void update(Object value) {
            // A value that is not a Byte, for example an Integer, throws ClassCastException on
            // this cast.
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
         * Command code 0x44, which is 68 in decimal. 0x45 is not used in this class, so the next
         * command is 0x46.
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
            // The reply is set to 0 and no argument is read, as in the other commands without
            // parameters.
            okRep = (byte) 0;
        }

        @Override
        protected Object getArgs() {
            // no arguments
            return null;
        }

        @Override
        protected Object getReps() {
            // Any index other than 0 gives null, since this is the only reply.
            switch (mArgIndex) {
                case 0: {
                    return okRep;
                }
            }
            return null;
        }

        @Override
        public void update(Object value) {
            // Stores the reply; test it against (byte) 0xFF, which is -1, as for Play.
            switch (mArgIndex) {
                case 0: {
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
         * Command code 0x46, which is 70 in decimal.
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
            // The reply starts at 0, which is distinct from the 0xFF acceptance value.
            okRep = (byte) 0;
        }

        @Override
        protected Object getArgs() {
            // no arguments
            return null;
        }

        @Override
        protected Object getReps() {
            // Returns the single reply at index 0, or null at any other index.
            switch (mArgIndex) {
                case 0: {
                    return okRep;
                }
            }
            return null;
        }

        @Override
        public void update(Object value) {
            // Only a boxed Byte is accepted here; other boxed types throw ClassCastException.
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
         * Command code 0x47, which is 71 in decimal.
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
            // Resets the reply only; there is nothing to copy from args.
            okRep = (byte) 0;
        }

        @Override
        protected Object getArgs() {
            // no arguments
            return null;
        }

        @Override
        protected Object getReps() {
            // Index 0 is the only reply.
            switch (mArgIndex) {
                case 0: {
                    return okRep;
                }
            }
            return null;
        }

        @Override
        public void update(Object value) {
            // An acceptance reply stores -1, the signed form of 0xFF.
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
         * Command code 0x48, which is 72 in decimal.
         */
        public static final byte Code = (byte) 0x48;

        // arguments
        public Byte areaArg;
        /**
         * With minuteArg, this gives the stop time: hour 18 and minute 30 mean working until
         * 18:30.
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
         * The arguments are positional (area, hour, minute), each a boxed Byte. new
         * Workuntil((byte) 2, (byte) 18, (byte) 30) works in area 2 until 18:30.
         */
        public Workuntil(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            // Every field defaults to zero, so omitted trailing arguments become 0. Passing only
            // (byte) 2 and (byte) 18 gives 18:00.
            areaArg = (byte) 0;
            hourArg = (byte) 0;
            minuteArg = (byte) 0;
            okRep = (byte) 0;

            // copy the passed arguments in order
            if (args != null && args.length > 0) {
                // The case numbers follow the argument order. A fourth entry matches nothing and
                // is skipped, but mArgIndex still ends at args.length, which is why the index is
                // reset after the loop.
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

        @Override
        protected Object getArgs() {
            // Hands out the fields in the order init filled them: index 0 area, 1 hour, 2 minute.
            // Index 3 and above give null.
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

        @Override
        protected Object getReps() {
            // The reply numbering is separate from the argument numbering: index 0 here is okRep,
            // not areaArg.
            switch (mArgIndex) {
                case 0: {
                    return okRep;
                }
            }
            return null;
        }

        @Override
        public void update(Object value) {
            // Only the acceptance byte comes back; the arguments are not changed by a reply.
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
         * Command code 0x49, which is 73 in decimal.
         */
        public static final byte Code = (byte) 0x49;

        // arguments
        public Byte dayArg;
        /**
         * Together with dayArg and minuteArg, this names the moment until which the robot stays in
         * the station.
         */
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
         * The arguments are day, hour and minute, in that order, boxed as Byte. (byte) 3, (byte)
         * 7, (byte) 15 gives day value 3 at 07:15.
         */
        public Chargeuntil(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            // All three time fields start at 0, so with no arguments the request carries day 0 at
            // 00:00.
            dayArg = (byte) 0;
            hourArg = (byte) 0;
            minuteArg = (byte) 0;
            okRep = (byte) 0;

            // copy the passed arguments in order
            if (args != null && args.length > 0) {
                // Case 0 is day, 1 hour, 2 minute. The index left at args.length is reset
                // afterwards so getArgs starts again at day.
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

        @Override
        protected Object getArgs() {
            // Same order as the copy in init: day, hour, minute. Index 3 and above give null.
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
            // A reply of (byte) 0xFF, stored as -1, means the request was accepted.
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
         * Command code 0x4a, which is 74 in decimal.
         */
        public static final byte Code = (byte) 0x4a;

        // arguments
        public Byte hourArg;
        /**
         * Together with hourArg, this is the working time: hour 1 and minute 30 ask for 90
         * minutes, that is 1 * 60 + 30.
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
         * The arguments are hour then minute as boxed Byte values. A lone (byte) 2 asks for 2
         * hours, because minute keeps its default of 0.
         */
        public Closedarea(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            // Zero defaults mean that a bare Closedarea() carries 0 hours and 0 minutes.
            hourArg = (byte) 0;
            minuteArg = (byte) 0;
            okRep = (byte) 0;

            // copy the passed arguments in order
            if (args != null && args.length > 0) {
                // Two cases only: index 0 is hour and 1 is minute. Further entries are skipped,
                // and the index is reset afterwards.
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

        @Override
        protected Object getArgs() {
            // Returns hour at 0 and minute at 1; at index 2 and above there is no argument and
            // null is returned.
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
            // The single reply at index 0.
            switch (mArgIndex) {
                case 0: {
                    return okRep;
                }
            }
            return null;
        }

        @Override
        public void update(Object value) {
            // The acceptance byte is stored as -1 when the robot answers 0xFF.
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
         * Command code 0x4b, which is 75 in decimal.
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
         * The profile number is passed as a single boxed Byte, for example new SetProfile((byte)
         * 1).
         */
        public SetProfile(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            // With no argument the profile sent is 0.
            profileArg = (byte) 0;
            okRep = (byte) 0;

            // copy the passed arguments in order
            if (args != null && args.length > 0) {
                // Only index 0 is read; any later entries are skipped before the index is reset.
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
            // The profile number is the only argument.
            switch (mArgIndex) {
                case 0: {
                    return profileArg;
                }
            }
            return null;
        }

        @Override
        protected Object getReps() {
            // The reply is at index 0.
            switch (mArgIndex) {
                case 0: {
                    return okRep;
                }
            }
            return null;
        }

        @Override
        public void update(Object value) {
            // Compare with (byte) 0xFF, which is -1, to see whether the profile was taken.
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
         * Command code 0x4c, which is 76 in decimal.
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
         * The direction is a boxed Byte: (byte) 0xFF, which is -1, turns one way, (byte) 1 turns
         * the other and (byte) 0 goes straight.
         */
        public Turn(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            // With no argument the direction defaults to 0, which is straight ahead.
            directionArg = (byte) 0;
            okRep = (byte) 0;

            // copy the passed arguments in order
            if (args != null && args.length > 0) {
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

        @Override
        protected Object getArgs() {
            // The direction is the only argument.
            switch (mArgIndex) {
                case 0: {
                    return directionArg;
                }
            }
            return null;
        }

        @Override
        protected Object getReps() {
            // The reply is at index 0.
            switch (mArgIndex) {
                case 0: {
                    return okRep;
                }
            }
            return null;
        }

        @Override
        public void update(Object value) {
            // The reply uses the same 0xFF convention as Play, read as -1.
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
         * Command code 0x4d, which is 77 in decimal.
         */
        public static final byte Code = (byte) 0x4d;

        // arguments
        public Byte yearArg;
        /**
         * The year is an offset from 2000 held in a signed Byte, so n stands for year 2000 + n,
         * and 127 is the largest offset that fits.
         */
        public Byte monthArg;
        /**
         * The month counts from 1. java.util.Calendar.MONTH counts from 0, so add 1 when taking
         * the value from there.
         */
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
         * Six positional Byte arguments: year offset, month, day, hour, minute, second. Giving
         * fewer leaves the rest at 0.
         */
        public SetDatetime(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            // All six parts start at 0. Month 0 is outside the 1-based range, so a bare
            // SetDatetime() carries no valid date.
            yearArg = (byte) 0;
            monthArg = (byte) 0;
            dayArg = (byte) 0;
            hourArg = (byte) 0;
            minuteArg = (byte) 0;
            secondArg = (byte) 0;
            okRep = (byte) 0;

            // copy the passed arguments in order
            if (args != null && args.length > 0) {
                // Cases 0 to 5 follow the order of the declared fields; the index is reset after
                // the loop so getArgs starts at the year.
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

        @Override
        protected Object getArgs() {
            // Returns the parts from year to second as mArgIndex goes from 0 to 5. At 6 and above
            // it returns null.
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

        @Override
        protected Object getReps() {
            // The only reply is at index 0.
            switch (mArgIndex) {
                case 0: {
                    return okRep;
                }
            }
            return null;
        }

        @Override
        public void update(Object value) {
            // A stored value of -1, which is 0xFF, means the clock was set.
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
         * Command code 0x4e, which is 78 in decimal.
         */
        public static final byte Code = (byte) 0x4e;

        // replies
        public Byte yearRep;
        /**
         * The month starts at 1, so subtract 1 before putting it into java.util.Calendar.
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

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            // Every part reads 0 until a reply is stored, so month 0 shows that no answer has
            // arrived yet.
            yearRep = (byte) 0;
            monthRep = (byte) 0;
            dayRep = (byte) 0;
            hourRep = (byte) 0;
            minuteRep = (byte) 0;
            secondRep = (byte) 0;
        }

        @Override
        protected Object getArgs() {
            // no arguments
            return null;
        }

        @Override
        protected Object getReps() {
            // The six reply indices run from 0 (year) to 5 (second), the same order as the
            // arguments of SetDatetime.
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

        @Override
        public void update(Object value) {
            // Each value is cast to Byte and stored by the same index numbering. A year value of
            // 25 stands for 2000 + 25.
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
         * Command code 0x4f, which is 79 in decimal.
         */
        public static final byte Code = (byte) 0x4f;

        // arguments
        public ByteBuffer client_idArg;

        // replies
        public Byte status_codeRep;
        /**
         * Holds the robot's IMEI only when status_codeRep is 2. With any other status it keeps
         * whatever init or an earlier update left in it.
         */
        public ByteBuffer robot_keyRep;

        public Addclient() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public Addclient(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        /**
         * The client id is passed as a ByteBuffer. init keeps the reference it is given, so later
         * changes the caller makes to that buffer are visible through client_idArg.
         */
        public Addclient(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            // ByteBuffer.allocate returns a zero-filled buffer with position 0 and limit 16. It
            // stays in place until a client id is passed.
            client_idArg = ByteBuffer.allocate(16);
            status_codeRep = (byte) 0;
            robot_keyRep = ByteBuffer.allocate(16);

            // copy the passed arguments in order
            if (args != null && args.length > 0) {
                // Only index 0 is copied, and the cast rejects anything that is not a ByteBuffer,
                // such as a byte[].
                for (mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            client_idArg = (ByteBuffer) args[mArgIndex];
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
            // The client id is the only argument.
            switch (mArgIndex) {
                case 0: {
                    return client_idArg;
                }
            }
            return null;
        }

        @Override
        protected Object getReps() {
            // There are two replies: index 0 is the status code and index 1 is the robot key.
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

        @Override
        public void update(Object value) {
            // The received buffer replaces the one allocated in init by reference, so its size is
            // whatever the sender made it. Status 3 means in progress and busy, and status 5 means
            // no room is left for another client.
            switch (mArgIndex) {
                case 0: {
                    status_codeRep = (Byte) value;
                    break;
                }
                case 1: {
                    robot_keyRep = (ByteBuffer) value;
                    break;
                }
            }
        }
    }

    // Removeclient ----------------------------------------------------------
    /**
     * Removes a registered client.
     */
    public static class Removeclient extends ProtocolObj.ProtocolCommand {
        /**
         * Command code 0x50, which is 80 in decimal.
         */
        public static final byte Code = (byte) 0x50;

        // arguments
        public ByteBuffer client_idArg;

        // replies
        public Byte status_codeRep;

        public Removeclient() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public Removeclient(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        /**
         * The client id is given as a ByteBuffer and is kept by reference.
         */
        public Removeclient(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            // The default id is 16 zero bytes from ByteBuffer.allocate.
            client_idArg = ByteBuffer.allocate(16);
            status_codeRep = (byte) 0;

            // copy the passed arguments in order
            if (args != null && args.length > 0) {
                // The id at index 0 is copied and the index is then reset for the walk in getArgs.
                for (mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            client_idArg = (ByteBuffer) args[mArgIndex];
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
            // The client id is the only argument.
            switch (mArgIndex) {
                case 0: {
                    return client_idArg;
                }
            }
            return null;
        }

        @Override
        protected Object getReps() {
            // Only the status code comes back; no key is returned, unlike Addclient.
            switch (mArgIndex) {
                case 0: {
                    return status_codeRep;
                }
            }
            return null;
        }

        @Override
        public void update(Object value) {
            // The status byte is stored as received. This class assigns no meaning to particular
            // values.
            switch (mArgIndex) {
                case 0: {
                    status_codeRep = (Byte) value;
                    break;
                }
            }
        }
    }

    // Listclients -----------------------------------------------------------
    /**
     * Asks for the registered clients: ok is 0xFF, then each arrives as a ClientInfo notification,
     * and a last one with index -1 (-2 on failure).
     */
    public static class Listclients extends ProtocolObj.ProtocolCommand {
        /**
         * Command code 0x51, which is 81 in decimal.
         */
        public static final byte Code = (byte) 0x51;

        // replies
        public Byte okRep;

        public Listclients() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public Listclients(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public Listclients(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            // Only the acknowledgement is reset here; the clients arrive later in separate
            // ClientInfo objects.
            okRep = (byte) 0;
        }

        @Override
        protected Object getArgs() {
            // no arguments
            return null;
        }

        @Override
        protected Object getReps() {
            // The acknowledgement at index 0 is the only reply.
            switch (mArgIndex) {
                case 0: {
                    return okRep;
                }
            }
            return null;
        }

        @Override
        public void update(Object value) {
            // okRep at 0xFF, which is -1 as a byte, only acknowledges the request. The clients
            // themselves arrive later as separate ClientInfo notifications, so a caller keeps
            // listening until one arrives with index -1 or -2.
            switch (mArgIndex) {
                case 0: {
                    okRep = (Byte) value;
                    break;
                }
            }
        }
    }

    // SetGoal ---------------------------------------------------------------
    /**
     * Takes the robot's position as the goal; result 1 when set.
     */
    public static class SetGoal extends ProtocolObj.ProtocolCommand {
        /**
         * Command code 0x52, which is 82 in decimal.
         */
        public static final byte Code = (byte) 0x52;

        // replies
        public Byte resultRep;

        public SetGoal() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public SetGoal(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public SetGoal(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            // The result starts at 0, which is not the success value 1.
            resultRep = (byte) 0;
        }

        @Override
        protected Object getArgs() {
            // no arguments
            return null;
        }

        @Override
        protected Object getReps() {
            // Index 0 is the single result.
            switch (mArgIndex) {
                case 0: {
                    return resultRep;
                }
            }
            return null;
        }

        @Override
        public void update(Object value) {
            // Success is 1 here, unlike the 0xFF acceptance value of Play and the other early
            // commands.
            switch (mArgIndex) {
                case 0: {
                    resultRep = (Byte) value;
                    break;
                }
            }
        }
    }

    // SetGeofence -----------------------------------------------------------
    /**
     * Sets the geofence radius (meters) around the goal; result 1 when set.
     */
    public static class SetGeofence extends ProtocolObj.ProtocolCommand {
        /**
         * Command code 0x53, which is 83 in decimal.
         */
        public static final byte Code = (byte) 0x53;

        // arguments
        public Short radiusArg;

        // replies
        public Byte resultRep;

        public SetGeofence() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public SetGeofence(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        /**
         * The radius is in meters, as a boxed Short: new SetGeofence((short) 50) asks for 50 m. A
         * Short caps the radius at 32767.
         */
        public SetGeofence(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            // Without an argument the radius sent is 0.
            radiusArg = (short) 0;
            resultRep = (byte) 0;

            // copy the passed arguments in order
            if (args != null && args.length > 0) {
                // Only index 0 is copied; the reset afterwards lets getArgs return the radius.
                for (mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            radiusArg = (Short) args[mArgIndex];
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
            // The radius is the only argument.
            switch (mArgIndex) {
                case 0: {
                    return radiusArg;
                }
            }
            return null;
        }

        @Override
        protected Object getReps() {
            // Index 0 is the result.
            switch (mArgIndex) {
                case 0: {
                    return resultRep;
                }
            }
            return null;
        }

        @Override
        public void update(Object value) {
            // A stored 1 means the geofence was set.
            switch (mArgIndex) {
                case 0: {
                    resultRep = (Byte) value;
                    break;
                }
            }
        }
    }

    // GetConfig -------------------------------------------------------------
    /**
     * The robot model's configuration: flags (robot4000.v3.defs.Config), sensors, the largest area
     * (square meters), the number of areas, the speed range and the model name (zero-terminated).
     */
    public static class GetConfig extends ProtocolObj.ProtocolCommand {
        /**
         * Command code 0x54, which is 84 in decimal.
         */
        public static final byte Code = (byte) 0x54;

        // replies
        public Integer configFlagsRep;
        /**
         * The sensors value and areaDimensionRep are boxed ints, like the configuration flags. The
         * largest area is in square meters.
         */
        public Integer sensorsMaskRep;
        public Integer areaDimensionRep;
        /**
         * This is a signed Byte, so a raw 0xC8 reads as -56; Byte.toUnsignedInt turns it into 200.
         */
        public Byte nAreasRep;
        /**
         * Together with desiredSpeedMaxRep, this gives the range a desired speed must fall in.
         */
        public Byte desiredSpeedMinRep;
        public Byte desiredSpeedMaxRep;
        /**
         * Zero-terminated text in a 16-byte buffer. The name ends at the first zero byte, so scan
         * for that byte instead of decoding all 16 bytes.
         */
        public ByteBuffer modelTypeRep;

        public GetConfig() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public GetConfig(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public GetConfig(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            // The three Integer replies default to 0 and the Byte replies to (byte) 0; the model
            // name starts as 16 zero bytes, which is already a terminated empty name.
            configFlagsRep = 0;
            sensorsMaskRep = 0;
            areaDimensionRep = 0;
            nAreasRep = (byte) 0;
            desiredSpeedMinRep = (byte) 0;
            desiredSpeedMaxRep = (byte) 0;
            modelTypeRep = ByteBuffer.allocate(16);
        }

        @Override
        protected Object getArgs() {
            // no arguments
            return null;
        }

        @Override
        protected Object getReps() {
            // Seven replies, index 0 to 6, in the order the fields are declared; update uses the
            // same numbering.
            switch (mArgIndex) {
                case 0: {
                    return configFlagsRep;
                }
                case 1: {
                    return sensorsMaskRep;
                }
                case 2: {
                    return areaDimensionRep;
                }
                case 3: {
                    return nAreasRep;
                }
                case 4: {
                    return desiredSpeedMinRep;
                }
                case 5: {
                    return desiredSpeedMaxRep;
                }
                case 6: {
                    return modelTypeRep;
                }
            }
            return null;
        }

        @Override
        public void update(Object value) {
            // Indices 0 to 2 must arrive as Integer, 3 to 5 as Byte and 6 as ByteBuffer; any other
            // type throws ClassCastException.
            switch (mArgIndex) {
                case 0: {
                    configFlagsRep = (Integer) value;
                    break;
                }
                case 1: {
                    sensorsMaskRep = (Integer) value;
                    break;
                }
                case 2: {
                    areaDimensionRep = (Integer) value;
                    break;
                }
                case 3: {
                    nAreasRep = (Byte) value;
                    break;
                }
                case 4: {
                    desiredSpeedMinRep = (Byte) value;
                    break;
                }
                case 5: {
                    desiredSpeedMaxRep = (Byte) value;
                    break;
                }
                case 6: {
                    modelTypeRep = (ByteBuffer) value;
                    break;
                }
            }
        }
    }

    // GrassSensibilityRange -------------------------------------------------
    /**
     * The range of the grass sensors' sensitivity.
     */
    public static class GrassSensibilityRange extends ProtocolObj.ProtocolCommand {
        /**
         * Command code 0x55, which is 85 in decimal.
         */
        public static final byte Code = (byte) 0x55;

        // replies
        public Byte minRep;
        public Byte maxRep;
        /**
         * Settings run from minRep to maxRep in steps of stepRep. With min 1, max 10 and step 3,
         * the settings are 1, 4, 7 and 10, which is (10 - 1) / 3 + 1 = 4 settings.
         */
        public Byte stepRep;

        public GrassSensibilityRange() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public GrassSensibilityRange(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public GrassSensibilityRange(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            // All three bounds start at 0, so a zero step shows that no reply is stored yet.
            minRep = (byte) 0;
            maxRep = (byte) 0;
            stepRep = (byte) 0;
        }

        @Override
        protected Object getArgs() {
            // no arguments
            return null;
        }

        @Override
        protected Object getReps() {
            // Index 0 is min, 1 is max and 2 is step.
            switch (mArgIndex) {
                case 0: {
                    return minRep;
                }
                case 1: {
                    return maxRep;
                }
                case 2: {
                    return stepRep;
                }
            }
            return null;
        }

        @Override
        public void update(Object value) {
            // The same numbering decides which bound each Byte value updates.
            switch (mArgIndex) {
                case 0: {
                    minRep = (Byte) value;
                    break;
                }
                case 1: {
                    maxRep = (Byte) value;
                    break;
                }
                case 2: {
                    stepRep = (Byte) value;
                    break;
                }
            }
        }
    }

    // WorkCycleLimit --------------------------------------------------------
    /**
     * The longest work cycle, in minutes.
     */
    public static class WorkCycleLimit extends ProtocolObj.ProtocolCommand {
        /**
         * Command code 0x56, which is 86 in decimal.
         */
        public static final byte Code = (byte) 0x56;

        // replies
        public Short minutesRep;

        public WorkCycleLimit() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public WorkCycleLimit(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public WorkCycleLimit(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            // The limit reads 0 minutes until a reply is stored.
            minutesRep = (short) 0;
        }

        @Override
        protected Object getArgs() {
            // no arguments
            return null;
        }

        @Override
        protected Object getReps() {
            // The limit in minutes is the only reply.
            switch (mArgIndex) {
                case 0: {
                    return minutesRep;
                }
            }
            return null;
        }

        @Override
        public void update(Object value) {
            // The minutes arrive as a Short: 150 is 2 h 30 min, since 150 / 60 = 2 and 150 % 60 =
            // 30.
            switch (mArgIndex) {
                case 0: {
                    minutesRep = (Short) value;
                    break;
                }
            }
        }
    }

    // GetConnectInfo --------------------------------------------------------
    /**
     * The Connect module: modem model and revision, IMEI, SIM ICCID, GNSS receiver (texts padded
     * with zeros).
     */
    public static class GetConnectInfo extends ProtocolObj.ProtocolCommand {
        /**
         * Command code 0x57, which is 87 in decimal.
         */
        public static final byte Code = (byte) 0x57;

        // replies
        public ByteBuffer modelRep;
        public ByteBuffer revisionRep;
        public ByteBuffer imeiRep;
        /**
         * The ICCID gets a 24-byte buffer; the other four texts get 16 bytes each.
         */
        public ByteBuffer ccidRep;
        public ByteBuffer gnssRep;

        public GetConnectInfo() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public GetConnectInfo(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public GetConnectInfo(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            // The buffers are zero-filled, so before a reply each text is only zero padding.
            modelRep = ByteBuffer.allocate(16);
            revisionRep = ByteBuffer.allocate(16);
            imeiRep = ByteBuffer.allocate(16);
            ccidRep = ByteBuffer.allocate(24);
            gnssRep = ByteBuffer.allocate(16);
        }

        @Override
        protected Object getArgs() {
            // no arguments
            return null;
        }

        @Override
        protected Object getReps() {
            // The five replies run from index 0 to 4: model, revision, IMEI, ICCID, GNSS.
            switch (mArgIndex) {
                case 0: {
                    return modelRep;
                }
                case 1: {
                    return revisionRep;
                }
                case 2: {
                    return imeiRep;
                }
                case 3: {
                    return ccidRep;
                }
                case 4: {
                    return gnssRep;
                }
            }
            return null;
        }

        @Override
        public void update(Object value) {
            // Each buffer is replaced by the one received, so its size then depends on the sender,
            // not on the allocation in init.
            switch (mArgIndex) {
                case 0: {
                    modelRep = (ByteBuffer) value;
                    break;
                }
                case 1: {
                    revisionRep = (ByteBuffer) value;
                    break;
                }
                case 2: {
                    imeiRep = (ByteBuffer) value;
                    break;
                }
                case 3: {
                    ccidRep = (ByteBuffer) value;
                    break;
                }
                case 4: {
                    gnssRep = (ByteBuffer) value;
                    break;
                }
            }
        }
    }

    // GetDeviceInfo ---------------------------------------------------------
    /**
     * A board on the CAN bus: version (revision in the low 16 bits, hardware revision in bits
     * 16-23) and serial number.
     */
    public static class GetDeviceInfo extends ProtocolObj.ProtocolCommand {
        /**
         * Command code 0x58, which is 88 in decimal.
         */
        public static final byte Code = (byte) 0x58;

        // arguments
        public Short canIdArg;

        // replies
        public Integer versionRep;
        /**
         * The board's serial number, in a 16-byte buffer until a reply replaces it.
         */
        public ByteBuffer serialRep;

        public GetDeviceInfo() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public GetDeviceInfo(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        /**
         * The board is chosen by its CAN id, given as a boxed Short.
         */
        public GetDeviceInfo(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            // Without an argument the request names CAN id 0.
            canIdArg = (short) 0;
            versionRep = 0;
            serialRep = ByteBuffer.allocate(16);

            // copy the passed arguments in order
            if (args != null && args.length > 0) {
                for (mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            canIdArg = (Short) args[mArgIndex];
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
            // The CAN id is the only argument.
            switch (mArgIndex) {
                case 0: {
                    return canIdArg;
                }
            }
            return null;
        }

        @Override
        protected Object getReps() {
            // Index 0 is the version word and index 1 is the serial number.
            switch (mArgIndex) {
                case 0: {
                    return versionRep;
                }
                case 1: {
                    return serialRep;
                }
            }
            return null;
        }

        @Override
        public void update(Object value) {
            // Decode the version with versionRep & 0xFFFF for the revision and (versionRep >>> 16)
            // & 0xFF for the hardware revision. For example, 0x00020105 gives revision 0x0105
            // (261) and hardware revision 2.
            switch (mArgIndex) {
                case 0: {
                    versionRep = (Integer) value;
                    break;
                }
                case 1: {
                    serialRep = (ByteBuffer) value;
                    break;
                }
            }
        }
    }

    // GetMotorInfo ----------------------------------------------------------
    /**
     * A motor: its code (robot4000.v3.defs.Motortype) and serial number.
     */
    public static class GetMotorInfo extends ProtocolObj.ProtocolCommand {
        /**
         * Command code 0x59, which is 89 in decimal.
         */
        public static final byte Code = (byte) 0x59;

        // arguments
        public Short motorIdArg;

        // replies
        public Short codeRep;
        /**
         * The motor's serial number, in a 16-byte buffer until a reply replaces it.
         */
        public ByteBuffer serialRep;

        public GetMotorInfo() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public GetMotorInfo(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        /**
         * The motor is chosen by an id given as a boxed Short.
         */
        public GetMotorInfo(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            // The code reads 0 and the serial number 16 zero bytes until an answer arrives.
            motorIdArg = (short) 0;
            codeRep = (short) 0;
            serialRep = ByteBuffer.allocate(16);

            // copy the passed arguments in order
            if (args != null && args.length > 0) {
                for (mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            motorIdArg = (Short) args[mArgIndex];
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
            // The motor id is the only argument.
            switch (mArgIndex) {
                case 0: {
                    return motorIdArg;
                }
            }
            return null;
        }

        @Override
        protected Object getReps() {
            // Index 0 is the motor code and index 1 is the serial number.
            switch (mArgIndex) {
                case 0: {
                    return codeRep;
                }
                case 1: {
                    return serialRep;
                }
            }
            return null;
        }

        @Override
        public void update(Object value) {
            // The code arrives as a Short, a serial number as a ByteBuffer.
            switch (mArgIndex) {
                case 0: {
                    codeRep = (Short) value;
                    break;
                }
                case 1: {
                    serialRep = (ByteBuffer) value;
                    break;
                }
            }
        }
    }

    // SetMotorCode ----------------------------------------------------------
    /**
     * Sets the code of a motor; result 1 when set.
     */
    public static class SetMotorCode extends ProtocolObj.ProtocolCommand {
        /**
         * Command code 0x5a, which is 90 in decimal.
         */
        public static final byte Code = (byte) 0x5a;

        // arguments
        public Short motorIdArg;
        /**
         * The code to store; GetMotorInfo reads it back as codeRep.
         */
        public Short codeArg;

        // replies
        public Byte resultRep;

        public SetMotorCode() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public SetMotorCode(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        /**
         * The arguments are positional, motor id then code, both Short: new SetMotorCode((short)
         * 1, (short) 7).
         */
        public SetMotorCode(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            // Both arguments default to 0, so an omitted code sends code 0 for the chosen motor.
            motorIdArg = (short) 0;
            codeArg = (short) 0;
            resultRep = (byte) 0;

            // copy the passed arguments in order
            if (args != null && args.length > 0) {
                // Case 0 is the motor id and case 1 is the code; the index is reset afterwards for
                // getArgs.
                for (mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            motorIdArg = (Short) args[mArgIndex];
                            break;
                        }
                        case 1: {
                            codeArg = (Short) args[mArgIndex];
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
            // Returns the motor id at 0 and the code at 1.
            switch (mArgIndex) {
                case 0: {
                    return motorIdArg;
                }
                case 1: {
                    return codeArg;
                }
            }
            return null;
        }

        @Override
        protected Object getReps() {
            // Index 0 is the result.
            switch (mArgIndex) {
                case 0: {
                    return resultRep;
                }
            }
            return null;
        }

        @Override
        public void update(Object value) {
            // A stored 1 means the code was set.
            switch (mArgIndex) {
                case 0: {
                    resultRep = (Byte) value;
                    break;
                }
            }
        }
    }

    /**
     * The robot's state changed.
     */
    public static class State extends ProtocolObj.ProtocolNotification {
        /**
         * The notification codes are written in decimal: 96 is 0x60. The series goes 97, 98 and
         * 99, then jumps to 103 and 104.
         */
        public static final byte Code = (byte) 96;

        // arguments
        public Byte stateArg;

        public State() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public State(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public State(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            // Notifications keep every value in Arg fields and do not override getReps; the update
            // below fills those same fields.
            stateArg = (byte) 0;

            // The same copy-and-reset pattern as the commands: the loop moves mArgIndex to
            // args.length, and the reset returns it to the start for getArgs and update.
            if (args != null && args.length > 0) {
                for (mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            stateArg = (Byte) args[mArgIndex];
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
            // The state byte is the only value this notification carries.
            switch (mArgIndex) {
                case 0: {
                    return stateArg;
                }
            }
            return null;
        }

        @Override
        public void update(Object value) {
            // Incoming values overwrite stateArg; the cast requires a boxed Byte.
            switch (mArgIndex) {
                case 0: {
                    stateArg = (Byte) value;
                    break;
                }
            }
        }
    }

    /**
     * Periodic status: battery charge (%), the robot's date and time (seconds since 2000), signal
     * strength (dBm) and status flags.
     */
    public static class Info extends ProtocolObj.ProtocolNotification {
        /**
         * Notification code 97, which is 0x61.
         */
        public static final byte Code = (byte) 97;

        // arguments
        public Byte batteryArg;
        /**
         * Seconds since 2000, held in an Integer: 86400 is one day after that start and 3600 is
         * one hour.
         */
        public Integer cdtArg;
        /**
         * Signal strength in dBm, a negative figure for a received signal: -70 is stronger than
         * -90.
         */
        public Short dbmArg;
        /**
         * Status flags, one signed Byte.
         */
        public Byte flagsArg;

        public Info() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public Info(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        /**
         * Four positional values: battery as Byte, cdt as Integer, dbm as Short and flags as Byte,
         * each boxed as exactly that type.
         */
        public Info(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            // Each value starts at 0, so a battery reading of 0 can also mean that nothing has
            // been filled in yet.
            batteryArg = (byte) 0;
            cdtArg = 0;
            dbmArg = (short) 0;
            flagsArg = (byte) 0;

            // Cases 0 to 3 follow the declared order, and the index is reset after the loop.
            if (args != null && args.length > 0) {
                for (mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            batteryArg = (Byte) args[mArgIndex];
                            break;
                        }
                        case 1: {
                            cdtArg = (Integer) args[mArgIndex];
                            break;
                        }
                        case 2: {
                            dbmArg = (Short) args[mArgIndex];
                            break;
                        }
                        case 3: {
                            flagsArg = (Byte) args[mArgIndex];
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
            // Returns battery, time, signal and flags as mArgIndex goes from 0 to 3.
            switch (mArgIndex) {
                case 0: {
                    return batteryArg;
                }
                case 1: {
                    return cdtArg;
                }
                case 2: {
                    return dbmArg;
                }
                case 3: {
                    return flagsArg;
                }
            }
            return null;
        }

        @Override
        public void update(Object value) {
            // Each index has its own cast: an Integer at index 0, or a Byte at index 1, throws
            // ClassCastException.
            switch (mArgIndex) {
                case 0: {
                    batteryArg = (Byte) value;
                    break;
                }
                case 1: {
                    cdtArg = (Integer) value;
                    break;
                }
                case 2: {
                    dbmArg = (Short) value;
                    break;
                }
                case 3: {
                    flagsArg = (Byte) value;
                    break;
                }
            }
        }
    }

    /**
     * A detail of the robot's state.
     */
    public static class Message extends ProtocolObj.ProtocolNotification {
        /**
         * Notification code 98, which is 0x62.
         */
        public static final byte Code = (byte) 98;

        // arguments
        public Byte messageArg;

        public Message() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public Message(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public Message(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            // The message byte starts at 0.
            messageArg = (byte) 0;

            // Only index 0 is copied before the index is reset.
            if (args != null && args.length > 0) {
                for (mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            messageArg = (Byte) args[mArgIndex];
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
            // The message byte is the only value.
            switch (mArgIndex) {
                case 0: {
                    return messageArg;
                }
            }
            return null;
        }

        @Override
        public void update(Object value) {
            // The received byte overwrites messageArg.
            switch (mArgIndex) {
                case 0: {
                    messageArg = (Byte) value;
                    break;
                }
            }
        }
    }

    /**
     * The robot stopped on a failure (robot4000.v3.defs.Failure).
     */
    public static class Fail extends ProtocolObj.ProtocolNotification {
        /**
         * Notification code 99, which is 0x63. Like LastFail, it carries a Short error code.
         */
        public static final byte Code = (byte) 99;

        // arguments
        public Short error_codeArg;

        public Fail() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public Fail(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public Fail(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            // The error code starts at 0 until it is filled from args or by update.
            error_codeArg = (short) 0;

            // Only index 0 is copied; the reset afterwards readies the index for getArgs and
            // update.
            if (args != null && args.length > 0) {
                for (mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            error_codeArg = (Short) args[mArgIndex];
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
            // The error code is the only value.
            switch (mArgIndex) {
                case 0: {
                    return error_codeArg;
                }
            }
            return null;
        }

        @Override
        public void update(Object value) {
            // The cast requires a boxed Short; a Byte or an Integer throws ClassCastException.
            switch (mArgIndex) {
                case 0: {
                    error_codeArg = (Short) value;
                    break;
                }
            }
        }
    }

    /**
     * A registered client, in answer to Listclients; index -1 ends the list, -2 means it could not
     * be read.
     */
    public static class ClientInfo extends ProtocolObj.ProtocolNotification {
        /**
         * Notification code 103, which is 0x67.
         */
        public static final byte Code = (byte) 103;

        // arguments
        public Byte indexArg;
        /**
         * With client_nameArg, the client's key and name; each defaults to a zero-filled 16-byte
         * buffer.
         */
        public ByteBuffer client_keyArg;
        public ByteBuffer client_nameArg;

        public ClientInfo() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public ClientInfo(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        /**
         * The arguments are positional: index as Byte, then the key and the name as ByteBuffer.
         */
        public ClientInfo(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            // Defaults are index 0 and two zero-filled buffers. Index 0 differs from both end
            // markers, -1 and -2.
            indexArg = (byte) 0;
            client_keyArg = ByteBuffer.allocate(16);
            client_nameArg = ByteBuffer.allocate(16);

            // Cases 0 to 2 fill index, key and name; entries beyond are skipped and the index is
            // reset.
            if (args != null && args.length > 0) {
                for (mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            indexArg = (Byte) args[mArgIndex];
                            break;
                        }
                        case 1: {
                            client_keyArg = (ByteBuffer) args[mArgIndex];
                            break;
                        }
                        case 2: {
                            client_nameArg = (ByteBuffer) args[mArgIndex];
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
            // Returns the index at 0, the key at 1 and the name at 2.
            switch (mArgIndex) {
                case 0: {
                    return indexArg;
                }
                case 1: {
                    return client_keyArg;
                }
                case 2: {
                    return client_nameArg;
                }
            }
            return null;
        }

        @Override
        public void update(Object value) {
            // indexArg is signed, so -1 ends the list and -2 reports a read failure; check the
            // index before using the key and the name. The buffers are replaced by reference.
            switch (mArgIndex) {
                case 0: {
                    indexArg = (Byte) value;
                    break;
                }
                case 1: {
                    client_keyArg = (ByteBuffer) value;
                    break;
                }
                case 2: {
                    client_nameArg = (ByteBuffer) value;
                    break;
                }
            }
        }
    }

    /**
     * The last failure the robot stopped on.
     */
    public static class LastFail extends ProtocolObj.ProtocolNotification {
        /**
         * Notification code 104, which is 0x68.
         */
        public static final byte Code = (byte) 104;

        // arguments
        public Short error_codeArg;

        public LastFail() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public LastFail(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public LastFail(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            // The error code starts at 0 until a value is copied or received.
            error_codeArg = (short) 0;

            // As in Fail, only index 0 is copied before the reset.
            if (args != null && args.length > 0) {
                for (mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            error_codeArg = (Short) args[mArgIndex];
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
            // The last error code is the only value.
            switch (mArgIndex) {
                case 0: {
                    return error_codeArg;
                }
            }
            return null;
        }

        @Override
        public void update(Object value) {
            // The received Short overwrites error_codeArg; any other type throws
            // ClassCastException.
            switch (mArgIndex) {
                case 0: {
                    error_codeArg = (Short) value;
                    break;
                }
            }
        }
    }
}
