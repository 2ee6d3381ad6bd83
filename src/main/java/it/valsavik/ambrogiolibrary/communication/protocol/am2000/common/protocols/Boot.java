package it.valsavik.ambrogiolibrary.communication.protocol.am2000.common.protocols;

import it.valsavik.ambrogiolibrary.communication.protocol.ProtocolObj;

/**
 * Boot service commands of the AM2000-family boards (service 0x80): the firmware version and
 * leaving the boot loader for the application. They are the boot loader's commands that every
 * family answers, so they have the codes of the AM4000 Boot commands of the same name.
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
     * Starts the application; result is 1 when it starts.
     */
    public static class Run extends ProtocolObj.ProtocolCommand {
        public static final byte Code = (byte) 0x22;

        // replies
        public Byte resultRep;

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
