package it.valsavik.ambrogiolibrary.robots.programmers.config.diy;

import android.util.Pair;

import it.valsavik.ambrogiolibrary.communication.protocol.diy.structs.v2.DIY;
import it.valsavik.ambrogiolibrary.robots.programmers.config.GenericConfig;
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.ConfigDefs;
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.DIYConfigDefs;

import java.util.HashMap;

/**
 * The configuration of the DIY robots, layout version 2 (DIY.DIYConfig of version 2). Its items:
 * "disable_rain_sensor", "workmode_auto" (bytes), "schedule" (the week schedule) and
 * "config_area_0", "config_area_1" (the secondary areas). The schedule and area items hold the
 * struct's own objects, so editing them edits the settings; encode() takes the bytes back.
 */
public class Config2 extends GenericConfig<DIY.DIYConfig> {
    private static final int VERSION = 2;

    public Config2(DIY.DIYConfig settings) {
        super(VERSION, settings);
    }

    @Override
    public short getVersion() {
        return VERSION;
    }

    @Override
    public DIY.DIYConfig fromBytes(byte[] bytes) {
        try {
            settings = new DIY.DIYConfig(bytes);
            decode();
            return settings;
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
            return null;
        }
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

    /** Builds the items from the settings. */
    @Override
    public boolean decode() {
        if (settings == null) {
            return false;
        }
        config.clear();
        ConfigDefs.ByteItem rain = new ConfigDefs.ByteItem(getConfigVersion(), "disable_rain_sensor");
        rain.setValue(settings.disable_rain_sensorArg);
        config.put("disable_rain_sensor", rain);
        ConfigDefs.ByteItem workmode = new ConfigDefs.ByteItem(getConfigVersion(), "workmode_auto");
        workmode.setValue(settings.workmode_autoArg);
        config.put("workmode_auto", workmode);
        config.put("schedule", new DIYConfigDefs.ScheduleItem(getConfigVersion(), "schedule", settings.scheduleArg));
        for (int i = 0; i < DIY.DIYConfig.AREAS; i++) {
            DIYConfigDefs.ConfigArea area = new DIYConfigDefs.ConfigArea(getConfigVersion(), i, settings.areasArg.getItem(i));
            config.put(String.format("config_area_%d", i), area);
        }
        return true;
    }

    /** The settings with the values of the items, as the robot stores them. */
    @Override
    public byte[] encode() {
        if (config.isEmpty()) {
            decode();
        }
        settings.disable_rain_sensorArg = ((ConfigDefs.ByteItem) config.get("disable_rain_sensor")).getValue();
        settings.workmode_autoArg = ((ConfigDefs.ByteItem) config.get("workmode_auto")).getValue();
        settings.scheduleArg = ((DIYConfigDefs.ScheduleItem) config.get("schedule")).getValue();
        for (int i = 0; i < DIY.DIYConfig.AREAS; i++) {
            settings.areasArg.setItem(i, ((DIYConfigDefs.ConfigArea) config.get(String.format("config_area_%d", i))).getValue());
        }
        return settings.encode();
    }
}
