/*
 * Twelve PDB commands, each a ProtocolObj.ProtocolCommand subclass with a Code byte, public Arg
 * and Rep fields and the same four overrides. init resets every field to a default and copies
 * positional arguments. getArgs and getReps return the field whose case number equals mArgIndex,
 * and update stores a decoded reply into the field at that index, so the case numbers fix the
 * order of the fields. Settings reads pair with writes (0x61/0x62, 0x63/0x64, 0x65/0x66,
 * 0x67/0x68), while the version, statistics and factory data are only read. Index arguments go
 * through byteValue; struct arguments and all replies are cast to their exact type.
 */
package it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v2.protocols;

import it.valsavik.ambrogiolibrary.communication.protocol.ProtocolObj;
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v2.structs.Factory;
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v2.structs.Settings;
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v2.structs.Statistics;

/**
 * The parameter database (PDB) of the robot, version 2: settings, statistics, factory data. The
 * writes answer ok 0xFF when done; indexes may be given as any numbers. Commands go to service
 * 0x80; a command has the same code in every version of the PDB protocol, the structs it carries
 * are those of its version.
 */
public class Pdb {

    // GetVersion ------------------------------------------------------------
    /**
     * The version of the PDB layout.
     */
    public static class GetVersion extends ProtocolObj.ProtocolCommand {
        /**
         * Codes run in sequence from 0x60 for GetVersion to 0x6b for GetFactory.
         */
        public static final byte Code = (byte) 0x60;

        // replies
        public Short versionRep;

        public GetVersion() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public GetVersion(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public GetVersion(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        /**
         * init ignores args, since the command takes none; versionRep stays 0 until update is
         * called with a reply.
         */
        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            versionRep = (short) 0;
        }

        @Override
        protected Object getArgs() {
            // no arguments
            return null;
        }

        @Override
        protected Object getReps() {
            // versionRep is 0 before update, so a 0 here can also mean no reply has been stored
            // yet.
            switch (mArgIndex) {
                case 0: {
                    return versionRep;
                }
            }
            return null;
        }

        @Override
        public void update(Object value) {
            switch (mArgIndex) {
                case 0: {
                    // The reply must be a boxed Short; this signed 16-bit field holds values up to
                    // 32767 as positive numbers.
                    versionRep = (Short) value;
                    break;
                }
            }
        }
    }

    // GetMiscSettings -------------------------------------------------------
    /**
     * The general settings.
     */
    public static class GetMiscSettings extends ProtocolObj.ProtocolCommand {
        public static final byte Code = (byte) 0x61;

        // replies
        public Settings.SettingsMisc settings_miscRep;

        public GetMiscSettings() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public GetMiscSettings(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public GetMiscSettings(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            // A new default struct is made on every init, so each command object starts from its
            // own SettingsMisc.
            settings_miscRep = new Settings.SettingsMisc();
        }

        @Override
        protected Object getArgs() {
            // no arguments
            return null;
        }

        @Override
        protected Object getReps() {
            // Index 0 returns the whole SettingsMisc struct as a single reply.
            switch (mArgIndex) {
                case 0: {
                    return settings_miscRep;
                }
            }
            return null;
        }

        @Override
        public void update(Object value) {
            switch (mArgIndex) {
                case 0: {
                    // update replaces the reference instead of filling the struct made by init, so
                    // a reference to settings_miscRep taken earlier still points to the default
                    // struct.
                    settings_miscRep = (Settings.SettingsMisc) value;
                    break;
                }
            }
        }
    }

    // SetMiscSettings -------------------------------------------------------
    /**
     * Writes the general settings.
     */
    public static class SetMiscSettings extends ProtocolObj.ProtocolCommand {
        public static final byte Code = (byte) 0x62;

        // arguments
        public Settings.SettingsMisc settings_miscArg;

        // replies
        public Byte okRep;

        public SetMiscSettings() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public SetMiscSettings(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public SetMiscSettings(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            // Without arguments, the command carries a default SettingsMisc, and okRep stays 0
            // until a reply is stored.
            settings_miscArg = new Settings.SettingsMisc();
            okRep = (byte) 0;

            // copy the passed arguments in order
            if (args != null && args.length > 0) {
                for (mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            // The caller's struct is stored itself, not copied, so later changes
                            // by the caller show in settings_miscArg.
                            settings_miscArg = (Settings.SettingsMisc) args[mArgIndex];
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
            switch (mArgIndex) {
                case 0: {
                    return settings_miscArg;
                }
            }
            return null;
        }

        @Override
        protected Object getReps() {
            switch (mArgIndex) {
                case 0: {
                    return okRep;
                }
            }
            return null;
        }

        @Override
        public void update(Object value) {
            switch (mArgIndex) {
                case 0: {
                    // okRep keeps 0 from init until update stores the reply, so 0 also means no
                    // reply has been stored yet.
                    okRep = (Byte) value;
                    break;
                }
            }
        }
    }

    // GetAreaSettings -------------------------------------------------------
    /**
     * An area, with its index.
     */
    public static class GetAreaSettings extends ProtocolObj.ProtocolCommand {
        /**
         * 0x63 reads what SetAreaSettings (0x64) writes, addressed by the same kind of index byte.
         */
        public static final byte Code = (byte) 0x63;

        // arguments
        public Byte indexArg;

        // replies
        public Byte indexRep;
        /**
         * This reply comes second, after the echoed index indexRep; getReps and update both put
         * the index at 0 and the area at 1.
         */
        public Settings.SettingsArea areaRep;

        public GetAreaSettings() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public GetAreaSettings(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public GetAreaSettings(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            // All three fields get fresh defaults first, so calling init again on the same object
            // discards any previous index and area.
            indexArg = (byte) 0;
            indexRep = (byte) 0;
            areaRep = new Settings.SettingsArea();

            // copy the passed arguments in order
            if (args != null && args.length > 0) {
                for (mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            // Any Number is accepted and narrowed to its low byte: 3L gives 3 and
                            // 300 gives 44. A null argument throws NullPointerException, and a
                            // non-Number throws ClassCastException.
                            indexArg = ((Number) args[mArgIndex]).byteValue();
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
            switch (mArgIndex) {
                case 0: {
                    return indexArg;
                }
            }
            return null;
        }

        @Override
        protected Object getReps() {
            // There are two replies in order: index 0 is the echoed area index and index 1 the
            // area struct; indexes past 1 return null.
            switch (mArgIndex) {
                case 0: {
                    return indexRep;
                }
                case 1: {
                    return areaRep;
                }
            }
            return null;
        }

        @Override
        public void update(Object value) {
            switch (mArgIndex) {
                case 0: {
                    indexRep = (Byte) value;
                    break;
                }
                case 1: {
                    areaRep = (Settings.SettingsArea) value;
                    break;
                }
            }
        }
    }

    // SetAreaSettings -------------------------------------------------------
    /**
     * Writes an area.
     */
    public static class SetAreaSettings extends ProtocolObj.ProtocolCommand {
        public static final byte Code = (byte) 0x64;

        // arguments
        public Byte indexArg;
        /**
         * This is the second argument. When only the index is passed, init leaves the default
         * SettingsArea here, and getArgs returns it at index 1.
         */
        public Settings.SettingsArea areaArg;

        // replies
        public Byte okRep;

        public SetAreaSettings() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public SetAreaSettings(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public SetAreaSettings(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            indexArg = (byte) 0;
            areaArg = new Settings.SettingsArea();
            okRep = (byte) 0;

            // copy the passed arguments in order
            if (args != null && args.length > 0) {
                // Arguments beyond index 1 match no case and are dropped. The reset afterwards is
                // needed because the loop leaves mArgIndex at args.length.
                for (mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            indexArg = ((Number) args[mArgIndex]).byteValue();
                            break;
                        }
                        case 1: {
                            // args[1] must be a Settings.SettingsArea or null; it is stored
                            // without copying.
                            areaArg = (Settings.SettingsArea) args[mArgIndex];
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
            // Index 0 gives the area index and index 1 the area, matching the order in which init
            // copies them.
            switch (mArgIndex) {
                case 0: {
                    return indexArg;
                }
                case 1: {
                    return areaArg;
                }
            }
            return null;
        }

        @Override
        protected Object getReps() {
            switch (mArgIndex) {
                case 0: {
                    return okRep;
                }
            }
            return null;
        }

        @Override
        public void update(Object value) {
            switch (mArgIndex) {
                case 0: {
                    okRep = (Byte) value;
                    break;
                }
            }
        }
    }

    // GetRobotSettings ------------------------------------------------------
    /**
     * The robot settings of a profile, with the profile's index.
     */
    public static class GetRobotSettings extends ProtocolObj.ProtocolCommand {
        /**
         * Paired with SetRobotSettings (0x66), which takes the same profile index.
         */
        public static final byte Code = (byte) 0x65;

        // arguments
        public Byte profileArg;

        // replies
        public Byte profileRep;
        /**
         * This is reply 1, after the echoed profile index profileRep at reply 0.
         */
        public Settings.SettingsRobot robotRep;

        public GetRobotSettings() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public GetRobotSettings(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public GetRobotSettings(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            profileArg = (byte) 0;
            profileRep = (byte) 0;
            // A new SettingsRobot is made per init and replaced by update once the reply is
            // decoded.
            robotRep = new Settings.SettingsRobot();

            // copy the passed arguments in order
            if (args != null && args.length > 0) {
                for (mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            // Uses the same conversion as the area index, keeping the low byte of
                            // any Number, so -1 and 255 both select 0xFF.
                            profileArg = ((Number) args[mArgIndex]).byteValue();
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
            switch (mArgIndex) {
                case 0: {
                    return profileArg;
                }
            }
            return null;
        }

        @Override
        protected Object getReps() {
            // There are two replies, as in GetAreaSettings: index 0 is the echoed profile and
            // index 1 the robot settings.
            switch (mArgIndex) {
                case 0: {
                    return profileRep;
                }
                case 1: {
                    return robotRep;
                }
            }
            return null;
        }

        @Override
        public void update(Object value) {
            switch (mArgIndex) {
                case 0: {
                    profileRep = (Byte) value;
                    break;
                }
                // Case 1 replaces robotRep with the decoded struct; a value of any other type
                // throws ClassCastException.
                case 1: {
                    robotRep = (Settings.SettingsRobot) value;
                    break;
                }
            }
        }
    }

    // SetRobotSettings ------------------------------------------------------
    /**
     * Writes the robot settings of a profile.
     */
    public static class SetRobotSettings extends ProtocolObj.ProtocolCommand {
        public static final byte Code = (byte) 0x66;

        // arguments
        public Byte profileArg;
        public Settings.SettingsRobot robotArg;

        // replies
        public Byte okRep;

        public SetRobotSettings() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public SetRobotSettings(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public SetRobotSettings(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            // The defaults are profile 0, a new SettingsRobot and okRep 0; a call with no
            // arguments keeps them all.
            profileArg = (byte) 0;
            robotArg = new Settings.SettingsRobot();
            okRep = (byte) 0;

            // copy the passed arguments in order
            if (args != null && args.length > 0) {
                for (mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            // A profile index of 1 and one of 1.9 both give 1, since byteValue
                            // truncates a fractional Number.
                            profileArg = ((Number) args[mArgIndex]).byteValue();
                            break;
                        }
                        case 1: {
                            // args[1] is cast, so it must be a Settings.SettingsRobot or null; it
                            // is kept by reference.
                            robotArg = (Settings.SettingsRobot) args[mArgIndex];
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
            // Index 0 is the profile and index 1 the robot settings, the same order as the init
            // arguments.
            switch (mArgIndex) {
                case 0: {
                    return profileArg;
                }
                case 1: {
                    return robotArg;
                }
            }
            return null;
        }

        @Override
        protected Object getReps() {
            switch (mArgIndex) {
                case 0: {
                    return okRep;
                }
            }
            return null;
        }

        @Override
        public void update(Object value) {
            switch (mArgIndex) {
                case 0: {
                    // There is only one reply, the ok byte; unlike GetRobotSettings, the profile
                    // is not echoed.
                    okRep = (Byte) value;
                    break;
                }
            }
        }
    }

    // GetScheduleSettings ---------------------------------------------------
    /**
     * The work cycles of a profile on a day of the week (0 = Monday).
     */
    public static class GetScheduleSettings extends ProtocolObj.ProtocolCommand {
        public static final byte Code = (byte) 0x67;

        // arguments
        public Byte profileArg;
        /**
         * The day of the week for the request, stored as the low byte of the Number passed.
         */
        public Byte dayArg;

        // replies
        public Settings.SettingsSchedule scheduleRep;

        public GetScheduleSettings() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public GetScheduleSettings(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public GetScheduleSettings(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            profileArg = (byte) 0;
            dayArg = (byte) 0;
            scheduleRep = new Settings.SettingsSchedule();

            // copy the passed arguments in order
            if (args != null && args.length > 0) {
                // The loop leaves mArgIndex at args.length, for example 2 for (profile, day),
                // which is why the reset follows.
                for (mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            profileArg = ((Number) args[mArgIndex]).byteValue();
                            break;
                        }
                        case 1: {
                            // args[1] is the day; passing only a profile leaves dayArg at 0.
                            dayArg = ((Number) args[mArgIndex]).byteValue();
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
            switch (mArgIndex) {
                case 0: {
                    // profileArg is at index 0 and dayArg at index 1, the order in which init
                    // copies them.
                    return profileArg;
                }
                case 1: {
                    return dayArg;
                }
            }
            return null;
        }

        @Override
        protected Object getReps() {
            // There is one reply, the schedule. Unlike GetAreaSettings and GetRobotSettings,
            // neither profile nor day is echoed, so the request's own profileArg and dayArg
            // identify it.
            switch (mArgIndex) {
                case 0: {
                    return scheduleRep;
                }
            }
            return null;
        }

        @Override
        public void update(Object value) {
            switch (mArgIndex) {
                case 0: {
                    // The decoded schedule replaces scheduleRep and must be a
                    // Settings.SettingsSchedule.
                    scheduleRep = (Settings.SettingsSchedule) value;
                    break;
                }
            }
        }
    }

    // SetScheduleSettings ---------------------------------------------------
    /**
     * Writes the work cycles of a profile on a day of the week.
     */
    public static class SetScheduleSettings extends ProtocolObj.ProtocolCommand {
        public static final byte Code = (byte) 0x68;

        // arguments
        public Byte profileArg;
        public Byte dayArg;
        /**
         * This is the third argument, after profile and day; getArgs returns the three in that
         * order.
         */
        public Settings.SettingsSchedule scheduleArg;

        // replies
        public Byte okRep;

        public SetScheduleSettings() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public SetScheduleSettings(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public SetScheduleSettings(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            profileArg = (byte) 0;
            dayArg = (byte) 0;
            scheduleArg = new Settings.SettingsSchedule();
            okRep = (byte) 0;

            // copy the passed arguments in order
            if (args != null && args.length > 0) {
                // With args (1, 2), only profile and day are set and scheduleArg stays the default
                // from init; a fourth argument is ignored.
                for (mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            // Profile and day both go through byteValue, so a day of 7 stays 7 and
                            // 263 also becomes 7.
                            profileArg = ((Number) args[mArgIndex]).byteValue();
                            break;
                        }
                        case 1: {
                            dayArg = ((Number) args[mArgIndex]).byteValue();
                            break;
                        }
                        case 2: {
                            // args[2] must be a Settings.SettingsSchedule or null; the schedule is
                            // stored, not copied.
                            scheduleArg = (Settings.SettingsSchedule) args[mArgIndex];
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
            switch (mArgIndex) {
                case 0: {
                    return profileArg;
                }
                case 1: {
                    return dayArg;
                }
                case 2: {
                    // Returned at index 2, so the schedule follows the two index bytes.
                    return scheduleArg;
                }
            }
            return null;
        }

        @Override
        protected Object getReps() {
            switch (mArgIndex) {
                case 0: {
                    return okRep;
                }
            }
            return null;
        }

        @Override
        public void update(Object value) {
            switch (mArgIndex) {
                case 0: {
                    okRep = (Byte) value;
                    break;
                }
            }
        }
    }

    // GetMiscStatistics -----------------------------------------------------
    /**
     * The work counters.
     */
    public static class GetMiscStatistics extends ProtocolObj.ProtocolCommand {
        /**
         * The statistics and factory commands (0x69 to 0x6b) take no arguments and have no write
         * counterpart here.
         */
        public static final byte Code = (byte) 0x69;

        // replies
        public Statistics.StatisticsMisc statistics_miscRep;

        public GetMiscStatistics() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public GetMiscStatistics(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public GetMiscStatistics(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            // The reply struct starts as a new default StatisticsMisc until update replaces it.
            statistics_miscRep = new Statistics.StatisticsMisc();
        }

        @Override
        protected Object getArgs() {
            // no arguments
            return null;
        }

        @Override
        protected Object getReps() {
            // Returns the statistics struct held at that moment: the default from init before
            // update, and the decoded one after.
            switch (mArgIndex) {
                case 0: {
                    return statistics_miscRep;
                }
            }
            return null;
        }

        @Override
        public void update(Object value) {
            switch (mArgIndex) {
                case 0: {
                    // The decoded value must be a Statistics.StatisticsMisc; anything else throws
                    // ClassCastException.
                    statistics_miscRep = (Statistics.StatisticsMisc) value;
                    break;
                }
            }
        }
    }

    // GetCoverageStatistics -------------------------------------------------
    /**
     * The coverage of the areas.
     */
    public static class GetCoverageStatistics extends ProtocolObj.ProtocolCommand {
        public static final byte Code = (byte) 0x6a;

        // replies
        public Statistics.StatisticsCoverage statistics_coverageRep;

        public GetCoverageStatistics() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public GetCoverageStatistics(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public GetCoverageStatistics(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            // A fresh default StatisticsCoverage serves as the reply value until one is decoded.
            statistics_coverageRep = new Statistics.StatisticsCoverage();
        }

        @Override
        protected Object getArgs() {
            // no arguments
            return null;
        }

        @Override
        protected Object getReps() {
            // Only index 0 maps to a reply; other indexes return null.
            switch (mArgIndex) {
                case 0: {
                    return statistics_coverageRep;
                }
            }
            return null;
        }

        @Override
        public void update(Object value) {
            switch (mArgIndex) {
                case 0: {
                    statistics_coverageRep = (Statistics.StatisticsCoverage) value;
                    break;
                }
            }
        }
    }

    // GetFactory ------------------------------------------------------------
    /**
     * The factory data.
     */
    public static class GetFactory extends ProtocolObj.ProtocolCommand {
        public static final byte Code = (byte) 0x6b;

        // replies
        public Factory.FactoryStruct factory_structRep;

        public GetFactory() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public GetFactory(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public GetFactory(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            // Holds a default FactoryStruct until update stores the decoded one.
            factory_structRep = new Factory.FactoryStruct();
        }

        @Override
        protected Object getArgs() {
            // no arguments
            return null;
        }

        @Override
        protected Object getReps() {
            switch (mArgIndex) {
                case 0: {
                    return factory_structRep;
                }
            }
            return null;
        }

        @Override
        public void update(Object value) {
            switch (mArgIndex) {
                case 0: {
                    // Replaces the reference, so holders of the default struct from init do not
                    // see the decoded factory data.
                    factory_structRep = (Factory.FactoryStruct) value;
                    break;
                }
            }
        }
    }
}
