/*
 * Two bridge commands built on ProtocolObj.ProtocolCommand, each holding a Code byte, public
 * argument fields and one reply field. The constructors hand the Code and optional arguments, or
 * raw bytes, to the base class. init sets defaults and copies positional arguments. getArgs,
 * getReps and update each choose a field by mArgIndex, so a field's case number sets its order
 * among the arguments or replies. Both commands reply with a single ok byte.
 */
package it.valsavik.ambrogiolibrary.communication.protocol.am4000.common.protocols;

import it.valsavik.ambrogiolibrary.communication.protocol.ProtocolObj;

import java.nio.ByteBuffer;

/**
 * Bridge commands of the main board (service 0x81): route the link to a board on the CAN bus.
 */
public class Bridge {

    // Setmode ---------------------------------------------------------------
    /**
     * Sets the bridge mode; ok is 0xFF when it is set.
     */
    public static class Setmode extends ProtocolObj.ProtocolCommand {
        public static final byte Code = (byte) 0x28;

        // arguments
        public Short modeArg;

        // replies
        public Byte okRep;

        public Setmode() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public Setmode(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        /**
         * Arguments are positional: args[0] is the mode.
         */
        public Setmode(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            // These defaults remain when args is null or empty, so a Setmode built with no
            // arguments holds mode 0 and ok 0.
            modeArg = (short) 0;
            okRep = (byte) 0;

            // copy the passed arguments in order
            if (args != null && args.length > 0) {
                // mArgIndex doubles as the loop counter, so it ends at args.length. Entries past
                // index 0 match no case and are ignored.
                for (mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            // This is a cast, not a conversion: args[0] must be a Short or null,
                            // and an Integer such as 1 throws ClassCastException.
                            modeArg = (Short) args[mArgIndex];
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
                    return modeArg;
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
            switch (mArgIndex) {
                case 0: {
                    // The value must be a boxed Byte; a reply of 0xFF reads as -1 in this signed
                    // field.
                    okRep = (Byte) value;
                    break;
                }
            }
        }
    }

    // Select ----------------------------------------------------------------
    /**
     * Selects the board with the given CAN id (one byte); ok is 0xFF when it answers.
     */
    public static class Select extends ProtocolObj.ProtocolCommand {
        public static final byte Code = (byte) 0x29;

        // arguments
        public ByteBuffer can_idArg;

        // replies
        public Byte okRep;

        public Select() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public Select(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public Select(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            // ByteBuffer.allocate fills with zeros, so without arguments the CAN id held is 0.
            can_idArg = ByteBuffer.allocate(1);
            okRep = (byte) 0;

            // copy the passed arguments in order
            if (args != null && args.length > 0) {
                for (mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            // The caller's buffer object is stored, not copied, so later writes to
                            // it by the caller show in can_idArg. Any type other than ByteBuffer
                            // fails the cast.
                            can_idArg = (ByteBuffer) args[mArgIndex];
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
                    return can_idArg;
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
            switch (mArgIndex) {
                case 0: {
                    // This is the same Byte cast as Setmode.update: an Integer or Short reply
                    // throws ClassCastException.
                    okRep = (Byte) value;
                    break;
                }
            }
        }
    }
}
