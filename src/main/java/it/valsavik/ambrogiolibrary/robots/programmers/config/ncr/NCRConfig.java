package it.valsavik.ambrogiolibrary.robots.programmers.config.ncr;

import it.valsavik.ambrogiolibrary.robots.programmers.config.codec.ConfigCodDecodInterface;
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.ConfigDefs;
import it.valsavik.ambrogiolibrary.robots.programmers.config.l30.Config19;

import java.util.HashMap;

/**
 * The configurations of the NCR line, layout versions 1 to 13. The app has no menus for this line;
 * its configuration holds the items of the L30 line (Config19), in the same order, in every
 * version.
 */
public class NCRConfig extends Config19 {
    public static final int LAST_CONFIG = 13;

    private NCRConfig(int configVersion, byte[] raw) {
        super(configVersion, raw);
    }

    private static boolean hasLayout(int configVersion) {
        return configVersion >= 1 && configVersion <= LAST_CONFIG;
    }

    /** The configuration of that version over raw, or null for a version without a layout. */
    public static ConfigCodDecodInterface getConfig(int configVersion, byte[] raw) {
        return hasLayout(configVersion) ? new NCRConfig(configVersion, raw) : null;
    }

    /** The items decoded from raw; empty for a version without a layout or too few bytes. */
    public static HashMap<String, ConfigDefs.ConfigItem<?>> decodeConfiguration(int configVersion, byte[] raw) {
        ConfigCodDecodInterface config = getConfig(configVersion, raw);
        return config != null && config.decode() ? config.toConfigMap() : new HashMap<>();
    }

    /**
     * The configuration's bytes with the values of the given items; items missing from config keep
     * their defaults. Empty for a version without a layout.
     */
    public static byte[] encodeConfiguration(int configVersion, HashMap<String, ConfigDefs.ConfigItem<?>> config) {
        if (!hasLayout(configVersion)) {
            return new byte[0];
        }
        NCRConfig codec = new NCRConfig(configVersion, new byte[configSize(configVersion)]);
        codec.decode();
        codec.getConfig().putAll(config);
        return codec.encode();
    }

    /** The number of bytes of the configuration of that version; 0 without a layout. */
    public static int configSize(int configVersion) {
        return hasLayout(configVersion) ? size(configVersion) : 0;
    }
}
