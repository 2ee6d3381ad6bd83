/*
 * Stand-in for firebase-database (the Realtime Database, not served): one in-memory tree of plain
 * values per process (per running Application object, so a host that starts the app again, as
 * Robolectric does for each test, starts from an empty tree). Writes complete their Task at once; listeners are called on the main thread,
 * as the SDK calls them: a value listener once when added and again on every change at, above or
 * below its path; a single-value listener once.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;
    private static Object instanceApp;

    private final Map<String, Object> root = new LinkedHashMap<>();
    private final List<Registration> registrations = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean used;
    private boolean persistenceEnabled;

    private static final class Registration {
        final DatabaseReference ref;
        final ValueEventListener listener;

        Registration(DatabaseReference ref, ValueEventListener listener) {
            this.ref = ref;
            this.listener = listener;
        }
    }

    public static synchronized FirebaseDatabase getInstance() {
        Object app = android.app.ActivityThread.currentApplication();
        if (instance == null || instanceApp != app) {
            instance = new FirebaseDatabase();
            instanceApp = app;
        }
        return instance;
    }

    /** As in the SDK, persistence can only be set before the first reference is taken. */
    public synchronized void setPersistenceEnabled(boolean enabled) {
        if (used) {
            throw new DatabaseException("Calls to setPersistenceEnabled() must be made before any other usage of FirebaseDatabase instance.");
        }
        // The flag is only stored and nothing here reads it, so data never outlives the process;
        // with persistence on, the SDK keeps its cache on disk.
        persistenceEnabled = enabled;
    }

    public synchronized DatabaseReference getReference() {
        used = true;
        return new DatabaseReference(this, "");
    }

    String url() {
        return "memory://database";
    }

    static String normalize(String path) {
        StringBuilder out = new StringBuilder();
        for (String part : path.split("/")) {
            if (!part.isEmpty()) {
                if (out.length() > 0) {
                    out.append('/');
                }
                out.append(part);
            }
        }
        return out.toString();
    }

    synchronized Object read(String path) {
        Object node = root.isEmpty() ? null : root;
        if (path.isEmpty()) {
            return copy(node);
        }
        for (String part : path.split("/")) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(part);
        }
        return copy(node);
    }

    @SuppressWarnings("unchecked")
    Task<Void> write(String path, Object value) {
        List<Registration> toCall = new ArrayList<>();
        synchronized (this) {
            used = true;
            if (path.isEmpty()) {
                root.clear();
                // A value that is not a map is dropped here, which leaves the tree empty, whereas
                // the SDK can hold a plain value at the root.
                if (value instanceof Map) {
                    root.putAll((Map<String, Object>) value);
                }
            } else {
                String[] parts = path.split("/");
                Map<String, Object> node = root;
                for (int i = 0; i < parts.length - 1; i++) {
                    Object next = node.get(parts[i]);
                    if (!(next instanceof Map)) {
                        if (value == null) {
                            next = null;
                            break;
                        }
                        next = new LinkedHashMap<String, Object>();
                        node.put(parts[i], next);
                    }
                    node = (Map<String, Object>) next;
                }
                if (value == null) {
                    node.remove(parts[parts.length - 1]);
                    prune(root, parts, 0);
                } else {
                    node.put(parts[parts.length - 1], value);
                }
            }
            for (Registration r : registrations) {
                String p = r.ref.getPath();
                if (p.isEmpty() || path.isEmpty() || p.equals(path) || p.startsWith(path + "/") || path.startsWith(p + "/")) {
                    toCall.add(r);
                }
            }
        }
        for (Registration r : toCall) {
            deliver(r, false);
        }
        return Tasks.forResult(null);
    }

    /** Drops maps that a removal left empty, as the SDK keeps no empty nodes. */
    @SuppressWarnings("unchecked")
    private static boolean prune(Map<String, Object> node, String[] parts, int index) {
        if (index < parts.length - 1) {
            Object child = node.get(parts[index]);
            if (child instanceof Map && prune((Map<String, Object>) child, parts, index + 1)) {
                node.remove(parts[index]);
            }
        }
        return node.isEmpty();
    }

    synchronized void listen(DatabaseReference ref, ValueEventListener listener, boolean once) {
        used = true;
        Registration r = new Registration(ref, listener);
        if (!once) {
            registrations.add(r);
        }
        deliver(r, once);
    }

    /**
     * This takes the listener off every path it was added at, while the SDK removes a listener
     * only from the reference it is removed from.
     */
    synchronized void unlisten(ValueEventListener listener) {
        for (int i = registrations.size() - 1; i >= 0; i--) {
            if (registrations.get(i).listener == listener) {
                registrations.remove(i);
            }
        }
    }

    private void deliver(Registration r, boolean once) {
        main.post(() -> {
            synchronized (this) {
                if (!once && !registrations.contains(r)) {
                    return;
                }
            }
            // Only onDataChange is ever called here; the SDK calls onCancelled when a listener is
            // refused, for example by security rules.
            r.listener.onDataChange(new DataSnapshot(r.ref, read(r.ref.getPath())));
        });
    }

    @SuppressWarnings("unchecked")
    private static Object copy(Object node) {
        if (node instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) node).entrySet()) {
                out.put(e.getKey(), copy(e.getValue()));
            }
            return out;
        }
        if (node instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object item : (List<?>) node) {
                out.add(copy(item));
            }
            return out;
        }
        return node;
    }
}
