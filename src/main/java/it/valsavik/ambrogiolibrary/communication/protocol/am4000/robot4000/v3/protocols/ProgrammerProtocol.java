/*
 * Three programmer commands, each sent with a fixed Code and each reading back a one-byte result
 * reply. Each class keeps public fields for its request values and replies, and switches on the
 * inherited mArgIndex. getArgs yields request values by position, getReps yields replies by
 * position, and update stores a reply value at the current position. Request and reply positions
 * are numbered separately, so in UpdatePdb position 0 means configVersionArg to getArgs but
 * resultRep to getReps and update. init sets every field to zero; only UpdatePdb then copies a
 * passed value.
 */
package it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.protocols;

import it.valsavik.ambrogiolibrary.communication.protocol.ProtocolObj;

/**
 * Commands the firmware programmers send to the main board (service 0x80).
 */
public class ProgrammerProtocol {

    // ResetSlave ------------------------------------------------------------
    /**
     * Resets the boards on the CAN bus; result is 0xFF when done.
     */
    public static class ResetSlave extends ProtocolObj.ProtocolCommand {
        /**
         * 0x78 is 120 as a Java byte, inside the positive range, so the code needs no sign
         * handling.
         */
        public static final byte Code = (byte) 0x78;

        // replies
        public Byte resultRep;

        /**
         * Called with no arguments, Java picks this constructor over the varargs one, so the
         * parent gets only Code.
         */
        public ResetSlave() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        /**
         * rawData is passed up without Code; on this path the class's code is not handed on.
         */
        public ResetSlave(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public ResetSlave(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            // The start value 0 differs from the done value 0xFF, so a fresh object does not read
            // as a finished reset.
            resultRep = (byte) 0;
        }

        /**
         * Nothing is sent besides the code: getArgs is null at every position.
         */
        @Override
        protected Object getArgs() {
            // no arguments
            return null;
        }

        @Override
        protected Object getReps() {
            // Position 0 is the only reply; any other position falls through to null.
            switch (mArgIndex) {
                case 0: {
                    return resultRep;
                }
            }
            return null;
        }

        @Override
        public void update(Object value) {
            switch (mArgIndex) {
                case 0: {
                    // The done value 0xFF is stored as the Byte -1. So resultRep == 0xFF compares
                    // -1 with 255 and is false; test resultRep == (byte) 0xFF or (resultRep &
                    // 0xFF) == 0xFF instead.
                    resultRep = (Byte) value;
                    break;
                }
            }
        }
    }

    // ClearEEPRom -----------------------------------------------------------
    /**
     * Clears the parameter database; result is 1 when done.
     */
    public static class ClearEEPRom extends ProtocolObj.ProtocolCommand {
        /**
         * 0x79 is 121 as a byte, one above ResetSlave's code.
         */
        public static final byte Code = (byte) 0x79;

        // replies
        public Byte resultRep;

        public ClearEEPRom() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public ClearEEPRom(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public ClearEEPRom(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            // The field starts at 0, not at the done value 1, so the object reads as not done
            // until update stores a 1.
            resultRep = (byte) 0;
        }

        /**
         * Like ResetSlave, this command sends no values, so getArgs is null at every position.
         */
        @Override
        protected Object getArgs() {
            // no arguments
            return null;
        }

        @Override
        protected Object getReps() {
            // Only position 0 has a reply; any other position gives null.
            switch (mArgIndex) {
                case 0: {
                    return resultRep;
                }
            }
            return null;
        }

        @Override
        public void update(Object value) {
            // A value at any position other than 0 is ignored, and a non-Byte value at 0 throws
            // ClassCastException.
            switch (mArgIndex) {
                case 0: {
                    resultRep = (Byte) value;
                    break;
                }
            }
        }
    }

    // UpdatePdb -------------------------------------------------------------
    /**
     * Converts the parameter database to the given version; result is 1 when done.
     */
    public static class UpdatePdb extends ProtocolObj.ProtocolCommand {
        /**
         * 0x7a is 122 as a byte.
         */
        public static final byte Code = (byte) 0x7a;

        // arguments
        public Short configVersionArg;

        // replies
        public Byte resultRep;

        public UpdatePdb() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public UpdatePdb(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public UpdatePdb(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            // With null or empty args the version stays 0 and the copy below is skipped.
            configVersionArg = (short) 0;
            resultRep = (byte) 0;

            // copy the passed arguments in order
            if (args != null && args.length > 0) {
                // The loop counts with the shared mArgIndex, which it leaves at args.length. A
                // second or later arg matches no case and is dropped.
                for (mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            // The cast needs a Short. new UpdatePdb((short) 3) works, while new
                            // UpdatePdb(3) boxes 3 as Integer and throws ClassCastException.
                            configVersionArg = (Short) args[mArgIndex];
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
            // Position 0 yields the version to send; later positions give null.
            switch (mArgIndex) {
                case 0: {
                    return configVersionArg;
                }
            }
            return null;
        }

        @Override
        protected Object getReps() {
            // Reply position 0 is the result byte, separate from request position 0 in getArgs.
            switch (mArgIndex) {
                case 0: {
                    return resultRep;
                }
            }
            return null;
        }

        @Override
        public void update(Object value) {
            // update writes only the reply, so a reply never overwrites configVersionArg.
            switch (mArgIndex) {
                case 0: {
                    resultRep = (Byte) value;
                    break;
                }
            }
        }
    }
}
