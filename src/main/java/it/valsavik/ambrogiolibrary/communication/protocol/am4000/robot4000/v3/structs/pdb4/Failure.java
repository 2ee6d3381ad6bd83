/*
 * Wraps the version 4 PDB failure record as one protocol struct whose only field, at position 0,
 * is a raw byte buffer. init, getArgs and update all address that single position.
 */
package it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.structs.pdb4;

import it.valsavik.ambrogiolibrary.communication.protocol.ProtocolObj;

import java.nio.ByteBuffer;

/**
 * The failure record of the PDB, version 4.
 */
public class Failure {

    /**
     * The robot's record of its failures, kept as the robot writes it.
     */
    public static class FailureV4 extends ProtocolObj.ProtocolStruct {
        public ByteBuffer dataArg;

        public FailureV4() throws InstantiationException, IllegalAccessException {
        }

        public FailureV4(byte[] data) throws InstantiationException, IllegalAccessException {
            super(data);
        }

        public FailureV4(Object... args) throws InstantiationException, IllegalAccessException {
            super(args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            // The default is 32 zero bytes. A buffer passed at position 0 replaces it as given, of
            // any capacity.
            this.dataArg = ByteBuffer.allocate(32);

            if(args != null && args.length > 0) {
                mArgIndex = 0;
                while(mArgIndex < args.length) {
                    if(mArgIndex == 0) { this.dataArg = (ByteBuffer) args[mArgIndex]; }
                    mArgIndex++;
                }
                resetArgIndex();
            }
        }

        @Override
        protected Object getArgs() {
            // Any other mArgIndex yields null, and update ignores it.
            if(mArgIndex == 0) { return this.dataArg; }
            return null;
        }

        @Override
        public void update(Object o) {
            if(mArgIndex == 0) { this.dataArg = (ByteBuffer) o; }
        }
    }
}
