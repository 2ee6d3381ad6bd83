package it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.protocols.v1;

import it.valsavik.ambrogiolibrary.communication.protocol.ProtocolObj;

/**
 * Backend protocol, version 1: the commands every version answers, to find out which one the robot
 * speaks. Commands go to service 0x80; notifications come on service 0x71 (113). Commands of the
 * same name have the same code in every version of the backend protocol.
 */
public class Backend {

    // GetVersion ------------------------------------------------------------
    /**
     * The version of the backend protocol.
     */
    public static class GetVersion extends ProtocolObj.ProtocolCommand {
        public static final byte Code = (byte) 0x40;

        // replies
        public Short versionRep;

        public GetVersion() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public GetVersion(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public GetVersion(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            versionRep = (short) 0;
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
                    return versionRep;
                }
            }
            return null;
        }

        @Override
        public void update(Object value) {
            switch (mArgIndex) {
                case 0: {
                    versionRep = (Short) value;
                    break;
                }
            }
        }
    }

    // Login -----------------------------------------------------------------
    /**
     * Logs in with the robot's PIN; result is 1 when the PIN is right.
     */
    public static class Login extends ProtocolObj.ProtocolCommand {
        public static final byte Code = (byte) 0x41;

        // arguments
        public Short passwordArg;

        // replies
        public Byte resultRep;

        public Login() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public Login(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public Login(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            passwordArg = (short) 0;
            resultRep = (byte) 0;

            // copy the passed arguments in order
            if (args != null && args.length > 0) {
                for (mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            passwordArg = (Short) args[mArgIndex];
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
                    return passwordArg;
                }
            }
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
