/*
 * Models the version 4 PDB user settings as nested protocol structs. SettingsV4 holds 8
 * SettingsArea, one SettingsMisc and 3 SettingsProfile. Each profile holds a SettingsProfileName,
 * a SettingsRobot and 7 SettingsSchedule, and each schedule holds 4 SettingsCycle, so a full
 * settings struct carries 84 cycles. Every struct follows one pattern: init sets each field to a
 * zero default and then overwrites fields by argument position, while getArgs returns the field at
 * mArgIndex and update replaces it, with the same numbering in all three methods. Nested structs
 * and arrays are created in init.
 */
package it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.structs.pdb4;

import it.valsavik.ambrogiolibrary.communication.protocol.ProtocolObj;

import java.nio.ByteBuffer;

/**
 * The user settings of the PDB, version 4: 8 areas, the general settings and 3 profiles, each with
 * a week of 4 work cycles a day.
 */
public class Settings {

    /**
     * An area: its size (square meters), where it starts along the wire (meters), flags (bit 0
     * anticlockwise, bit 1 eco mode) and the distance kept from the wire.
     */
    public static class SettingsArea extends ProtocolObj.ProtocolStruct {
        /**
         * Position 0 and, like distance at position 1, a Short. Flags and onwire at positions 2
         * and 3 are Bytes.
         */
        public Short dimensionArg;
        public Short distanceArg;
        public Byte flagsArg;
        public Byte onwireArg;

        public SettingsArea() throws InstantiationException, IllegalAccessException {
        }

        /**
         * Passing a byte[] selects this constructor over the varargs one, since a byte[] is not an
         * Object[].
         */
        public SettingsArea(byte[] data) throws InstantiationException, IllegalAccessException {
            super(data);
        }

        /**
         * new SettingsArea((short) 120, (short) 5, (byte) 3, (byte) 0) sets all four fields. Plain
         * int literals box as Integer and make init throw ClassCastException.
         */
        public SettingsArea(Object... args) throws InstantiationException, IllegalAccessException {
            super(args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            // Fields not passed to init stay zero: init((short) 50) sets only the dimension.
            this.dimensionArg = (short) 0;
            this.distanceArg = (short) 0;
            this.flagsArg = (byte) 0;
            this.onwireArg = (byte) 0;

            if(args != null && args.length > 0) {
                mArgIndex = 0;
                while(mArgIndex < args.length) {
                    if(mArgIndex == 0) { this.dimensionArg = (Short) args[mArgIndex]; }
                    if(mArgIndex == 1) { this.distanceArg = (Short) args[mArgIndex]; }
                    // Flags 3 sets bit 0 and bit 1, that is anticlockwise and eco mode together.
                    if(mArgIndex == 2) { this.flagsArg = (Byte) args[mArgIndex]; }
                    if(mArgIndex == 3) { this.onwireArg = (Byte) args[mArgIndex]; }
                    mArgIndex++;
                }
                resetArgIndex();
            }
        }

        @Override
        protected Object getArgs() {
            if(mArgIndex == 0) { return this.dimensionArg; }
            if(mArgIndex == 1) { return this.distanceArg; }
            if(mArgIndex == 2) { return this.flagsArg; }
            if(mArgIndex == 3) { return this.onwireArg; }
            // Null past position 3.
            return null;
        }

        @Override
        public void update(Object o) {
            // mArgIndex selects the field; values beyond 3 change nothing.
            if(mArgIndex == 0) { this.dimensionArg = (Short) o; }
            if(mArgIndex == 1) { this.distanceArg = (Short) o; }
            if(mArgIndex == 2) { this.flagsArg = (Byte) o; }
            if(mArgIndex == 3) { this.onwireArg = (Byte) o; }
        }
    }

    /**
     * The general settings. flags and flags1: one bit per option (Config4.MISC_FLAGS_LABELs,
     * MISC_FLAGS_1_LABELs); geofence centre in degrees x 6000000; team_imei: the IMEI of the team's
     * leader, padded with zeros.
     */
    public static class SettingsMisc extends ProtocolObj.ProtocolStruct {
        public Byte languageArg;
        public Byte channelArg;
        public Byte desired_speedArg;
        public Byte spiral_thresholdArg;
        public Byte active_profileArg;
        public Byte wire_shiftArg;
        public Short pinArg;
        public Short meters_after_markerArg;
        public Short ble_marker_adjustArg;
        public Short ble_backward_adjustArg;
        public Short geofence_radiusArg;
        public Integer flagsArg;
        public Integer flags1Arg;
        /**
         * Degrees times 6000000: 45.5 degrees is stored as 273000000, and 180 degrees as
         * 1080000000, which still fits in an Integer.
         */
        public Integer geofence_latitudeArg;
        public Integer geofence_longitudeArg;
        /**
         * Position 15, the last field; init allocates it as 16 zero bytes, an empty zero-padded
         * text.
         */
        public ByteBuffer team_imeiArg;

        public SettingsMisc() throws InstantiationException, IllegalAccessException {
        }

        public SettingsMisc(byte[] data) throws InstantiationException, IllegalAccessException {
            super(data);
        }

        public SettingsMisc(Object... args) throws InstantiationException, IllegalAccessException {
            super(args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            // All sixteen fields start at zero or as an empty buffer, so a caller passing fewer
            // than 16 arguments keeps the defaults for the rest.
            this.languageArg = (byte) 0;
            this.channelArg = (byte) 0;
            this.desired_speedArg = (byte) 0;
            this.spiral_thresholdArg = (byte) 0;
            this.active_profileArg = (byte) 0;
            this.wire_shiftArg = (byte) 0;
            this.pinArg = (short) 0;
            this.meters_after_markerArg = (short) 0;
            this.ble_marker_adjustArg = (short) 0;
            this.ble_backward_adjustArg = (short) 0;
            this.geofence_radiusArg = (short) 0;
            this.flagsArg = 0;
            this.flags1Arg = 0;
            this.geofence_latitudeArg = 0;
            this.geofence_longitudeArg = 0;
            this.team_imeiArg = ByteBuffer.allocate(16);

            if(args != null && args.length > 0) {
                mArgIndex = 0;
                while(mArgIndex < args.length) {
                    // Positions 0 to 5 need Byte, 6 to 10 need Short, 11 to 14 need Integer and 15
                    // needs a ByteBuffer. getArgs and update use the same numbering, so inserting
                    // a field means renumbering every later branch in all three methods.
                    if(mArgIndex == 0) { this.languageArg = (Byte) args[mArgIndex]; }
                    if(mArgIndex == 1) { this.channelArg = (Byte) args[mArgIndex]; }
                    if(mArgIndex == 2) { this.desired_speedArg = (Byte) args[mArgIndex]; }
                    if(mArgIndex == 3) { this.spiral_thresholdArg = (Byte) args[mArgIndex]; }
                    if(mArgIndex == 4) { this.active_profileArg = (Byte) args[mArgIndex]; }
                    if(mArgIndex == 5) { this.wire_shiftArg = (Byte) args[mArgIndex]; }
                    if(mArgIndex == 6) { this.pinArg = (Short) args[mArgIndex]; }
                    if(mArgIndex == 7) { this.meters_after_markerArg = (Short) args[mArgIndex]; }
                    if(mArgIndex == 8) { this.ble_marker_adjustArg = (Short) args[mArgIndex]; }
                    if(mArgIndex == 9) { this.ble_backward_adjustArg = (Short) args[mArgIndex]; }
                    if(mArgIndex == 10) { this.geofence_radiusArg = (Short) args[mArgIndex]; }
                    if(mArgIndex == 11) { this.flagsArg = (Integer) args[mArgIndex]; }
                    if(mArgIndex == 12) { this.flags1Arg = (Integer) args[mArgIndex]; }
                    if(mArgIndex == 13) { this.geofence_latitudeArg = (Integer) args[mArgIndex]; }
                    if(mArgIndex == 14) { this.geofence_longitudeArg = (Integer) args[mArgIndex]; }
                    if(mArgIndex == 15) { this.team_imeiArg = (ByteBuffer) args[mArgIndex]; }
                    mArgIndex++;
                }
                resetArgIndex();
            }
        }

        @Override
        protected Object getArgs() {
            // Returns the boxed field at mArgIndex; positions 16 and above give null.
            if(mArgIndex == 0) { return this.languageArg; }
            if(mArgIndex == 1) { return this.channelArg; }
            if(mArgIndex == 2) { return this.desired_speedArg; }
            if(mArgIndex == 3) { return this.spiral_thresholdArg; }
            if(mArgIndex == 4) { return this.active_profileArg; }
            if(mArgIndex == 5) { return this.wire_shiftArg; }
            if(mArgIndex == 6) { return this.pinArg; }
            if(mArgIndex == 7) { return this.meters_after_markerArg; }
            if(mArgIndex == 8) { return this.ble_marker_adjustArg; }
            if(mArgIndex == 9) { return this.ble_backward_adjustArg; }
            if(mArgIndex == 10) { return this.geofence_radiusArg; }
            if(mArgIndex == 11) { return this.flagsArg; }
            if(mArgIndex == 12) { return this.flags1Arg; }
            if(mArgIndex == 13) { return this.geofence_latitudeArg; }
            if(mArgIndex == 14) { return this.geofence_longitudeArg; }
            if(mArgIndex == 15) { return this.team_imeiArg; }
            return null;
        }

        @Override
        public void update(Object o) {
            // A value whose type does not match the field at mArgIndex throws ClassCastException
            // and leaves the field unchanged.
            if(mArgIndex == 0) { this.languageArg = (Byte) o; }
            if(mArgIndex == 1) { this.channelArg = (Byte) o; }
            if(mArgIndex == 2) { this.desired_speedArg = (Byte) o; }
            if(mArgIndex == 3) { this.spiral_thresholdArg = (Byte) o; }
            if(mArgIndex == 4) { this.active_profileArg = (Byte) o; }
            if(mArgIndex == 5) { this.wire_shiftArg = (Byte) o; }
            if(mArgIndex == 6) { this.pinArg = (Short) o; }
            if(mArgIndex == 7) { this.meters_after_markerArg = (Short) o; }
            if(mArgIndex == 8) { this.ble_marker_adjustArg = (Short) o; }
            if(mArgIndex == 9) { this.ble_backward_adjustArg = (Short) o; }
            if(mArgIndex == 10) { this.geofence_radiusArg = (Short) o; }
            if(mArgIndex == 11) { this.flagsArg = (Integer) o; }
            if(mArgIndex == 12) { this.flags1Arg = (Integer) o; }
            if(mArgIndex == 13) { this.geofence_latitudeArg = (Integer) o; }
            if(mArgIndex == 14) { this.geofence_longitudeArg = (Integer) o; }
            if(mArgIndex == 15) { this.team_imeiArg = (ByteBuffer) o; }
        }
    }

    /**
     * A profile's name, padded with zeros.
     */
    public static class SettingsProfileName extends ProtocolObj.ProtocolStruct {
        public ByteBuffer strArg;

        public SettingsProfileName() throws InstantiationException, IllegalAccessException {
        }

        public SettingsProfileName(byte[] data) throws InstantiationException, IllegalAccessException {
            super(data);
        }

        public SettingsProfileName(Object... args) throws InstantiationException, IllegalAccessException {
            super(args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            // 16 zero bytes, an empty name. ProfileItem.fromDb replaces this buffer with a new one
            // of the same capacity.
            this.strArg = ByteBuffer.allocate(16);

            if(args != null && args.length > 0) {
                mArgIndex = 0;
                while(mArgIndex < args.length) {
                    // The buffer passed is stored as given, whatever its capacity or position.
                    if(mArgIndex == 0) { this.strArg = (ByteBuffer) args[mArgIndex]; }
                    mArgIndex++;
                }
                resetArgIndex();
            }
        }

        @Override
        protected Object getArgs() {
            // Null for any position but 0.
            if(mArgIndex == 0) { return this.strArg; }
            return null;
        }

        @Override
        public void update(Object o) {
            if(mArgIndex == 0) { this.strArg = (ByteBuffer) o; }
        }
    }

    /**
     * The robot settings of a profile: blade height, rain sensor delay, how the robot goes back on
     * the wire.
     */
    public static class SettingsRobot extends ProtocolObj.ProtocolStruct {
        /**
         * Position 0, a Short; rain_sensor and onwire at positions 1 and 2 are Bytes. This is the
         * order ProfileItem writes as "blade_height,rain_sensor,onwire".
         */
        public Short blade_heightArg;
        public Byte rain_sensorArg;
        public Byte onwireArg;

        public SettingsRobot() throws InstantiationException, IllegalAccessException {
        }

        public SettingsRobot(byte[] data) throws InstantiationException, IllegalAccessException {
            super(data);
        }

        public SettingsRobot(Object... args) throws InstantiationException, IllegalAccessException {
            super(args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            // All three start at zero until init arguments or update set them.
            this.blade_heightArg = (short) 0;
            this.rain_sensorArg = (byte) 0;
            this.onwireArg = (byte) 0;

            if(args != null && args.length > 0) {
                mArgIndex = 0;
                while(mArgIndex < args.length) {
                    if(mArgIndex == 0) { this.blade_heightArg = (Short) args[mArgIndex]; }
                    if(mArgIndex == 1) { this.rain_sensorArg = (Byte) args[mArgIndex]; }
                    // A plain int such as 2 boxes as Integer and throws ClassCastException here;
                    // pass (byte) 2.
                    if(mArgIndex == 2) { this.onwireArg = (Byte) args[mArgIndex]; }
                    mArgIndex++;
                }
                resetArgIndex();
            }
        }

        @Override
        protected Object getArgs() {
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
    public static class SettingsCycle extends ProtocolObj.ProtocolStruct {
        /**
         * Start hour and minute sit in starth and startm, stop time in stoph and stopm: a cycle
         * from 8:30 to 12:00 holds 8, 30, 12, 0.
         */
        public Byte starthArg;
        public Byte startmArg;
        public Byte stophArg;
        public Byte stopmArg;
        /**
         * One byte covers the 8 areas of SettingsV4: 5 (binary 101) selects areas 0 and 2.
         */
        public Byte areasArg;
        public Byte flagsArg;

        public SettingsCycle() throws InstantiationException, IllegalAccessException {
        }

        public SettingsCycle(byte[] data) throws InstantiationException, IllegalAccessException {
            super(data);
        }

        public SettingsCycle(Object... args) throws InstantiationException, IllegalAccessException {
            super(args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            // An all-zero cycle starts and stops at 00:00 and selects no area.
            this.starthArg = (byte) 0;
            this.startmArg = (byte) 0;
            this.stophArg = (byte) 0;
            this.stopmArg = (byte) 0;
            this.areasArg = (byte) 0;
            this.flagsArg = (byte) 0;

            if(args != null && args.length > 0) {
                mArgIndex = 0;
                while(mArgIndex < args.length) {
                    // Each position needs a Byte, so pass (byte) 8 rather than 8. Positions from 6
                    // on are ignored.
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
            if(mArgIndex == 0) { return this.starthArg; }
            if(mArgIndex == 1) { return this.startmArg; }
            if(mArgIndex == 2) { return this.stophArg; }
            if(mArgIndex == 3) { return this.stopmArg; }
            if(mArgIndex == 4) { return this.areasArg; }
            if(mArgIndex == 5) { return this.flagsArg; }
            // Null past position 5.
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
    public static class SettingsSchedule extends ProtocolObj.ProtocolStruct {
        /**
         * Declared with its element type, but init and update check only that the object is a
         * ProtocolArray, since generics are erased at run time.
         */
        public ProtocolObj.ProtocolArray<SettingsCycle> cyclesArg;

        public SettingsSchedule() throws InstantiationException, IllegalAccessException {
        }

        public SettingsSchedule(byte[] data) throws InstantiationException, IllegalAccessException {
            super(data);
        }

        public SettingsSchedule(Object... args) throws InstantiationException, IllegalAccessException {
            super(args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            // Four cycles a day; ProfileItem's cyclesPerDay must stay within this count.
            this.cyclesArg = new ProtocolObj.ProtocolArray<>(4, SettingsCycle.class);

            if(args != null && args.length > 0) {
                mArgIndex = 0;
                while(mArgIndex < args.length) {
                    // A ProtocolArray of any element type passes this cast; a wrong element type
                    // fails only later, where an item is used as a SettingsCycle.
                    if(mArgIndex == 0) { this.cyclesArg = (ProtocolObj.ProtocolArray<SettingsCycle>) args[mArgIndex]; }
                    mArgIndex++;
                }
                resetArgIndex();
            }
        }

        @Override
        protected Object getArgs() {
            // Returns the array object itself, so changes to its cycles change this schedule.
            if(mArgIndex == 0) { return this.cyclesArg; }
            return null;
        }

        @Override
        public void update(Object o) {
            if(mArgIndex == 0) { this.cyclesArg = (ProtocolObj.ProtocolArray<SettingsCycle>) o; }
        }
    }

    /**
     * A profile: its name, the robot settings and the schedule of each day of the week (Monday
     * first).
     */
    public static class SettingsProfile extends ProtocolObj.ProtocolStruct {
        public SettingsProfileName profile_nameArg;
        public SettingsRobot robotArg;
        public ProtocolObj.ProtocolArray<SettingsSchedule> weekArg;

        public SettingsProfile() throws InstantiationException, IllegalAccessException {
        }

        public SettingsProfile(byte[] data) throws InstantiationException, IllegalAccessException {
            super(data);
        }

        public SettingsProfile(Object... args) throws InstantiationException, IllegalAccessException {
            super(args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            // Each part is created anew in init. The week array holds 7 schedules, indexed 0 to 6
            // like the day numbers ProfileItem uses in its records.
            this.profile_nameArg = new SettingsProfileName();
            this.robotArg = new SettingsRobot();
            this.weekArg = new ProtocolObj.ProtocolArray<>(7, SettingsSchedule.class);

            if(args != null && args.length > 0) {
                mArgIndex = 0;
                while(mArgIndex < args.length) {
                    if(mArgIndex == 0) { this.profile_nameArg = (SettingsProfileName) args[mArgIndex]; }
                    if(mArgIndex == 1) { this.robotArg = (SettingsRobot) args[mArgIndex]; }
                    // As with the cycle array, only the ProtocolArray type is checked here, not
                    // its elements.
                    if(mArgIndex == 2) { this.weekArg = (ProtocolObj.ProtocolArray<SettingsSchedule>) args[mArgIndex]; }
                    mArgIndex++;
                }
                resetArgIndex();
            }
        }

        @Override
        protected Object getArgs() {
            // Returns the nested objects themselves, so changes made through them change this
            // profile.
            if(mArgIndex == 0) { return this.profile_nameArg; }
            if(mArgIndex == 1) { return this.robotArg; }
            if(mArgIndex == 2) { return this.weekArg; }
            return null;
        }

        @Override
        public void update(Object o) {
            if(mArgIndex == 0) { this.profile_nameArg = (SettingsProfileName) o; }
            if(mArgIndex == 1) { this.robotArg = (SettingsRobot) o; }
            if(mArgIndex == 2) { this.weekArg = (ProtocolObj.ProtocolArray<SettingsSchedule>) o; }
        }
    }

    /**
     * All the user settings.
     */
    public static class SettingsV4 extends ProtocolObj.ProtocolStruct {
        /**
         * Position 0; misc is position 1 and profiles position 2 in init, getArgs and update.
         */
        public ProtocolObj.ProtocolArray<SettingsArea> areasArg;
        public SettingsMisc miscArg;
        public ProtocolObj.ProtocolArray<SettingsProfile> profilesArg;

        public SettingsV4() throws InstantiationException, IllegalAccessException {
        }

        public SettingsV4(byte[] data) throws InstantiationException, IllegalAccessException {
            super(data);
        }

        public SettingsV4(Object... args) throws InstantiationException, IllegalAccessException {
            super(args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            // 8 areas, matching the 8 bits of SettingsCycle.areasArg, then the misc settings, then
            // 3 profiles of 28 cycles each.
            this.areasArg = new ProtocolObj.ProtocolArray<>(8, SettingsArea.class);
            this.miscArg = new SettingsMisc();
            this.profilesArg = new ProtocolObj.ProtocolArray<>(3, SettingsProfile.class);

            if(args != null && args.length > 0) {
                mArgIndex = 0;
                while(mArgIndex < args.length) {
                    // Each position replaces the default built just above; positions from 3 on are
                    // ignored.
                    if(mArgIndex == 0) { this.areasArg = (ProtocolObj.ProtocolArray<SettingsArea>) args[mArgIndex]; }
                    if(mArgIndex == 1) { this.miscArg = (SettingsMisc) args[mArgIndex]; }
                    if(mArgIndex == 2) { this.profilesArg = (ProtocolObj.ProtocolArray<SettingsProfile>) args[mArgIndex]; }
                    mArgIndex++;
                }
                resetArgIndex();
            }
        }

        @Override
        protected Object getArgs() {
            // Null past position 2.
            if(mArgIndex == 0) { return this.areasArg; }
            if(mArgIndex == 1) { return this.miscArg; }
            if(mArgIndex == 2) { return this.profilesArg; }
            return null;
        }

        @Override
        public void update(Object o) {
            // Replaces the whole array object rather than its items.
            if(mArgIndex == 0) { this.areasArg = (ProtocolObj.ProtocolArray<SettingsArea>) o; }
            if(mArgIndex == 1) { this.miscArg = (SettingsMisc) o; }
            if(mArgIndex == 2) { this.profilesArg = (ProtocolObj.ProtocolArray<SettingsProfile>) o; }
        }
    }
}
