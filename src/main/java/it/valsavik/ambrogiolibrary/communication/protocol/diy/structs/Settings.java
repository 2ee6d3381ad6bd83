/*
 * Describes two fixed-layout records of the DIY robot settings, each a ProtocolStruct whose fields
 * are addressed by position through the inherited cursor mArgIndex. init puts a default in every
 * field and then copies the positional arguments over them, getArgs reads the field at the cursor
 * and update writes one there. All three share one index-to-field mapping, so a change to it must
 * be made in all of them together. Schedule builds its start and stop arrays from TimeType
 * elements.
 */
package it.valsavik.ambrogiolibrary.communication.protocol.diy.structs;

import it.valsavik.ambrogiolibrary.communication.protocol.ProtocolObj;

/**
 * The user settings of the DIY robots: the week schedule and the secondary areas.
 */
public class Settings {

    /**
     * The week schedule: two work cycles (start and stop time), repeated on the days set in the
     * work week mask (bit 0 = Monday), and the days on which the border is cut.
     */
    public static class Schedule extends ProtocolObj.ProtocolStruct {
        /**
         * Both time arrays get this length, so cycle 0 pairs element 0 of startArg with element 0
         * of stopArg, and cycle 1 pairs the elements at 1.
         */
        public static final int CYCLES = 2;

        public ProtocolObj.ProtocolArray<TimeType> startArg;
        public ProtocolObj.ProtocolArray<TimeType> stopArg;
        /**
         * Monday to Friday sets bits 0 to 4, giving 0x1F (31), and a value of 0 selects no day.
         */
        public Byte workWeekMaskArg;
        /**
         * Uses the same bit layout as workWeekMaskArg but is set on its own, so the border days
         * need not match the work days.
         */
        public Byte borderCutWeekMaskArg;

        public Schedule() throws InstantiationException, IllegalAccessException {
        }

        public Schedule(byte[] data) throws InstantiationException, IllegalAccessException {
            super(data);
        }

        public Schedule(Object... args) throws InstantiationException, IllegalAccessException {
            super(args);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            this.startArg = new ProtocolObj.ProtocolArray<>(CYCLES, TimeType.class);
            this.stopArg = new ProtocolObj.ProtocolArray<>(CYCLES, TimeType.class);
            // Defaults go in first so that any field not covered by args is never null.
            this.workWeekMaskArg = (byte) 0;
            this.borderCutWeekMaskArg = (byte) 0;

            if(args != null && args.length > 0) {
                // Index 0 takes the start times, 1 the stop times, 2 the work mask and 3 the
                // border mask. A shorter list leaves the later fields at their defaults, and extra
                // elements match no index and are dropped. The masks must be boxed Byte: an int
                // literal such as 31 arrives as Integer and throws ClassCastException, so pass
                // (byte) 31.
                mArgIndex = 0;
                while(mArgIndex < args.length) {
                    if(mArgIndex == 0) { this.startArg = (ProtocolObj.ProtocolArray<TimeType>) args[mArgIndex]; }
                    if(mArgIndex == 1) { this.stopArg = (ProtocolObj.ProtocolArray<TimeType>) args[mArgIndex]; }
                    if(mArgIndex == 2) { this.workWeekMaskArg = (Byte) args[mArgIndex]; }
                    if(mArgIndex == 3) { this.borderCutWeekMaskArg = (Byte) args[mArgIndex]; }
                    mArgIndex++;
                }
                // The loop leaves mArgIndex at args.length rather than at a field index;
                // resetArgIndex runs only on this path.
                resetArgIndex();
            }
        }

        @Override
        protected Object getArgs() {
            // Any index outside 0 to 3 returns null.
            if(mArgIndex == 0) { return this.startArg; }
            if(mArgIndex == 1) { return this.stopArg; }
            if(mArgIndex == 2) { return this.workWeekMaskArg; }
            if(mArgIndex == 3) { return this.borderCutWeekMaskArg; }
            return null;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void update(Object o) {
            // Replaces the whole array or mask with o rather than copying into it; an index
            // outside 0 to 3 changes nothing.
            if(mArgIndex == 0) { this.startArg = (ProtocolObj.ProtocolArray<TimeType>) o; }
            if(mArgIndex == 1) { this.stopArg = (ProtocolObj.ProtocolArray<TimeType>) o; }
            if(mArgIndex == 2) { this.workWeekMaskArg = (Byte) o; }
            if(mArgIndex == 3) { this.borderCutWeekMaskArg = (Byte) o; }
        }
    }

    /**
     * A secondary area: where it starts along the wire (meters from the station), the share of the
     * work it gets (percent) and the direction the robot follows the wire in (0 clockwise, 1
     * anticlockwise).
     */
    public static class Area extends ProtocolObj.ProtocolStruct {
        /**
         * Unlike the other fields this is an Integer, so a Byte given at index 0 throws
         * ClassCastException.
         */
        public Integer metersArg;
        public Byte percentageArg;
        public Byte directionArg;

        public Area() throws InstantiationException, IllegalAccessException {
        }

        public Area(byte[] data) throws InstantiationException, IllegalAccessException {
            super(data);
        }

        public Area(Object... args) throws InstantiationException, IllegalAccessException {
            super(args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            this.metersArg = 0;
            this.percentageArg = (byte) 0;
            this.directionArg = (byte) 0;

            if(args != null && args.length > 0) {
                mArgIndex = 0;
                // Index 0 takes the meters, 1 the percentage and 2 the direction; trailing
                // arguments that are not given keep the defaults above.
                while(mArgIndex < args.length) {
                    if(mArgIndex == 0) { this.metersArg = (Integer) args[mArgIndex]; }
                    if(mArgIndex == 1) { this.percentageArg = (Byte) args[mArgIndex]; }
                    if(mArgIndex == 2) { this.directionArg = (Byte) args[mArgIndex]; }
                    mArgIndex++;
                }
                resetArgIndex();
            }
        }

        @Override
        protected Object getArgs() {
            if(mArgIndex == 0) { return this.metersArg; }
            if(mArgIndex == 1) { return this.percentageArg; }
            if(mArgIndex == 2) { return this.directionArg; }
            return null;
        }

        @Override
        public void update(Object o) {
            if(mArgIndex == 0) { this.metersArg = (Integer) o; }
            if(mArgIndex == 1) { this.percentageArg = (Byte) o; }
            if(mArgIndex == 2) { this.directionArg = (Byte) o; }
        }
    }
}
