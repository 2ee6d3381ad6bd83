/*
 * Lays out layout 1 of the DIY configuration as one ProtocolStruct: two flag bytes, a nested
 * Settings.Schedule, an array of two Settings.Area records, and a raw buffer of unused bytes. As
 * in the nested records, init sets defaults and then overlays positional arguments, and getArgs
 * and update read and write the field at mArgIndex. The order 0 to 4 must therefore match in all
 * three methods.
 */
package it.valsavik.ambrogiolibrary.communication.protocol.diy.structs.v1;

import it.valsavik.ambrogiolibrary.communication.protocol.ProtocolObj;
import it.valsavik.ambrogiolibrary.communication.protocol.diy.structs.Settings;

import java.nio.ByteBuffer;

/**
 * The configuration of the DIY robots, layout version 1.
 */
public class DIY {

    /**
     * The whole configuration block (152 bytes): rain sensor off (not 0), automatic work mode (not
     * 0), the week schedule, the two secondary areas, then bytes the app does not use, kept as
     * read so that writing the block back leaves them unchanged.
     */
    public static class DIYConfig extends ProtocolObj.ProtocolStruct {
        public static final int AREAS = 2;
        /**
         * With the 152 bytes of the block, these 124 leave 28 bytes for the fields placed before
         * the buffer.
         */
        public static final int RESERVED_SIZE = 124;

        /**
         * A value other than 0 turns the rain sensor off, so the default 0 keeps it on.
         */
        public Byte disable_rain_sensorArg;
        public Byte workmode_autoArg;
        public Settings.Schedule scheduleArg;
        public ProtocolObj.ProtocolArray<Settings.Area> areasArg;
        public ByteBuffer reservedArg;

        public DIYConfig() throws InstantiationException, IllegalAccessException {
        }

        public DIYConfig(byte[] data) throws InstantiationException, IllegalAccessException {
            super(data);
        }

        public DIYConfig(Object... args) throws InstantiationException, IllegalAccessException {
            super(args);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            this.disable_rain_sensorArg = (byte) 0;
            this.workmode_autoArg = (byte) 0;
            this.scheduleArg = new Settings.Schedule();
            this.areasArg = new ProtocolObj.ProtocolArray<>(AREAS, Settings.Area.class);
            // ByteBuffer.allocate gives a zero-filled buffer of 124 bytes. A buffer passed at
            // index 4 replaces it whole, and nothing here compares its size with RESERVED_SIZE.
            this.reservedArg = ByteBuffer.allocate(RESERVED_SIZE);

            if(args != null && args.length > 0) {
                // Index 0 takes the rain flag, 1 the work mode, 2 the schedule, 3 the areas and 4
                // the reserved buffer. The nested objects are stored as passed, not copied, so a
                // caller's later changes to them show in this config.
                mArgIndex = 0;
                while(mArgIndex < args.length) {
                    if(mArgIndex == 0) { this.disable_rain_sensorArg = (Byte) args[mArgIndex]; }
                    if(mArgIndex == 1) { this.workmode_autoArg = (Byte) args[mArgIndex]; }
                    if(mArgIndex == 2) { this.scheduleArg = (Settings.Schedule) args[mArgIndex]; }
                    if(mArgIndex == 3) { this.areasArg = (ProtocolObj.ProtocolArray<Settings.Area>) args[mArgIndex]; }
                    if(mArgIndex == 4) { this.reservedArg = (ByteBuffer) args[mArgIndex]; }
                    mArgIndex++;
                }
                resetArgIndex();
            }
        }

        @Override
        protected Object getArgs() {
            // Same order as init; indices past 4 return null.
            if(mArgIndex == 0) { return this.disable_rain_sensorArg; }
            if(mArgIndex == 1) { return this.workmode_autoArg; }
            if(mArgIndex == 2) { return this.scheduleArg; }
            if(mArgIndex == 3) { return this.areasArg; }
            if(mArgIndex == 4) { return this.reservedArg; }
            return null;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void update(Object o) {
            // Replaces the field at the cursor with o; an object of another type throws
            // ClassCastException, and an index past 4 changes nothing.
            if(mArgIndex == 0) { this.disable_rain_sensorArg = (Byte) o; }
            if(mArgIndex == 1) { this.workmode_autoArg = (Byte) o; }
            if(mArgIndex == 2) { this.scheduleArg = (Settings.Schedule) o; }
            if(mArgIndex == 3) { this.areasArg = (ProtocolObj.ProtocolArray<Settings.Area>) o; }
            if(mArgIndex == 4) { this.reservedArg = (ByteBuffer) o; }
        }
    }
}
