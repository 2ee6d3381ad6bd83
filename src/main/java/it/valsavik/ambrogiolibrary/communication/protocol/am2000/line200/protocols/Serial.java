package it.valsavik.ambrogiolibrary.communication.protocol.am2000.line200.protocols;

import it.valsavik.ambrogiolibrary.communication.protocol.ProtocolObj;

/**
 * The serial number of an AM2000 board, read through the serial kernel the programmer loads
 * (service 0x80).
 */
public class Serial {

    // Query -----------------------------------------------------------------
    /**
     * The board serial number (8 bytes); version: the layout version the kernel is asked for.
     */
    public static class Query extends ProtocolObj.ProtocolCommand {
        public static final byte Code = (byte) 0x34;

        // arguments
        public Byte versionArg;

        // replies
        public ProtocolObj.ProtocolArray<Byte> serialRep;

        public Query() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public Query(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public Query(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            versionArg = (byte) 0;
            serialRep = new ProtocolObj.ProtocolArray<Byte>(8, Byte.class);

            // copy the passed arguments in order
            if (args != null && args.length > 0) {
                for (mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            versionArg = (Byte) args[mArgIndex];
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
                    return versionArg;
                }
            }
            return null;
        }

        @Override
        protected Object getReps() {
            switch (mArgIndex) {
                case 0: {
                    return serialRep;
                }
            }
            return null;
        }

        @Override
        public void update(Object value) {
            switch (mArgIndex) {
                case 0: {
                    serialRep = (ProtocolObj.ProtocolArray<Byte>) value;
                    break;
                }
            }
        }
    }
}
