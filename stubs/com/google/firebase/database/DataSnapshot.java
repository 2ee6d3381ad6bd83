/*
 * Part of the stand-in for firebase-database (not served): the value at one path, as it stood when
 * the snapshot was taken.
 */
package com.google.firebase.database;

public class DataSnapshot {
    private final DatabaseReference ref;
    private final Object value;

    DataSnapshot(DatabaseReference ref, Object value) {
        this.ref = ref;
        this.value = value;
    }

    public boolean exists() {
        return value != null;
    }

    /** The plain value: a Map, List, String, Long, Double or Boolean, or null. */
    public Object getValue() {
        return value;
    }

    public <T> T getValue(Class<T> type) {
        return ValueMapper.fromPlain(value, type);
    }

    public DatabaseReference getRef() {
        return ref;
    }
}
