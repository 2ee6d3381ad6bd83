/*
 * Defines a protocol command that sends no arguments and expects one reply: an array of six Byte
 * elements. The inherited mArgIndex selects the slot. Index 0 is the only reply slot, read by
 * getReps and replaced by update, and getArgs gives null for every index.
 */
package it.valsavik.ambrogiolibrary.communication.protocol.toolbox;

import it.valsavik.ambrogiolibrary.communication.protocol.ProtocolObj;

public class Uid {
    public static class Query extends ProtocolObj.ProtocolCommand {
        public static final byte Code = (byte) 0x2f;

        public ProtocolObj.ProtocolArray<Byte> uidRep;

        public Query() throws InstantiationException,
                IllegalAccessException {
            super(Code);
        }

        public Query(Object... replies)
                throws InstantiationException,
                IllegalAccessException {
            super(Code, replies);
        }

        public Query(byte[] lparam)
                throws InstantiationException,
                IllegalAccessException {
            super(lparam);
        }

        @Override public void init(Object... replies)
                throws InstantiationException, IllegalAccessException {
            // Six elements of Byte. The element class is passed along with the count because
            // generic type information is not kept at run time.
            uidRep = new ProtocolObj.ProtocolArray<Byte>(6,
                    Byte.class);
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
                    return uidRep;
                default:
                    break;
            }
            return null;
        }

        /**
         * The cast checks only ProtocolArray. The Byte type parameter is unchecked, so a wrong
         * element type surfaces only when elements are read.
         */
        @Override public void update(Object args) {
            switch (mArgIndex) {
                case 0:
                    uidRep = (ProtocolObj.ProtocolArray<Byte>) args;
                    break;
                default:
                    break;
            }
        }

    }

}
