/*
 * Keeps a robot's Pdb.PdbStruct settings and a flat map from string keys to ConfigItem objects in
 * step with each other. fromRobot fills the struct through a sequence of Client read commands:
 * version, misc settings, areas, profiles with their weekly schedules, statistics and factory
 * data. It then rebuilds the map from the struct. toRobot sends areas, misc settings and then
 * profiles back, and stops at the first missing or rejected reply. toConfigMap refreshes the map
 * from the struct, fromDb loads cached values into the map items, and fromBytes and encode convert
 * the struct to and from bytes.
 */
package it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.v2;

import android.content.res.Resources;
import android.util.Log;
import android.util.Pair;

import it.valsavik.ambrogiolibrary.communication.Client;
import it.valsavik.ambrogiolibrary.communication.protocol.ProtocolObj;
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v2.Robot4000ConfigDefs;
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v2.structs.Factory;
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v2.structs.Pdb;
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v2.structs.Settings;
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v2.structs.Statistics;
import it.valsavik.ambrogiolibrary.robots.programmers.config.GenericConfig;
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.ConfigDefs;

import java.util.HashMap;

/**
 * Fixes the layout at 3 profiles, 4 areas and 4 cycles per day, and stamps every item it creates
 * with config version 2; these counts drive every loop below.
 */
public class Config1 extends GenericConfig.Robot4000Generic<Pdb.PdbStruct> {

    /**
     * Tag for the Log.d dumps written while settings are read from the robot.
     */
    private static final String TAG = "PDBConfig";
    /**
     * Number of schedule requests per profile, both when reading and when writing; each day index
     * is sent masked with 0xff.
     */
    private static final int WEEK_DAYS = 7;

    /**
     * Starts from an empty struct, so every map item keeps its default value until the robot is
     * read; an instantiation failure is only printed.
     */
    public Config1() {
        super(-1);

        try {
            this.settings = new Pdb.PdbStruct();
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }

        initConfig();
    }

    /**
     * Wraps the given struct and falls back to an empty one when settings is still null after the
     * parent constructor, for example for a null argument.
     */
    public Config1(Pdb.PdbStruct aStruct) {
        super(-1, aStruct);

        if (this.settings == null) {
            try {
                this.settings = new Pdb.PdbStruct();
            } catch (InstantiationException | IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        initConfig();
    }

    /**
     * Stores the reported version in versionArg, so the client-less getVersion() returns it
     * afterwards; returns 0 and leaves versionArg unchanged when no reply arrives.
     */
    @Override
    public short getVersion(Client aClient) throws IllegalAccessException, InstantiationException {
        it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v2.protocols.Pdb.GetVersion cmd = aClient.command(new it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v2.protocols.Pdb.GetVersion());

        if (cmd != null) {
            settings.versionArg = cmd.versionRep;
            return cmd.versionRep;
        }

        return 0;
    }

    /**
     * Unlike toConfigMap, this starts from a new map, so the factory and date entries are simply
     * absent when factoryArg or statisticsArg is null, instead of keeping stale values.
     */
    private void initConfig() {
        /**********************************
         * * START CONFIG INITIALIZATION
         ***********************************/


        this.config = new HashMap<>();

        setup_factory();
        setup_profiles();
        setup_area();
        setup_misc();
        setup_statistics();

        /**********************************
         * * END CONFIG CREATION
         ***********************************/
    }

    /**
     * Returns the last version stored by getVersion(Client) or decoded with the struct; it does
     * not query the robot.
     */
    @Override
    public short getVersion() {
        return settings.versionArg;
    }

    /**
     * Re-runs the same setup steps on the existing map; put replaces entries by key, so every call
     * hands out fresh item objects that reflect the current struct, while keys skipped for null
     * parts keep their older items.
     */
    @Override
    public HashMap<String, ConfigDefs.ConfigItem<?>> toConfigMap() {
        /**********************************
         * * START CONFIG UPDATE
         ***********************************/
        setup_factory();
        setup_profiles();
        setup_area();
        setup_misc();
        setup_statistics();
        /**********************************
         * * END CONFIG UPDATE
         ***********************************/

        return config;
    }


    /**
     * Factory dates and identifiers are added only when factoryArg is present; the four dates go
     * through saveDateToMap and the IMEI and serial become string-buffer items.
     */
    private void setup_factory() {
        /***********************
         * Factory
         **********************/

        HashMap<String, ConfigDefs.ConfigItem<?>> m = this.config;
        Factory.FactoryStruct f = this.settings.factoryArg;

        if (f != null) {
            saveDateToMap("activation_date", f.activation_dateArg);
            saveDateToMap("service_date", f.service_dateArg);
            saveDateToMap("validation_date", f.validation_dateArg);
            saveDateToMap("connect_date", f.connect_dateArg);

            m.put("connect_imei", new Robot4000ConfigDefs.StringBufferItem(this.getConfigVersion(), "connect_imei", f.connect_imeiArg));
            m.put("factory_serial", new Robot4000ConfigDefs.StringBufferItem(this.getConfigVersion(), "factory_serial", f.robot_serialArg));
        }
    }

    /**
     * Creates one item per profile, keyed "Profile 0" to "Profile 2"; when the profiles array is
     * null the items keep their defaults.
     */
    private void setup_profiles() {
        /***********************
         * Profiles
         **********************/

        HashMap<String, ConfigDefs.ConfigItem<?>> m = this.config;
        ProtocolObj.ProtocolArray<Settings.SettingsProfile> profiles = this.settings.settingsArg.profilesArg;

        // The loop is bounded by getProfileCount(), not by the array, so the array must hold at
        // least that many entries.
        int n = getProfileCount();

        for (int i = 0; i < n; ++i) {
            Robot4000ConfigDefs.ProfileItem tmp = new Robot4000ConfigDefs.ProfileItem(getConfigVersion(), i, 4);
            if (profiles != null) {
                tmp.setValue(profiles.getItem(i));
            }
            m.put(String.format("Profile %d", i), tmp);
        }

    }

    /**
     * Creates one item per area, keyed "Secondary Area 0" to "Secondary Area 3", filled from
     * areasArg when it is present.
     */
    private void setup_area() {
        /***********************
         * Areas
         **********************/

        HashMap<String, ConfigDefs.ConfigItem<?>> m = this.config;
        ProtocolObj.ProtocolArray<Settings.SettingsArea> areas = this.settings.settingsArg.areasArg;

        int n = getAreaCount();

        for (int i = 0; i < n; ++i) {
            Robot4000ConfigDefs.ConfigArea tmp = new Robot4000ConfigDefs.ConfigArea(getConfigVersion(), i);
            if (areas != null) {
                tmp.setValue(areas.getItem(i));
            }
            m.put(String.format("Secondary Area %d", i), tmp);
        }

    }

    /**
     * Misc fields come in three groups: single bytes, one short, and single bits of flagsArg, each
     * exposed as its own byte item.
     */
    private void setup_misc() {
        /***********************
         * Misc
         **********************/
        int i;
        HashMap<String, ConfigDefs.ConfigItem<?>> m = this.config;
        Settings.SettingsMisc misc = this.settings.settingsArg.miscArg;

        // The position of each name selects its source field in the switch below, so reordering
        // these names would pair keys with the wrong fields.
        String[] a1 = {"language", "channel", "desired_speed", "spiral_threshold", "active_profile"};
        String[] a2 = {"meters_after_marker"};
        String[] a3 = {"ask_pin_at_startup", "lock_screen_with_pin", "gsm_datetime", "time_format", "date_format",
                "distance_format", "disable_sound", "disable_spiral", "disable_gyro", "disable_compass",
                "disable_smart_coverage", "disable_stop", "disable_lift", "disable_rapid_return", "disable_slow_border",
                "disable_air_marker", "disable_blade", "enable_blade_hirpm", "disable_air_marker_filter",
                "disable_signal", "enable_border_bounce", "enable_obstacle_map", "disable_block",
                "disable_direction_change", "disable_wire_turn", "step_beyond_wire_min", "step_beyond_wire_med", "disable_goaway_info"};

        // i follows the position inside each array and is reset before the next array.
        i = 0;
        for (String tmps : a1) {
            ConfigDefs.ByteItem tmp = new ConfigDefs.ByteItem(getConfigVersion(), tmps);
            if (misc != null) {
                switch (i) {
                    case 0:
                        tmp.setValue(misc.languageArg);
                        break;
                    case 1:
                        tmp.setValue(misc.channelArg);
                        break;
                    case 2:
                        tmp.setValue(misc.desired_speedArg);
                        break;
                    case 3:
                        tmp.setValue(misc.spiral_thresholdArg);
                        break;
                    case 4:
                        tmp.setValue(misc.active_profileArg);
                        break;
                }
            }
            m.put(tmps, tmp);
            ++i;
        }
        i = 0;
        for (String tmps : a2) {
            ConfigDefs.ShortItem tmp = new ConfigDefs.ShortItem(getConfigVersion(), tmps);
            if (misc != null) {
                if (i == 0) {
                    tmp.setValue(misc.meters_after_markerArg);
                }
            }
            m.put(tmps, tmp);
            ++i;
        }
        i = 0;
        // each flag name maps to the bit at its position in the flags word
        for (String tmps : a3) {
            ConfigDefs.ByteItem tmp = new ConfigDefs.ByteItem(getConfigVersion(), tmps);
            if (misc != null) {
                // Example: for "disable_sound" at position 6 with flagsArg 0x0040, (0x40 & (1 <<
                // 6)) >>> 6 gives 1; any other flag bits give 0. Inserting a name mid-array would
                // shift every later bit.
                tmp.setValue((byte) ((misc.flagsArg & (0x1 << i)) >>> i));
            }
            m.put(tmps, tmp);
            ++i;
        }

    }

    /**
     * Statistics become one date item, two long counters and two short durations; without
     * statisticsArg the counters keep their default values.
     */
    private void setup_statistics() {
        /***********************
         * Statistics
         **********************/

        int i = 0;
        HashMap<String, ConfigDefs.ConfigItem<?>> m = this.config;
        Statistics.StatisticsStruct ss = this.settings.statisticsArg;

        // As in setup_misc, the position of each name picks the field in the matching switch.
        String[] a1 = {"stat_total_worked_minutes", "stat_charge_count"};
        String[] a2 = {"stat_last_worked_minutes", "stat_last_complete_charge_minutes"};

        if (ss != null) {
            saveDateToMap("stat_first_charge", ss.miscArg.first_charge_dateArg);
        }
        for (String s : a1) {
            ConfigDefs.LongItem tmp = new ConfigDefs.LongItem(this.getConfigVersion(), s);
            if (ss != null) {
                switch (i) {
                    case 0:
                        tmp.setValue(ss.miscArg.total_worked_minutesArg);
                        break;
                    case 1:
                        tmp.setValue(ss.miscArg.charge_countArg);
                        break;
                }
            }
            m.put(s, tmp);
            ++i;
        }
        i = 0;
        for (String s : a2) {
            ConfigDefs.ShortItem tmp = new ConfigDefs.ShortItem(this.getConfigVersion(), s);
            if (ss != null) {
                switch (i) {
                    case 0:
                        tmp.setValue(ss.miscArg.last_worked_minutesArg);
                        break;
                    case 1:
                        tmp.setValue(ss.miscArg.last_complete_charge_minutesArg);
                        break;
                }
            }
            m.put(s, tmp);
            ++i;
        }
    }

    /**
     * Areas, misc and profiles are written in that order; && short-circuits, so a failure skips
     * the later groups, and groups already written stay on the robot.
     */
    @Override
    public boolean toRobot(Client aClient) {
        boolean out = (writeArea(aClient) && writeMisc(aClient) && writeProfiles(aClient));

        return out;
    }

    /**
     * Each read step replaces its part of the struct only when a reply arrives. Any exception
     * stops the remaining reads and returns false; parts already read keep their new values, but
     * the map is not rebuilt, because initConfig sits inside the try.
     */
    @Override
    public boolean fromRobot(Client aClient) throws Exception {
        boolean out = true;

        try {
            // The version is fetched first and cached in versionArg; its return value is not
            // checked here.
            getVersion(aClient); // GET ROBOT PDB VERSION
            readMisc(aClient);
            readAreas(aClient);
            readProfiles(aClient);
            readMiscStatistics(aClient);
            readCoverageStatistics(aClient);
            readFactory(aClient);

            // Rebuilds the map from a fresh HashMap so that it matches what was just read.
            initConfig();

        } catch (Exception e) {
            e.printStackTrace();
            out = false;
        }

        return out;
    }

    /**
     * Replaces settings with a struct parsed from the bytes but does not touch the map; call
     * toConfigMap afterwards to see the new values. On failure it returns null and settings stays
     * unchanged.
     */
    @Override
    public Pdb.PdbStruct fromBytes(byte[] aArrayBytes) {

        try {
            this.settings = new Pdb.PdbStruct(aArrayBytes);
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
            return null;
        }

        return this.settings;
    }

    @Override
    public byte[] encode() {
        return this.settings.encode();
    }

    /**
     * The reply replaces miscArg as a whole, including the pin and flags word, and is logged in
     * hex.
     */
    private void readMisc(Client aClient) throws IllegalAccessException, InstantiationException {

        it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v2.protocols.Pdb.GetMiscSettings cmd = aClient.command(new it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v2.protocols.Pdb.GetMiscSettings(), 0x05);

        if (cmd != null) {
            Log.d(TAG, print_misc(cmd.settings_miscRep));
            setMiscSettings(cmd.settings_miscRep);
        }
    }

    /**
     * Each reply is stored at the index it reports, not at the loop index, so a reply for another
     * area overwrites that area.
     */
    private void readAreas(Client aClient) throws IllegalAccessException, InstantiationException {
        for (int i = 0; i < getAreaCount(); ++i) {
            it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v2.protocols.Pdb.GetAreaSettings cmd = aClient.command(new it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v2.protocols.Pdb.GetAreaSettings(i & 0xff));

            if (cmd != null) {
                setArea(cmd.indexRep.byteValue(), cmd.areaRep);
                Log.d(TAG, print_area(cmd.indexRep.byteValue(), cmd.areaRep));
            }
        }
    }

    /**
     * Robot settings are stored at the profile index taken from the reply, while schedules are
     * stored at the loop's profile and day indices.
     */
    private void readProfiles(Client aClient) throws IllegalAccessException, InstantiationException {
        for (int i = 0; i < getProfileCount(); ++i) {

            it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v2.protocols.Pdb.GetRobotSettings cmd = aClient.command(new it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v2.protocols.Pdb.GetRobotSettings(i));

            if (cmd != null) {
                this.settings.settingsArg.profilesArg.getItem(cmd.profileRep.byteValue()).robotArg = cmd.robotRep;
            }

            // One request per weekday, as writeProfiles sends them.
            for (int j = 0; j < WEEK_DAYS; ++j) {
                it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v2.protocols.Pdb.GetScheduleSettings cmd1 = aClient.command(new it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v2.protocols.Pdb.GetScheduleSettings(i, j & 0xff));

                if (cmd1 != null) {
                    setSchedule(i, j, cmd1.scheduleRep);
                    Log.d(TAG, print_dayschedule(j, cmd1.scheduleRep));
                }
            }
        }
    }

    /**
     * Replaces only the misc part of statistics; when no reply arrives, the previous values stay.
     */
    private void readMiscStatistics(Client aClient) throws IllegalAccessException, InstantiationException {
        it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v2.protocols.Pdb.GetMiscStatistics cmd = aClient.command(new it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v2.protocols.Pdb.GetMiscStatistics());

        if (cmd != null)
            this.settings.statisticsArg.miscArg = cmd.statistics_miscRep;
    }

    /**
     * Replaces the coverage part of statistics, which no map item exposes.
     */
    private void readCoverageStatistics(Client aClient) throws IllegalAccessException, InstantiationException {
        it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v2.protocols.Pdb.GetCoverageStatistics cmd = aClient.command(new it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v2.protocols.Pdb.GetCoverageStatistics());

        if (cmd != null)
            this.settings.statisticsArg.coverageArg = cmd.statistics_coverageRep;
    }

    /**
     * A new factory struct makes setup_factory emit the date and identifier entries on the next
     * rebuild.
     */
    private void readFactory(Client aClient) throws IllegalAccessException, InstantiationException {
        it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v2.protocols.Pdb.GetFactory cmd = aClient.command(new it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v2.protocols.Pdb.GetFactory());

        if (cmd != null)
            this.settings.factoryArg = cmd.factory_structRep;
    }


    /**
     * Success needs an acknowledgement of 0xff for every area; the first missing or different
     * reply returns false, and the remaining areas are not sent.
     */
    private boolean writeArea(Client aClient) {
        try {
            for (int i = 0; i < getAreaCount(); ++i) {
                it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v2.protocols.Pdb.SetAreaSettings cmd = aClient.command(new it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v2.protocols.Pdb.SetAreaSettings(i & 0xff, this.settings.settingsArg.areasArg.getItem(i)));

                if (cmd == null || !cmd.okRep.equals((byte) 0xff))
                    return false;
            }
            return true;
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns false when there is no reply, when the acknowledgement is not 0xff, or when the
     * command cannot be instantiated.
     */
    private boolean writeMisc(Client aClient) {
        boolean out = false;

        try {
            it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v2.protocols.Pdb.SetMiscSettings cmd = aClient.command(new it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v2.protocols.Pdb.SetMiscSettings(this.settings.settingsArg.miscArg), 0x05);

            if (cmd != null) {
                out = cmd.okRep.equals((byte) 0xff);
            }
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }

        return out;
    }

    /**
     * For each profile, the robot settings are sent first and then its seven day schedules. Any
     * missing or non-0xff acknowledgement aborts with false, and the profiles and days already
     * sent stay written.
     */
    private boolean writeProfiles(Client aClient) {
        try {
            for (int i = 0; i < getProfileCount(); ++i) {
                Settings.SettingsProfile tmp = this.settings.settingsArg.profilesArg.getItem(i);

                it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v2.protocols.Pdb.SetRobotSettings cmd = aClient.command(new it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v2.protocols.Pdb.SetRobotSettings(i, tmp.robotArg));

                if (cmd == null || !cmd.okRep.equals((byte) 0xff))
                    return false;

                for (int j = 0; j < WEEK_DAYS; ++j) {
                    it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v2.protocols.Pdb.SetScheduleSettings cmd1 = aClient.command(new it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v2.protocols.Pdb.SetScheduleSettings(i, j & 0xff, tmp.weekArg.getItem(j)));

                    if (cmd1 == null || !cmd1.okRep.equals((byte) 0xff))
                        return false;
                }
            }
            return true;
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
            return false;
        }
    }

    /*
     * Get ConfigItems from DbCache and set values inside ConfigItem
     */
    @Override
    public void fromDb(HashMap<String, Pair<Integer, String>> dbCache) {
        // Each item reads its own key from the cache, except the smart-coverage flag. Example: a
        // cached enable_smart_coverage of "0" sets disable_smart_coverage to 1, and "1" or any
        // other nonzero number sets it to 0.
        for (String key : this.config.keySet()) {
            ConfigDefs.ConfigItem<?> item = this.config.get(key);

            // UPDATE MUST BE SKIPPED FOR THIS KEY, VALUE WILL BE UPDATED FROM "enable_smart_coverage"
            if (key.equals("disable_smart_coverage")) {
                if (dbCache.containsKey("enable_smart_coverage")) {
                    // The cached enable value is inverted into this disable flag. Integer.valueOf
                    // throws NumberFormatException on non-numeric text.
                    Integer i = Integer.valueOf(dbCache.get("enable_smart_coverage").second);
                    ((ConfigDefs.ByteItem) item).setValue((byte) (i == 0 ? 1 : 0));
                } else {
                    item.fromDb(dbCache);
                }
            } else {
                item.fromDb(dbCache);
            }
        }
    }

    /**
     * Returns the live area object, so changes to it are what toRobot and encode will send.
     */
    public Settings.SettingsArea getArea(int aId) {
        return settings.settingsArg.areasArg.getItem(aId);
    }

    /**
     * Walks profile, weekday and cycle; every index must be inside the array sizes, or getItem
     * decides the outcome.
     */
    public Settings.SettingsCycle getCycle(int aProfileId, int aWeekDayId, int aCycleId) {
        return settings.settingsArg.profilesArg.getItem(aProfileId).weekArg.getItem(aWeekDayId).cyclesArg.getItem(aCycleId);
    }

    /**
     * Accepts Object but casts to Settings.SettingsMisc, so any other type throws
     * ClassCastException.
     */
    public void setMiscSettings(Object aMiscSettings) {
        settings.settingsArg.miscArg = (Settings.SettingsMisc) aMiscSettings;
    }

    /**
     * Puts the reply's first four cycles into the existing day entry instead of replacing the day
     * object; fields of the day outside cyclesArg are kept.
     */
    public void setSchedule(int aProfileId, int aDay, Object aScheduleSettings) {
        Settings.SettingsSchedule schedule = (Settings.SettingsSchedule) aScheduleSettings;

        for (int c = 0; c < 4; ++c) {
            settings.settingsArg.profilesArg.getItem(aProfileId).weekArg.getItem(aDay).cyclesArg.setItem(c, schedule.cyclesArg.getItem(c));
        }
    }

    /**
     * Casts and stores the area at the given index, replacing the previous object.
     */
    public void setArea(int id, Object aArea) {
        settings.settingsArg.areasArg.setItem(id, (Settings.SettingsArea) aArea);
    }

    /**
     * One-line hex dump for logging: active profile, language, pin and channel.
     */
    private String print_misc(Settings.SettingsMisc aMisc) {

        return String.format(" Misc: %02X        %02X        %04X        %02X ",
                aMisc.active_profileArg,
                aMisc.languageArg,
                aMisc.pinArg,
                aMisc.channelArg);
    }

    /**
     * Builds one line per cycle with start and stop times, area and flags, for the Log.d output of
     * readProfiles.
     */
    private String print_dayschedule(int aDayId, Settings.SettingsSchedule aDaySettings) {
        StringBuilder buff = new StringBuilder();

        buff.append(String.format(" Schedule Day: %d", aDayId));

        for (int i = 0; i < 4; ++i) {
            buff.append(String.format("    #%d: %02d:%02d - %02d:%2d  -- Area: %d  --  Flags: %02X\n",
                    i + 1,
                    aDaySettings.cyclesArg.getItem(i).starthArg,
                    aDaySettings.cyclesArg.getItem(i).startmArg,
                    aDaySettings.cyclesArg.getItem(i).stophArg,
                    aDaySettings.cyclesArg.getItem(i).stopmArg,
                    aDaySettings.cyclesArg.getItem(i).areasArg,
                    aDaySettings.cyclesArg.getItem(i).flagsArg
            ));
        }

        return buff.toString();
    }

    /**
     * Multi-line dump of one area's dimension, distance, flags and onwire values for logging.
     */
    private String print_area(int aAreaId, Settings.SettingsArea aArea) {

        return String.format(" Area: %d", aAreaId) + String.format("    dimension: %d\n    distance: %d\n    flags: %02X\n    onwire: %d\n",
                aArea.dimensionArg,
                aArea.distanceArg,
                aArea.flagsArg,
                aArea.onwireArg);
    }

    /**
     * Three profiles, used when building items, when reading and when writing.
     */
    @Override
    public int getProfileCount() {
        return 3;
    }

    /**
     * Four areas, which bound the area loops in setup, read and write.
     */
    @Override
    public int getAreaCount() {
        return 4;
    }

    @Override
    public int getDayCicleAreaCount() {
        return 4;
    }

    @Override
    public int getConfigVersion() {
        return 2;
    }

    /**
     * There is no autocheck report for this configuration, so it returns null.
     */
    @Override
    public String getReportAutocheck(Resources resources) {
        return null;
    }

    /**
     * The pin is cleared in the local misc settings before the write, so it stays 0 locally even
     * when writeMisc returns false.
     */
    @Override
    public boolean resetPassword(Client aClient) {
        settings.settingsArg.miscArg.pinArg = 0;
        return writeMisc(aClient);
    }

    private void writeSchedule() {}

    @Override
    public boolean decode() {
        return false;
    }
}
