package it.valsavik.ambrogiolibrary.communication.protocol.am2000.common.protocols;

import it.valsavik.ambrogiolibrary.communication.protocol.ProtocolObj;

import java.nio.ByteBuffer;

/**
 * Commands of the I2C bridge that the AM2000 main board runs to reach the modules on its I2C bus
 * (service 0x81).
 */
public class Bridge {

    // Select ----------------------------------------------------------------
    /**
     * Routes the link to the module at the given I2C address (one byte); ok is 0xFF when the module
     * answers.
     */
    public static class Select extends ProtocolObj.ProtocolCommand {
        public static final byte Code = (byte) 0x2a;

        // arguments
        public ByteBuffer addressArg;

        // replies
        public Byte okRep;

        public Select() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public Select(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public Select(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            addressArg = ByteBuffer.allocate(1);
            okRep = (byte) 0;

            // copy the passed arguments in order
            if (args != null && args.length > 0) {
                for (mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            addressArg = (ByteBuffer) args[mArgIndex];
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
}
