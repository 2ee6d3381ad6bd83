/*
 * Defines one protocol command that sends no arguments and gets back a single Short reply. Every
 * method picks its slot through the inherited mArgIndex: getArgs gives null for every index, and
 * getReps and update read and write valueRep at index 0. The first two constructors pass Code to
 * the superclass. The byte-array constructor passes only the raw bytes. init ignores its replies
 * and sets the reply to zero.
 */
package it.valsavik.ambrogiolibrary.communication.protocol.toolbox;

import it.valsavik.ambrogiolibrary.communication.protocol.ProtocolObj;

public class Battery {
    public static class QueryValue extends ProtocolObj.ProtocolCommand {
        /**
         * Command code handed to the superclass by the no-argument and varargs constructors.
         */
        public static final byte Code = (byte) 0x31;

        public Short valueRep;

        public QueryValue() throws InstantiationException,
                IllegalAccessException {
            super(Code);
        }

        public QueryValue(Object... replies)
                throws InstantiationException,
                IllegalAccessException {
            super(Code, replies);
        }

        public QueryValue(byte[] lparam)
                throws InstantiationException,
                IllegalAccessException {
            super(lparam);
        }

        /**
         * The replies are not read here, so any values passed to the varargs constructor do not
         * reach valueRep through this method.
         */
        @Override public void init(Object... replies)
                throws InstantiationException, IllegalAccessException {
            valueRep = new Short((short) 0);
        }

        /**
         * The command has no argument slots, so each index falls to default and yields null.
         */
        @Override protected Object getArgs() {
            switch (mArgIndex) {
                default:
                    break;
            }
            return null;
        }

        @Override protected Object getReps() {
            switch (mArgIndex) {
                case 0:
                    return valueRep;
                default:
                    break;
            }
            return null;
        }

        /**
         * Index 0 casts args to Short, so any other type throws ClassCastException. Writes at
         * other indices are dropped.
         */
        @Override public void update(Object args) {
            switch (mArgIndex) {
                case 0:
                    valueRep = (Short) args;
                    break;
                default:
                    break;
            }
        }

    }
}
