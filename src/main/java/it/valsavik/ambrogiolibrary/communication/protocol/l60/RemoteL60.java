/*
 * Groups one nested command class per remote operation, each pairing a fixed one-byte Code with
 * public fields for its arguments and its replies. A command is built from raw bytes, from its
 * Code alone, or from its Code plus arguments given in a fixed positional order. In init, every
 * field is first set to zero and then the given arguments are copied by position. The inherited
 * cursor mArgIndex is shared by init, getArgs, getReps and update: the getters return the argument
 * or reply at the cursor, and update stores a reply value there, so fields are reached in the
 * order of the switch cases. Login and each command that sets something take a 16-bit PIN first
 * and reply with one result byte.
 */
package it.valsavik.ambrogiolibrary.communication.protocol.l60;

import it.valsavik.ambrogiolibrary.communication.protocol.ProtocolObj;

/**
 * The remote service of the L60 robots (service 0x83): the commands of the DIY robots (RemoteDIY),
 * with their codes, and the L60's own: start, grass sensitivity, autosetup.
 */
public class RemoteL60 {

    // Login -----------------------------------------------------------------
    /**
     * Logs in with the robot's PIN; result is 1 when the PIN is right.
     */
    public static class Login extends ProtocolObj.ProtocolCommand {
        /**
         * Command code for this operation; the no-argument and argument constructors hand it to
         * the base class, while the raw-byte constructor passes only the bytes.
         */
        public static final byte Code = (byte) 0x40;

        // arguments
        public Short passwordArg;

        // replies
        public Byte resultRep;

        public Login() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        /**
         * A call with a single byte[] binds to this constructor rather than to the varargs one, so
         * raw bytes are not taken as an argument list.
         */
        public Login(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        /**
         * Arguments go in init's order; with no arguments at all Java picks the no-argument
         * constructor instead of this one.
         */
        public Login(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        /**
         * Zeroes the PIN and the reply, then copies the arguments by position; entries beyond the
         * known positions fall through the switch and are ignored.
         */
        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            passwordArg = (short) 0;
            resultRep = (byte) 0;

            // copy the passed arguments in order
            if (args != null && args.length > 0) {
                // The loop leaves mArgIndex equal to args.length, one past the last copied
                // argument, which is why the cursor is reset afterwards; null or empty args skip
                // both the loop and the reset.
                for (mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            // The cast needs a boxed Short: passing the int literal 1234 boxes to
                            // Integer and throws ClassCastException, while (short) 1234 works; a
                            // null entry is stored as null.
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
         * Returns the argument at the cursor; position 0 is the PIN, and any other position gives
         * null.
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
         * Same cursor, read over the reply fields: position 0 is the result byte, and later
         * positions give null.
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
         * Stores value into the reply at the cursor; a value that is not a Byte throws
         * ClassCastException, and positions past 0 are ignored.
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

    // GetVersion ------------------------------------------------------------
    /**
     * The version of the remote protocol.
     */
    public static class GetVersion extends ProtocolObj.ProtocolCommand {
        /**
         * Command code; this command carries no arguments, so the varargs constructor gains
         * nothing over the no-argument one.
         */
        public static final byte Code = (byte) 0x41;

        // replies
        public Byte versionRep;

        public GetVersion() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public GetVersion(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public GetVersion(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        /**
         * Any args passed are ignored and the cursor is not touched; only the reply is zeroed.
         */
        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            versionRep = (byte) 0;
        }

        @Override
        protected Object getArgs() {
            // no arguments
            return null;
        }

        /**
         * Only cursor position 0 yields a value, the version byte.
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
         * The value must be a Byte; positions other than 0 change nothing.
         */
        @Override
        public void update(Object value) {
            switch (mArgIndex) {
                case 0: {
                    versionRep = (Byte) value;
                    break;
                }
            }
        }
    }

    // Status ----------------------------------------------------------------
    /**
     * The robot's status, asked with its PIN; command: a key of the robot's keyboard pressed at the
     * same time (0: none). The DIY Status command, with the code on 16 bits.
     */
    public static class Status extends ProtocolObj.ProtocolCommand {
        /**
         * Command code; this is the only command here with several replies, six in all.
         */
        public static final byte Code = (byte) 0x42;

        // arguments
        public Short passwordArg;
        /**
         * Argument 1, one byte; it stays at 0 when the caller passes only the PIN.
         */
        public Byte commandArg;

        // replies
        public Integer datetime;
        public Byte battery_percentage;
        public Short battery_voltage;
        public Short flags;
        public Short code;
        public Short blade_rmp;

        public Status() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public Status(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public Status(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            passwordArg = (short) 0;
            commandArg = (byte) 0;
            // datetime is an Integer, so the int literal 0 boxes to it with no cast, unlike the
            // narrower fields.
            datetime = 0;
            battery_percentage = (byte) 0;
            battery_voltage = (short) 0;
            flags = (short) 0;
            code = (short) 0;
            blade_rmp = (short) 0;

            // copy the passed arguments in order
            if (args != null && args.length > 0) {
                // Two argument positions are read: 0 for the PIN, 1 for the key; a third entry is
                // skipped by the switch.
                for (mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            passwordArg = (Short) args[mArgIndex];
                            break;
                        }
                        // Needs a boxed Byte such as (byte) 0; an int here throws
                        // ClassCastException.
                        case 1: {
                            commandArg = (Byte) args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        /**
         * Cursor 0 gives the PIN and 1 the key byte; from 2 on it gives null.
         */
        @Override
        protected Object getArgs() {
            switch (mArgIndex) {
                case 0: {
                    return passwordArg;
                }
                case 1: {
                    return commandArg;
                }
            }
            return null;
        }

        /**
         * Reply positions run datetime 0, battery_percentage 1, battery_voltage 2, flags 3, code
         * 4, blade_rmp 5; as Java types they are 4, 1, 2, 2, 2 and 2 bytes wide.
         */
        @Override
        protected Object getReps() {
            switch (mArgIndex) {
                case 0: {
                    return datetime;
                }
                case 1: {
                    return battery_percentage;
                }
                case 2: {
                    return battery_voltage;
                }
                case 3: {
                    return flags;
                }
                case 4: {
                    return code;
                }
                case 5: {
                    return blade_rmp;
                }
            }
            return null;
        }

        /**
         * Each call stores one reply at the cursor, so an Integer must arrive at position 0, a
         * Byte at 1 and Shorts at 2 to 5, or the cast throws ClassCastException.
         */
        @Override
        public void update(Object value) {
            switch (mArgIndex) {
                case 0: {
                    datetime = (Integer) value;
                    break;
                }
                case 1: {
                    battery_percentage = (Byte) value;
                    break;
                }
                case 2: {
                    battery_voltage = (Short) value;
                    break;
                }
                case 3: {
                    flags = (Short) value;
                    break;
                }
                case 4: {
                    code = (Short) value;
                    break;
                }
                case 5: {
                    blade_rmp = (Short) value;
                    break;
                }
            }
        }
    }

    // SecurityLockGet -------------------------------------------------------
    /**
     * Whether the security lock is on (not 0).
     */
    public static class SecurityLockGet extends ProtocolObj.ProtocolCommand {
        /**
         * Command code; like the version query, it takes no arguments.
         */
        public static final byte Code = (byte) 0x43;

        // replies
        public Byte enabledRep;

        public SecurityLockGet() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public SecurityLockGet(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public SecurityLockGet(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        /**
         * Only the reply is zeroed; passed args are ignored.
         */
        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            enabledRep = (byte) 0;
        }

        @Override
        protected Object getArgs() {
            // no arguments
            return null;
        }

        /**
         * Position 0 is the lock state byte; every other position gives null.
         */
        @Override
        protected Object getReps() {
            switch (mArgIndex) {
                case 0: {
                    return enabledRep;
                }
            }
            return null;
        }

        /**
         * Stores the lock state at position 0, and the value must be a Byte.
         */
        @Override
        public void update(Object value) {
            switch (mArgIndex) {
                case 0: {
                    enabledRep = (Byte) value;
                    break;
                }
            }
        }
    }

    // SecurityLockSet -------------------------------------------------------
    /**
     * Turns the security lock on (1) or off (0); result is 1 when set.
     */
    public static class SecurityLockSet extends ProtocolObj.ProtocolCommand {
        /**
         * Command code for setting the lock; it takes the PIN and one flag byte.
         */
        public static final byte Code = (byte) 0x44;

        // arguments
        public Short passwordArg;
        /**
         * Argument 1; if only the PIN is passed it stays at its default of 0.
         */
        public Byte enableArg;

        // replies
        public Byte resultRep;

        public SecurityLockSet() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public SecurityLockSet(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public SecurityLockSet(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        /**
         * All three fields start at zero, so calling init without arguments sends a zero PIN and a
         * zero flag.
         */
        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            passwordArg = (short) 0;
            enableArg = (byte) 0;
            resultRep = (byte) 0;

            // copy the passed arguments in order
            if (args != null && args.length > 0) {
                for (mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            passwordArg = (Short) args[mArgIndex];
                            break;
                        }
                        // The flag needs a boxed Byte, for example (byte) 1.
                        case 1: {
                            enableArg = (Byte) args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        /**
         * Cursor 0 returns the PIN and 1 the flag; from 2 on it gives null.
         */
        @Override
        protected Object getArgs() {
            switch (mArgIndex) {
                case 0: {
                    return passwordArg;
                }
                case 1: {
                    return enableArg;
                }
            }
            return null;
        }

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
         * Only the single result byte is stored, at position 0.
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

    // DatetimeSet -----------------------------------------------------------
    /**
     * Sets the robot's clock (seconds since 2000-01-01); result is 1 when set.
     */
    public static class DatetimeSet extends ProtocolObj.ProtocolCommand {
        /**
         * Command code for setting the clock.
         */
        public static final byte Code = (byte) 0x45;

        // arguments
        public Short passwordArg;
        /**
         * Argument 1 is the only Integer argument in these commands; pass an int, since a long
         * boxes to Long and makes the cast in init throw ClassCastException.
         */
        public Integer datetimeArg;

        // replies
        public Byte resultRep;

        public DatetimeSet() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public DatetimeSet(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public DatetimeSet(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        /**
         * The clock argument defaults to 0 when only the PIN is passed.
         */
        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            passwordArg = (short) 0;
            datetimeArg = 0;
            resultRep = (byte) 0;

            // copy the passed arguments in order
            if (args != null && args.length > 0) {
                for (mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            passwordArg = (Short) args[mArgIndex];
                            break;
                        }
                        case 1: {
                            // An int such as 700000000 autoboxes to Integer and passes this cast.
                            datetimeArg = (Integer) args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        /**
         * Cursor 0 yields the 16-bit PIN and 1 the 32-bit clock value.
         */
        @Override
        protected Object getArgs() {
            switch (mArgIndex) {
                case 0: {
                    return passwordArg;
                }
                case 1: {
                    return datetimeArg;
                }
            }
            return null;
        }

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
         * The result byte is the only reply, stored at position 0.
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

    // ChangePassword --------------------------------------------------------
    /**
     * Changes the PIN; result is 1 when old_password was right and the PIN changed.
     */
    public static class ChangePassword extends ProtocolObj.ProtocolCommand {
        /**
         * Command code for replacing the PIN.
         */
        public static final byte Code = (byte) 0x46;

        // arguments
        public Short old_passwordArg;
        /**
         * Argument 1; if only the old PIN is given, this stays 0 and a zero PIN is sent as the new
         * one.
         */
        public Short new_passwordArg;

        // replies
        public Byte resultRep;

        public ChangePassword() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public ChangePassword(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public ChangePassword(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        /**
         * Both PINs and the result start at zero before the arguments are copied.
         */
        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            old_passwordArg = (short) 0;
            new_passwordArg = (short) 0;
            resultRep = (byte) 0;

            // copy the passed arguments in order
            if (args != null && args.length > 0) {
                for (mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            old_passwordArg = (Short) args[mArgIndex];
                            break;
                        }
                        // Both PINs use the same Short cast, so each must be passed as (short)
                        // values.
                        case 1: {
                            new_passwordArg = (Short) args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        /**
         * Order matters: position 0 is the old PIN and 1 the new one, so swapping them in the call
         * sends them swapped.
         */
        @Override
        protected Object getArgs() {
            switch (mArgIndex) {
                case 0: {
                    return old_passwordArg;
                }
                case 1: {
                    return new_passwordArg;
                }
            }
            return null;
        }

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
         * The single reply byte is stored at position 0.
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

    // Start -----------------------------------------------------------------
    /**
     * Starts working: after delay (minutes), for duration (minutes), in work mode mode; result is 1
     * when started.
     */
    public static class Start extends ProtocolObj.ProtocolCommand {
        /**
         * Command code; this command has four arguments, the most of any here.
         */
        public static final byte Code = (byte) 0x50;

        // arguments
        public Short passwordArg;
        /**
         * Argument 1, a Short; as a signed 16-bit value it holds at most 32767.
         */
        public Short delayArg;
        /**
         * Argument 2, same type and range as delayArg.
         */
        public Short durationArg;
        /**
         * Argument 3, the only one-byte argument of this command.
         */
        public Byte modeArg;

        // replies
        public Byte resultRep;

        public Start() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public Start(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public Start(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        /**
         * Any argument left out keeps 0: passing just the PIN and a delay sends a zero duration
         * and mode 0.
         */
        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            passwordArg = (short) 0;
            delayArg = (short) 0;
            durationArg = (short) 0;
            modeArg = (byte) 0;
            resultRep = (byte) 0;

            // copy the passed arguments in order
            if (args != null && args.length > 0) {
                // Positions 0 to 3 map to PIN, delay, duration and mode; a fifth entry is ignored.
                for (mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            passwordArg = (Short) args[mArgIndex];
                            break;
                        }
                        case 1: {
                            delayArg = (Short) args[mArgIndex];
                            break;
                        }
                        case 2: {
                            durationArg = (Short) args[mArgIndex];
                            break;
                        }
                        // The mode needs a boxed Byte; passing it as an int throws
                        // ClassCastException.
                        case 3: {
                            modeArg = (Byte) args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        /**
         * Cursor positions 0 to 3 return the arguments in the same order as init copies them;
         * position 4 and beyond give null.
         */
        @Override
        protected Object getArgs() {
            switch (mArgIndex) {
                case 0: {
                    return passwordArg;
                }
                case 1: {
                    return delayArg;
                }
                case 2: {
                    return durationArg;
                }
                case 3: {
                    return modeArg;
                }
            }
            return null;
        }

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
         * Only position 0 holds a reply, the result byte.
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

    // GrassSensibilityGet ---------------------------------------------------
    /**
     * The sensitivity of the grass sensor, its range and step.
     */
    public static class GrassSensibilityGet extends ProtocolObj.ProtocolCommand {
        /**
         * Command code; it takes no arguments and returns four bytes.
         */
        public static final byte Code = (byte) 0x51;

        // replies
        public Byte valueRep;
        /**
         * Reply 1, the lower bound.
         */
        public Byte minRep;
        /**
         * Reply 2, the upper bound.
         */
        public Byte maxRep;
        /**
         * Reply 3, the step between allowed values.
         */
        public Byte stepRep;

        public GrassSensibilityGet() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public GrassSensibilityGet(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public GrassSensibilityGet(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        /**
         * All four replies start at zero, and passed args are ignored.
         */
        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            valueRep = (byte) 0;
            minRep = (byte) 0;
            maxRep = (byte) 0;
            stepRep = (byte) 0;
        }

        @Override
        protected Object getArgs() {
            // no arguments
            return null;
        }

        /**
         * Replies come in the order value, min, max, step; position 4 and beyond give null.
         */
        @Override
        protected Object getReps() {
            switch (mArgIndex) {
                case 0: {
                    return valueRep;
                }
                case 1: {
                    return minRep;
                }
                case 2: {
                    return maxRep;
                }
                case 3: {
                    return stepRep;
                }
            }
            return null;
        }

        /**
         * Each position stores one Byte; a value of another type throws ClassCastException.
         */
        @Override
        public void update(Object value) {
            switch (mArgIndex) {
                case 0: {
                    valueRep = (Byte) value;
                    break;
                }
                case 1: {
                    minRep = (Byte) value;
                    break;
                }
                case 2: {
                    maxRep = (Byte) value;
                    break;
                }
                case 3: {
                    stepRep = (Byte) value;
                    break;
                }
            }
        }
    }

    // GrassSensibilitySet ---------------------------------------------------
    /**
     * Sets the sensitivity of the grass sensor; result is 1 when set.
     */
    public static class GrassSensibilitySet extends ProtocolObj.ProtocolCommand {
        /**
         * Command code for setting the sensitivity.
         */
        public static final byte Code = (byte) 0x52;

        // arguments
        public Short passwordArg;
        /**
         * Argument 1, one byte; it defaults to 0 when only the PIN is passed.
         */
        public Byte valueArg;

        // replies
        public Byte resultRep;

        public GrassSensibilitySet() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public GrassSensibilitySet(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public GrassSensibilitySet(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        /**
         * The PIN, the value and the result start at zero before the arguments are copied.
         */
        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            passwordArg = (short) 0;
            valueArg = (byte) 0;
            resultRep = (byte) 0;

            // copy the passed arguments in order
            if (args != null && args.length > 0) {
                for (mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            passwordArg = (Short) args[mArgIndex];
                            break;
                        }
                        case 1: {
                            valueArg = (Byte) args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        /**
         * Cursor 0 returns the PIN and 1 the value byte.
         */
        @Override
        protected Object getArgs() {
            switch (mArgIndex) {
                case 0: {
                    return passwordArg;
                }
                case 1: {
                    return valueArg;
                }
            }
            return null;
        }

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
         * The result byte is stored at position 0 only.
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

    // AutosetupGet ----------------------------------------------------------
    /**
     * Whether the robot sets itself up (not 0).
     */
    public static class AutosetupGet extends ProtocolObj.ProtocolCommand {
        /**
         * Command code; it takes no arguments.
         */
        public static final byte Code = (byte) 0x53;

        // replies
        public Byte enabledRep;

        public AutosetupGet() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public AutosetupGet(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public AutosetupGet(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        /**
         * Only the reply is zeroed, and args are ignored.
         */
        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            enabledRep = (byte) 0;
        }

        @Override
        protected Object getArgs() {
            // no arguments
            return null;
        }

        /**
         * Position 0 yields the state byte, and every other position gives null.
         */
        @Override
        protected Object getReps() {
            switch (mArgIndex) {
                case 0: {
                    return enabledRep;
                }
            }
            return null;
        }

        /**
         * Stores the state byte, which must be a Byte.
         */
        @Override
        public void update(Object value) {
            switch (mArgIndex) {
                case 0: {
                    enabledRep = (Byte) value;
                    break;
                }
            }
        }
    }

    // AutosetupSet ----------------------------------------------------------
    /**
     * Turns the autosetup on (1) or off (0); result is 1 when set.
     */
    public static class AutosetupSet extends ProtocolObj.ProtocolCommand {
        /**
         * Command code for setting autosetup; it has the same argument layout as the lock setter:
         * a Short PIN, then a Byte flag.
         */
        public static final byte Code = (byte) 0x54;

        // arguments
        public Short passwordArg;
        /**
         * Argument 1; it stays 0 when only the PIN is passed.
         */
        public Byte enableArg;

        // replies
        public Byte resultRep;

        public AutosetupSet() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public AutosetupSet(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public AutosetupSet(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        /**
         * The PIN, the flag and the result start at zero before copying.
         */
        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            passwordArg = (short) 0;
            enableArg = (byte) 0;
            resultRep = (byte) 0;

            // copy the passed arguments in order
            if (args != null && args.length > 0) {
                for (mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            passwordArg = (Short) args[mArgIndex];
                            break;
                        }
                        case 1: {
                            enableArg = (Byte) args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        /**
         * Cursor 0 returns the PIN and 1 the flag; other positions give null.
         */
        @Override
        protected Object getArgs() {
            switch (mArgIndex) {
                case 0: {
                    return passwordArg;
                }
                case 1: {
                    return enableArg;
                }
            }
            return null;
        }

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
         * The only reply is the result byte at position 0.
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
}
