package it.valsavik.ambrogiolibrary.database.model;

import android.util.Pair;

import java.util.HashMap;
import java.util.Map;

/**
 * A robot's configuration as flat entries: key -> (config version, value as text), the form the
 * config items' toDb() give and the garage keeps.
 */
public class Config_DAO {
    private final int configVersion;
    private final HashMap<String, Pair<Integer, String>> configMap = new HashMap<>();

    /** map: key -> Pair(config version, text); other values are kept as their text. */
    @SuppressWarnings("unchecked")
    public Config_DAO(int configVersion, Map<String, ?> map) {
        this.configVersion = configVersion;
        if (map != null) {
            for (Map.Entry<String, ?> e : map.entrySet()) {
                Object value = e.getValue();
                if (value instanceof Pair) {
                    Pair<?, ?> pair = (Pair<?, ?>) value;
                    Integer version = pair.first instanceof Integer ? (Integer) pair.first : configVersion;
                    configMap.put(e.getKey(), new Pair<>(version, pair.second == null ? null : String.valueOf(pair.second)));
                } else if (value != null) {
                    configMap.put(e.getKey(), new Pair<>(configVersion, String.valueOf(value)));
                }
            }
        }
    }

    public HashMap<String, Pair<Integer, String>> getConfigMap() {
        return configMap;
    }

    public int getConfigVersion() {
        return configVersion;
    }

    /** The value of key, or null when there is none. */
    public String get(String key) {
        Pair<Integer, String> entry = configMap.get(key);
        return entry == null ? null : entry.second;
    }

    public void set(String key, Pair<Integer, String> value) {
        configMap.put(key, value);
    }
}
