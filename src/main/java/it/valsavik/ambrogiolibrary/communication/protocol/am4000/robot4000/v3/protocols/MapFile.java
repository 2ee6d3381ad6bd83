/*
 * QueryHeader asks for the map header and keeps the reply in four public fields; nothing is sent
 * beyond its code. The inherited mArgIndex picks a reply position, and getReps reads and update
 * writes the field at that position. The order is latitude and longitude as Integer, then row and
 * column as Short. init zeroes all four, so a field reads 0 until update stores a value for it,
 * and getArgs is null at every position.
 */
package it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.protocols;

import it.valsavik.ambrogiolibrary.communication.protocol.ProtocolObj;

/**
 * The robot's GPS map file (service 0x80).
 */
public class MapFile {

    // QueryHeader -----------------------------------------------------------
    /**
     * The map header: the origin (0 until the map is made) and the goal cell (Short.MAX_VALUE until
     * the goal is set).
     */
    public static class QueryHeader extends ProtocolObj.ProtocolCommand {
        /**
         * As a Java byte 0x70 is 112, a positive value, so it compares with an int without
         * masking.
         */
        public static final byte Code = (byte) 0x70;

        // replies
        public Integer origin_latitudeReps;
        /**
         * Reply position 1. update casts it to Integer, so a value boxed as Short or Long at this
         * position throws ClassCastException.
         */
        public Integer origin_longitudeReps;
        /**
         * Row and column are Short at positions 2 and 3, so each ranges from -32,768 to 32,767.
         */
        public Short goal_rowReps;
        public Short goal_colReps;

        public QueryHeader() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        /**
         * Unlike the other two constructors, this one passes rawData to the parent and no Code.
         */
        public QueryHeader(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        /**
         * A call with one byte[] binds to the rawData constructor instead, because Java tries
         * overloads without varargs first. init ignores whatever args reach it.
         */
        public QueryHeader(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            origin_latitudeReps = 0;
            origin_longitudeReps = 0;
            goal_rowReps = (short) 0;
            goal_colReps = (short) 0;
        }

        @Override
        protected Object getArgs() {
            // no arguments
            return null;
        }

        @Override
        protected Object getReps() {
            // These positions must match update's switch case for case, or a reply read back would
            // come from a different field than the one written.
            switch (mArgIndex) {
                case 0: {
                    return origin_latitudeReps;
                }
                case 1: {
                    return origin_longitudeReps;
                }
                case 2: {
                    return goal_rowReps;
                }
                case 3: {
                    return goal_colReps;
                }
            }
            // There is no reply field past position 3, so null comes back.
            return null;
        }

        @Override
        public void update(Object value) {
            // A position with no case drops the value without error.
            switch (mArgIndex) {
                case 0: {
                    origin_latitudeReps = (Integer) value;
                    break;
                }
                case 1: {
                    origin_longitudeReps = (Integer) value;
                    break;
                }
                case 2: {
                    goal_rowReps = (Short) value;
                    break;
                }
                case 3: {
                    goal_colReps = (Short) value;
                    break;
                }
            }
        }
    }
}
