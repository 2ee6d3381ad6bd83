package it.valsavik.ambrogiolibrary.communication.protocol.am4000.common.protocols;

import it.valsavik.ambrogiolibrary.communication.protocol.ProtocolObj;

/**
 * Boot service commands of the AM4000 boards (service 0x80): the firmware version, leaving the boot
 * loader for the application, resetting the board.
 */
public class Boot {

    // Version ---------------------------------------------------------------
    /**
     * The firmware version: program id in bits 24-31, revision in the low 16 bits.
     */
    public static class Version extends ProtocolObj.ProtocolCommand {
        public static final byte Code = (byte) 0x21;

        // replies
        public Integer idRep;

        public Version() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public Version(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public Version(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            idRep = 0;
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
                    return idRep;
                }
            }
            return null;
        }

        @Override
        public void update(Object value) {
            switch (mArgIndex) {
                case 0: {
                    idRep = (Integer) value;
                    break;
                }
            }
        }
    }

    // Run -------------------------------------------------------------------
    /**
     * Starts the application; ok is 0xFF when it starts.
     */
    public static class Run extends ProtocolObj.ProtocolCommand {
        public static final byte Code = (byte) 0x22;

        // replies
        public Byte okRep;

        public Run() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public Run(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public Run(Object... args) throws InstantiationException, IllegalAccessException {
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

    // Reset -----------------------------------------------------------------
    /**
     * Resets the board; ok is 0xFF when the reset is accepted.
     */
    public static class Reset extends ProtocolObj.ProtocolCommand {
        public static final byte Code = (byte) 0x23;

        // replies
        public Byte okRep;

        public Reset() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public Reset(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public Reset(Object... args) throws InstantiationException, IllegalAccessException {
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
