package it.valsavik.ambrogiolibrary.robots.programmers.config;

import android.content.res.Resources;
import android.util.Pair;

import it.valsavik.ambrogiolibrary.communication.Client;
import it.valsavik.ambrogiolibrary.robots.programmers.config.codec.ConfigCodDecodInterface;
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.ConfigDefs;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;

/**
 * A robot configuration: the settings struct T as the robot holds it, and the same settings as
 * named items (the config map) for the menus and the garage database.
 */
public abstract class GenericConfig<T> implements ConfigCodDecodInterface {

    protected int configVersion;

    /** The settings struct; may be null until a subclass builds or reads one. */
    public T settings;

    protected HashMap<String, ConfigDefs.ConfigItem<?>> config;

    public GenericConfig(int configVersion) {
        this(configVersion, null);
    }

    public GenericConfig(int configVersion, T settings) {
        this.configVersion = configVersion;
        this.settings = settings;
        this.config = new HashMap<>();
    }

    public HashMap<String, ConfigDefs.ConfigItem<?>> getConfig() {
        return config;
    }

    public int getConfigVersion() {
        return configVersion;
    }

    /** The version of the settings layout. */
    public abstract short getVersion();

    /** Replaces the settings with the struct decoded from bytes and returns it; null on failure. */
    public abstract T fromBytes(byte[] bytes);

    /** Sets the items of the config map from the database entries (key -> (version, text)). */
    public abstract void fromDb(HashMap<String, Pair<Integer, String>> dbRecords);

    /**
     * Puts keyPrefix.day, keyPrefix.month and keyPrefix.year in the config map for a robot date:
     * seconds since 2000-01-01 at local midnight. The year is counted from 2000 and the month
     * from 1, as the robot's date commands take them; a date of 0 (never set) gives 0, 0, 0.
     */
    protected void saveDateToMap(String keyPrefix, Integer packedDate) {
        int day = 0;
        int month = 0;
        int year = 0;
        if (packedDate != null && packedDate != 0) {
            Calendar calendar = new GregorianCalendar(2000, Calendar.JANUARY, 1);
            calendar.setTimeInMillis(calendar.getTimeInMillis() + (packedDate & 0xFFFFFFFFL) * 1000L);
            day = calendar.get(Calendar.DAY_OF_MONTH);
            month = calendar.get(Calendar.MONTH) + 1;
            year = calendar.get(Calendar.YEAR) - 2000;
        }
        putShort(keyPrefix + ".day", day);
        putShort(keyPrefix + ".month", month);
        putShort(keyPrefix + ".year", year);
    }

    private void putShort(String key, int value) {
        ConfigDefs.ShortItem item = new ConfigDefs.ShortItem(getConfigVersion(), key);
        item.setValue((short) value);
        config.put(key, item);
    }

    /**
     * A configuration of an AM4000-series robot, read from and written to the robot's parameter
     * database over the link.
     */
    public abstract static class Robot4000Generic<T> extends GenericConfig<T> {

        public Robot4000Generic(int configVersion) {
            super(configVersion);
        }

        public Robot4000Generic(int configVersion, T settings) {
            super(configVersion, settings);
        }

        /** Asks the robot for the version of its parameter database. */
        public abstract short getVersion(Client client) throws IllegalAccessException, InstantiationException;

        /** Writes the settings to the robot; true when the robot accepted every part. */
        public abstract boolean toRobot(Client client);

        /** Reads the settings from the robot and rebuilds the config map. */
        public abstract boolean fromRobot(Client client) throws Exception;

        /** Clears the robot's PIN. */
        public abstract boolean resetPassword(Client client);

        public abstract int getDayCicleAreaCount();

        public abstract int getAreaCount();

        public abstract int getProfileCount();

        /** The robot's autocheck report as text, or null when it has none. */
        public abstract String getReportAutocheck(Resources resources);
    }
}
