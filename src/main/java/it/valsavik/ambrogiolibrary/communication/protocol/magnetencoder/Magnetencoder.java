/*
 * Holds one command class, QueryUid, which sends its Code with no arguments and keeps its reply as
 * a fixed-size array of bytes. Like the commands on the same base class elsewhere, it uses the
 * inherited cursor mArgIndex to choose which reply getReps returns and which one update fills.
 */
package it.valsavik.ambrogiolibrary.communication.protocol.magnetencoder;

import it.valsavik.ambrogiolibrary.communication.protocol.ProtocolObj;

/**
 * Commands of the dual magnetic encoder module of the AM2000 robots (service 0x80).
 */
public class Magnetencoder {

    // QueryUid --------------------------------------------------------------
    /**
     * The module's unique id (6 bytes).
     */
    public static class QueryUid extends ProtocolObj.ProtocolCommand {
        public static final byte Code = (byte) 0x37;

        // replies
        public ProtocolObj.ProtocolArray<Byte> uidRep;

        public QueryUid() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public QueryUid(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public QueryUid(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            // Each time init runs, a fresh six-element Byte array replaces any earlier reply;
            // passed args are ignored.
            uidRep = new ProtocolObj.ProtocolArray<Byte>(6, Byte.class);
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
                    return uidRep;
                }
            }
            return null;
        }

        @Override
        public void update(Object value) {
            switch (mArgIndex) {
                case 0: {
                    // Assigns the reference itself rather than filling the existing array; because
                    // of generic erasure, the cast checks only that value is a ProtocolArray, not
                    // that its elements are Bytes.
                    uidRep = (ProtocolObj.ProtocolArray<Byte>) value;
                    break;
                }
            }
        }
    }
}
