/*
 * Models the PDB settings as a tree of ProtocolObj.ProtocolStruct classes. SettingsV3 holds 8
 * areas, the general settings and 3 profiles; each profile holds robot settings and a week of 7
 * schedules, and each schedule holds 4 work cycles, so the defaults total 3 × 7 × 4 = 84 cycles.
 * Every struct keeps one field order shared by init, getArgs and update, which pick a field
 * through the inherited mArgIndex. init builds default nested structs and fixed-length
 * ProtocolArrays and then replaces them by position with any constructor values.
 */
package it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.structs.pdb3;

import it.valsavik.ambrogiolibrary.communication.protocol.ProtocolObj;

/**
 * The user settings of the PDB, version 3: 8 areas, the general settings and 3 profiles, each with
 * a week of 4 work cycles a day.
 */
public class Settings {

    /**
     * An area: its size (square meters), where it starts along the wire (meters), flags (bit 0
     * anticlockwise, bit 1 eco mode) and the distance kept from the wire. Values given to the
     * constructor may be any numbers.
     */
    public static class SettingsAreaV3 extends ProtocolObj.ProtocolStruct {
        /**
         * Positions: 0 dimension, 1 distance, 2 flags, 3 on-wire distance.
         */
        public Short dimensionArg;
        public Short distanceArg;
        public Byte flagsArg;
        public Byte onwireArg;

        public SettingsAreaV3() throws InstantiationException, IllegalAccessException {
        }

        public SettingsAreaV3(byte[] data) throws InstantiationException, IllegalAccessException {
            super(data);
        }

        public SettingsAreaV3(Object... args) throws InstantiationException, IllegalAccessException {
            super(args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            this.dimensionArg = (short) 0;
            this.distanceArg = (short) 0;
            this.flagsArg = (byte) 0;
            this.onwireArg = (byte) 0;

            // Unlike the other structs, init here accepts any Number and narrows it. A dimension
            // of 70000 given as an Integer keeps its low 16 bits and becomes 4464, and flags 300
            // becomes 44. Flags 3 sets both bit 0 (anticlockwise) and bit 1 (eco).
            if(args != null && args.length > 0) {
                mArgIndex = 0;
                while(mArgIndex < args.length) {
                    if(mArgIndex == 0) { this.dimensionArg = ((Number) args[mArgIndex]).shortValue(); }
                    if(mArgIndex == 1) { this.distanceArg = ((Number) args[mArgIndex]).shortValue(); }
                    if(mArgIndex == 2) { this.flagsArg = ((Number) args[mArgIndex]).byteValue(); }
                    if(mArgIndex == 3) { this.onwireArg = ((Number) args[mArgIndex]).byteValue(); }
                    mArgIndex++;
                }
                // Resets the index the loop moved to args.length before getArgs or update use it.
                resetArgIndex();
            }
        }

        @Override
        protected Object getArgs() {
            // Index 4 or higher gives null.
            if(mArgIndex == 0) { return this.dimensionArg; }
            if(mArgIndex == 1) { return this.distanceArg; }
            if(mArgIndex == 2) { return this.flagsArg; }
            if(mArgIndex == 3) { return this.onwireArg; }
            return null;
        }

        @Override
        public void update(Object o) {
            // update casts strictly, unlike init: it needs a Short at positions 0 and 1 and a Byte
            // at 2 and 3, and anything else throws ClassCastException.
            if(mArgIndex == 0) { this.dimensionArg = (Short) o; }
            if(mArgIndex == 1) { this.distanceArg = (Short) o; }
            if(mArgIndex == 2) { this.flagsArg = (Byte) o; }
            if(mArgIndex == 3) { this.onwireArg = (Byte) o; }
        }
    }

    /**
     * The general settings; flags: one bit per option.
     */
    public static class SettingsMiscV3 extends ProtocolObj.ProtocolStruct {
        /**
         * Nine fields at positions 0 to 8: six Bytes, then two Shorts, then the Integer flags.
         */
        public Byte languageArg;
        public Byte channelArg;
        public Byte desired_speedArg;
        public Byte spiral_thresholdArg;
        public Byte active_profileArg;
        public Byte wire_shiftArg;
        /**
         * pinArg is a signed Short, so a PIN above 32767 reads as negative, and & 0xFFFF gives
         * back the unsigned value.
         */
        public Short pinArg;
        public Short meters_after_markerArg;
        public Integer flagsArg;

        public SettingsMiscV3() throws InstantiationException, IllegalAccessException {
        }

        public SettingsMiscV3(byte[] data) throws InstantiationException, IllegalAccessException {
            super(data);
        }

        public SettingsMiscV3(Object... args) throws InstantiationException, IllegalAccessException {
            super(args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            this.languageArg = (byte) 0;
            this.channelArg = (byte) 0;
            this.desired_speedArg = (byte) 0;
            this.spiral_thresholdArg = (byte) 0;
            this.active_profileArg = (byte) 0;
            this.wire_shiftArg = (byte) 0;
            this.pinArg = (short) 0;
            this.meters_after_markerArg = (short) 0;
            this.flagsArg = 0;

            // Casts here are exact. A plain int at position 0 boxes to Integer and throws
            // ClassCastException, so Byte positions need values such as (byte) 2 and Short
            // positions need (short) values.
            if(args != null && args.length > 0) {
                mArgIndex = 0;
                while(mArgIndex < args.length) {
                    if(mArgIndex == 0) { this.languageArg = (Byte) args[mArgIndex]; }
                    if(mArgIndex == 1) { this.channelArg = (Byte) args[mArgIndex]; }
                    if(mArgIndex == 2) { this.desired_speedArg = (Byte) args[mArgIndex]; }
                    if(mArgIndex == 3) { this.spiral_thresholdArg = (Byte) args[mArgIndex]; }
                    if(mArgIndex == 4) { this.active_profileArg = (Byte) args[mArgIndex]; }
                    if(mArgIndex == 5) { this.wire_shiftArg = (Byte) args[mArgIndex]; }
                    if(mArgIndex == 6) { this.pinArg = (Short) args[mArgIndex]; }
                    if(mArgIndex == 7) { this.meters_after_markerArg = (Short) args[mArgIndex]; }
                    if(mArgIndex == 8) { this.flagsArg = (Integer) args[mArgIndex]; }
                    mArgIndex++;
                }
                resetArgIndex();
            }
        }

        @Override
        protected Object getArgs() {
            // Same order as init; index 9 or higher gives null.
            if(mArgIndex == 0) { return this.languageArg; }
            if(mArgIndex == 1) { return this.channelArg; }
            if(mArgIndex == 2) { return this.desired_speedArg; }
            if(mArgIndex == 3) { return this.spiral_thresholdArg; }
            if(mArgIndex == 4) { return this.active_profileArg; }
            if(mArgIndex == 5) { return this.wire_shiftArg; }
            if(mArgIndex == 6) { return this.pinArg; }
            if(mArgIndex == 7) { return this.meters_after_markerArg; }
            if(mArgIndex == 8) { return this.flagsArg; }
            return null;
        }

        @Override
        public void update(Object o) {
            // The cast must match the field's type at each index, or update throws
            // ClassCastException.
            if(mArgIndex == 0) { this.languageArg = (Byte) o; }
            if(mArgIndex == 1) { this.channelArg = (Byte) o; }
            if(mArgIndex == 2) { this.desired_speedArg = (Byte) o; }
            if(mArgIndex == 3) { this.spiral_thresholdArg = (Byte) o; }
            if(mArgIndex == 4) { this.active_profileArg = (Byte) o; }
            if(mArgIndex == 5) { this.wire_shiftArg = (Byte) o; }
            if(mArgIndex == 6) { this.pinArg = (Short) o; }
            if(mArgIndex == 7) { this.meters_after_markerArg = (Short) o; }
            if(mArgIndex == 8) { this.flagsArg = (Integer) o; }
        }
    }

    /**
     * The robot settings of a profile: blade height, rain sensor delay, how the robot goes back on
     * the wire.
     */
    public static class SettingsRobotV3 extends ProtocolObj.ProtocolStruct {
        /**
         * Positions: 0 blade height as a Short, 1 rain sensor delay, 2 on-wire mode.
         */
        public Short blade_heightArg;
        public Byte rain_sensorArg;
        public Byte onwireArg;

        public SettingsRobotV3() throws InstantiationException, IllegalAccessException {
        }

        public SettingsRobotV3(byte[] data) throws InstantiationException, IllegalAccessException {
            super(data);
        }

        public SettingsRobotV3(Object... args) throws InstantiationException, IllegalAccessException {
            super(args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            this.blade_heightArg = (short) 0;
            this.rain_sensorArg = (byte) 0;
            this.onwireArg = (byte) 0;

            // Exact casts: blade height needs a Short, and the other two need Bytes.
            if(args != null && args.length > 0) {
                mArgIndex = 0;
                while(mArgIndex < args.length) {
                    if(mArgIndex == 0) { this.blade_heightArg = (Short) args[mArgIndex]; }
                    if(mArgIndex == 1) { this.rain_sensorArg = (Byte) args[mArgIndex]; }
                    if(mArgIndex == 2) { this.onwireArg = (Byte) args[mArgIndex]; }
                    mArgIndex++;
                }
                resetArgIndex();
            }
        }

        @Override
        protected Object getArgs() {
            // Index 3 or higher gives null.
            if(mArgIndex == 0) { return this.blade_heightArg; }
            if(mArgIndex == 1) { return this.rain_sensorArg; }
            if(mArgIndex == 2) { return this.onwireArg; }
            return null;
        }

        @Override
        public void update(Object o) {
            if(mArgIndex == 0) { this.blade_heightArg = (Short) o; }
            if(mArgIndex == 1) { this.rain_sensorArg = (Byte) o; }
            if(mArgIndex == 2) { this.onwireArg = (Byte) o; }
        }
    }

    /**
     * A work cycle: start and stop time, the areas it works (bit i = area i), flags (bit 0: cut the
     * border).
     */
    public static class SettingsCycleV3 extends ProtocolObj.ProtocolStruct {
        /**
         * Start and stop are hour and minute bytes. For example, a cycle from 9:30 to 12:00 is
         * starth 9, startm 30, stoph 12, stopm 0.
         */
        public Byte starthArg;
        public Byte startmArg;
        public Byte stophArg;
        public Byte stopmArg;
        /**
         * Bit i enables area i. Areas 0 and 2 give 0b101 = 5. Bit 7 makes the Byte negative, so
         * all eight areas (0xFF) read as -1.
         */
        public Byte areasArg;
        public Byte flagsArg;

        public SettingsCycleV3() throws InstantiationException, IllegalAccessException {
        }

        public SettingsCycleV3(byte[] data) throws InstantiationException, IllegalAccessException {
            super(data);
        }

        public SettingsCycleV3(Object... args) throws InstantiationException, IllegalAccessException {
            super(args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            this.starthArg = (byte) 0;
            this.startmArg = (byte) 0;
            this.stophArg = (byte) 0;
            this.stopmArg = (byte) 0;
            this.areasArg = (byte) 0;
            this.flagsArg = (byte) 0;

            // All six positions need Byte values; an int literal throws ClassCastException.
            if(args != null && args.length > 0) {
                mArgIndex = 0;
                while(mArgIndex < args.length) {
                    if(mArgIndex == 0) { this.starthArg = (Byte) args[mArgIndex]; }
                    if(mArgIndex == 1) { this.startmArg = (Byte) args[mArgIndex]; }
                    if(mArgIndex == 2) { this.stophArg = (Byte) args[mArgIndex]; }
                    if(mArgIndex == 3) { this.stopmArg = (Byte) args[mArgIndex]; }
                    if(mArgIndex == 4) { this.areasArg = (Byte) args[mArgIndex]; }
                    if(mArgIndex == 5) { this.flagsArg = (Byte) args[mArgIndex]; }
                    mArgIndex++;
                }
                resetArgIndex();
            }
        }

        @Override
        protected Object getArgs() {
            // Index 6 or higher gives null.
            if(mArgIndex == 0) { return this.starthArg; }
            if(mArgIndex == 1) { return this.startmArg; }
            if(mArgIndex == 2) { return this.stophArg; }
            if(mArgIndex == 3) { return this.stopmArg; }
            if(mArgIndex == 4) { return this.areasArg; }
            if(mArgIndex == 5) { return this.flagsArg; }
            return null;
        }

        @Override
        public void update(Object o) {
            if(mArgIndex == 0) { this.starthArg = (Byte) o; }
            if(mArgIndex == 1) { this.startmArg = (Byte) o; }
            if(mArgIndex == 2) { this.stophArg = (Byte) o; }
            if(mArgIndex == 3) { this.stopmArg = (Byte) o; }
            if(mArgIndex == 4) { this.areasArg = (Byte) o; }
            if(mArgIndex == 5) { this.flagsArg = (Byte) o; }
        }
    }

    /**
     * The work cycles of one day.
     */
    public static class SettingsScheduleV3 extends ProtocolObj.ProtocolStruct {
        /**
         * The default holds 4 cycles. An array given to the constructor or to update is stored as
         * it is, with whatever length it has.
         */
        public ProtocolObj.ProtocolArray<SettingsCycleV3> cyclesArg;

        public SettingsScheduleV3() throws InstantiationException, IllegalAccessException {
        }

        public SettingsScheduleV3(byte[] data) throws InstantiationException, IllegalAccessException {
            super(data);
        }

        public SettingsScheduleV3(Object... args) throws InstantiationException, IllegalAccessException {
            super(args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            // The element class lets the array be declared with its type and its fixed count of 4.
            this.cyclesArg = new ProtocolObj.ProtocolArray<>(4, SettingsCycleV3.class);

            if(args != null && args.length > 0) {
                mArgIndex = 0;
                while(mArgIndex < args.length) {
                    // This cast checks only that the object is a ProtocolArray. Generics are
                    // erased, so its element type is not checked at runtime.
                    if(mArgIndex == 0) { this.cyclesArg = (ProtocolObj.ProtocolArray<SettingsCycleV3>) args[mArgIndex]; }
                    mArgIndex++;
                }
                resetArgIndex();
            }
        }

        @Override
        protected Object getArgs() {
            // Index 1 or higher gives null.
            if(mArgIndex == 0) { return this.cyclesArg; }
            return null;
        }

        @Override
        public void update(Object o) {
            if(mArgIndex == 0) { this.cyclesArg = (ProtocolObj.ProtocolArray<SettingsCycleV3>) o; }
        }
    }

    /**
     * A profile: the robot settings and the schedule of each day of the week (Monday first).
     */
    public static class SettingsProfileV3 extends ProtocolObj.ProtocolStruct {
        /**
         * The robot settings shared by all days of this profile.
         */
        public SettingsRobotV3 robotArg;
        /**
         * Holds 7 schedules, with Monday at index 0 and Sunday at index 6.
         */
        public ProtocolObj.ProtocolArray<SettingsScheduleV3> weekArg;

        public SettingsProfileV3() throws InstantiationException, IllegalAccessException {
        }

        public SettingsProfileV3(byte[] data) throws InstantiationException, IllegalAccessException {
            super(data);
        }

        public SettingsProfileV3(Object... args) throws InstantiationException, IllegalAccessException {
            super(args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            // Defaults are a fresh robot settings struct and an array of 7 SettingsScheduleV3.
            this.robotArg = new SettingsRobotV3();
            this.weekArg = new ProtocolObj.ProtocolArray<>(7, SettingsScheduleV3.class);

            if(args != null && args.length > 0) {
                mArgIndex = 0;
                while(mArgIndex < args.length) {
                    if(mArgIndex == 0) { this.robotArg = (SettingsRobotV3) args[mArgIndex]; }
                    // Any length passes the cast, so a week array with other than 7 entries is
                    // kept as given.
                    if(mArgIndex == 1) { this.weekArg = (ProtocolObj.ProtocolArray<SettingsScheduleV3>) args[mArgIndex]; }
                    mArgIndex++;
                }
                resetArgIndex();
            }
        }

        @Override
        protected Object getArgs() {
            // Order: robot settings, then the week; index 2 or higher gives null.
            if(mArgIndex == 0) { return this.robotArg; }
            if(mArgIndex == 1) { return this.weekArg; }
            return null;
        }

        @Override
        public void update(Object o) {
            // Both positions replace the whole object instead of updating it in place.
            if(mArgIndex == 0) { this.robotArg = (SettingsRobotV3) o; }
            if(mArgIndex == 1) { this.weekArg = (ProtocolObj.ProtocolArray<SettingsScheduleV3>) o; }
        }
    }

    /**
     * All the user settings.
     */
    public static class SettingsV3 extends ProtocolObj.ProtocolStruct {
        /**
         * Order: areas, misc, profiles. Bit i of a cycle's areasArg refers to index i of areasArg,
         * so the 8 areas fill the 8 bits of that byte.
         */
        public ProtocolObj.ProtocolArray<SettingsAreaV3> areasArg;
        public SettingsMiscV3 miscArg;
        public ProtocolObj.ProtocolArray<SettingsProfileV3> profilesArg;

        public SettingsV3() throws InstantiationException, IllegalAccessException {
        }

        public SettingsV3(byte[] data) throws InstantiationException, IllegalAccessException {
            super(data);
        }

        public SettingsV3(Object... args) throws InstantiationException, IllegalAccessException {
            super(args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            // Defaults are 8 areas, a fresh general-settings struct and 3 profiles.
            this.areasArg = new ProtocolObj.ProtocolArray<>(8, SettingsAreaV3.class);
            this.miscArg = new SettingsMiscV3();
            this.profilesArg = new ProtocolObj.ProtocolArray<>(3, SettingsProfileV3.class);

            if(args != null && args.length > 0) {
                mArgIndex = 0;
                while(mArgIndex < args.length) {
                    // Replacing an array by position skips any length check, so an areas array
                    // with other than 8 elements is kept as given.
                    if(mArgIndex == 0) { this.areasArg = (ProtocolObj.ProtocolArray<SettingsAreaV3>) args[mArgIndex]; }
                    if(mArgIndex == 1) { this.miscArg = (SettingsMiscV3) args[mArgIndex]; }
                    if(mArgIndex == 2) { this.profilesArg = (ProtocolObj.ProtocolArray<SettingsProfileV3>) args[mArgIndex]; }
                    mArgIndex++;
                }
                resetArgIndex();
            }
        }

        @Override
        protected Object getArgs() {
            // Index 3 or higher gives null.
            if(mArgIndex == 0) { return this.areasArg; }
            if(mArgIndex == 1) { return this.miscArg; }
            if(mArgIndex == 2) { return this.profilesArg; }
            return null;
        }

        @Override
        public void update(Object o) {
            // update swaps whole arrays or structs by position; index 3 or higher changes nothing.
            if(mArgIndex == 0) { this.areasArg = (ProtocolObj.ProtocolArray<SettingsAreaV3>) o; }
            if(mArgIndex == 1) { this.miscArg = (SettingsMiscV3) o; }
            if(mArgIndex == 2) { this.profilesArg = (ProtocolObj.ProtocolArray<SettingsProfileV3>) o; }
        }
    }
}
