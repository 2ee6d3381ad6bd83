package it.valsavik.ambrogiolibrary.communication.protocol.am4000.common.protocols;

import it.valsavik.ambrogiolibrary.communication.protocol.ProtocolObj;

import java.nio.ByteBuffer;

/**
 * Boot service commands of the AM4000 boards (service 0x80; 0x82 for the board the bridge
 * selected): the firmware version, leaving the boot loader for the application, resetting the
 * board, and programming: the boot loader takes a kernel into RAM (Load) and starts it (Exec); a
 * running kernel erases flash blocks (Erase), writes flash (Write) and gives the CRC of a flash
 * range (Checksum). Addresses are 32-bit; data goes with its length, at most MAX_DATA bytes a
 * command.
 */
public class Boot {

    /** The most data bytes one Load or Write carries. */
    public static final int MAX_DATA = 4096;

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

    // Load ------------------------------------------------------------------
    /**
     * Writes length bytes of data into the board's RAM at address (a kernel being loaded); ok is
     * 0xFF when they are taken.
     */
    public static class Load extends ProtocolObj.ProtocolCommand {
        public static final byte Code = (byte) 0x24;

        // arguments
        public Integer addressArg;
        public Short lengthArg;
        public ByteBuffer dataArg;

        // replies
        public Byte okRep;

        public Load() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public Load(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public Load(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            addressArg = 0;
            lengthArg = (short) 0;
            dataArg = ByteBuffer.allocate(MAX_DATA);
            okRep = (byte) 0;

            // copy the passed arguments in order
            if (args != null && args.length > 0) {
                for (mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            addressArg = (Integer) args[mArgIndex];
                            break;
                        }
                        case 1: {
                            lengthArg = (Short) args[mArgIndex];
                            break;
                        }
                        case 2: {
                            dataArg = (ByteBuffer) args[mArgIndex];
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
                    return addressArg;
                }
                case 1: {
                    return lengthArg;
                }
                case 2: {
                    return dataArg;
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
                    okRep = (Byte) value;
                    break;
                }
            }
        }
    }

    // Exec ------------------------------------------------------------------
    /**
     * Starts the code loaded in RAM at address; ok is 0xFF when it runs. From then on the kernel
     * answers, until the next Reset.
     */
    public static class Exec extends ProtocolObj.ProtocolCommand {
        public static final byte Code = (byte) 0x25;

        // arguments
        public Integer addressArg;

        // replies
        public Byte okRep;

        public Exec() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public Exec(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public Exec(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            addressArg = 0;
            okRep = (byte) 0;

            // copy the passed arguments in order
            if (args != null && args.length > 0) {
                for (mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            addressArg = (Integer) args[mArgIndex];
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
                    return addressArg;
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
                    okRep = (Byte) value;
                    break;
                }
            }
        }
    }

    // Erase -----------------------------------------------------------------
    /**
     * Erases a flash block (all its bytes become 0xFF); ok is 0xFF when done. A kernel does it, not
     * the boot loader.
     */
    public static class Erase extends ProtocolObj.ProtocolCommand {
        public static final byte Code = (byte) 0x26;

        // arguments
        public Byte blockArg;

        // replies
        public Byte okRep;

        public Erase() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public Erase(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public Erase(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            blockArg = (byte) 0;
            okRep = (byte) 0;

            // copy the passed arguments in order
            if (args != null && args.length > 0) {
                for (mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            blockArg = (Byte) args[mArgIndex];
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
                    return blockArg;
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
                    okRep = (Byte) value;
                    break;
                }
            }
        }
    }

    // Write -----------------------------------------------------------------
    /**
     * Writes length bytes of data into flash at address; ok is 0xFF when done. Flash bits can only
     * be cleared, so the block must have been erased.
     */
    public static class Write extends ProtocolObj.ProtocolCommand {
        public static final byte Code = (byte) 0x27;

        // arguments
        public Integer addressArg;
        public Short lengthArg;
        public ByteBuffer dataArg;

        // replies
        public Byte okRep;

        public Write() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public Write(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public Write(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            addressArg = 0;
            lengthArg = (short) 0;
            dataArg = ByteBuffer.allocate(MAX_DATA);
            okRep = (byte) 0;

            // copy the passed arguments in order
            if (args != null && args.length > 0) {
                for (mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            addressArg = (Integer) args[mArgIndex];
                            break;
                        }
                        case 1: {
                            lengthArg = (Short) args[mArgIndex];
                            break;
                        }
                        case 2: {
                            dataArg = (ByteBuffer) args[mArgIndex];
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
                    return addressArg;
                }
                case 1: {
                    return lengthArg;
                }
                case 2: {
                    return dataArg;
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
                    okRep = (Byte) value;
                    break;
                }
            }
        }
    }

    // Checksum --------------------------------------------------------------
    /**
     * The CRC of length bytes of flash from address (see crc16), to verify what was written.
     */
    public static class Checksum extends ProtocolObj.ProtocolCommand {
        public static final byte Code = (byte) 0x2a;

        /** CRC-16/CCITT (polynomial 0x1021, initial 0xFFFF) of length bytes of data from offset. */
        public static short crc16(byte[] data, int offset, int length) {
            int crc = 0xFFFF;
            for (int i = offset; i < offset + length; i++) {
                crc ^= (data[i] & 0xFF) << 8;
                for (int bit = 0; bit < 8; bit++) {
                    crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
                }
            }
            return (short) crc;
        }

        // arguments
        public Integer addressArg;
        public Short lengthArg;

        // replies
        public Short crcRep;

        public Checksum() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public Checksum(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public Checksum(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            addressArg = 0;
            lengthArg = (short) 0;
            crcRep = (short) 0;

            // copy the passed arguments in order
            if (args != null && args.length > 0) {
                for (mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            addressArg = (Integer) args[mArgIndex];
                            break;
                        }
                        case 1: {
                            lengthArg = (Short) args[mArgIndex];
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
                    return addressArg;
                }
                case 1: {
                    return lengthArg;
                }
            }
            return null;
        }

        @Override
        protected Object getReps() {
            switch (mArgIndex) {
                case 0: {
                    return crcRep;
                }
            }
            return null;
        }

        @Override
        public void update(Object value) {
            switch (mArgIndex) {
                case 0: {
                    crcRep = (Short) value;
                    break;
                }
            }
        }
    }
}
