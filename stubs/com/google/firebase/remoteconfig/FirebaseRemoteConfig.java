/*
 * Stand-in for firebase-config (Remote Config; the only served version lacks the calls the app
 * makes), the client of a server that can't be had here. getString gives the activated value, else
 * the default, else "". fetch takes the values the server publishes (a server stand-in calls
 * publish), unless the last fetch is younger than the given cache expiry; activateFetched makes the
 * fetched values the active ones.
 */
package com.google.firebase.remoteconfig;

import android.os.SystemClock;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private static final Map<String, String> published = new HashMap<>();

    private final Map<String, String> defaults = new HashMap<>();
    private Map<String, String> fetched;
    private final Map<String, String> active = new HashMap<>();
    private long lastFetch = -1;

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** Called by a server stand-in: the values the next fetch brings. */
    public static void publish(Map<String, String> values) {
        synchronized (published) {
            published.clear();
            published.putAll(values);
        }
    }

    public synchronized void setDefaults(Map<String, Object> values) {
        defaults.clear();
        for (Map.Entry<String, Object> e : values.entrySet()) {
            defaults.put(e.getKey(), String.valueOf(e.getValue()));
        }
    }

    /** cacheExpirationSeconds: a fetch younger than this is reused rather than repeated. */
    public synchronized Task<Void> fetch(long cacheExpirationSeconds) {
        long now = SystemClock.elapsedRealtime();
        if (lastFetch < 0 || now - lastFetch >= cacheExpirationSeconds * 1000) {
            synchronized (published) {
                fetched = new HashMap<>(published);
            }
            lastFetch = now;
        }
        return Tasks.forResult(null);
    }

    /** True when fetched values were there to activate. */
    public synchronized boolean activateFetched() {
        if (fetched == null) {
            return false;
        }
        active.clear();
        active.putAll(fetched);
        fetched = null;
        return true;
    }

    public synchronized String getString(String key) {
        if (active.containsKey(key)) {
            return active.get(key);
        }
        String value = defaults.get(key);
        return value != null ? value : "";
    }
}
