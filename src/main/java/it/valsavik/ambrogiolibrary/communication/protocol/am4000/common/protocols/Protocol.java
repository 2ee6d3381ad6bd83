/*
 * Groups common protocol result constants with the Poll command, code 0x20, which sends no
 * arguments and holds one byte reply. Each accessor picks its field from the inherited mArgIndex,
 * so whichever code advances that index decides which slot getArgs, getReps and update touch.
 */
package it.valsavik.ambrogiolibrary.communication.protocol.am4000.common.protocols;

import it.valsavik.ambrogiolibrary.communication.protocol.ProtocolObj;

/*
 * Protocol command classes.
 */
public class Protocol {

    public static final int PROTOCOL_SUCCESS = 0x00000001;
    public static final int PROTOCOL_FAILURE = 0x00000000;
    public static final int PROTOCOL_OK = 255;

    // Poll ---------------------------------------------------------------
    public static class Poll extends ProtocolObj.ProtocolCommand {
        public static final byte Code = (byte)0x20;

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
            // Resets the reply to zero and reads none of the passed args, so a Poll built with
            // arguments carries the same empty payload as one built without.
            okRep = (byte)0;
        }

        @Override
        protected Object getArgs() {
            // Index 0 and every other index yield null, because the command has no outgoing
            // arguments.
            switch(mArgIndex) {
                case 0: {
                    return null;
                }
            }
            return null;
        }

        @Override
        protected Object getReps() {
            switch(mArgIndex) {
                case 0: {
                    return okRep;
                }
            }
            return null;
        }

        @Override
        public void update(Object value) {
            // Only index 0 maps to a field; an update at any other index changes nothing.
            switch(mArgIndex) {
                case 0: {
                    okRep = (Byte)value;
                    break;
                }
            }
        }
    }
}
