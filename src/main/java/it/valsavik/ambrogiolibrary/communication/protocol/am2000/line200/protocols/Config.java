/*
 * Declares two configuration commands, Update and Restore, as ProtocolObj commands whose fields
 * are reached through the shared mArgIndex. Update takes one byte, the layout version to convert
 * to, which init copies from the constructor's args. Restore takes nothing. Each answers with a
 * single result byte at reply index 0, which update writes.
 */
package it.valsavik.ambrogiolibrary.communication.protocol.am2000.line200.protocols;

import it.valsavik.ambrogiolibrary.communication.protocol.ProtocolObj;

/**
 * Commands of the configuration updater (program 98) that moves an AM2000 robot's configuration
 * from one layout version to another (service 0x80).
 */
public class Config {

    // Update ----------------------------------------------------------------
    /**
     * Converts the configuration to the desired layout version; result is 1 when done.
     */
    public static class Update extends ProtocolObj.ProtocolCommand {
        /**
         * 0x38 is also Remote.OptionPinInsert's code, so the byte alone does not identify this
         * command.
         */
        public static final byte Code = (byte) 0x38;

        // arguments
        public Byte desired_versionArg;

        // replies
        public Byte resultRep;

        public Update() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public Update(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        /**
         * Arguments are positional: args[0] becomes desired_versionArg and must be a Byte, so a
         * plain int literal such as 3 autoboxes to Integer and makes init throw
         * ClassCastException; pass (byte) 3.
         */
        public Update(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            // Defaults come first, so with no args getArgs returns version 0, and resultRep stays
            // 0, which is not the done value 1, until update stores a reply.
            desired_versionArg = (byte) 0;
            resultRep = (byte) 0;

            // copy the passed arguments in order
            if (args != null && args.length > 0) {
                // The loop uses the shared mArgIndex as its counter and leaves it at args.length,
                // 1 for a single argument, which no case of getArgs matches. Any element past
                // index 0 matches no case and is dropped.
                for (mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            // A null element passes the cast and leaves the argument null, with no
                            // error here.
                            desired_versionArg = (Byte) args[mArgIndex];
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
            // Index 0 is the only argument, and every other index gives null.
            switch (mArgIndex) {
                case 0: {
                    return desired_versionArg;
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

        @Override
        public void update(Object value) {
            // Only slot 0 exists, so a value that arrives while mArgIndex points anywhere else is
            // thrown away.
            switch (mArgIndex) {
                case 0: {
                    resultRep = (Byte) value;
                    break;
                }
            }
        }
    }

    // Restore ---------------------------------------------------------------
    /**
     * Takes back the configuration written to the board before; result is 1 when done.
     */
    public static class Restore extends ProtocolObj.ProtocolCommand {
        /**
         * 0x39 is also Remote.EraseErrors' code.
         */
        public static final byte Code = (byte) 0x39;

        // replies
        public Byte resultRep;

        public Restore() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public Restore(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        /**
         * Restore has no arguments, so any args given here are never read by init.
         */
        public Restore(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            // 0 is not the done value 1, so an unanswered Restore never reads as success.
            resultRep = (byte) 0;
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
                    // The single reply sits at index 0, and other indexes give null.
                    return resultRep;
                }
            }
            return null;
        }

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
