/*
 * Holds the factory block of the version 2 PDB as six positional fields: four integer dates and
 * two 16-byte buffers. init sets defaults and then takes any given values by position. getArgs and
 * update read and write the field picked by the inherited mArgIndex cursor, so all three methods
 * must keep the same order, 0 to 5.
 */
package it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v2.structs;

import it.valsavik.ambrogiolibrary.communication.protocol.ProtocolObj;

import java.nio.ByteBuffer;

/**
 * The factory data of the PDB, version 2.
 */
public class Factory {

    /**
     * Dates are seconds since 2000-01-01 at local midnight (0: not set); the IMEI of the Connect
     * module and the robot's serial number are texts padded with zeros.
     */
    public static class FactoryStruct extends ProtocolObj.ProtocolStruct {
        /**
         * Positions 0 to 3 hold the four dates in declaration order, and init sets each one to 0.
         */
        public Integer activation_dateArg;
        public Integer service_dateArg;
        public Integer validation_dateArg;
        public Integer connect_dateArg;
        /**
         * Position 4. init allocates a new zero-filled 16-byte buffer, so an IMEI that is never
         * set is sixteen zero bytes.
         */
        public ByteBuffer connect_imeiArg;
        /**
         * Position 5. It gets its own zeroed 16-byte buffer, so it never shares storage with the
         * IMEI buffer by default.
         */
        public ByteBuffer robot_serialArg;

        public FactoryStruct() throws InstantiationException, IllegalAccessException {
        }

        public FactoryStruct(byte[] data) throws InstantiationException, IllegalAccessException {
            super(data);
        }

        /**
         * A lone byte[] argument picks the byte[] constructor, and a call with no arguments picks
         * the no-argument one, so this overload only receives field values passed as separate
         * objects.
         */
        public FactoryStruct(Object... args) throws InstantiationException, IllegalAccessException {
            super(args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            // Defaults come first so that positions missing from a short args list keep 0 or an
            // empty buffer. For example, init(5, 7) sets only the activation and service dates.
            this.activation_dateArg = 0;
            this.service_dateArg = 0;
            this.validation_dateArg = 0;
            this.connect_dateArg = 0;
            this.connect_imeiArg = ByteBuffer.allocate(16);
            this.robot_serialArg = ByteBuffer.allocate(16);

            if(args != null && args.length > 0) {
                mArgIndex = 0;
                // The inherited cursor serves as the loop counter, and positions past 5 are
                // stepped over with no effect. A value of the wrong boxed type, such as a Long for
                // a date, throws ClassCastException, while a null element is stored as null.
                while(mArgIndex < args.length) {
                    if(mArgIndex == 0) { this.activation_dateArg = (Integer) args[mArgIndex]; }
                    if(mArgIndex == 1) { this.service_dateArg = (Integer) args[mArgIndex]; }
                    if(mArgIndex == 2) { this.validation_dateArg = (Integer) args[mArgIndex]; }
                    if(mArgIndex == 3) { this.connect_dateArg = (Integer) args[mArgIndex]; }
                    if(mArgIndex == 4) { this.connect_imeiArg = (ByteBuffer) args[mArgIndex]; }
                    if(mArgIndex == 5) { this.robot_serialArg = (ByteBuffer) args[mArgIndex]; }
                    mArgIndex++;
                }
                // The loop leaves mArgIndex at args.length, beyond the fields, so it is passed to
                // resetArgIndex before init returns.
                resetArgIndex();
            }
        }

        @Override
        protected Object getArgs() {
            // Any position outside 0 to 5 returns null.
            if(mArgIndex == 0) { return this.activation_dateArg; }
            if(mArgIndex == 1) { return this.service_dateArg; }
            if(mArgIndex == 2) { return this.validation_dateArg; }
            if(mArgIndex == 3) { return this.connect_dateArg; }
            if(mArgIndex == 4) { return this.connect_imeiArg; }
            if(mArgIndex == 5) { return this.robot_serialArg; }
            return null;
        }

        @Override
        public void update(Object o) {
            // Casts o to the type of the field at the cursor. A cursor outside 0 to 5 changes
            // nothing.
            if(mArgIndex == 0) { this.activation_dateArg = (Integer) o; }
            if(mArgIndex == 1) { this.service_dateArg = (Integer) o; }
            if(mArgIndex == 2) { this.validation_dateArg = (Integer) o; }
            if(mArgIndex == 3) { this.connect_dateArg = (Integer) o; }
            if(mArgIndex == 4) { this.connect_imeiArg = (ByteBuffer) o; }
            if(mArgIndex == 5) { this.robot_serialArg = (ByteBuffer) o; }
        }
    }
}
