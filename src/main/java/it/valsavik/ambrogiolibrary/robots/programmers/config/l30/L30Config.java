package it.valsavik.ambrogiolibrary.robots.programmers.config.l30;

import it.valsavik.ambrogiolibrary.robots.programmers.config.GenericConfig;
import it.valsavik.ambrogiolibrary.robots.programmers.config.codec.ConfigCodDecodInterface;
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.ConfigDefs;

import java.util.HashMap;

/**
 * The configurations of the L30 line, by layout version (19 and 20). Every model of the line has
 * the same layout; programId is the model's.
 */
public class L30Config {

    /** The configuration of that version over raw, or null for a version without a layout. */
    public static ConfigCodDecodInterface getConfig(int programId, int configVersion, byte[] raw) {
        switch (configVersion) {
            case 19:
                return new Config19(raw);
            case 20:
                return new Config20(raw);
            default:
                return null;
        }
    }

    /** The items decoded from raw; empty for a version without a layout or too few bytes. */
    public static HashMap<String, ConfigDefs.ConfigItem<?>> decodeConfiguration(int programId, int configVersion, byte[] raw) {
        ConfigCodDecodInterface config = getConfig(programId, configVersion, raw);
        return config != null && config.decode() ? config.toConfigMap() : new HashMap<>();
    }

    /**
     * The configuration's bytes with the values of the given items; items missing from config keep
     * their defaults. Empty for a version without a layout.
     */
    public static byte[] encodeConfiguration(int programId, int configVersion, HashMap<String, ConfigDefs.ConfigItem<?>> config) {
        GenericConfig<?> codec = (GenericConfig<?>) getConfig(programId, configVersion, new byte[configSize(configVersion)]);
        if (codec == null) {
            return new byte[0];
        }
        codec.decode();
        codec.getConfig().putAll(config);
        return codec.encode();
    }

    /** The number of bytes of the configuration of that version; 0 without a layout. */
    public static int configSize(int configVersion) {
        return configVersion == 19 || configVersion == 20 ? Config19.size(configVersion) : 0;
    }
}
