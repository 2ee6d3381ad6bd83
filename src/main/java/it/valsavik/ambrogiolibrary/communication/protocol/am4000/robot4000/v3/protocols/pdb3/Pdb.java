/*
 * Wraps each read or write of the robot's parameter database in its own nested command class. Get
 * commands return a struct or number, and Set commands send a struct and get back a result byte;
 * in every shown Get/Set pair the Set code is the Get code plus one. init puts a default in every
 * field (zero numbers, fresh empty structs), copies the caller's arguments by position, and resets
 * the inherited cursor mArgIndex. getArgs and getReps then return the field at that cursor, and
 * update stores a received reply value there. Areas, profiles and days are chosen by Byte
 * selectors, which come as the leading arguments before any struct.
 */
package it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.protocols.pdb3;

import it.valsavik.ambrogiolibrary.communication.protocol.ProtocolObj;
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.structs.pdb3.Factory;
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.structs.pdb3.Settings;
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.structs.pdb3.Statistics;

/**
 * The parameter database (PDB) of the robot, version 3: settings, statistics, factory data. The
 * writes answer result 1 when done. Commands go to service 0x80; a command has the same code in
 * every version of the PDB protocol, the structs it carries are those of its version.
 */
public class Pdb {

    // GetVersion ------------------------------------------------------------
    /**
     * The version of the PDB layout.
     */
    public static class GetVersion extends ProtocolObj.ProtocolCommand {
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

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            // init never looks at args, so values passed to GetVersion(Object...) do not become
            // arguments. The reply stays 0 until update stores one.
            versionRep = (short) 0;
        }

        /**
         * Returns null at every cursor position, because the command carries nothing beyond its
         * code.
         */
        @Override
        protected Object getArgs() {
            // no arguments
            return null;
        }

        @Override
        protected Object getReps() {
            // The version is the only reply, at position 0, and every later position yields null.
            switch (mArgIndex) {
                case 0: {
                    return versionRep;
                }
            }
            return null;
        }

        @Override
        public void update(Object value) {
            // A reply value must be a Short; a Byte or Integer reaching this cast throws
            // ClassCastException.
            switch (mArgIndex) {
                case 0: {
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
        public Settings.SettingsMiscV3 settings_misc_v3Rep;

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
            // An empty struct is the default, so getReps returns an object rather than null even
            // before any reply has been stored. Any arguments passed are ignored.
            settings_misc_v3Rep = new Settings.SettingsMiscV3();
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
                    return settings_misc_v3Rep;
                }
            }
            return null;
        }

        @Override
        public void update(Object value) {
            // update replaces the default struct with the received one rather than filling it in.
            // A reference taken to settings_misc_v3Rep before the reply still points at the old
            // empty struct.
            switch (mArgIndex) {
                case 0: {
                    settings_misc_v3Rep = (Settings.SettingsMiscV3) value;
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
        public Settings.SettingsMiscV3 settings_misc_v3Arg;

        // replies
        public Byte resultRep;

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
            // A fresh empty struct is the default argument. A struct passed by the caller is kept
            // by reference, not copied, so later changes to that object are seen through
            // settings_misc_v3Arg.
            settings_misc_v3Arg = new Settings.SettingsMiscV3();
            resultRep = (byte) 0;

            // copy the passed arguments in order
            if (args != null && args.length > 0) {
                // Only position 0 is read, and any further argument is ignored. A null argument
                // passes the cast and leaves the field null instead of the default struct.
                for (mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            settings_misc_v3Arg = (Settings.SettingsMiscV3) args[mArgIndex];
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
                    return settings_misc_v3Arg;
                }
            }
            return null;
        }

        @Override
        protected Object getReps() {
            // The single reply is the result byte, at position 0.
            switch (mArgIndex) {
                case 0: {
                    return resultRep;
                }
            }
            return null;
        }

        @Override
        public void update(Object value) {
            // Only the result byte is stored; it must arrive as a Byte.
            switch (mArgIndex) {
                case 0: {
                    resultRep = (Byte) value;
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
        public static final byte Code = (byte) 0x63;

        // arguments
        public Byte indexArg;

        // replies
        public Byte indexRep;
        /**
         * The area struct follows the echoed index in the reply, at reply position 1.
         */
        public Settings.SettingsAreaV3 areaRep;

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
            // The index defaults to 0, so GetAreaSettings() with no argument asks for area 0. Pass
            // the index as a Byte, for example (byte)2; a plain 2 boxes to Integer and the cast in
            // init fails.
            indexArg = (byte) 0;
            indexRep = (byte) 0;
            areaRep = new Settings.SettingsAreaV3();

            // copy the passed arguments in order
            if (args != null && args.length > 0) {
                // Only position 0 is copied; the area comes back as a reply and is never an
                // argument.
                for (mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            indexArg = (Byte) args[mArgIndex];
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
            // Replies come in the order index, then area. indexRep holds the index the robot sent
            // back, which can be checked against indexArg.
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
            // Position 0 takes the echoed index and position 1 takes the area struct. Each
            // replaces the default, and a value at a later position is dropped.
            switch (mArgIndex) {
                case 0: {
                    indexRep = (Byte) value;
                    break;
                }
                case 1: {
                    areaRep = (Settings.SettingsAreaV3) value;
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
         * Sent after indexArg, as argument position 1.
         */
        public Settings.SettingsAreaV3 areaArg;

        // replies
        public Byte resultRep;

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
            // Missing arguments keep these defaults. For example, SetAreaSettings((byte)2) sends a
            // fresh empty area struct for area 2.
            indexArg = (byte) 0;
            areaArg = new Settings.SettingsAreaV3();
            resultRep = (byte) 0;

            // copy the passed arguments in order
            if (args != null && args.length > 0) {
                // Position 0 must be a Byte and position 1 a SettingsAreaV3, or the cast throws; a
                // third argument is ignored.
                for (mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            indexArg = (Byte) args[mArgIndex];
                            break;
                        }
                        case 1: {
                            areaArg = (Settings.SettingsAreaV3) args[mArgIndex];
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
            // Arguments go out index first, then the area struct, and any position past 1 yields
            // null.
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
                    return resultRep;
                }
            }
            return null;
        }

        @Override
        public void update(Object value) {
            // The result byte is the write's only reply; its value is whatever the robot sent,
            // starting from the default 0.
            switch (mArgIndex) {
                case 0: {
                    resultRep = (Byte) value;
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
        public static final byte Code = (byte) 0x65;

        // arguments
        public Byte profileArg;

        // replies
        public Byte profileRep;
        /**
         * The robot struct follows the echoed profile index, at reply position 1.
         */
        public Settings.SettingsRobotV3 robotRep;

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
            // The profile defaults to 0, so a command built without arguments reads profile 0. The
            // selector must be passed as a Byte.
            profileArg = (byte) 0;
            profileRep = (byte) 0;
            robotRep = new Settings.SettingsRobotV3();

            // copy the passed arguments in order
            if (args != null && args.length > 0) {
                for (mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            profileArg = (Byte) args[mArgIndex];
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
            // Replies come in the order profile, then robot struct, so profileRep can be compared
            // with profileArg.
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
            // The cursor picks the reply field: 0 is the profile byte and 1 is the robot struct.
            // Any later position is ignored.
            switch (mArgIndex) {
                case 0: {
                    profileRep = (Byte) value;
                    break;
                }
                case 1: {
                    robotRep = (Settings.SettingsRobotV3) value;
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
        /**
         * Sent after profileArg, as argument position 1. A caller-supplied struct is stored by
         * reference.
         */
        public Settings.SettingsRobotV3 robotArg;

        // replies
        public Byte resultRep;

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
            // Missing arguments keep these defaults. For example, SetRobotSettings((byte)1) sends
            // an empty robot struct for profile 1.
            profileArg = (byte) 0;
            robotArg = new Settings.SettingsRobotV3();
            resultRep = (byte) 0;

            // copy the passed arguments in order
            if (args != null && args.length > 0) {
                for (mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            profileArg = (Byte) args[mArgIndex];
                            break;
                        }
                        case 1: {
                            robotArg = (Settings.SettingsRobotV3) args[mArgIndex];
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
            // Arguments go out profile first, then the robot struct, with null past position 1.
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
                    return resultRep;
                }
            }
            return null;
        }

        @Override
        public void update(Object value) {
            // The single reply, the result byte, is stored at position 0.
            switch (mArgIndex) {
                case 0: {
                    resultRep = (Byte) value;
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
         * The day selector, passed as a Byte after the profile.
         */
        public Byte dayArg;

        // replies
        public Settings.SettingsScheduleV3 scheduleRep;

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
            // Both selectors default to 0. For example, GetScheduleSettings((byte)1) reads profile
            // 1 on day 0, because the missing second argument keeps its default.
            profileArg = (byte) 0;
            dayArg = (byte) 0;
            scheduleRep = new Settings.SettingsScheduleV3();

            // copy the passed arguments in order
            if (args != null && args.length > 0) {
                for (mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            profileArg = (Byte) args[mArgIndex];
                            break;
                        }
                        case 1: {
                            dayArg = (Byte) args[mArgIndex];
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
            }
            return null;
        }

        @Override
        protected Object getReps() {
            // Unlike the area and robot reads, the reply here holds only the schedule struct, with
            // no echoed selector. Which profile and day it belongs to is known only from
            // profileArg and dayArg.
            switch (mArgIndex) {
                case 0: {
                    return scheduleRep;
                }
            }
            return null;
        }

        @Override
        public void update(Object value) {
            // The received schedule replaces the default struct, and any position other than 0 is
            // ignored.
            switch (mArgIndex) {
                case 0: {
                    scheduleRep = (Settings.SettingsScheduleV3) value;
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
         * The third argument, sent after profile and day.
         */
        public Settings.SettingsScheduleV3 scheduleArg;

        // replies
        public Byte resultRep;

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
            // Defaults cover missing arguments. For example, SetScheduleSettings((byte)1, (byte)4)
            // sends the fresh empty schedule struct for profile 1 on day 4.
            profileArg = (byte) 0;
            dayArg = (byte) 0;
            scheduleArg = new Settings.SettingsScheduleV3();
            resultRep = (byte) 0;

            // copy the passed arguments in order
            if (args != null && args.length > 0) {
                // Positions 0 to 2 map to profile, day and schedule, and a fourth argument is
                // ignored. Each value must already have the field's exact type or the cast throws.
                for (mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            profileArg = (Byte) args[mArgIndex];
                            break;
                        }
                        case 1: {
                            dayArg = (Byte) args[mArgIndex];
                            break;
                        }
                        case 2: {
                            scheduleArg = (Settings.SettingsScheduleV3) args[mArgIndex];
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
            // Arguments go out profile, day, schedule, and the selectors are sent before the
            // struct they address.
            switch (mArgIndex) {
                case 0: {
                    return profileArg;
                }
                case 1: {
                    return dayArg;
                }
                case 2: {
                    return scheduleArg;
                }
            }
            return null;
        }

        @Override
        protected Object getReps() {
            switch (mArgIndex) {
                case 0: {
                    return resultRep;
                }
            }
            return null;
        }

        @Override
        public void update(Object value) {
            // The result byte is the single reply.
            switch (mArgIndex) {
                case 0: {
                    resultRep = (Byte) value;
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
        public static final byte Code = (byte) 0x69;

        // replies
        public Statistics.StatisticsMiscV3 statistics_misc_v3Rep;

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
            // The counters struct starts empty, and arguments passed to the constructor are
            // ignored because the command sends none.
            statistics_misc_v3Rep = new Statistics.StatisticsMiscV3();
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
                    return statistics_misc_v3Rep;
                }
            }
            return null;
        }

        @Override
        public void update(Object value) {
            // The received counters replace the default struct; a value at a later position is
            // dropped.
            switch (mArgIndex) {
                case 0: {
                    statistics_misc_v3Rep = (Statistics.StatisticsMiscV3) value;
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
        public Factory.FactoryV3 factory_v3Rep;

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
            // The factory struct starts empty and is replaced when the reply arrives. init reads
            // no arguments.
            factory_v3Rep = new Factory.FactoryV3();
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
                    return factory_v3Rep;
                }
            }
            return null;
        }

        @Override
        public void update(Object value) {
            // Only position 0 is stored, and the value must be a FactoryV3 or the cast throws.
            switch (mArgIndex) {
                case 0: {
                    factory_v3Rep = (Factory.FactoryV3) value;
                    break;
                }
            }
        }
    }

    // SetFactory ------------------------------------------------------------
    /**
     * Writes the factory data.
     */
    public static class SetFactory extends ProtocolObj.ProtocolCommand {
        public static final byte Code = (byte) 0x6c;

        // arguments
        public Factory.FactoryV3 factory_v3Arg;

        // replies
        public Byte resultRep;

        public SetFactory() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        public SetFactory(byte[] rawData) throws InstantiationException, IllegalAccessException {
            super(rawData);
        }

        public SetFactory(Object... args) throws InstantiationException, IllegalAccessException {
            super(Code, args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            // The default argument is an empty factory struct, so SetFactory() with no arguments
            // sends that empty struct.
            factory_v3Arg = new Factory.FactoryV3();
            resultRep = (byte) 0;

            // copy the passed arguments in order
            if (args != null && args.length > 0) {
                // Only position 0 is copied. The caller's struct is kept by reference, and a null
                // leaves the field null.
                for (mArgIndex = 0; mArgIndex < args.length; mArgIndex++) {
                    switch (mArgIndex) {
                        case 0: {
                            factory_v3Arg = (Factory.FactoryV3) args[mArgIndex];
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
                    return factory_v3Arg;
                }
            }
            return null;
        }

        @Override
        protected Object getReps() {
            // The result byte is the only reply, at position 0.
            switch (mArgIndex) {
                case 0: {
                    return resultRep;
                }
            }
            return null;
        }

        @Override
        public void update(Object value) {
            // The result byte must arrive as a Byte; values at other positions are dropped.
            switch (mArgIndex) {
                case 0: {
                    resultRep = (Byte) value;
                    break;
                }
            }
        }
    }
}
