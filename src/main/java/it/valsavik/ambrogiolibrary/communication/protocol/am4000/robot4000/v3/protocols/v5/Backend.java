/*
 * Declares four backend commands, each a ProtocolObj.ProtocolCommand that sends no arguments and
 * keeps its reply in public fields. Each command passes its one-byte Code to the base constructor,
 * and init sets every reply field to zero or to a zero-filled buffer of fixed width. getReps and
 * update both switch on the inherited mArgIndex, so the order of their cases is the order of the
 * reply fields: case n in getReps and case n in update must name the same field with the same
 * boxed type. An index past the last case reads as null in getReps and is ignored by update.
 */
package it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.protocols.v5;

import it.valsavik.ambrogiolibrary.communication.protocol.ProtocolObj;

import java.nio.ByteBuffer;

/**
 * Backend protocol, version 5: the robot model's configuration and the Connect module, as in
 * version 4. Commands go to service 0x80; notifications come on service 0x71 (113). Commands of the
 * same name have the same code in every version of the backend protocol.
 */
public class Backend {

    // GetConfig -------------------------------------------------------------
    /**
     * The robot model's configuration: flags (robot4000.v3.defs.Config), sensors, the largest area
     * (square meters), the number of areas, the speed range and the model name (zero-terminated).
     */
    public static class GetConfig extends ProtocolObj.ProtocolCommand {
        /**
         * Passed to the base constructor by the no-argument and Object... constructors; the byte[]
         * constructor passes only the raw data. The four commands here use consecutive codes 0x54
         * to 0x57.
         */
        public static final byte Code = (byte) 0x54;

        // replies
        public Integer configFlagsRep;
        /**
         * Reply fields sit at positions 0 to 6 in declaration order. Their boxed types must match
         * the casts in update, or update throws ClassCastException.
         */
        public Integer sensorsMaskRep;
        public Integer areaDimensionRep;
        public Byte nAreasRep;
        /**
         * Java bytes are signed, so a speed above 127 reads as negative: 200 arrives as -56, and
         * value & 0xFF gives back 200.
         */
        public Byte desiredSpeedMinRep;
        public Byte desiredSpeedMaxRep;
        /**
         * init allocates 16 zeroed bytes, so a name that is never filled reads as all zeros.
         * update replaces the buffer object instead of copying into it, so the capacity afterwards
         * is whatever buffer was passed.
         */
        public ByteBuffer modelTypeRep;

        /**
         * With no arguments the command is ready to send. The byte[] form hands received bytes to
         * the base class. The Object... form also passes Code, but init here never reads args,
         * since the command has no arguments.
         */
        public GetConfig() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public GetConfig(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public GetConfig(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            // Every field starts at zero, so a field that update never sets reads as 0 rather than
            // null.
            configFlagsRep = 0;
            sensorsMaskRep = 0;
            areaDimensionRep = 0;
            nAreasRep = (byte) 0;
            desiredSpeedMinRep = (byte) 0;
            desiredSpeedMaxRep = (byte) 0;
            modelTypeRep = ByteBuffer.allocate(16);
        }

        @Override
        protected Object getArgs() {
            // no arguments
            return null;
        }

        @Override
        protected Object getReps() {
            // Maps mArgIndex to the reply at that position. For example, index 3 gives nAreasRep
            // and index 6 gives the model buffer; index 7 or higher falls through to null.
            switch (mArgIndex) {
                case 0: {
                    return configFlagsRep;
                }
                case 1: {
                    return sensorsMaskRep;
                }
                case 2: {
                    return areaDimensionRep;
                }
                case 3: {
                    return nAreasRep;
                }
                case 4: {
                    return desiredSpeedMinRep;
                }
                case 5: {
                    return desiredSpeedMaxRep;
                }
                case 6: {
                    return modelTypeRep;
                }
            }
            return null;
        }

        @Override
        public void update(Object value) {
            // Stores value in the field at mArgIndex. The cast must fit the field, so index 3
            // needs a Byte, and an Integer there throws ClassCastException. An index without a
            // case changes nothing.
            switch (mArgIndex) {
                case 0: {
                    configFlagsRep = (Integer) value;
                    break;
                }
                case 1: {
                    sensorsMaskRep = (Integer) value;
                    break;
                }
                case 2: {
                    areaDimensionRep = (Integer) value;
                    break;
                }
                case 3: {
                    nAreasRep = (Byte) value;
                    break;
                }
                case 4: {
                    desiredSpeedMinRep = (Byte) value;
                    break;
                }
                case 5: {
                    desiredSpeedMaxRep = (Byte) value;
                    break;
                }
                case 6: {
                    modelTypeRep = (ByteBuffer) value;
                    break;
                }
            }
        }
    }

    // GrassSensibilityRange -------------------------------------------------
    /**
     * The range of the grass sensors' sensitivity.
     */
    public static class GrassSensibilityRange extends ProtocolObj.ProtocolCommand {
        public static final byte Code = (byte) 0x55;

        // replies
        public Byte minRep;
        /**
         * Replies at positions 0, 1 and 2 are min, max and step. All three are signed bytes, so
         * values above 127 read as negative.
         */
        public Byte maxRep;
        public Byte stepRep;

        public GrassSensibilityRange() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public GrassSensibilityRange(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public GrassSensibilityRange(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            // All three start at zero, so an unfilled range reads as 0..0 with step 0.
            minRep = (byte) 0;
            maxRep = (byte) 0;
            stepRep = (byte) 0;
        }

        @Override
        protected Object getArgs() {
            // no arguments
            return null;
        }

        @Override
        protected Object getReps() {
            // Position order is min, max, step. For example, a range of 1 to 10 in steps of 1
            // arrives as the values 1, 10 and 1 at indexes 0, 1 and 2.
            switch (mArgIndex) {
                case 0: {
                    return minRep;
                }
                case 1: {
                    return maxRep;
                }
                case 2: {
                    return stepRep;
                }
            }
            return null;
        }

        @Override
        public void update(Object value) {
            // The cast to Byte must match, so a Short or Integer at any of these indexes throws
            // ClassCastException.
            switch (mArgIndex) {
                case 0: {
                    minRep = (Byte) value;
                    break;
                }
                case 1: {
                    maxRep = (Byte) value;
                    break;
                }
                case 2: {
                    stepRep = (Byte) value;
                    break;
                }
            }
        }
    }

    // WorkCycleLimit --------------------------------------------------------
    /**
     * The longest work cycle, in minutes.
     */
    public static class WorkCycleLimit extends ProtocolObj.ProtocolCommand {
        public static final byte Code = (byte) 0x56;

        // replies
        public Short minutesRep;

        public WorkCycleLimit() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public WorkCycleLimit(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public WorkCycleLimit(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            // minutesRep is a signed Short, so it holds at most 32767 as a positive value. A
            // larger value on the wire reads as negative, and & 0xFFFF gives back the unsigned
            // minutes.
            minutesRep = (short) 0;
        }

        @Override
        protected Object getArgs() {
            // no arguments
            return null;
        }

        @Override
        protected Object getReps() {
            // The only reply is at position 0; every other index gives null.
            switch (mArgIndex) {
                case 0: {
                    return minutesRep;
                }
            }
            return null;
        }

        @Override
        public void update(Object value) {
            switch (mArgIndex) {
                case 0: {
                    // An index other than 0 leaves minutesRep unchanged.
                    minutesRep = (Short) value;
                    break;
                }
            }
        }
    }

    // GetConnectInfo --------------------------------------------------------
    /**
     * The Connect module: modem model and revision, IMEI, SIM ICCID, GNSS receiver (texts padded
     * with zeros).
     */
    public static class GetConnectInfo extends ProtocolObj.ProtocolCommand {
        public static final byte Code = (byte) 0x57;

        // replies
        public ByteBuffer modelRep;
        /**
         * The five text replies follow in positions 0 to 4: model, revision, IMEI, ICCID, GNSS.
         */
        public ByteBuffer revisionRep;
        public ByteBuffer imeiRep;
        public ByteBuffer ccidRep;
        public ByteBuffer gnssRep;

        public GetConnectInfo() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public GetConnectInfo(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public GetConnectInfo(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            // Each text buffer starts zero-filled at a fixed width: 16 bytes, except the ICCID at
            // 24. update swaps in the received buffer, so later widths depend on what was passed.
            modelRep = ByteBuffer.allocate(16);
            revisionRep = ByteBuffer.allocate(16);
            imeiRep = ByteBuffer.allocate(16);
            ccidRep = ByteBuffer.allocate(24);
            gnssRep = ByteBuffer.allocate(16);
        }

        @Override
        protected Object getArgs() {
            // no arguments
            return null;
        }

        @Override
        protected Object getReps() {
            // getReps and update must keep the same order; index 5 or higher gives null here and
            // is ignored by update.
            switch (mArgIndex) {
                case 0: {
                    return modelRep;
                }
                case 1: {
                    return revisionRep;
                }
                case 2: {
                    return imeiRep;
                }
                case 3: {
                    return ccidRep;
                }
                case 4: {
                    return gnssRep;
                }
            }
            return null;
        }

        @Override
        public void update(Object value) {
            switch (mArgIndex) {
                case 0: {
                    modelRep = (ByteBuffer) value;
                    break;
                }
                case 1: {
                    revisionRep = (ByteBuffer) value;
                    break;
                }
                case 2: {
                    imeiRep = (ByteBuffer) value;
                    break;
                }
                case 3: {
                    ccidRep = (ByteBuffer) value;
                    break;
                }
                case 4: {
                    gnssRep = (ByteBuffer) value;
                    break;
                }
            }
        }
    }
}
