/*
 * Groups two protocol commands that share an inherited slot scheme: mArgIndex selects which field
 * getArgs, getReps and update touch. Transceive sends one ByteBuffer and replies with a status
 * Byte followed by a ByteBuffer. Reset sends nothing and replies with a status Byte.
 * Transceive.init first allocates default values, then copies any supplied first value into
 * bytesArg.
 */
package it.valsavik.ambrogiolibrary.communication.protocol.toolbox;

import it.valsavik.ambrogiolibrary.communication.protocol.ProtocolObj;

import java.nio.ByteBuffer;

public class Serialslave {

    /**
     * Capacity of the default argument and reply buffers made in Transceive.init. A buffer
     * supplied through the constructor replaces bytesArg and is not bound by this size.
     */
    public static final int SERIALSLAVE_MAX_BLOCK_SIZE = 128;

    public static class Transceive extends ProtocolObj.ProtocolCommand {
        public static final byte Code = (byte) 0x32;

        public ByteBuffer bytesArg;

        public Byte okRep;

        public ByteBuffer bytesRep;

        public Transceive() throws InstantiationException,
                IllegalAccessException {
            super(Code);
        }

        public Transceive(Object... replies)
                throws InstantiationException,
                IllegalAccessException {
            super(Code, replies);
        }

        public Transceive(byte[] lparam)
                throws InstantiationException,
                IllegalAccessException {
            super(lparam);
        }

        /**
         * Fields are allocated before the replies are read, so with null or empty replies every
         * field is still non-null.
         */
        @Override public void init(Object... replies)
                throws InstantiationException, IllegalAccessException {
            bytesArg = ByteBuffer.allocate(SERIALSLAVE_MAX_BLOCK_SIZE);
            okRep = new Byte((byte) 0);
            bytesRep = ByteBuffer.allocate(SERIALSLAVE_MAX_BLOCK_SIZE);
            if (replies != null && replies.length > 0) {
                // mArgIndex doubles as the loop counter. Only index 0 is stored, and it is cast to
                // ByteBuffer, which throws ClassCastException for other types. Extra entries are
                // skipped.
                for (mArgIndex = 0; mArgIndex < replies.length;
                     mArgIndex++) {
                    switch (mArgIndex) {
                        case 0:
                            bytesArg = (ByteBuffer) replies[mArgIndex];
                            break;
                        default:
                            break;
                    }
                }
                // The loop leaves mArgIndex at replies.length, past every slot the switches
                // handle, hence the reset. When replies is null or empty the loop does not run, so
                // mArgIndex is left as it was.
                resetArgIndex();
            }
        }

        /**
         * Transceive has exactly one argument slot: index 0 is the outgoing buffer.
         */
        @Override protected Object getArgs() {
            switch (mArgIndex) {
                case 0:
                    return bytesArg;
                default:
                    break;
            }
            return null;
        }

        /**
         * The reply order is status byte at index 0, then the data buffer at index 1. update uses
         * the same mapping, so the two switches must change together.
         */
        @Override protected Object getReps() {
            switch (mArgIndex) {
                case 0:
                    return okRep;
                case 1:
                    return bytesRep;
                default:
                    break;
            }
            return null;
        }

        /**
         * Stores the incoming value in the slot mArgIndex points at. For example, at index 1 a
         * ByteBuffer replaces bytesRep outright instead of being copied into the preallocated one.
         */
        @Override public void update(Object args) {
            switch (mArgIndex) {
                case 0:
                    okRep = (Byte) args;
                    break;
                case 1:
                    bytesRep = (ByteBuffer) args;
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Takes no arguments and expects one status Byte reply at index 0.
     */
    public static class Reset extends ProtocolObj.ProtocolCommand {
        public static final byte Code = (byte) 0x33;

        public Byte okRep;

        public Reset() throws InstantiationException,
                IllegalAccessException {
            super(Code);
        }

        public Reset(Object... replies)
                throws InstantiationException,
                IllegalAccessException {
            super(Code, replies);
        }

        public Reset(byte[] lparam)
                throws InstantiationException,
                IllegalAccessException {
            super(lparam);
        }

        /**
         * The replies are ignored. Only the status byte is set to zero.
         */
        @Override public void init(Object... replies)
                throws InstantiationException, IllegalAccessException {
            okRep = new Byte((byte) 0);
        }

        @Override protected Object getArgs() {
            switch (mArgIndex) {
                default:
                    break;
            }
            return null;
        }

        @Override protected Object getReps() {
            switch (mArgIndex) {
                case 0:
                    return okRep;
                default:
                    break;
            }
            return null;
        }

        @Override public void update(Object args) {
            switch (mArgIndex) {
                case 0:
                    okRep = (Byte) args;
                    break;
                default:
                    break;
            }
        }

    }

}
