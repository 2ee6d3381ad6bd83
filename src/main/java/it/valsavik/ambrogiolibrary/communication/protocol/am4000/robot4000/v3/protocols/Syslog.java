/*
 * Each nested class is a ProtocolNotification for one kind of logged event, identified by its own
 * Code byte; no two classes here share a code. A class holds its fields as an ordered list with
 * timestampArg at position 0. init sets the fields to zero, ByteBuffer fields to zero-filled
 * buffers of fixed capacity, and then copies any args by position. getArgs reads the field that
 * the inherited mArgIndex selects, and update writes it. The three switches in a class must agree
 * on order and boxed type, or a value lands in the wrong field or throws ClassCastException. Codes
 * from 0x80 up are negative as Java bytes.
 */
package it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.protocols;

import it.valsavik.ambrogiolibrary.communication.protocol.ProtocolObj;

import java.nio.ByteBuffer;

/*
 * Syslog notification classes: the events a robot logs, as it streams them back on service 112
 * (0x70) after a SyslogServer.Read. Every event starts with timestampArg, the robot's clock in
 * milliseconds; the last Datetime pairs that clock with the date.
 */
public class Syslog {

    /**
     * Only timestampArg is carried, so position 0 is the sole field and every later position is
     * empty.
     */
    public static class Version extends ProtocolObj.ProtocolNotification {
        /**
         * 0x20 is 32, the lowest code in this class.
         */
        public static final byte Code = (byte)0x20;

        // arguments
        public Long timestampArg;

        /**
         * Gives the parent only the code; timestampArg gets its value from init or update.
         */
        public Version() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        /**
         * Passes rawData without the class's Code.
         */
        public Version(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        /**
         * Used for calls with arguments, such as new Version(5000L). A single byte[] binds to the
         * rawData constructor instead.
         */
        public Version(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        /**
         * Defaults are set first so that fields missing from args still hold a value; the args are
         * then copied by position.
         */
        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            timestampArg = 0L;

            // Null or empty args skip both the copy and the index reset, so mArgIndex keeps the
            // value it had.
            if (args != null && args.length > 0) {
                // mArgIndex is itself the loop counter. After one arg it is 1, where getArgs has
                // no case and yields null, which is why the index is reset afterwards.
                for(mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            // Needs a Long: new Version(5000L) works, but new Version(5000) boxes
                            // an Integer and this cast throws ClassCastException. A null element
                            // casts without error and replaces the 0L default with null.
                            timestampArg = (Long)args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        /**
         * Position 0 returns timestampArg; any other position returns null.
         */
        @Override
        protected Object getArgs() {
            switch(mArgIndex) {
                case 0: {
                    return timestampArg;
                }
            }
            return null;
        }

        /**
         * At position 0 the value must be a Long; at any other position it is ignored.
         */
        @Override
        public void update(Object value) {
            switch(mArgIndex) {
                case 0: {
                    timestampArg = (Long) value;
                    break;
                }
            }
        }
    }

    /**
     * The message is a text of up to 32 bytes, NUL-padded.
     */
    public static class Halt extends ProtocolObj.ProtocolNotification {
        /**
         * 0x21 is 33 as a byte.
         */
        public static final byte Code = (byte)0x21;

        // arguments
        public Long timestampArg;
        /**
         * Position 1, after the timestamp. init stores the caller's buffer itself rather than a
         * copy, so later changes to that buffer, including to its position, show through getArgs.
         */
        public ByteBuffer messageArg;

        public Halt() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public Halt(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public Halt(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        /**
         * The 32-byte default applies only when no message is passed; a passed buffer is kept at
         * whatever capacity it has.
         */
        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            timestampArg = 0L;
            // ByteBuffer.allocate zero-fills, so the default message is 32 NUL bytes with position
            // 0 and limit 32.
            messageArg = ByteBuffer.allocate(32);

            if (args != null && args.length > 0) {
                // The timestamp must come first: new Halt(1000L, buf) sets both, while new
                // Halt(buf) tries to cast the buffer to Long and throws. With one arg the default
                // buffer stays.
                for(mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            timestampArg = (Long)args[mArgIndex];
                            break;
                        }
                        case 1: {
                            // The cast needs a ByteBuffer; a byte[] or String here throws
                            // ClassCastException, so raw bytes are wrapped with ByteBuffer.wrap
                            // first.
                            messageArg = (ByteBuffer)args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        /**
         * Position 0 gives the timestamp and position 1 the message buffer; from position 2 on,
         * null.
         */
        @Override
        protected Object getArgs() {
            switch(mArgIndex) {
                case 0: {
                    return timestampArg;
                }
                case 1: {
                    return messageArg;
                }
            }
            return null;
        }

        /**
         * At position 1 update replaces the buffer reference rather than writing into the default
         * buffer.
         */
        @Override
        public void update(Object value) {
            switch(mArgIndex) {
                case 0: {
                    timestampArg = (Long) value;
                    break;
                }
                case 1: {
                    messageArg = (ByteBuffer) value;
                    break;
                }
            }
        }
    }

    /**
     * The robot clock, in seconds since 1 January 2000, at the time given by timestampArg.
     */
    public static class Datetime extends ProtocolObj.ProtocolNotification {
        /**
         * 0x22 is 34 as a byte.
         */
        public static final byte Code = (byte)0x22;

        // arguments
        public Long timestampArg;
        /**
         * Position 1, an Integer count of seconds. A signed int reaches Integer.MAX_VALUE,
         * 2,147,483,647, after about 68 years of seconds.
         */
        public Integer datetimeArg;

        public Datetime() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public Datetime(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public Datetime(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        /**
         * Both fields start at zero, so a Datetime built without args pairs clock 0 with datetime
         * 0.
         */
        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            timestampArg = 0L;
            datetimeArg = 0;

            if (args != null && args.length > 0) {
                // Args go in order: new Datetime(12000L, 700000000) sets timestampArg to 12000 and
                // datetimeArg to 700000000.
                for(mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            timestampArg = (Long)args[mArgIndex];
                            break;
                        }
                        case 1: {
                            // The Integer cast rejects a Long, so 700000000L at this position
                            // throws ClassCastException.
                            datetimeArg = (Integer)args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        /**
         * Position 0 is the robot clock and position 1 the date in seconds. By the pairing the
         * file comment gives, an event stamped 20000 after a Datetime of (12000, D) falls 8
         * seconds after D.
         */
        @Override
        protected Object getArgs() {
            switch(mArgIndex) {
                case 0: {
                    return timestampArg;
                }
                case 1: {
                    return datetimeArg;
                }
            }
            return null;
        }

        /**
         * A position past 1 leaves both fields untouched.
         */
        @Override
        public void update(Object value) {
            switch(mArgIndex) {
                case 0: {
                    timestampArg = (Long) value;
                    break;
                }
                case 1: {
                    datetimeArg = (Integer) value;
                    break;
                }
            }
        }
    }

    /**
     * Eight fields in fixed order: the timestamp, the battery as a Short, then six Byte
     * temperatures, for the left, right and blade motors and then the left, right and blade
     * drivers.
     */
    public static class Measures extends ProtocolObj.ProtocolNotification {
        /**
         * 0x23 is 35 as a byte.
         */
        public static final byte Code = (byte)0x23;

        // arguments
        public Long timestampArg;
        /**
         * Position 1 is the only Short in this class; every temperature after it is a Byte.
         */
        public Short batteryArg;
        /**
         * Positions 2 to 4 hold the motor temperatures in left, right, blade order.
         */
        public Byte left_motor_temperatureArg;
        public Byte right_motor_temperatureArg;
        public Byte blade_motor_temperatureArg;
        /**
         * Positions 5 to 7 hold the driver temperatures in the same left, right, blade order.
         */
        public Byte left_driver_temperatureArg;
        public Byte right_driver_temperatureArg;
        public Byte blade_driver_temperatureArg;

        public Measures() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public Measures(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public Measures(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            timestampArg = 0L;
            // All eight fields start at zero, so a partial args list leaves the rest at 0 rather
            // than null.
            batteryArg = (short) 0;
            left_motor_temperatureArg = (byte) 0;
            right_motor_temperatureArg = (byte) 0;
            blade_motor_temperatureArg = (byte) 0;
            left_driver_temperatureArg = (byte) 0;
            right_driver_temperatureArg = (byte) 0;
            blade_driver_temperatureArg = (byte) 0;

            if (args != null && args.length > 0) {
                // Args fill positions in order, so passing three values sets only the timestamp,
                // the battery and the left motor temperature.
                for(mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            timestampArg = (Long)args[mArgIndex];
                            break;
                        }
                        case 1: {
                            // The battery needs a Short: pass (short) 24000, since a bare 24000
                            // boxes as Integer and fails the cast.
                            batteryArg = (Short)args[mArgIndex];
                            break;
                        }
                        case 2: {
                            // Each temperature needs a Byte, range -128 to 127. A source value
                            // such as 200 must be passed as (byte) 200, which reads back as -56
                            // unless masked with 0xFF.
                            left_motor_temperatureArg = (Byte)args[mArgIndex];
                            break;
                        }
                        case 3: {
                            right_motor_temperatureArg = (Byte)args[mArgIndex];
                            break;
                        }
                        case 4: {
                            blade_motor_temperatureArg = (Byte)args[mArgIndex];
                            break;
                        }
                        case 5: {
                            left_driver_temperatureArg = (Byte)args[mArgIndex];
                            break;
                        }
                        case 6: {
                            right_driver_temperatureArg = (Byte)args[mArgIndex];
                            break;
                        }
                        case 7: {
                            blade_driver_temperatureArg = (Byte)args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        /**
         * Positions 0 to 7 mirror init's order; position 8 and above give null.
         */
        @Override
        protected Object getArgs() {
            switch(mArgIndex) {
                case 0: {
                    return timestampArg;
                }
                case 1: {
                    return batteryArg;
                }
                case 2: {
                    return left_motor_temperatureArg;
                }
                case 3: {
                    return right_motor_temperatureArg;
                }
                case 4: {
                    return blade_motor_temperatureArg;
                }
                case 5: {
                    return left_driver_temperatureArg;
                }
                case 6: {
                    return right_driver_temperatureArg;
                }
                case 7: {
                    return blade_driver_temperatureArg;
                }
            }
            return null;
        }

        /**
         * update writes the same eight positions. Changing the order here without changing getArgs
         * and init would swap values between fields, and between two Byte fields no cast would
         * catch it.
         */
        @Override
        public void update(Object value) {
            switch(mArgIndex) {
                case 0: {
                    timestampArg = (Long) value;
                    break;
                }
                case 1: {
                    batteryArg = (Short) value;
                    break;
                }
                case 2: {
                    left_motor_temperatureArg = (Byte) value;
                    break;
                }
                case 3: {
                    right_motor_temperatureArg = (Byte) value;
                    break;
                }
                case 4: {
                    blade_motor_temperatureArg = (Byte) value;
                    break;
                }
                case 5: {
                    left_driver_temperatureArg = (Byte) value;
                    break;
                }
                case 6: {
                    right_driver_temperatureArg = (Byte) value;
                    break;
                }
                case 7: {
                    blade_driver_temperatureArg = (Byte) value;
                    break;
                }
            }
        }
    }

    /**
     * A timestamp-only event; its one position is 0.
     */
    public static class Shutdown extends ProtocolObj.ProtocolNotification {
        /**
         * 0x24 is 36.
         */
        public static final byte Code = (byte)0x24;

        // arguments
        public Long timestampArg;

        public Shutdown() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public Shutdown(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public Shutdown(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        /**
         * With no args the timestamp stays 0L.
         */
        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            timestampArg = 0L;

            if (args != null && args.length > 0) {
                // A second arg matches no case and is skipped, but the loop still moves mArgIndex
                // to args.length.
                for(mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            // new Shutdown(0L) and new Shutdown() both end with timestampArg 0,
                            // but only the first goes through the loop and the reset.
                            timestampArg = (Long)args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        /**
         * Returns null for any position past 0.
         */
        @Override
        protected Object getArgs() {
            switch(mArgIndex) {
                case 0: {
                    return timestampArg;
                }
            }
            return null;
        }

        /**
         * A value at another position is dropped without error.
         */
        @Override
        public void update(Object value) {
            switch(mArgIndex) {
                case 0: {
                    timestampArg = (Long) value;
                    break;
                }
            }
        }
    }

    /**
     * Two positions: the timestamp and an Integer error code.
     */
    public static class Failure extends ProtocolObj.ProtocolNotification {
        /**
         * 0x25 is 37.
         */
        public static final byte Code = (byte)0x25;

        // arguments
        public Long timestampArg;
        /**
         * An Integer, so the code spans the full signed 32-bit range. RepeatedFailure uses the
         * same type at the same position.
         */
        public Integer error_codeArg;

        public Failure() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public Failure(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public Failure(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            timestampArg = 0L;
            // The code defaults to 0 when only a timestamp, or nothing, is passed.
            error_codeArg = 0;

            if (args != null && args.length > 0) {
                for(mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            timestampArg = (Long)args[mArgIndex];
                            break;
                        }
                        case 1: {
                            // Requires an Integer: new Failure(1000L, 7) works, but 7L at this
                            // position throws ClassCastException.
                            error_codeArg = (Integer)args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        /**
         * Position 1 returns error_codeArg; position 2 and above return null.
         */
        @Override
        protected Object getArgs() {
            switch(mArgIndex) {
                case 0: {
                    return timestampArg;
                }
                case 1: {
                    return error_codeArg;
                }
            }
            return null;
        }

        /**
         * The error code is stored only when mArgIndex is 1, and must arrive boxed as Integer.
         */
        @Override
        public void update(Object value) {
            switch(mArgIndex) {
                case 0: {
                    timestampArg = (Long) value;
                    break;
                }
                case 1: {
                    error_codeArg = (Integer) value;
                    break;
                }
            }
        }
    }

    /**
     * The timestamp plus a one-byte state code.
     */
    public static class State extends ProtocolObj.ProtocolNotification {
        /**
         * 0x26 is 38.
         */
        public static final byte Code = (byte)0x26;

        // arguments
        public Long timestampArg;
        /**
         * A Byte, so a state value above 127 arrives negative; mask it with 0xFF before comparing
         * with unsigned numbers.
         */
        public Byte state_codeArg;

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
            timestampArg = 0L;
            // Starts at 0, like every other field in this class.
            state_codeArg = (byte) 0;

            if (args != null && args.length > 0) {
                for(mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            timestampArg = (Long)args[mArgIndex];
                            break;
                        }
                        case 1: {
                            // Needs a Byte, as in new State(1000L, (byte) 3); a plain 3 boxes as
                            // Integer and throws.
                            state_codeArg = (Byte)args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        /**
         * The same two positions as init, in the same order.
         */
        @Override
        protected Object getArgs() {
            switch(mArgIndex) {
                case 0: {
                    return timestampArg;
                }
                case 1: {
                    return state_codeArg;
                }
            }
            return null;
        }

        /**
         * Writes the timestamp at position 0 and the state at position 1; other positions are
         * ignored.
         */
        @Override
        public void update(Object value) {
            switch(mArgIndex) {
                case 0: {
                    timestampArg = (Long) value;
                    break;
                }
                case 1: {
                    state_codeArg = (Byte) value;
                    break;
                }
            }
        }
    }

    /**
     * The timestamp plus an area index.
     */
    public static class Start extends ProtocolObj.ProtocolNotification {
        /**
         * 0x27 is 39.
         */
        public static final byte Code = (byte)0x27;

        // arguments
        public Long timestampArg;
        /**
         * Position 1. As a signed Byte the index covers -128 to 127.
         */
        public Byte area_indexArg;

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
         * The area index defaults to 0 until args or update set it.
         */
        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            timestampArg = 0L;
            area_indexArg = (byte) 0;

            if (args != null && args.length > 0) {
                for(mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            timestampArg = (Long)args[mArgIndex];
                            break;
                        }
                        case 1: {
                            // The Byte cast requires values passed as (byte); an int literal
                            // throws ClassCastException.
                            area_indexArg = (Byte)args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        /**
         * Null is returned for positions past 1.
         */
        @Override
        protected Object getArgs() {
            switch(mArgIndex) {
                case 0: {
                    return timestampArg;
                }
                case 1: {
                    return area_indexArg;
                }
            }
            return null;
        }

        /**
         * update uses the same position numbering as getArgs, so both must change together.
         */
        @Override
        public void update(Object value) {
            switch(mArgIndex) {
                case 0: {
                    timestampArg = (Long) value;
                    break;
                }
                case 1: {
                    area_indexArg = (Byte) value;
                    break;
                }
            }
        }
    }

    /**
     * A timestamp-only event.
     */
    public static class FailedCharge extends ProtocolObj.ProtocolNotification {
        /**
         * 0x28 is 40.
         */
        public static final byte Code = (byte)0x28;

        // arguments
        public Long timestampArg;

        public FailedCharge() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public FailedCharge(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public FailedCharge(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        /**
         * Sets timestampArg to 0L before looking at args.
         */
        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            timestampArg = 0L;

            // When args are present, the reset after the loop moves mArgIndex off 1, the value the
            // loop leaves after one arg.
            if (args != null && args.length > 0) {
                for(mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            timestampArg = (Long)args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        /**
         * Only position 0 carries a value.
         */
        @Override
        protected Object getArgs() {
            switch(mArgIndex) {
                case 0: {
                    return timestampArg;
                }
            }
            return null;
        }

        /**
         * Long cast: an Integer value throws ClassCastException.
         */
        @Override
        public void update(Object value) {
            switch(mArgIndex) {
                case 0: {
                    timestampArg = (Long) value;
                    break;
                }
            }
        }
    }

    /**
     * The timestamp plus a detect byte.
     */
    public static class Rain extends ProtocolObj.ProtocolNotification {
        /**
         * 0x29 is 41.
         */
        public static final byte Code = (byte)0x29;

        // arguments
        public Long timestampArg;
        /**
         * Position 1, a Byte that starts at 0.
         */
        public Byte detectArg;

        public Rain() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public Rain(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public Rain(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        /**
         * Both fields are zeroed before args are read.
         */
        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            timestampArg = 0L;
            detectArg = (byte) 0;

            if (args != null && args.length > 0) {
                for(mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            timestampArg = (Long)args[mArgIndex];
                            break;
                        }
                        case 1: {
                            // Requires a Byte, as in new Rain(1000L, (byte) 1).
                            detectArg = (Byte)args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        /**
         * Position 0 is the timestamp and position 1 the detect value; others give null.
         */
        @Override
        protected Object getArgs() {
            switch(mArgIndex) {
                case 0: {
                    return timestampArg;
                }
                case 1: {
                    return detectArg;
                }
            }
            return null;
        }

        /**
         * The boxed type of the value must match the field at mArgIndex: Long at 0, Byte at 1.
         */
        @Override
        public void update(Object value) {
            switch(mArgIndex) {
                case 0: {
                    timestampArg = (Long) value;
                    break;
                }
                case 1: {
                    detectArg = (Byte) value;
                    break;
                }
            }
        }
    }

    /**
     * A timestamp-only event.
     */
    public static class Schedule extends ProtocolObj.ProtocolNotification {
        /**
         * 0x2a is 42.
         */
        public static final byte Code = (byte)0x2a;

        // arguments
        public Long timestampArg;

        public Schedule() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public Schedule(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public Schedule(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        /**
         * timestampArg defaults to 0L.
         */
        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            timestampArg = 0L;

            // The guard treats null and a zero-length array alike: neither copies nor resets.
            if (args != null && args.length > 0) {
                for(mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            timestampArg = (Long)args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        /**
         * Null for any position past 0.
         */
        @Override
        protected Object getArgs() {
            switch(mArgIndex) {
                case 0: {
                    return timestampArg;
                }
            }
            return null;
        }

        /**
         * Only position 0 is writable.
         */
        @Override
        public void update(Object value) {
            switch(mArgIndex) {
                case 0: {
                    timestampArg = (Long) value;
                    break;
                }
            }
        }
    }

    /**
     * A timestamp-only event.
     */
    public static class AreaWorked extends ProtocolObj.ProtocolNotification {
        /**
         * 0x2b is 43.
         */
        public static final byte Code = (byte)0x2b;

        // arguments
        public Long timestampArg;

        public AreaWorked() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public AreaWorked(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public AreaWorked(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        /**
         * With several args only the first is kept, and it must be a Long.
         */
        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            timestampArg = 0L;

            if (args != null && args.length > 0) {
                for(mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            timestampArg = (Long)args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        /**
         * Position 0 only; every other position yields null.
         */
        @Override
        protected Object getArgs() {
            switch(mArgIndex) {
                case 0: {
                    return timestampArg;
                }
            }
            return null;
        }

        /**
         * Position 0 takes a Long; other positions are ignored.
         */
        @Override
        public void update(Object value) {
            switch(mArgIndex) {
                case 0: {
                    timestampArg = (Long) value;
                    break;
                }
            }
        }
    }

    /**
     * The timestamp plus a completion code.
     */
    public static class AreaCompleted extends ProtocolObj.ProtocolNotification {
        /**
         * 0x2c is 44.
         */
        public static final byte Code = (byte)0x2c;

        // arguments
        public Long timestampArg;
        /**
         * Position 1, a signed Byte that starts at 0.
         */
        public Byte complete_codeArg;

        public AreaCompleted() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public AreaCompleted(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public AreaCompleted(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        /**
         * Both fields start at zero before args are copied.
         */
        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            timestampArg = 0L;
            complete_codeArg = (byte) 0;

            if (args != null && args.length > 0) {
                for(mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            timestampArg = (Long)args[mArgIndex];
                            break;
                        }
                        case 1: {
                            // Needs a Byte, so the code is passed with a (byte) cast.
                            complete_codeArg = (Byte)args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        /**
         * Two positions, then null.
         */
        @Override
        protected Object getArgs() {
            switch(mArgIndex) {
                case 0: {
                    return timestampArg;
                }
                case 1: {
                    return complete_codeArg;
                }
            }
            return null;
        }

        /**
         * The same order as getArgs: timestamp at 0, completion code at 1.
         */
        @Override
        public void update(Object value) {
            switch(mArgIndex) {
                case 0: {
                    timestampArg = (Long) value;
                    break;
                }
                case 1: {
                    complete_codeArg = (Byte) value;
                    break;
                }
            }
        }
    }

    /**
     * A timestamp-only event.
     */
    public static class UnBlock extends ProtocolObj.ProtocolNotification {
        /**
         * 0x2d is 45.
         */
        public static final byte Code = (byte)0x2d;

        // arguments
        public Long timestampArg;

        public UnBlock() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public UnBlock(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public UnBlock(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        /**
         * The timestamp is zeroed first, then overwritten by a first arg if one is given.
         */
        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            timestampArg = 0L;

            if (args != null && args.length > 0) {
                for(mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            timestampArg = (Long)args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        /**
         * Returns timestampArg at 0 and null elsewhere.
         */
        @Override
        protected Object getArgs() {
            switch(mArgIndex) {
                case 0: {
                    return timestampArg;
                }
            }
            return null;
        }

        /**
         * A non-Long value at position 0 throws ClassCastException.
         */
        @Override
        public void update(Object value) {
            switch(mArgIndex) {
                case 0: {
                    timestampArg = (Long) value;
                    break;
                }
            }
        }
    }

    /**
     * A timestamp-only event.
     */
    public static class Errors extends ProtocolObj.ProtocolNotification {
        /**
         * 0x2e is 46.
         */
        public static final byte Code = (byte)0x2e;

        // arguments
        public Long timestampArg;

        public Errors() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public Errors(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public Errors(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        /**
         * As in the other single-field events, extra args pass through the loop without effect.
         */
        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            timestampArg = 0L;

            if (args != null && args.length > 0) {
                for(mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            timestampArg = (Long)args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        /**
         * Only position 0 is defined.
         */
        @Override
        protected Object getArgs() {
            switch(mArgIndex) {
                case 0: {
                    return timestampArg;
                }
            }
            return null;
        }

        /**
         * Values at positions other than 0 are discarded.
         */
        @Override
        public void update(Object value) {
            switch(mArgIndex) {
                case 0: {
                    timestampArg = (Long) value;
                    break;
                }
            }
        }
    }

    /**
     * A timestamp-only event.
     */
    public static class GsmInfo extends ProtocolObj.ProtocolNotification {
        /**
         * 0x2f is 47.
         */
        public static final byte Code = (byte)0x2f;

        // arguments
        public Long timestampArg;

        public GsmInfo() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public GsmInfo(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public GsmInfo(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        /**
         * With args, mArgIndex ends at args.length before the reset; without args it is left
         * untouched.
         */
        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            timestampArg = 0L;

            if (args != null && args.length > 0) {
                for(mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            timestampArg = (Long)args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        /**
         * Null past position 0.
         */
        @Override
        protected Object getArgs() {
            switch(mArgIndex) {
                case 0: {
                    return timestampArg;
                }
            }
            return null;
        }

        /**
         * Stores a Long at position 0.
         */
        @Override
        public void update(Object value) {
            switch(mArgIndex) {
                case 0: {
                    timestampArg = (Long) value;
                    break;
                }
            }
        }
    }

    /**
     * A timestamp-only event.
     */
    public static class SimInfo extends ProtocolObj.ProtocolNotification {
        /**
         * 0x30 is 48.
         */
        public static final byte Code = (byte)0x30;

        // arguments
        public Long timestampArg;

        public SimInfo() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public SimInfo(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public SimInfo(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        /**
         * timestampArg is 0L unless a first arg supplies a Long.
         */
        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            timestampArg = 0L;

            if (args != null && args.length > 0) {
                for(mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            timestampArg = (Long)args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        /**
         * Position 0 only.
         */
        @Override
        protected Object getArgs() {
            switch(mArgIndex) {
                case 0: {
                    return timestampArg;
                }
            }
            return null;
        }

        /**
         * Position 0 takes a Long; any other position is ignored.
         */
        @Override
        public void update(Object value) {
            switch(mArgIndex) {
                case 0: {
                    timestampArg = (Long) value;
                    break;
                }
            }
        }
    }

    /**
     * A timestamp-only event.
     */
    public static class Connected extends ProtocolObj.ProtocolNotification {
        /**
         * 0x31 is 49.
         */
        public static final byte Code = (byte)0x31;

        // arguments
        public Long timestampArg;

        public Connected() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public Connected(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public Connected(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        /**
         * Zeroes the timestamp, then copies a first arg if there is one.
         */
        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            timestampArg = 0L;

            if (args != null && args.length > 0) {
                for(mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            timestampArg = (Long)args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        /**
         * Returns null for every position except 0.
         */
        @Override
        protected Object getArgs() {
            switch(mArgIndex) {
                case 0: {
                    return timestampArg;
                }
            }
            return null;
        }

        /**
         * A wrongly boxed value at position 0 throws ClassCastException.
         */
        @Override
        public void update(Object value) {
            switch(mArgIndex) {
                case 0: {
                    timestampArg = (Long) value;
                    break;
                }
            }
        }
    }

    /**
     * Four positions: the timestamp, left and right flag bytes, then a Short counter.
     */
    public static class WheelError extends ProtocolObj.ProtocolNotification {
        /**
         * 0x32 is 50.
         */
        public static final byte Code = (byte)0x32;

        // arguments
        public Long timestampArg;
        /**
         * Position 1 holds the left side and position 2 the right side.
         */
        public Byte lstop_flagsArg;
        public Byte rstop_flagsArg;
        /**
         * Position 3, a Short from -32,768 to 32,767.
         */
        public Short stop_counterArg;

        public WheelError() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public WheelError(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public WheelError(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        /**
         * All four fields are zeroed, so if only a timestamp is passed both flag values and the
         * counter stay 0.
         */
        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            timestampArg = 0L;
            lstop_flagsArg = (byte) 0;
            rstop_flagsArg = (byte) 0;
            stop_counterArg = (short) 0;

            if (args != null && args.length > 0) {
                for(mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            timestampArg = (Long)args[mArgIndex];
                            break;
                        }
                        case 1: {
                            // The flags need Byte boxing: (byte) 0x81 is accepted and stored as
                            // -127.
                            lstop_flagsArg = (Byte)args[mArgIndex];
                            break;
                        }
                        case 2: {
                            rstop_flagsArg = (Byte)args[mArgIndex];
                            break;
                        }
                        case 3: {
                            // The counter needs a Short; an int literal throws ClassCastException.
                            stop_counterArg = (Short)args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        /**
         * Positions 0 to 3 in init's order; position 4 and above give null.
         */
        @Override
        protected Object getArgs() {
            switch(mArgIndex) {
                case 0: {
                    return timestampArg;
                }
                case 1: {
                    return lstop_flagsArg;
                }
                case 2: {
                    return rstop_flagsArg;
                }
                case 3: {
                    return stop_counterArg;
                }
            }
            return null;
        }

        /**
         * Writing in a different order from getArgs would swap the left and right values, and
         * since both are Byte no cast would catch it.
         */
        @Override
        public void update(Object value) {
            switch(mArgIndex) {
                case 0: {
                    timestampArg = (Long) value;
                    break;
                }
                case 1: {
                    lstop_flagsArg = (Byte) value;
                    break;
                }
                case 2: {
                    rstop_flagsArg = (Byte) value;
                    break;
                }
                case 3: {
                    stop_counterArg = (Short) value;
                    break;
                }
            }
        }
    }

    /**
     * The timestamp, then three Short averages for the left, right and blade motors.
     */
    public static class Currents extends ProtocolObj.ProtocolNotification {
        /**
         * 0x33 is 51.
         */
        public static final byte Code = (byte)0x33;

        // arguments
        public Long timestampArg;
        /**
         * Positions 1, 2 and 3 all share the Short type, so a swap in order would pass every cast.
         */
        public Short left_motor_avgArg;
        public Short right_motor_avgArg;
        public Short blade_motor_avgArg;

        public Currents() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public Currents(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public Currents(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        /**
         * The three averages and the timestamp start at zero.
         */
        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            timestampArg = 0L;
            left_motor_avgArg = (short) 0;
            right_motor_avgArg = (short) 0;
            blade_motor_avgArg = (short) 0;

            if (args != null && args.length > 0) {
                for(mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            timestampArg = (Long)args[mArgIndex];
                            break;
                        }
                        case 1: {
                            // Each average must be a Short, for example (short) 350.
                            left_motor_avgArg = (Short)args[mArgIndex];
                            break;
                        }
                        case 2: {
                            right_motor_avgArg = (Short)args[mArgIndex];
                            break;
                        }
                        case 3: {
                            blade_motor_avgArg = (Short)args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        /**
         * Positions 1 to 3 in left, right, blade order.
         */
        @Override
        protected Object getArgs() {
            switch(mArgIndex) {
                case 0: {
                    return timestampArg;
                }
                case 1: {
                    return left_motor_avgArg;
                }
                case 2: {
                    return right_motor_avgArg;
                }
                case 3: {
                    return blade_motor_avgArg;
                }
            }
            return null;
        }

        /**
         * Must keep the same order as getArgs; the casts cannot catch a swap between Short fields.
         */
        @Override
        public void update(Object value) {
            switch(mArgIndex) {
                case 0: {
                    timestampArg = (Long) value;
                    break;
                }
                case 1: {
                    left_motor_avgArg = (Short) value;
                    break;
                }
                case 2: {
                    right_motor_avgArg = (Short) value;
                    break;
                }
                case 3: {
                    blade_motor_avgArg = (Short) value;
                    break;
                }
            }
        }
    }

    /**
     * A timestamp-only event.
     */
    public static class BladeState extends ProtocolObj.ProtocolNotification {
        /**
         * 0x34 is 52.
         */
        public static final byte Code = (byte)0x34;

        // arguments
        public Long timestampArg;

        public BladeState() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public BladeState(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public BladeState(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        /**
         * The default is 0L; a first arg replaces it.
         */
        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            timestampArg = 0L;

            if (args != null && args.length > 0) {
                for(mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            timestampArg = (Long)args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        /**
         * Only position 0 yields a value.
         */
        @Override
        protected Object getArgs() {
            switch(mArgIndex) {
                case 0: {
                    return timestampArg;
                }
            }
            return null;
        }

        /**
         * Position 0 accepts a Long; other positions drop the value.
         */
        @Override
        public void update(Object value) {
            switch(mArgIndex) {
                case 0: {
                    timestampArg = (Long) value;
                    break;
                }
            }
        }
    }

    /**
     * A timestamp-only event.
     */
    public static class BladeRpm extends ProtocolObj.ProtocolNotification {
        /**
         * 0x35 is 53.
         */
        public static final byte Code = (byte)0x35;

        // arguments
        public Long timestampArg;

        public BladeRpm() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public BladeRpm(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public BladeRpm(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        /**
         * Any args beyond the first are ignored.
         */
        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            timestampArg = 0L;

            if (args != null && args.length > 0) {
                for(mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            timestampArg = (Long)args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        /**
         * Null past position 0.
         */
        @Override
        protected Object getArgs() {
            switch(mArgIndex) {
                case 0: {
                    return timestampArg;
                }
            }
            return null;
        }

        /**
         * Stores the timestamp when mArgIndex is 0.
         */
        @Override
        public void update(Object value) {
            switch(mArgIndex) {
                case 0: {
                    timestampArg = (Long) value;
                    break;
                }
            }
        }
    }

    /**
     * The name of the trace file the failure before it was written to: an 8.3 name of up to 12 bytes, NUL-padded.
     */
    public static class Tracefile extends ProtocolObj.ProtocolNotification {
        /**
         * 0x36 is 54.
         */
        public static final byte Code = (byte)0x36;

        // arguments
        public Long timestampArg;
        /**
         * Position 1. The stored reference is the caller's buffer, so later writes to it change
         * the event's filename.
         */
        public ByteBuffer filenameArg;

        public Tracefile() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public Tracefile(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public Tracefile(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            timestampArg = 0L;
            // The default is a zero-filled 12-byte buffer, an empty NUL-padded name.
            filenameArg = ByteBuffer.allocate(12);

            if (args != null && args.length > 0) {
                for(mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            timestampArg = (Long)args[mArgIndex];
                            break;
                        }
                        case 1: {
                            // Requires a ByteBuffer; passing a String throws ClassCastException.
                            filenameArg = (ByteBuffer)args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        /**
         * Position 1 returns the buffer itself, with whatever position and limit it currently has.
         */
        @Override
        protected Object getArgs() {
            switch(mArgIndex) {
                case 0: {
                    return timestampArg;
                }
                case 1: {
                    return filenameArg;
                }
            }
            return null;
        }

        /**
         * update replaces the reference at position 1 rather than copying bytes into the existing
         * buffer.
         */
        @Override
        public void update(Object value) {
            switch(mArgIndex) {
                case 0: {
                    timestampArg = (Long) value;
                    break;
                }
                case 1: {
                    filenameArg = (ByteBuffer) value;
                    break;
                }
            }
        }
    }

    /**
     * A timestamp-only event.
     */
    public static class NextStart extends ProtocolObj.ProtocolNotification {
        /**
         * 0x37 is 55.
         */
        public static final byte Code = (byte)0x37;

        // arguments
        public Long timestampArg;

        public NextStart() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public NextStart(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public NextStart(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        /**
         * timestampArg is 0L until a first arg or update sets it.
         */
        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            timestampArg = 0L;

            if (args != null && args.length > 0) {
                for(mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            timestampArg = (Long)args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        /**
         * Position 0 only.
         */
        @Override
        protected Object getArgs() {
            switch(mArgIndex) {
                case 0: {
                    return timestampArg;
                }
            }
            return null;
        }

        /**
         * A Long at position 0; other positions are ignored.
         */
        @Override
        public void update(Object value) {
            switch(mArgIndex) {
                case 0: {
                    timestampArg = (Long) value;
                    break;
                }
            }
        }
    }

    /**
     * A timestamp-only event.
     */
    public static class IoStats extends ProtocolObj.ProtocolNotification {
        /**
         * 0x38 is 56.
         */
        public static final byte Code = (byte)0x38;

        // arguments
        public Long timestampArg;

        public IoStats() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public IoStats(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public IoStats(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        /**
         * The copy loop has a case only for position 0.
         */
        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            timestampArg = 0L;

            if (args != null && args.length > 0) {
                for(mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            timestampArg = (Long)args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        /**
         * Returns null for positions past 0.
         */
        @Override
        protected Object getArgs() {
            switch(mArgIndex) {
                case 0: {
                    return timestampArg;
                }
            }
            return null;
        }

        /**
         * An Integer at position 0 fails the Long cast.
         */
        @Override
        public void update(Object value) {
            switch(mArgIndex) {
                case 0: {
                    timestampArg = (Long) value;
                    break;
                }
            }
        }
    }

    /**
     * A timestamp-only event.
     */
    public static class Lift extends ProtocolObj.ProtocolNotification {
        /**
         * 0x39 is 57.
         */
        public static final byte Code = (byte)0x39;

        // arguments
        public Long timestampArg;

        public Lift() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public Lift(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public Lift(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        /**
         * Zeroes the timestamp before reading args.
         */
        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            timestampArg = 0L;

            if (args != null && args.length > 0) {
                for(mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            timestampArg = (Long)args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        /**
         * Position 0 is the only defined position.
         */
        @Override
        protected Object getArgs() {
            switch(mArgIndex) {
                case 0: {
                    return timestampArg;
                }
            }
            return null;
        }

        /**
         * Writes position 0 only.
         */
        @Override
        public void update(Object value) {
            switch(mArgIndex) {
                case 0: {
                    timestampArg = (Long) value;
                    break;
                }
            }
        }
    }

    /**
     * A timestamp-only event.
     */
    public static class Tilt extends ProtocolObj.ProtocolNotification {
        /**
         * 0x3a is 58.
         */
        public static final byte Code = (byte)0x3a;

        // arguments
        public Long timestampArg;

        public Tilt() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public Tilt(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public Tilt(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        /**
         * With args present, the reset below moves mArgIndex away from args.length.
         */
        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            timestampArg = 0L;

            if (args != null && args.length > 0) {
                for(mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            timestampArg = (Long)args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        /**
         * Null past position 0.
         */
        @Override
        protected Object getArgs() {
            switch(mArgIndex) {
                case 0: {
                    return timestampArg;
                }
            }
            return null;
        }

        /**
         * Stores a Long at position 0.
         */
        @Override
        public void update(Object value) {
            switch(mArgIndex) {
                case 0: {
                    timestampArg = (Long) value;
                    break;
                }
            }
        }
    }

    /**
     * A timestamp-only event.
     */
    public static class BumpOnStation extends ProtocolObj.ProtocolNotification {
        /**
         * 0x3b is 59.
         */
        public static final byte Code = (byte)0x3b;

        // arguments
        public Long timestampArg;

        public BumpOnStation() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public BumpOnStation(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public BumpOnStation(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        /**
         * The default timestamp is 0L.
         */
        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            timestampArg = 0L;

            if (args != null && args.length > 0) {
                for(mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            timestampArg = (Long)args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        /**
         * Position 0 only.
         */
        @Override
        protected Object getArgs() {
            switch(mArgIndex) {
                case 0: {
                    return timestampArg;
                }
            }
            return null;
        }

        /**
         * A value at any other position is dropped.
         */
        @Override
        public void update(Object value) {
            switch(mArgIndex) {
                case 0: {
                    timestampArg = (Long) value;
                    break;
                }
            }
        }
    }

    /**
     * A timestamp-only event.
     */
    public static class Sensors extends ProtocolObj.ProtocolNotification {
        /**
         * 0x3c is 60.
         */
        public static final byte Code = (byte)0x3c;

        // arguments
        public Long timestampArg;

        public Sensors() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public Sensors(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public Sensors(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        /**
         * A first arg must be a Long or the cast throws.
         */
        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            timestampArg = 0L;

            if (args != null && args.length > 0) {
                for(mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            timestampArg = (Long)args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        /**
         * Returns timestampArg at position 0, otherwise null.
         */
        @Override
        protected Object getArgs() {
            switch(mArgIndex) {
                case 0: {
                    return timestampArg;
                }
            }
            return null;
        }

        /**
         * Position 0 takes a Long.
         */
        @Override
        public void update(Object value) {
            switch(mArgIndex) {
                case 0: {
                    timestampArg = (Long) value;
                    break;
                }
            }
        }
    }

    /**
     * A timestamp-only event.
     */
    public static class MapFileCreated extends ProtocolObj.ProtocolNotification {
        /**
         * 0x3d is 61.
         */
        public static final byte Code = (byte)0x3d;

        // arguments
        public Long timestampArg;

        public MapFileCreated() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public MapFileCreated(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public MapFileCreated(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        /**
         * Only the first arg is copied.
         */
        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            timestampArg = 0L;

            if (args != null && args.length > 0) {
                for(mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            timestampArg = (Long)args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        /**
         * Null for positions past 0.
         */
        @Override
        protected Object getArgs() {
            switch(mArgIndex) {
                case 0: {
                    return timestampArg;
                }
            }
            return null;
        }

        /**
         * Writes the timestamp when mArgIndex is 0.
         */
        @Override
        public void update(Object value) {
            switch(mArgIndex) {
                case 0: {
                    timestampArg = (Long) value;
                    break;
                }
            }
        }
    }

    /**
     * A timestamp-only event.
     */
    public static class BusStats extends ProtocolObj.ProtocolNotification {
        /**
         * 0x3e is 62.
         */
        public static final byte Code = (byte)0x3e;

        // arguments
        public Long timestampArg;

        public BusStats() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public BusStats(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public BusStats(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        /**
         * Zeroes the timestamp, then copies a first arg if there is one.
         */
        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            timestampArg = 0L;

            if (args != null && args.length > 0) {
                for(mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            timestampArg = (Long)args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        /**
         * Position 0 only.
         */
        @Override
        protected Object getArgs() {
            switch(mArgIndex) {
                case 0: {
                    return timestampArg;
                }
            }
            return null;
        }

        /**
         * Other positions leave the field unchanged.
         */
        @Override
        public void update(Object value) {
            switch(mArgIndex) {
                case 0: {
                    timestampArg = (Long) value;
                    break;
                }
            }
        }
    }

    /**
     * A timestamp-only event.
     */
    public static class MapFileOpened extends ProtocolObj.ProtocolNotification {
        /**
         * 0x3f is 63.
         */
        public static final byte Code = (byte)0x3f;

        // arguments
        public Long timestampArg;

        public MapFileOpened() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public MapFileOpened(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public MapFileOpened(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        /**
         * The default timestamp is 0L.
         */
        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            timestampArg = 0L;

            if (args != null && args.length > 0) {
                for(mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            timestampArg = (Long)args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        /**
         * Returns null past position 0.
         */
        @Override
        protected Object getArgs() {
            switch(mArgIndex) {
                case 0: {
                    return timestampArg;
                }
            }
            return null;
        }

        /**
         * A Long at position 0.
         */
        @Override
        public void update(Object value) {
            switch(mArgIndex) {
                case 0: {
                    timestampArg = (Long) value;
                    break;
                }
            }
        }
    }

    /**
     * The map file, an 8.3 name of up to 12 bytes (NUL-padded), and the error.
     */
    public static class MapFileError extends ProtocolObj.ProtocolNotification {
        /**
         * 0x40 is 64.
         */
        public static final byte Code = (byte)0x40;

        // arguments
        public Long timestampArg;
        /**
         * Position 1 sits between the timestamp and the error code, so the code falls at position
         * 2, not 1 as in Failure.
         */
        public ByteBuffer filenameArg;
        /**
         * An Integer at position 2.
         */
        public Integer error_codeArg;

        public MapFileError() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public MapFileError(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public MapFileError(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        /**
         * The fields default to 0L, a zeroed 12-byte buffer and 0.
         */
        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            timestampArg = 0L;
            // The same 12-byte zero-filled default as Tracefile's filename.
            filenameArg = ByteBuffer.allocate(12);
            error_codeArg = 0;

            if (args != null && args.length > 0) {
                for(mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            timestampArg = (Long)args[mArgIndex];
                            break;
                        }
                        case 1: {
                            // A ByteBuffer is required at position 1.
                            filenameArg = (ByteBuffer)args[mArgIndex];
                            break;
                        }
                        case 2: {
                            // An Integer is required at position 2. To set it through args, a
                            // filename buffer must be passed first, as in new MapFileError(1000L,
                            // buf, 5).
                            error_codeArg = (Integer)args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        /**
         * Three positions, then null.
         */
        @Override
        protected Object getArgs() {
            switch(mArgIndex) {
                case 0: {
                    return timestampArg;
                }
                case 1: {
                    return filenameArg;
                }
                case 2: {
                    return error_codeArg;
                }
            }
            return null;
        }

        /**
         * The order is the timestamp at 0, the filename at 1 and the error code at 2.
         */
        @Override
        public void update(Object value) {
            switch(mArgIndex) {
                case 0: {
                    timestampArg = (Long) value;
                    break;
                }
                case 1: {
                    filenameArg = (ByteBuffer) value;
                    break;
                }
                case 2: {
                    error_codeArg = (Integer) value;
                    break;
                }
            }
        }
    }

    /**
     * The timestamp, then four Short values: left minimum and maximum, then right minimum and
     * maximum.
     */
    public static class Signal extends ProtocolObj.ProtocolNotification {
        /**
         * 0x41 is 65.
         */
        public static final byte Code = (byte)0x41;

        // arguments
        public Long timestampArg;
        /**
         * Positions 1 and 2 hold the left pair.
         */
        public Short lrssi_minArg;
        public Short lrssi_maxArg;
        /**
         * Positions 3 and 4 hold the right pair.
         */
        public Short rrssi_minArg;
        public Short rrssi_maxArg;

        public Signal() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public Signal(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public Signal(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        /**
         * All are zeroed, so an unset minimum and maximum read as equal.
         */
        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            timestampArg = 0L;
            lrssi_minArg = (short) 0;
            lrssi_maxArg = (short) 0;
            rrssi_minArg = (short) 0;
            rrssi_maxArg = (short) 0;

            if (args != null && args.length > 0) {
                for(mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            timestampArg = (Long)args[mArgIndex];
                            break;
                        }
                        case 1: {
                            // Shorts are required; a negative reading such as -60 is passed as
                            // (short) -60.
                            lrssi_minArg = (Short)args[mArgIndex];
                            break;
                        }
                        case 2: {
                            lrssi_maxArg = (Short)args[mArgIndex];
                            break;
                        }
                        case 3: {
                            rrssi_minArg = (Short)args[mArgIndex];
                            break;
                        }
                        case 4: {
                            rrssi_maxArg = (Short)args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        /**
         * Positions 0 to 4; position 5 and above give null.
         */
        @Override
        protected Object getArgs() {
            switch(mArgIndex) {
                case 0: {
                    return timestampArg;
                }
                case 1: {
                    return lrssi_minArg;
                }
                case 2: {
                    return lrssi_maxArg;
                }
                case 3: {
                    return rrssi_minArg;
                }
                case 4: {
                    return rrssi_maxArg;
                }
            }
            return null;
        }

        /**
         * Uses the same order as getArgs; swapping min and max here would not trip the Short
         * casts.
         */
        @Override
        public void update(Object value) {
            switch(mArgIndex) {
                case 0: {
                    timestampArg = (Long) value;
                    break;
                }
                case 1: {
                    lrssi_minArg = (Short) value;
                    break;
                }
                case 2: {
                    lrssi_maxArg = (Short) value;
                    break;
                }
                case 3: {
                    rrssi_minArg = (Short) value;
                    break;
                }
                case 4: {
                    rrssi_maxArg = (Short) value;
                    break;
                }
            }
        }
    }

    /**
     * A timestamp-only event.
     */
    public static class PartitionWork extends ProtocolObj.ProtocolNotification {
        /**
         * 0x42 is 66.
         */
        public static final byte Code = (byte)0x42;

        // arguments
        public Long timestampArg;

        public PartitionWork() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public PartitionWork(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public PartitionWork(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        /**
         * timestampArg starts at 0L.
         */
        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            timestampArg = 0L;

            if (args != null && args.length > 0) {
                for(mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            timestampArg = (Long)args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        /**
         * Position 0 only.
         */
        @Override
        protected Object getArgs() {
            switch(mArgIndex) {
                case 0: {
                    return timestampArg;
                }
            }
            return null;
        }

        /**
         * Stores a Long at position 0.
         */
        @Override
        public void update(Object value) {
            switch(mArgIndex) {
                case 0: {
                    timestampArg = (Long) value;
                    break;
                }
            }
        }
    }

    /**
     * A timestamp-only event.
     */
    public static class StartPartition extends ProtocolObj.ProtocolNotification {
        /**
         * 0x43 is 67.
         */
        public static final byte Code = (byte)0x43;

        // arguments
        public Long timestampArg;

        public StartPartition() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public StartPartition(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public StartPartition(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        /**
         * Copies at most one arg.
         */
        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            timestampArg = 0L;

            if (args != null && args.length > 0) {
                for(mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            timestampArg = (Long)args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        /**
         * Null past position 0.
         */
        @Override
        protected Object getArgs() {
            switch(mArgIndex) {
                case 0: {
                    return timestampArg;
                }
            }
            return null;
        }

        /**
         * Other positions are ignored.
         */
        @Override
        public void update(Object value) {
            switch(mArgIndex) {
                case 0: {
                    timestampArg = (Long) value;
                    break;
                }
            }
        }
    }

    /**
     * A timestamp-only event.
     */
    public static class StopPartition extends ProtocolObj.ProtocolNotification {
        /**
         * 0x44 is 68.
         */
        public static final byte Code = (byte)0x44;

        // arguments
        public Long timestampArg;

        public StopPartition() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public StopPartition(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public StopPartition(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        /**
         * Zeroes the timestamp, then copies a first arg if there is one.
         */
        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            timestampArg = 0L;

            if (args != null && args.length > 0) {
                for(mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            timestampArg = (Long)args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        /**
         * Returns timestampArg at position 0.
         */
        @Override
        protected Object getArgs() {
            switch(mArgIndex) {
                case 0: {
                    return timestampArg;
                }
            }
            return null;
        }

        /**
         * A Long at position 0.
         */
        @Override
        public void update(Object value) {
            switch(mArgIndex) {
                case 0: {
                    timestampArg = (Long) value;
                    break;
                }
            }
        }
    }

    /**
     * A timestamp-only event.
     */
    public static class SignalWatchdog extends ProtocolObj.ProtocolNotification {
        /**
         * 0x45 is 69.
         */
        public static final byte Code = (byte)0x45;

        // arguments
        public Long timestampArg;

        public SignalWatchdog() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public SignalWatchdog(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public SignalWatchdog(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        /**
         * A first arg that is not a Long throws ClassCastException.
         */
        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            timestampArg = 0L;

            if (args != null && args.length > 0) {
                for(mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            timestampArg = (Long)args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        /**
         * Position 0 only.
         */
        @Override
        protected Object getArgs() {
            switch(mArgIndex) {
                case 0: {
                    return timestampArg;
                }
            }
            return null;
        }

        /**
         * Writes position 0 only.
         */
        @Override
        public void update(Object value) {
            switch(mArgIndex) {
                case 0: {
                    timestampArg = (Long) value;
                    break;
                }
            }
        }
    }

    /**
     * A timestamp-only event.
     */
    public static class KeepOut extends ProtocolObj.ProtocolNotification {
        /**
         * 0x46 is 70.
         */
        public static final byte Code = (byte)0x46;

        // arguments
        public Long timestampArg;

        public KeepOut() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public KeepOut(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public KeepOut(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        /**
         * The default is 0L.
         */
        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            timestampArg = 0L;

            if (args != null && args.length > 0) {
                for(mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            timestampArg = (Long)args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        /**
         * Null for any position past 0.
         */
        @Override
        protected Object getArgs() {
            switch(mArgIndex) {
                case 0: {
                    return timestampArg;
                }
            }
            return null;
        }

        /**
         * Stores the timestamp at position 0.
         */
        @Override
        public void update(Object value) {
            switch(mArgIndex) {
                case 0: {
                    timestampArg = (Long) value;
                    break;
                }
            }
        }
    }

    /**
     * A timestamp-only event.
     */
    public static class PositionError extends ProtocolObj.ProtocolNotification {
        /**
         * 0x47 is 71.
         */
        public static final byte Code = (byte)0x47;

        // arguments
        public Long timestampArg;

        public PositionError() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public PositionError(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public PositionError(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        /**
         * Extra args are skipped by the switch but still advance mArgIndex.
         */
        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            timestampArg = 0L;

            if (args != null && args.length > 0) {
                for(mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            timestampArg = (Long)args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        /**
         * Position 0 only.
         */
        @Override
        protected Object getArgs() {
            switch(mArgIndex) {
                case 0: {
                    return timestampArg;
                }
            }
            return null;
        }

        /**
         * Position 0 takes a Long.
         */
        @Override
        public void update(Object value) {
            switch(mArgIndex) {
                case 0: {
                    timestampArg = (Long) value;
                    break;
                }
            }
        }
    }

    /**
     * The timestamp, an Integer error code and a Short count.
     */
    public static class RepeatedFailure extends ProtocolObj.ProtocolNotification {
        /**
         * 0x48 is 72.
         */
        public static final byte Code = (byte)0x48;

        // arguments
        public Long timestampArg;
        /**
         * The same type and position as Failure's error code, so the two classes share layout
         * through position 1.
         */
        public Integer error_codeArg;
        /**
         * Position 2, a Short.
         */
        public Short countArg;

        public RepeatedFailure() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public RepeatedFailure(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public RepeatedFailure(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        /**
         * All three fields start at zero.
         */
        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            timestampArg = 0L;
            error_codeArg = 0;
            countArg = (short) 0;

            if (args != null && args.length > 0) {
                for(mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            timestampArg = (Long)args[mArgIndex];
                            break;
                        }
                        case 1: {
                            // An Integer is required; a Long here throws.
                            error_codeArg = (Integer)args[mArgIndex];
                            break;
                        }
                        case 2: {
                            // A Short is required, for example (short) 4.
                            countArg = (Short)args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        /**
         * Positions 0 to 2, then null.
         */
        @Override
        protected Object getArgs() {
            switch(mArgIndex) {
                case 0: {
                    return timestampArg;
                }
                case 1: {
                    return error_codeArg;
                }
                case 2: {
                    return countArg;
                }
            }
            return null;
        }

        /**
         * Uses the same order as getArgs.
         */
        @Override
        public void update(Object value) {
            switch(mArgIndex) {
                case 0: {
                    timestampArg = (Long) value;
                    break;
                }
                case 1: {
                    error_codeArg = (Integer) value;
                    break;
                }
                case 2: {
                    countArg = (Short) value;
                    break;
                }
            }
        }
    }

    /**
     * The timestamp, a Byte index and an Integer serial.
     */
    public static class MotorSerial extends ProtocolObj.ProtocolNotification {
        /**
         * 0x49 is 73.
         */
        public static final byte Code = (byte)0x49;

        // arguments
        public Long timestampArg;
        /**
         * Position 1, a signed Byte.
         */
        public Byte indexArg;
        /**
         * Position 2, an Integer, so a serial above 2,147,483,647 cannot be held without wrapping
         * negative.
         */
        public Integer serialArg;

        public MotorSerial() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public MotorSerial(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public MotorSerial(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        /**
         * All three fields default to zero.
         */
        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            timestampArg = 0L;
            indexArg = (byte) 0;
            serialArg = 0;

            if (args != null && args.length > 0) {
                for(mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            timestampArg = (Long)args[mArgIndex];
                            break;
                        }
                        case 1: {
                            // The index needs a (byte) cast.
                            indexArg = (Byte)args[mArgIndex];
                            break;
                        }
                        case 2: {
                            // The serial must be boxed as Integer; a Long throws
                            // ClassCastException.
                            serialArg = (Integer)args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        /**
         * Positions 0 to 2 in init's order.
         */
        @Override
        protected Object getArgs() {
            switch(mArgIndex) {
                case 0: {
                    return timestampArg;
                }
                case 1: {
                    return indexArg;
                }
                case 2: {
                    return serialArg;
                }
            }
            return null;
        }

        /**
         * Writes the timestamp, index and serial at positions 0, 1 and 2.
         */
        @Override
        public void update(Object value) {
            switch(mArgIndex) {
                case 0: {
                    timestampArg = (Long) value;
                    break;
                }
                case 1: {
                    indexArg = (Byte) value;
                    break;
                }
                case 2: {
                    serialArg = (Integer) value;
                    break;
                }
            }
        }
    }

    /**
     * The timestamp, a Byte index and a Short code. The first two positions match MotorSerial, but
     * position 2 here is a Short, not an Integer.
     */
    public static class MotorCode extends ProtocolObj.ProtocolNotification {
        /**
         * 0x4a is 74.
         */
        public static final byte Code = (byte)0x4a;

        // arguments
        public Long timestampArg;
        /**
         * Position 1.
         */
        public Byte indexArg;
        /**
         * Position 2, a Short from -32,768 to 32,767.
         */
        public Short codeArg;

        public MotorCode() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public MotorCode(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public MotorCode(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        /**
         * All three fields start at zero.
         */
        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            timestampArg = 0L;
            indexArg = (byte) 0;
            codeArg = (short) 0;

            if (args != null && args.length > 0) {
                for(mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            timestampArg = (Long)args[mArgIndex];
                            break;
                        }
                        case 1: {
                            indexArg = (Byte)args[mArgIndex];
                            break;
                        }
                        case 2: {
                            // Needs a Short; passing an int as MotorSerial's serial is passed
                            // throws here.
                            codeArg = (Short)args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        /**
         * Positions 0 to 2, then null.
         */
        @Override
        protected Object getArgs() {
            switch(mArgIndex) {
                case 0: {
                    return timestampArg;
                }
                case 1: {
                    return indexArg;
                }
                case 2: {
                    return codeArg;
                }
            }
            return null;
        }

        /**
         * Uses the same order as getArgs and init.
         */
        @Override
        public void update(Object value) {
            switch(mArgIndex) {
                case 0: {
                    timestampArg = (Long) value;
                    break;
                }
                case 1: {
                    indexArg = (Byte) value;
                    break;
                }
                case 2: {
                    codeArg = (Short) value;
                    break;
                }
            }
        }
    }

    /**
     * A timestamp-only event.
     */
    public static class CompassError extends ProtocolObj.ProtocolNotification {
        /**
         * 0x4b is 75.
         */
        public static final byte Code = (byte)0x4b;

        // arguments
        public Long timestampArg;

        public CompassError() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public CompassError(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public CompassError(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        /**
         * timestampArg is 0L until set.
         */
        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            timestampArg = 0L;

            if (args != null && args.length > 0) {
                for(mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            timestampArg = (Long)args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        /**
         * Position 0 only.
         */
        @Override
        protected Object getArgs() {
            switch(mArgIndex) {
                case 0: {
                    return timestampArg;
                }
            }
            return null;
        }

        /**
         * Stores a Long at position 0.
         */
        @Override
        public void update(Object value) {
            switch(mArgIndex) {
                case 0: {
                    timestampArg = (Long) value;
                    break;
                }
            }
        }
    }

    /**
     * A timestamp-only event.
     */
    public static class RapidReturn extends ProtocolObj.ProtocolNotification {
        /**
         * 0x4c is 76.
         */
        public static final byte Code = (byte)0x4c;

        // arguments
        public Long timestampArg;

        public RapidReturn() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public RapidReturn(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public RapidReturn(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        /**
         * Copies a first arg, if any, into the timestamp.
         */
        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            timestampArg = 0L;

            if (args != null && args.length > 0) {
                for(mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            timestampArg = (Long)args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        /**
         * Null past position 0.
         */
        @Override
        protected Object getArgs() {
            switch(mArgIndex) {
                case 0: {
                    return timestampArg;
                }
            }
            return null;
        }

        /**
         * Other positions are ignored.
         */
        @Override
        public void update(Object value) {
            switch(mArgIndex) {
                case 0: {
                    timestampArg = (Long) value;
                    break;
                }
            }
        }
    }

    /**
     * The timestamp, a Byte index, a Byte flags value and a Short counter; one flags value where
     * WheelError carries a left and right pair.
     */
    public static class BladeError extends ProtocolObj.ProtocolNotification {
        /**
         * 0x4d is 77.
         */
        public static final byte Code = (byte)0x4d;

        // arguments
        public Long timestampArg;
        /**
         * Position 1.
         */
        public Byte indexArg;
        /**
         * Position 2.
         */
        public Byte stop_flagsArg;
        /**
         * Position 3, a Short.
         */
        public Short stop_counterArg;

        public BladeError() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public BladeError(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public BladeError(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        /**
         * All four fields start at zero.
         */
        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            timestampArg = 0L;
            indexArg = (byte) 0;
            stop_flagsArg = (byte) 0;
            stop_counterArg = (short) 0;

            if (args != null && args.length > 0) {
                for(mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            timestampArg = (Long)args[mArgIndex];
                            break;
                        }
                        case 1: {
                            indexArg = (Byte)args[mArgIndex];
                            break;
                        }
                        case 2: {
                            // The flags need a Byte; a value such as 0x90 is passed as (byte) 0x90
                            // and reads back as -112.
                            stop_flagsArg = (Byte)args[mArgIndex];
                            break;
                        }
                        case 3: {
                            stop_counterArg = (Short)args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        /**
         * Positions 0 to 3 in init's order.
         */
        @Override
        protected Object getArgs() {
            switch(mArgIndex) {
                case 0: {
                    return timestampArg;
                }
                case 1: {
                    return indexArg;
                }
                case 2: {
                    return stop_flagsArg;
                }
                case 3: {
                    return stop_counterArg;
                }
            }
            return null;
        }

        /**
         * index and stop_flagsArg are both Byte, so swapping their cases would pass every cast.
         */
        @Override
        public void update(Object value) {
            switch(mArgIndex) {
                case 0: {
                    timestampArg = (Long) value;
                    break;
                }
                case 1: {
                    indexArg = (Byte) value;
                    break;
                }
                case 2: {
                    stop_flagsArg = (Byte) value;
                    break;
                }
                case 3: {
                    stop_counterArg = (Short) value;
                    break;
                }
            }
        }
    }

    /**
     * A timestamp-only event.
     */
    public static class Stop extends ProtocolObj.ProtocolNotification {
        /**
         * 0x4e is 78.
         */
        public static final byte Code = (byte)0x4e;

        // arguments
        public Long timestampArg;

        public Stop() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public Stop(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public Stop(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        /**
         * The default timestamp is 0L.
         */
        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            timestampArg = 0L;

            if (args != null && args.length > 0) {
                for(mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            timestampArg = (Long)args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        /**
         * Position 0 only.
         */
        @Override
        protected Object getArgs() {
            switch(mArgIndex) {
                case 0: {
                    return timestampArg;
                }
            }
            return null;
        }

        /**
         * A Long at position 0.
         */
        @Override
        public void update(Object value) {
            switch(mArgIndex) {
                case 0: {
                    timestampArg = (Long) value;
                    break;
                }
            }
        }
    }

    /**
     * A timestamp-only event.
     */
    public static class SmartRecharge extends ProtocolObj.ProtocolNotification {
        /**
         * 0x4f is 79.
         */
        public static final byte Code = (byte)0x4f;

        // arguments
        public Long timestampArg;

        public SmartRecharge() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public SmartRecharge(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public SmartRecharge(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        /**
         * With args present, only position 0 is copied.
         */
        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            timestampArg = 0L;

            if (args != null && args.length > 0) {
                for(mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            timestampArg = (Long)args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        /**
         * Null past position 0.
         */
        @Override
        protected Object getArgs() {
            switch(mArgIndex) {
                case 0: {
                    return timestampArg;
                }
            }
            return null;
        }

        /**
         * Writes the timestamp when mArgIndex is 0.
         */
        @Override
        public void update(Object value) {
            switch(mArgIndex) {
                case 0: {
                    timestampArg = (Long) value;
                    break;
                }
            }
        }
    }

    /**
     * The timestamp, a Byte index and a Short counter; with no flags, the counter sits at position
     * 2.
     */
    public static class HighGrassError extends ProtocolObj.ProtocolNotification {
        /**
         * 0x50 is 80.
         */
        public static final byte Code = (byte)0x50;

        // arguments
        public Long timestampArg;
        /**
         * Position 1.
         */
        public Byte indexArg;
        /**
         * Position 2, a Short.
         */
        public Short stop_counterArg;

        public HighGrassError() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public HighGrassError(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public HighGrassError(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        /**
         * All three fields start at zero.
         */
        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            timestampArg = 0L;
            indexArg = (byte) 0;
            stop_counterArg = (short) 0;

            if (args != null && args.length > 0) {
                for(mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            timestampArg = (Long)args[mArgIndex];
                            break;
                        }
                        case 1: {
                            indexArg = (Byte)args[mArgIndex];
                            break;
                        }
                        case 2: {
                            // Needs a Short at position 2; passing a Byte here throws
                            // ClassCastException.
                            stop_counterArg = (Short)args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        /**
         * Positions 0 to 2, then null.
         */
        @Override
        protected Object getArgs() {
            switch(mArgIndex) {
                case 0: {
                    return timestampArg;
                }
                case 1: {
                    return indexArg;
                }
                case 2: {
                    return stop_counterArg;
                }
            }
            return null;
        }

        /**
         * Uses the same order as getArgs.
         */
        @Override
        public void update(Object value) {
            switch(mArgIndex) {
                case 0: {
                    timestampArg = (Long) value;
                    break;
                }
                case 1: {
                    indexArg = (Byte) value;
                    break;
                }
                case 2: {
                    stop_counterArg = (Short) value;
                    break;
                }
            }
        }
    }

    /**
     * A timestamp-only event.
     */
    public static class Loop extends ProtocolObj.ProtocolNotification {
        /**
         * 0x51 is 81, the last code in the unbroken run that starts at 0x20.
         */
        public static final byte Code = (byte)0x51;

        // arguments
        public Long timestampArg;

        public Loop() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public Loop(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public Loop(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        /**
         * Zeroes the timestamp first.
         */
        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            timestampArg = 0L;

            if (args != null && args.length > 0) {
                for(mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            timestampArg = (Long)args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        /**
         * Position 0 only.
         */
        @Override
        protected Object getArgs() {
            switch(mArgIndex) {
                case 0: {
                    return timestampArg;
                }
            }
            return null;
        }

        /**
         * Stores a Long at position 0.
         */
        @Override
        public void update(Object value) {
            switch(mArgIndex) {
                case 0: {
                    timestampArg = (Long) value;
                    break;
                }
            }
        }
    }

    /**
     * A timestamp-only event.
     */
    public static class RotationSlip extends ProtocolObj.ProtocolNotification {
        /**
         * 0x59 is 89.
         */
        public static final byte Code = (byte)0x59;

        // arguments
        public Long timestampArg;

        public RotationSlip() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public RotationSlip(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public RotationSlip(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        /**
         * The default is 0L.
         */
        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            timestampArg = 0L;

            if (args != null && args.length > 0) {
                for(mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            timestampArg = (Long)args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        /**
         * Null past position 0.
         */
        @Override
        protected Object getArgs() {
            switch(mArgIndex) {
                case 0: {
                    return timestampArg;
                }
            }
            return null;
        }

        /**
         * Position 0 takes a Long.
         */
        @Override
        public void update(Object value) {
            switch(mArgIndex) {
                case 0: {
                    timestampArg = (Long) value;
                    break;
                }
            }
        }
    }

    /**
     * A timestamp-only event.
     */
    public static class BlockedOnWire extends ProtocolObj.ProtocolNotification {
        /**
         * 0x69 is 105.
         */
        public static final byte Code = (byte)0x69;

        // arguments
        public Long timestampArg;

        public BlockedOnWire() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public BlockedOnWire(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public BlockedOnWire(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        /**
         * Copies at most the first arg.
         */
        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            timestampArg = 0L;

            if (args != null && args.length > 0) {
                for(mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            timestampArg = (Long)args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        /**
         * Position 0 only.
         */
        @Override
        protected Object getArgs() {
            switch(mArgIndex) {
                case 0: {
                    return timestampArg;
                }
            }
            return null;
        }

        /**
         * Other positions leave the field unchanged.
         */
        @Override
        public void update(Object value) {
            switch(mArgIndex) {
                case 0: {
                    timestampArg = (Long) value;
                    break;
                }
            }
        }
    }

    /**
     * A timestamp-only event.
     */
    public static class BatteryHot extends ProtocolObj.ProtocolNotification {
        /**
         * 0x6c is 108.
         */
        public static final byte Code = (byte)0x6c;

        // arguments
        public Long timestampArg;

        public BatteryHot() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public BatteryHot(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public BatteryHot(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        /**
         * timestampArg is 0L unless a first arg sets it.
         */
        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            timestampArg = 0L;

            if (args != null && args.length > 0) {
                for(mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            timestampArg = (Long)args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        /**
         * Null past position 0.
         */
        @Override
        protected Object getArgs() {
            switch(mArgIndex) {
                case 0: {
                    return timestampArg;
                }
            }
            return null;
        }

        /**
         * Writes position 0 only.
         */
        @Override
        public void update(Object value) {
            switch(mArgIndex) {
                case 0: {
                    timestampArg = (Long) value;
                    break;
                }
            }
        }
    }

    /**
     * Not in SyslogNtfTable: its code is chosen here, unique in the service.
     */
    public static class BatteryState extends ProtocolObj.ProtocolNotification {
        /**
         * 0x6d is 109, between BatteryHot's 0x6c and BleTag's 0x6f.
         */
        public static final byte Code = (byte)0x6d;

        // arguments
        public Long timestampArg;
        /**
         * Position 1, a Byte.
         */
        public Byte stateArg;

        public BatteryState() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public BatteryState(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public BatteryState(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        /**
         * Both fields start at zero.
         */
        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            timestampArg = 0L;
            stateArg = (byte) 0;

            if (args != null && args.length > 0) {
                for(mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            timestampArg = (Long)args[mArgIndex];
                            break;
                        }
                        case 1: {
                            // Needs a (byte) value.
                            stateArg = (Byte)args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        /**
         * Position 0 is the timestamp and position 1 the state.
         */
        @Override
        protected Object getArgs() {
            switch(mArgIndex) {
                case 0: {
                    return timestampArg;
                }
                case 1: {
                    return stateArg;
                }
            }
            return null;
        }

        /**
         * Uses the same two positions as getArgs.
         */
        @Override
        public void update(Object value) {
            switch(mArgIndex) {
                case 0: {
                    timestampArg = (Long) value;
                    break;
                }
                case 1: {
                    stateArg = (Byte) value;
                    break;
                }
            }
        }
    }

    /**
     * A BLE tag heard: its 6-byte address, where (degrees x 6,000,000), its battery level and RSSI.
     */
    public static class BleTag extends ProtocolObj.ProtocolNotification {
        /**
         * 0x6f is 111.
         */
        public static final byte Code = (byte)0x6f;

        // arguments
        public Long timestampArg;
        /**
         * Position 1. The default is a 6-byte zeroed buffer; a passed buffer is kept as the
         * caller's reference, at its own capacity.
         */
        public ByteBuffer btAddressArg;
        /**
         * Positions 2 and 3 are Integer. At the scale the class comment gives, 180 degrees is
         * 1,080,000,000, inside Integer's 2,147,483,647 limit.
         */
        public Integer latitudeArg;
        public Integer longitudeArg;
        /**
         * Position 4, an Integer.
         */
        public Integer batteryLevelAvg;
        /**
         * Position 5, the last position.
         */
        public Integer rssiArg;

        public BleTag() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public BleTag(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public BleTag(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        /**
         * All six positions are given defaults before args are copied.
         */
        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            timestampArg = 0L;
            // allocate(6) zero-fills, so the default address is six 0 bytes.
            btAddressArg = ByteBuffer.allocate(6);
            latitudeArg = 0;
            longitudeArg = 0;
            batteryLevelAvg = 0;
            rssiArg = 0;

            if (args != null && args.length > 0) {
                for(mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            timestampArg = (Long)args[mArgIndex];
                            break;
                        }
                        case 1: {
                            // A ByteBuffer is required at position 1.
                            btAddressArg = (ByteBuffer)args[mArgIndex];
                            break;
                        }
                        case 2: {
                            // At that scale 45.5 degrees is 273,000,000, passed as an int so that
                            // it boxes to Integer.
                            latitudeArg = (Integer)args[mArgIndex];
                            break;
                        }
                        case 3: {
                            longitudeArg = (Integer)args[mArgIndex];
                            break;
                        }
                        case 4: {
                            batteryLevelAvg = (Integer)args[mArgIndex];
                            break;
                        }
                        case 5: {
                            rssiArg = (Integer)args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        /**
         * Positions 0 to 5, then null.
         */
        @Override
        protected Object getArgs() {
            switch(mArgIndex) {
                case 0: {
                    return timestampArg;
                }
                case 1: {
                    return btAddressArg;
                }
                case 2: {
                    return latitudeArg;
                }
                case 3: {
                    return longitudeArg;
                }
                case 4: {
                    return batteryLevelAvg;
                }
                case 5: {
                    return rssiArg;
                }
            }
            return null;
        }

        /**
         * Uses the same six-position order as getArgs and init.
         */
        @Override
        public void update(Object value) {
            switch(mArgIndex) {
                case 0: {
                    timestampArg = (Long) value;
                    break;
                }
                case 1: {
                    btAddressArg = (ByteBuffer) value;
                    break;
                }
                case 2: {
                    latitudeArg = (Integer) value;
                    break;
                }
                case 3: {
                    longitudeArg = (Integer) value;
                    break;
                }
                case 4: {
                    batteryLevelAvg = (Integer) value;
                    break;
                }
                case 5: {
                    rssiArg = (Integer) value;
                    break;
                }
            }
        }
    }

    /**
     * A timestamp-only event.
     */
    public static class PushOnCharge extends ProtocolObj.ProtocolNotification {
        /**
         * 0x73 is 115.
         */
        public static final byte Code = (byte)0x73;

        // arguments
        public Long timestampArg;

        public PushOnCharge() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public PushOnCharge(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public PushOnCharge(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        /**
         * Zeroes the timestamp, then copies a first arg if there is one.
         */
        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            timestampArg = 0L;

            if (args != null && args.length > 0) {
                for(mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            timestampArg = (Long)args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        /**
         * Position 0 only.
         */
        @Override
        protected Object getArgs() {
            switch(mArgIndex) {
                case 0: {
                    return timestampArg;
                }
            }
            return null;
        }

        /**
         * A Long at position 0.
         */
        @Override
        public void update(Object value) {
            switch(mArgIndex) {
                case 0: {
                    timestampArg = (Long) value;
                    break;
                }
            }
        }
    }

    /**
     * The field has no Arg suffix, as its readers name it.
     */
    public static class GpsFix extends ProtocolObj.ProtocolNotification {
        /**
         * 0x74 is 116.
         */
        public static final byte Code = (byte)0x74;

        // arguments
        public Long timestampArg;
        /**
         * Position 1, a Byte starting at 0.
         */
        public Byte fixCount;

        public GpsFix() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public GpsFix(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public GpsFix(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        /**
         * Both fields are zeroed before args are copied.
         */
        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            timestampArg = 0L;
            fixCount = (byte) 0;

            if (args != null && args.length > 0) {
                for(mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            timestampArg = (Long)args[mArgIndex];
                            break;
                        }
                        case 1: {
                            // Needs a Byte, as in new GpsFix(1000L, (byte) 5).
                            fixCount = (Byte)args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        /**
         * Position 0 is the timestamp and position 1 fixCount.
         */
        @Override
        protected Object getArgs() {
            switch(mArgIndex) {
                case 0: {
                    return timestampArg;
                }
                case 1: {
                    return fixCount;
                }
            }
            return null;
        }

        /**
         * Uses the same two positions as getArgs.
         */
        @Override
        public void update(Object value) {
            switch(mArgIndex) {
                case 0: {
                    timestampArg = (Long) value;
                    break;
                }
                case 1: {
                    fixCount = (Byte) value;
                    break;
                }
            }
        }
    }

    /**
     * A timestamp-only event.
     */
    public static class Path extends ProtocolObj.ProtocolNotification {
        /**
         * 0x77 is 119.
         */
        public static final byte Code = (byte)0x77;

        // arguments
        public Long timestampArg;

        public Path() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public Path(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public Path(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        /**
         * The default is 0L.
         */
        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            timestampArg = 0L;

            if (args != null && args.length > 0) {
                for(mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            timestampArg = (Long)args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        /**
         * Null past position 0.
         */
        @Override
        protected Object getArgs() {
            switch(mArgIndex) {
                case 0: {
                    return timestampArg;
                }
            }
            return null;
        }

        /**
         * Stores a Long at position 0.
         */
        @Override
        public void update(Object value) {
            switch(mArgIndex) {
                case 0: {
                    timestampArg = (Long) value;
                    break;
                }
            }
        }
    }

    /**
     * A timestamp-only event.
     */
    public static class PathAbort extends ProtocolObj.ProtocolNotification {
        /**
         * 0x78 is 120.
         */
        public static final byte Code = (byte)0x78;

        // arguments
        public Long timestampArg;

        public PathAbort() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public PathAbort(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public PathAbort(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        /**
         * Only the first arg is copied.
         */
        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            timestampArg = 0L;

            if (args != null && args.length > 0) {
                for(mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            timestampArg = (Long)args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        /**
         * Position 0 only.
         */
        @Override
        protected Object getArgs() {
            switch(mArgIndex) {
                case 0: {
                    return timestampArg;
                }
            }
            return null;
        }

        /**
         * Other positions are ignored.
         */
        @Override
        public void update(Object value) {
            switch(mArgIndex) {
                case 0: {
                    timestampArg = (Long) value;
                    break;
                }
            }
        }
    }

    /**
     * A timestamp-only event.
     */
    public static class CurrentBump extends ProtocolObj.ProtocolNotification {
        /**
         * 0x79 is 121.
         */
        public static final byte Code = (byte)0x79;

        // arguments
        public Long timestampArg;

        public CurrentBump() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public CurrentBump(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public CurrentBump(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        /**
         * timestampArg starts at 0L.
         */
        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            timestampArg = 0L;

            if (args != null && args.length > 0) {
                for(mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            timestampArg = (Long)args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        /**
         * Null past position 0.
         */
        @Override
        protected Object getArgs() {
            switch(mArgIndex) {
                case 0: {
                    return timestampArg;
                }
            }
            return null;
        }

        /**
         * Writes position 0 only.
         */
        @Override
        public void update(Object value) {
            switch(mArgIndex) {
                case 0: {
                    timestampArg = (Long) value;
                    break;
                }
            }
        }
    }

    /**
     * A timestamp-only event.
     */
    public static class WorkUntil extends ProtocolObj.ProtocolNotification {
        /**
         * 0x7a is 122.
         */
        public static final byte Code = (byte)0x7a;

        // arguments
        public Long timestampArg;

        public WorkUntil() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public WorkUntil(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public WorkUntil(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        /**
         * A first arg must be a Long.
         */
        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            timestampArg = 0L;

            if (args != null && args.length > 0) {
                for(mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            timestampArg = (Long)args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        /**
         * Position 0 only.
         */
        @Override
        protected Object getArgs() {
            switch(mArgIndex) {
                case 0: {
                    return timestampArg;
                }
            }
            return null;
        }

        /**
         * A Long at position 0.
         */
        @Override
        public void update(Object value) {
            switch(mArgIndex) {
                case 0: {
                    timestampArg = (Long) value;
                    break;
                }
            }
        }
    }

    /**
     * A timestamp-only event.
     */
    public static class ChargeUntil extends ProtocolObj.ProtocolNotification {
        /**
         * 0x7b is 123.
         */
        public static final byte Code = (byte)0x7b;

        // arguments
        public Long timestampArg;

        public ChargeUntil() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public ChargeUntil(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public ChargeUntil(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        /**
         * Zeroes the timestamp, then copies a first arg if there is one.
         */
        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            timestampArg = 0L;

            if (args != null && args.length > 0) {
                for(mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            timestampArg = (Long)args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        /**
         * Null past position 0.
         */
        @Override
        protected Object getArgs() {
            switch(mArgIndex) {
                case 0: {
                    return timestampArg;
                }
            }
            return null;
        }

        /**
         * Stores the timestamp at position 0.
         */
        @Override
        public void update(Object value) {
            switch(mArgIndex) {
                case 0: {
                    timestampArg = (Long) value;
                    break;
                }
            }
        }
    }

    /**
     * The timestamp, then two Byte values: a carrier at position 1 and a dBm reading at position
     * 2.
     */
    public static class GsmCarrier extends ProtocolObj.ProtocolNotification {
        /**
         * 0x7c is 124.
         */
        public static final byte Code = (byte)0x7c;

        // arguments
        public Long timestampArg;
        /**
         * Position 1.
         */
        public Byte carrierArg;
        /**
         * Position 2. As a signed Byte it can hold readings down to -128, for example (byte) -70.
         */
        public Byte dbmArg;

        public GsmCarrier() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public GsmCarrier(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public GsmCarrier(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        /**
         * All three fields start at zero.
         */
        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            timestampArg = 0L;
            carrierArg = (byte) 0;
            dbmArg = (byte) 0;

            if (args != null && args.length > 0) {
                for(mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            timestampArg = (Long)args[mArgIndex];
                            break;
                        }
                        case 1: {
                            carrierArg = (Byte)args[mArgIndex];
                            break;
                        }
                        case 2: {
                            // Needs a Byte; an int such as -70 without a cast throws
                            // ClassCastException.
                            dbmArg = (Byte)args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        /**
         * Positions 0 to 2, then null.
         */
        @Override
        protected Object getArgs() {
            switch(mArgIndex) {
                case 0: {
                    return timestampArg;
                }
                case 1: {
                    return carrierArg;
                }
                case 2: {
                    return dbmArg;
                }
            }
            return null;
        }

        /**
         * carrierArg and dbmArg are both Byte, so their order here must match getArgs with no cast
         * to catch a swap.
         */
        @Override
        public void update(Object value) {
            switch(mArgIndex) {
                case 0: {
                    timestampArg = (Long) value;
                    break;
                }
                case 1: {
                    carrierArg = (Byte) value;
                    break;
                }
                case 2: {
                    dbmArg = (Byte) value;
                    break;
                }
            }
        }
    }

    /**
     * A timestamp-only event.
     */
    public static class WireMarker extends ProtocolObj.ProtocolNotification {
        /**
         * 0x7d is 125.
         */
        public static final byte Code = (byte)0x7d;

        // arguments
        public Long timestampArg;

        public WireMarker() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public WireMarker(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public WireMarker(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        /**
         * The default is 0L.
         */
        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            timestampArg = 0L;

            if (args != null && args.length > 0) {
                for(mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            timestampArg = (Long)args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        /**
         * Position 0 only.
         */
        @Override
        protected Object getArgs() {
            switch(mArgIndex) {
                case 0: {
                    return timestampArg;
                }
            }
            return null;
        }

        /**
         * Other positions drop the value.
         */
        @Override
        public void update(Object value) {
            switch(mArgIndex) {
                case 0: {
                    timestampArg = (Long) value;
                    break;
                }
            }
        }
    }

    /**
     * The timestamp plus a state byte.
     */
    public static class Navigator extends ProtocolObj.ProtocolNotification {
        /**
         * 0x7e is 126.
         */
        public static final byte Code = (byte)0x7e;

        // arguments
        public Long timestampArg;
        /**
         * Position 1, starting at 0.
         */
        public Byte stateArg;

        public Navigator() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public Navigator(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public Navigator(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        /**
         * Both fields start at zero.
         */
        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            timestampArg = 0L;
            stateArg = (byte) 0;

            if (args != null && args.length > 0) {
                for(mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            timestampArg = (Long)args[mArgIndex];
                            break;
                        }
                        case 1: {
                            // Needs a (byte) value.
                            stateArg = (Byte)args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        /**
         * Two positions, then null.
         */
        @Override
        protected Object getArgs() {
            switch(mArgIndex) {
                case 0: {
                    return timestampArg;
                }
                case 1: {
                    return stateArg;
                }
            }
            return null;
        }

        /**
         * Uses the same order as getArgs.
         */
        @Override
        public void update(Object value) {
            switch(mArgIndex) {
                case 0: {
                    timestampArg = (Long) value;
                    break;
                }
                case 1: {
                    stateArg = (Byte) value;
                    break;
                }
            }
        }
    }

    /**
     * Not in SyslogNtfTable: its code is chosen here, unique in the service.
     */
    public static class AirMarker extends ProtocolObj.ProtocolNotification {
        /**
         * 0x7f is 127, Byte.MAX_VALUE, the last code in this class that is positive as a byte.
         */
        public static final byte Code = (byte)0x7f;

        // arguments
        public Long timestampArg;

        public AirMarker() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public AirMarker(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public AirMarker(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        /**
         * Zeroes the timestamp, then copies a first arg if there is one.
         */
        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            timestampArg = 0L;

            if (args != null && args.length > 0) {
                for(mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            timestampArg = (Long)args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        /**
         * Position 0 only.
         */
        @Override
        protected Object getArgs() {
            switch(mArgIndex) {
                case 0: {
                    return timestampArg;
                }
            }
            return null;
        }

        /**
         * A Long at position 0.
         */
        @Override
        public void update(Object value) {
            switch(mArgIndex) {
                case 0: {
                    timestampArg = (Long) value;
                    break;
                }
            }
        }
    }

    /**
     * A timestamp-only event.
     */
    public static class Bump extends ProtocolObj.ProtocolNotification {
        /**
         * 0x81 is stored as -127, so Code == 0x81 is false; compare (Code & 0xFF) == 0x81 or Code
         * == (byte) 0x81.
         */
        public static final byte Code = (byte)0x81;

        // arguments
        public Long timestampArg;

        public Bump() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public Bump(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public Bump(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        /**
         * The default timestamp is 0L.
         */
        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            timestampArg = 0L;

            if (args != null && args.length > 0) {
                for(mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            timestampArg = (Long)args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        /**
         * Null past position 0.
         */
        @Override
        protected Object getArgs() {
            switch(mArgIndex) {
                case 0: {
                    return timestampArg;
                }
            }
            return null;
        }

        /**
         * Stores a Long at position 0.
         */
        @Override
        public void update(Object value) {
            switch(mArgIndex) {
                case 0: {
                    timestampArg = (Long) value;
                    break;
                }
            }
        }
    }

    /**
     * A timestamp-only event.
     */
    public static class StopPressed extends ProtocolObj.ProtocolNotification {
        /**
         * 0x82 is -126 as a byte; mask with 0xFF to get 130.
         */
        public static final byte Code = (byte)0x82;

        // arguments
        public Long timestampArg;

        public StopPressed() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public StopPressed(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public StopPressed(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        /**
         * Only the first arg is copied.
         */
        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            timestampArg = 0L;

            if (args != null && args.length > 0) {
                for(mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            timestampArg = (Long)args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        /**
         * Position 0 only.
         */
        @Override
        protected Object getArgs() {
            switch(mArgIndex) {
                case 0: {
                    return timestampArg;
                }
            }
            return null;
        }

        /**
         * Other positions are ignored.
         */
        @Override
        public void update(Object value) {
            switch(mArgIndex) {
                case 0: {
                    timestampArg = (Long) value;
                    break;
                }
            }
        }
    }

    /**
     * A timestamp-only event.
     */
    public static class ManualMode extends ProtocolObj.ProtocolNotification {
        /**
         * 0x86 is -122 as a byte.
         */
        public static final byte Code = (byte)0x86;

        // arguments
        public Long timestampArg;

        public ManualMode() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public ManualMode(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public ManualMode(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        /**
         * timestampArg starts at 0L.
         */
        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            timestampArg = 0L;

            if (args != null && args.length > 0) {
                for(mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            timestampArg = (Long)args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        /**
         * Null past position 0.
         */
        @Override
        protected Object getArgs() {
            switch(mArgIndex) {
                case 0: {
                    return timestampArg;
                }
            }
            return null;
        }

        /**
         * Writes position 0 only.
         */
        @Override
        public void update(Object value) {
            switch(mArgIndex) {
                case 0: {
                    timestampArg = (Long) value;
                    break;
                }
            }
        }
    }

    /**
     * The timestamp plus a key byte.
     */
    public static class Keyboard extends ProtocolObj.ProtocolNotification {
        /**
         * 0x87 is -121 as a byte.
         */
        public static final byte Code = (byte)0x87;

        // arguments
        public Long timestampArg;
        /**
         * Position 1, a signed Byte.
         */
        public Byte keyArg;

        public Keyboard() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public Keyboard(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public Keyboard(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        /**
         * Both fields start at zero.
         */
        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            timestampArg = 0L;
            keyArg = (byte) 0;

            if (args != null && args.length > 0) {
                for(mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            timestampArg = (Long)args[mArgIndex];
                            break;
                        }
                        case 1: {
                            // Needs a (byte) value, as in new Keyboard(1000L, (byte) 2).
                            keyArg = (Byte)args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        /**
         * Position 0 is the timestamp and position 1 the key.
         */
        @Override
        protected Object getArgs() {
            switch(mArgIndex) {
                case 0: {
                    return timestampArg;
                }
                case 1: {
                    return keyArg;
                }
            }
            return null;
        }

        /**
         * Uses the same order as getArgs.
         */
        @Override
        public void update(Object value) {
            switch(mArgIndex) {
                case 0: {
                    timestampArg = (Long) value;
                    break;
                }
                case 1: {
                    keyArg = (Byte) value;
                    break;
                }
            }
        }
    }

    /**
     * The timestamp plus a command byte.
     */
    public static class BackendCommand extends ProtocolObj.ProtocolNotification {
        /**
         * 0x88 is -120 as a byte.
         */
        public static final byte Code = (byte)0x88;

        // arguments
        public Long timestampArg;
        /**
         * Position 1, starting at 0.
         */
        public Byte commandArg;

        public BackendCommand() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public BackendCommand(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public BackendCommand(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        /**
         * Both fields are zeroed before args are read.
         */
        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            timestampArg = 0L;
            commandArg = (byte) 0;

            if (args != null && args.length > 0) {
                for(mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            timestampArg = (Long)args[mArgIndex];
                            break;
                        }
                        case 1: {
                            // Needs a Byte; an int throws ClassCastException.
                            commandArg = (Byte)args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        /**
         * Two positions, then null.
         */
        @Override
        protected Object getArgs() {
            switch(mArgIndex) {
                case 0: {
                    return timestampArg;
                }
                case 1: {
                    return commandArg;
                }
            }
            return null;
        }

        /**
         * Stores the timestamp at position 0 and the command at position 1.
         */
        @Override
        public void update(Object value) {
            switch(mArgIndex) {
                case 0: {
                    timestampArg = (Long) value;
                    break;
                }
                case 1: {
                    commandArg = (Byte) value;
                    break;
                }
            }
        }
    }

    /**
     * A timestamp-only event.
     */
    public static class NoGrass extends ProtocolObj.ProtocolNotification {
        /**
         * 0xd7 is -41 as a byte.
         */
        public static final byte Code = (byte)0xd7;

        // arguments
        public Long timestampArg;

        public NoGrass() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public NoGrass(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public NoGrass(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        /**
         * The default is 0L.
         */
        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            timestampArg = 0L;

            if (args != null && args.length > 0) {
                for(mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            timestampArg = (Long)args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        /**
         * Position 0 only.
         */
        @Override
        protected Object getArgs() {
            switch(mArgIndex) {
                case 0: {
                    return timestampArg;
                }
            }
            return null;
        }

        /**
         * A Long at position 0.
         */
        @Override
        public void update(Object value) {
            switch(mArgIndex) {
                case 0: {
                    timestampArg = (Long) value;
                    break;
                }
            }
        }
    }

    /**
     * A timestamp-only event.
     */
    public static class BatteryRechargeReport extends ProtocolObj.ProtocolNotification {
        /**
         * 0xd9 is -39 as a byte.
         */
        public static final byte Code = (byte)0xd9;

        // arguments
        public Long timestampArg;

        public BatteryRechargeReport() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public BatteryRechargeReport(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public BatteryRechargeReport(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        /**
         * Zeroes the timestamp, then copies a first arg if there is one.
         */
        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            timestampArg = 0L;

            if (args != null && args.length > 0) {
                for(mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            timestampArg = (Long)args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        /**
         * Null past position 0.
         */
        @Override
        protected Object getArgs() {
            switch(mArgIndex) {
                case 0: {
                    return timestampArg;
                }
            }
            return null;
        }

        /**
         * Other positions are ignored.
         */
        @Override
        public void update(Object value) {
            switch(mArgIndex) {
                case 0: {
                    timestampArg = (Long) value;
                    break;
                }
            }
        }
    }

    /**
     * The timestamp plus a Short average current.
     */
    public static class BatteryCurrent extends ProtocolObj.ProtocolNotification {
        /**
         * 0xeb is -21 as a byte.
         */
        public static final byte Code = (byte)0xeb;

        // arguments
        public Long timestampArg;
        /**
         * Position 1, a Short from -32,768 to 32,767, so a negative average can be held.
         */
        public Short current_avgArg;

        public BatteryCurrent() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public BatteryCurrent(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public BatteryCurrent(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        /**
         * Both fields start at zero.
         */
        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            timestampArg = 0L;
            current_avgArg = (short) 0;

            if (args != null && args.length > 0) {
                for(mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            timestampArg = (Long)args[mArgIndex];
                            break;
                        }
                        case 1: {
                            // Needs a Short, for example (short) -1200.
                            current_avgArg = (Short)args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        /**
         * Two positions, then null.
         */
        @Override
        protected Object getArgs() {
            switch(mArgIndex) {
                case 0: {
                    return timestampArg;
                }
                case 1: {
                    return current_avgArg;
                }
            }
            return null;
        }

        /**
         * Uses the same order as getArgs.
         */
        @Override
        public void update(Object value) {
            switch(mArgIndex) {
                case 0: {
                    timestampArg = (Long) value;
                    break;
                }
                case 1: {
                    current_avgArg = (Short) value;
                    break;
                }
            }
        }
    }

    /**
     * A timestamp-only event.
     */
    public static class Chasm extends ProtocolObj.ProtocolNotification {
        /**
         * 0xec is -20 as a byte.
         */
        public static final byte Code = (byte)0xec;

        // arguments
        public Long timestampArg;

        public Chasm() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public Chasm(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public Chasm(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        /**
         * timestampArg starts at 0L.
         */
        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            timestampArg = 0L;

            if (args != null && args.length > 0) {
                for(mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            timestampArg = (Long)args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        /**
         * Position 0 only.
         */
        @Override
        protected Object getArgs() {
            switch(mArgIndex) {
                case 0: {
                    return timestampArg;
                }
            }
            return null;
        }

        /**
         * Stores a Long at position 0.
         */
        @Override
        public void update(Object value) {
            switch(mArgIndex) {
                case 0: {
                    timestampArg = (Long) value;
                    break;
                }
            }
        }
    }

    /**
     * The timestamp plus a finish code byte.
     */
    public static class WorkFinished extends ProtocolObj.ProtocolNotification {
        /**
         * 0xed is -19 as a byte.
         */
        public static final byte Code = (byte)0xed;

        // arguments
        public Long timestampArg;
        /**
         * Position 1, starting at 0.
         */
        public Byte finishCodeArg;

        public WorkFinished() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public WorkFinished(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public WorkFinished(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        /**
         * Both fields are zeroed first.
         */
        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            timestampArg = 0L;
            finishCodeArg = (byte) 0;

            if (args != null && args.length > 0) {
                for(mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            timestampArg = (Long)args[mArgIndex];
                            break;
                        }
                        case 1: {
                            // Needs a (byte) value.
                            finishCodeArg = (Byte)args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        /**
         * Position 0 is the timestamp and position 1 the finish code.
         */
        @Override
        protected Object getArgs() {
            switch(mArgIndex) {
                case 0: {
                    return timestampArg;
                }
                case 1: {
                    return finishCodeArg;
                }
            }
            return null;
        }

        /**
         * Uses the same two positions as getArgs.
         */
        @Override
        public void update(Object value) {
            switch(mArgIndex) {
                case 0: {
                    timestampArg = (Long) value;
                    break;
                }
                case 1: {
                    finishCodeArg = (Byte) value;
                    break;
                }
            }
        }
    }

    /**
     * A timestamp-only event.
     */
    public static class RtcStopped extends ProtocolObj.ProtocolNotification {
        /**
         * 0xfc is -4 as a byte.
         */
        public static final byte Code = (byte)0xfc;

        // arguments
        public Long timestampArg;

        public RtcStopped() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public RtcStopped(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public RtcStopped(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        /**
         * The default is 0L.
         */
        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            timestampArg = 0L;

            if (args != null && args.length > 0) {
                for(mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            timestampArg = (Long)args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        /**
         * Null past position 0.
         */
        @Override
        protected Object getArgs() {
            switch(mArgIndex) {
                case 0: {
                    return timestampArg;
                }
            }
            return null;
        }

        /**
         * Writes position 0 only.
         */
        @Override
        public void update(Object value) {
            switch(mArgIndex) {
                case 0: {
                    timestampArg = (Long) value;
                    break;
                }
            }
        }
    }

    /**
     * A timestamp-only event.
     */
    public static class RtcRestarted extends ProtocolObj.ProtocolNotification {
        /**
         * 0xfd is -3 as a byte.
         */
        public static final byte Code = (byte)0xfd;

        // arguments
        public Long timestampArg;

        public RtcRestarted() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public RtcRestarted(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public RtcRestarted(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        /**
         * Only the first arg is copied.
         */
        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            timestampArg = 0L;

            if (args != null && args.length > 0) {
                for(mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            timestampArg = (Long)args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        /**
         * Position 0 only.
         */
        @Override
        protected Object getArgs() {
            switch(mArgIndex) {
                case 0: {
                    return timestampArg;
                }
            }
            return null;
        }

        /**
         * A Long at position 0.
         */
        @Override
        public void update(Object value) {
            switch(mArgIndex) {
                case 0: {
                    timestampArg = (Long) value;
                    break;
                }
            }
        }
    }

    /**
     * A timestamp-only event.
     */
    public static class PowerOn extends ProtocolObj.ProtocolNotification {
        /**
         * 0xfe is -2 as a byte, the highest code in this class when read unsigned as 254.
         */
        public static final byte Code = (byte)0xfe;

        // arguments
        public Long timestampArg;

        public PowerOn() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public PowerOn(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public PowerOn(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        /**
         * Zeroes the timestamp, then copies a first arg if there is one.
         */
        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            timestampArg = 0L;

            if (args != null && args.length > 0) {
                for(mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            timestampArg = (Long)args[mArgIndex];
                            break;
                        }
                    }
                }

                // need to reset current argument index setup.
                resetArgIndex();
            }
        }

        /**
         * Null past position 0.
         */
        @Override
        protected Object getArgs() {
            switch(mArgIndex) {
                case 0: {
                    return timestampArg;
                }
            }
            return null;
        }

        /**
         * Other positions are ignored.
         */
        @Override
        public void update(Object value) {
            switch(mArgIndex) {
                case 0: {
                    timestampArg = (Long) value;
                    break;
                }
            }
        }
    }
}
