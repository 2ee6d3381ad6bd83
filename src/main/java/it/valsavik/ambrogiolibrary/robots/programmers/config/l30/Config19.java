package it.valsavik.ambrogiolibrary.robots.programmers.config.l30;

import android.util.Pair;

import it.valsavik.ambrogiolibrary.robots.programmers.config.GenericConfig;
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.ConfigDefs;
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.ConfigsAreaDefs;

import java.io.ByteArrayOutputStream;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The configuration of the L30 line, layout version 19: the settings are the configuration's
 * bytes, one item after the other in the order of items(): rain sensor mode, autosetup,
 * recharge by virtual meter (a byte each), the week schedule (two cycles, working days and border
 * days), the three secondary areas (a model shows one to three of them), ask for the PIN at
 * start-up, lock the keyboard, language, date, time and distance format (a byte each).
 */
public class Config19 extends GenericConfig<byte[]> {
    private static final int VERSION = 19;
    public static final int AREAS = 3;

    public Config19(byte[] raw) {
        this(VERSION, raw);
    }

    protected Config19(int configVersion, byte[] raw) {
        super(configVersion, raw);
    }

    /** New items with default values, keyed by name, in the order of the configuration's bytes. */
    protected static LinkedHashMap<String, ConfigDefs.ConfigItem<?>> items(int configVersion) {
        LinkedHashMap<String, ConfigDefs.ConfigItem<?>> items = new LinkedHashMap<>();
        for (String key : new String[]{"rain_sensor_mode", "enable_autosetup", "vmeter_to_recharge"}) {
            items.put(key, new ConfigDefs.ByteItem(configVersion, key));
        }
        items.put("schedule", new ConfigDefs.ScheduleL30(configVersion, "schedule"));
        for (int i = 0; i < AREAS; i++) {
            items.put(String.format("Secondary Area %d", i),
                    new ConfigsAreaDefs.ConfigAreaL30(configVersion, i, (short) 0, 0, false, false));
        }
        for (String key : new String[]{"ask_password_at_startup", "lock_keyboard", "language", "date_format",
                "time_format", "distance_format"}) {
            items.put(key, new ConfigDefs.ByteItem(configVersion, key));
        }
        return items;
    }

    /** The number of bytes of the configuration. */
    public static int size(int configVersion) {
        int size = 0;
        for (ConfigDefs.ConfigItem<?> item : items(configVersion).values()) {
            size += item.toRaw().length;
        }
        return size;
    }

    @Override
    public short getVersion() {
        return (short) getConfigVersion();
    }

    @Override
    public byte[] fromBytes(byte[] bytes) {
        settings = bytes;
        return decode() ? settings : null;
    }

    @Override
    public void fromDb(HashMap<String, Pair<Integer, String>> dbRecords) {
        for (ConfigDefs.ConfigItem<?> item : config.values()) {
            item.fromDb(dbRecords);
        }
    }

    @Override
    public HashMap<String, ConfigDefs.ConfigItem<?>> toConfigMap() {
        decode();
        return config;
    }

    /** Builds the items from the settings; false when there are none or too few bytes. */
    @Override
    public boolean decode() {
        if (settings == null) {
            return false;
        }
        config.clear();
        ByteBuffer data = ByteBuffer.wrap(settings);
        try {
            for (Map.Entry<String, ConfigDefs.ConfigItem<?>> item : items(getConfigVersion()).entrySet()) {
                item.getValue().fromRaw(data);
                config.put(item.getKey(), item.getValue());
            }
        } catch (BufferUnderflowException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /** The items' values as the configuration's bytes; they become the settings. */
    @Override
    public byte[] encode() {
        if (config.isEmpty()) {
            decode();
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (String key : items(getConfigVersion()).keySet()) {
            byte[] raw = config.get(key).toRaw();
            out.write(raw, 0, raw.length);
        }
        settings = out.toByteArray();
        return settings;
    }
}
