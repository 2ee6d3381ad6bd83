package it.valsavik.ambrogiolibrary.communication.protocol.am2000.common.protocols;

import it.valsavik.ambrogiolibrary.communication.protocol.ProtocolObj;

/**
 * Polling of the AM2000-family boards (service 0x80): the boot loader's Poll, which every family
 * answers, with the code of the AM4000 Poll.
 */
public class Protocol {

    // Poll ------------------------------------------------------------------
    /**
     * Asks whether the board is ready; ok is 0xFF when it is.
     */
    public static class Poll extends ProtocolObj.ProtocolCommand {
        public static final byte Code = (byte) 0x20;

        // replies
        public Byte okRep;

        public Poll() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public Poll(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public Poll(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            okRep = (byte) 0;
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
                    return okRep;
                }
            }
            return null;
        }

        @Override
        public void update(Object value) {
            switch (mArgIndex) {
                case 0: {
                    okRep = (Byte) value;
                    break;
                }
            }
        }
    }
}
