/*
 * Defines the syslog exchange as nested message classes: one command that is built from positional
 * arguments and gets a one-byte reply written back into it, and three notifications whose fields
 * are filled from the robot's stream. Each class keeps its values in public fields. Each maps
 * those fields to wire positions through the inherited cursor mArgIndex: getArgs and getReps
 * return the field at the cursor, and update stores a received value there. init first zeroes
 * every field, then copies the given arguments by position, then resets the cursor.
 */
package it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.protocols;

import it.valsavik.ambrogiolibrary.communication.protocol.ProtocolObj;

/*
 * Syslog server: the command that asks the robot for its logged events, and the notifications
 * that frame the stream it sends back on service 112 (0x70). The robot keeps one log file a day;
 * for each file of the range it sends StartOfFile, then the events (Syslog.*), and ends the stream
 * with EndOfStream.
 */
public class SyslogServer {

    // Read ---------------------------------------------------------------
    /**
     * Asks for the events of the days startDay..endDay (days since 1 January 2000), skipping the
     * first offset records; mode picks what is streamed (0 all, 3 tags, 4 report). The reply only
     * acknowledges the request: 0xFF accepted.
     */
    public static class Read extends ProtocolObj.ProtocolCommand {
        public static final byte Code = (byte)0x52;

        // arguments
        public Integer offsetArg;
        /**
         * Days travel as Short, so each value passed to the constructor must already be a Short. A
         * plain literal such as 120 boxes to Integer and the cast in init throws
         * ClassCastException, so pass (short)120.
         */
        public Short start_dayArg;
        public Short end_dayArg;
        /**
         * Mode travels as a Byte. A literal 3 would box to Integer and fail the cast in init, so
         * pass (byte)3.
         */
        public Byte modeArg;

        // replies
        public Byte okRep;

        public Read() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public Read(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public Read(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            // Defaults are set first, so a shorter argument list keeps zeros for the rest. For
            // example, Read(10) asks from offset 10 with start day 0, end day 0 and mode 0.
            offsetArg = 0;
            start_dayArg = (short)0;
            end_dayArg = (short)0;
            modeArg = (byte)0;
            okRep = (byte)0;

            if (args != null && args.length > 0) {
                // The position in args picks the field, and arguments past the fourth fall through
                // the switch and are ignored. The loop counts with mArgIndex itself, which leaves
                // the cursor at args.length, so it is reset afterwards.
                for(mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            offsetArg = (Integer)args[mArgIndex];
                            break;
                        }
                        case 1: {
                            start_dayArg = (Short)args[mArgIndex];
                            break;
                        }
                        case 2: {
                            end_dayArg = (Short)args[mArgIndex];
                            break;
                        }
                        case 3: {
                            modeArg = (Byte)args[mArgIndex];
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
            // Arguments come out in wire order: offset, start day, end day, mode. Any position
            // past the fourth yields null.
            switch(mArgIndex) {
                case 0: {
                    return offsetArg;
                }
                case 1: {
                    return start_dayArg;
                }
                case 2: {
                    return end_dayArg;
                }
                case 3: {
                    return modeArg;
                }
            }
            return null;
        }

        @Override
        protected Object getReps() {
            // The reply has one field, at position 0, and every other position yields null.
            switch(mArgIndex) {
                case 0: {
                    return okRep;
                }
            }
            return null;
        }

        @Override
        public void update(Object value) {
            // Only position 0 is stored, and a value arriving at any other position is dropped.
            // The value must be a Byte or the cast throws.
            switch(mArgIndex) {
                case 0: {
                    okRep = (Byte)value;
                    break;
                }
            }
        }
    }

    /**
     * A log file begins: its day (days since 1 January 2000) and its index within that day.
     */
    public static class StartOfFile extends ProtocolObj.ProtocolNotification {
        public static final byte Code = (byte)0x06;

        // arguments
        public Short file_dateArg;
        public Short file_indexArg;

        public StartOfFile() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public StartOfFile(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public StartOfFile(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            // Both fields start at 0, so a notification built without arguments reports day 0 and
            // index 0.
            file_dateArg = (short)0;
            file_indexArg = (short)0;

            if (args != null && args.length > 0) {
                for(mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            file_dateArg = (Short)args[mArgIndex];
                            break;
                        }
                        case 1: {
                            file_indexArg = (Short)args[mArgIndex];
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
            // The fields are exposed in the order day, then index, which is the same order update
            // fills them.
            switch(mArgIndex) {
                case 0: {
                    return file_dateArg;
                }
                case 1: {
                    return file_indexArg;
                }
            }
            return null;
        }

        @Override
        public void update(Object value) {
            // The incoming value lands in the field chosen by the cursor: position 0 is the day
            // and position 1 is the index. Both values must be Short.
            switch(mArgIndex) {
                case 0: {
                    file_dateArg = (Short) value;
                    break;
                }
                case 1: {
                    file_indexArg = (Short) value;
                    break;
                }
            }
        }
    }

    /**
     * The stream is over: the number of records sent.
     */
    public static class EndOfStream extends ProtocolObj.ProtocolNotification {
        public static final byte Code = (byte)0x07;

        // arguments
        public Integer records_countArg;

        public EndOfStream() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public EndOfStream(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public EndOfStream(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            // The count starts at 0. It is an Integer, so a value passed or received must be boxed
            // as Integer, not Short or Long.
            records_countArg = 0;

            if (args != null && args.length > 0) {
                for(mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            records_countArg = (Integer)args[mArgIndex];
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
            switch(mArgIndex) {
                case 0: {
                    return records_countArg;
                }
            }
            return null;
        }

        @Override
        public void update(Object value) {
            // The record count is the only field, at position 0, and values at other positions are
            // dropped.
            switch(mArgIndex) {
                case 0: {
                    records_countArg = (Integer) value;
                    break;
                }
            }
        }
    }

    /**
     * The robot could not read its log files.
     */
    public static class FilesystemError extends ProtocolObj.ProtocolNotification {
        public static final byte Code = (byte)0x08;

        public FilesystemError() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public FilesystemError(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public FilesystemError(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        /**
         * init reads none of the given arguments, so FilesystemError(x) leaves the object with the
         * same fields as FilesystemError().
         */
        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            // FilesystemError carries no arguments.
        }

        @Override
        protected Object getArgs() {
            // With no fields, every cursor position yields null.
            return null;
        }

        /**
         * There is no field to fill, so a value received for this notification is discarded.
         */
        @Override
        public void update(Object value) {
        }
    }
}
