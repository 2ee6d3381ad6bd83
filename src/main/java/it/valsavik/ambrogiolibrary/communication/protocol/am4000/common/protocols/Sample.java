/*
 * Defines two timestamped sample notifications, codes 0xf0 and 0xf1, that differ only in payload
 * width: a byte or a 16-bit short after an Integer timestamp. Each init fills defaults and then
 * copies positional arguments. getArgs and update use the inherited mArgIndex to pick slot 0 (the
 * timestamp) or slot 1 (the payload), so arguments map to fields by their order.
 */
package it.valsavik.ambrogiolibrary.communication.protocol.am4000.common.protocols;

import it.valsavik.ambrogiolibrary.communication.protocol.ProtocolObj;

/*
 * Sample notification classes.
 */
public class Sample {

    public static class Byte extends ProtocolObj.ProtocolNotification {
        public static final byte Code = (byte)0xf0;

        // arguments
        public Integer timestampArg;
        /**
         * Typed as java.lang.Byte, since a bare Byte here would mean the nested notification class.
         */
        public java.lang.Byte byteArg;

        public Byte() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public Byte(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public Byte(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            // Default argument values.
            timestampArg = 0;
            // The cast is needed because an int literal does not autobox to java.lang.Byte.
            byteArg = (byte) 0;

            // copy the passed arguments in order
            if (args != null && args.length > 0) {
                // Arguments bind by position, so init(1000, (byte)5) sets timestampArg to 1000 and
                // byteArg to 5. Indexes past 1 match no case and are dropped, and a wrongly boxed
                // value, such as an Integer in slot 1, throws ClassCastException. The loop
                // advances the shared mArgIndex rather than a local, leaving it at args.length (2
                // for two arguments), which is why the reset follows.
                for(mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            timestampArg = (Integer)args[mArgIndex];
                            break;
                        }
                        case 1: {
                            byteArg = (java.lang.Byte)args[mArgIndex];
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
            // Any index past 1 returns null.
            switch(mArgIndex) {
                case 0: {
                    return timestampArg;
                }
                case 1: {
                    return byteArg;
                }
            }
            return null;
        }

        @Override
        public void update(Object value) {
            // Writes whichever field mArgIndex selects. The cast requires an Integer for slot 0
            // and a java.lang.Byte for slot 1, and other indexes are ignored.
            switch(mArgIndex) {
                case 0: {
                    timestampArg = (Integer) value;
                    break;
                }
                case 1: {
                    byteArg = (java.lang.Byte) value;
                    break;
                }
            }
        }
    }

    /**
     * Same layout and index handling as Byte, but with a Short payload under its own code.
     */
    public static class Word extends ProtocolObj.ProtocolNotification {
        public static final byte Code = (byte)0xf1;

        // arguments
        public Integer timestampArg;
        public Short wordArg;

        public Word() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public Word(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public Word(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            // Default argument values.
            timestampArg = 0;
            wordArg = (short)0;

            if (args != null && args.length > 0) {
                // As in Byte, the loop advances mArgIndex itself and leaves it at args.length.
                // Slot 1 must already be a Short, so passing an int such as 300 fails with
                // ClassCastException rather than narrowing.
                for(mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            timestampArg = (Integer)args[mArgIndex];
                            break;
                        }
                        case 1: {
                            wordArg = (Short)args[mArgIndex];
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
            // Index 1 returns the Short payload, and indexes past it give null.
            switch(mArgIndex) {
                case 0: {
                    return timestampArg;
                }
                case 1: {
                    return wordArg;
                }
            }
            return null;
        }

        @Override
        public void update(Object value) {
            switch(mArgIndex) {
                case 0: {
                    timestampArg = (Integer) value;
                    break;
                }
                case 1: {
                    wordArg = (Short) value;
                    break;
                }
            }
        }
    }
}
