package it.valsavik.ambrogiolibrary.robots.programmers.config.l60;

import it.valsavik.ambrogiolibrary.robots.programmers.config.codec.ConfigCodDecodInterface;
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.ConfigDefs;

import java.io.ByteArrayOutputStream;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.HashMap;

/**
 * The configuration of the L60 robots: the settings their remote service reads and sets
 * (RemoteL60), a byte each, in this order: grass sensitivity ("grass_sensibility"), security lock
 * ("security_lock", on when not 0), autosetup ("enable_autosetup", on when not 0). The layout is
 * the same in every version.
 */
public class L60Config implements ConfigCodDecodInterface {
    private static final String[] KEYS = {"grass_sensibility", "security_lock", "enable_autosetup"};

    private byte[] raw;
    private final HashMap<String, ConfigDefs.ConfigItem<?>> config = new HashMap<>();

    public L60Config(byte[] raw) {
        this.raw = raw;
    }

    /** The items decoded from raw; empty when raw has too few bytes. */
    public static HashMap<String, ConfigDefs.ConfigItem<?>> decodeConfiguration(int configVersion, byte[] raw) {
        return new L60Config(raw).toConfigMap();
    }

    @Override
    public HashMap<String, ConfigDefs.ConfigItem<?>> toConfigMap() {
        decode();
        return config;
    }

    /** The items' values as the configuration's bytes; they become the raw settings. */
    @Override
    public byte[] encode() {
        if (config.isEmpty()) {
            decode();
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (String key : KEYS) {
            ConfigDefs.ConfigItem<?> item = config.get(key);
            out.write(item != null ? item.toRaw() : new byte[1], 0, 1);
        }
        raw = out.toByteArray();
        return raw;
    }

    /** Builds the items from the raw settings; false when there are none or too few bytes. */
    @Override
    public boolean decode() {
        config.clear();
        if (raw == null) {
            return false;
        }
        ByteBuffer data = ByteBuffer.wrap(raw);
        try {
            for (String key : KEYS) {
                ConfigDefs.ByteItem item = new ConfigDefs.ByteItem(0, key);
                item.fromRaw(data);
                config.put(key, item);
            }
        } catch (BufferUnderflowException e) {
            e.printStackTrace();
            config.clear();
            return false;
        }
        return true;
    }
}
