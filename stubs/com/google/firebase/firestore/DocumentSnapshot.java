/*
 * Part of the stand-in for firebase-firestore (not served): one document as it stood when read.
 */
package com.google.firebase.firestore;

import com.google.firebase.database.ValueMapper;

import java.util.Map;

public class DocumentSnapshot {
    private final String path;
    private final Map<String, Object> data;

    DocumentSnapshot(String path, Map<String, Object> data) {
        this.path = path;
        this.data = data;
    }

    /** The document as valueType, or null when it doesn't exist. */
    public <T> T toObject(Class<T> valueType) {
        return data == null ? null : ValueMapper.fromPlain(data, valueType);
    }
}
