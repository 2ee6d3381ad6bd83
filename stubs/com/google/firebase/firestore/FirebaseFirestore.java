/*
 * Stand-in for firebase-firestore (not served): an in-memory document store per process.
 * Documents are plain-value maps (see com.google.firebase.database.ValueMapper) kept by their path
 * "collection/document[/collection/document...]"; every call completes its Task at once.
 */
package com.google.firebase.firestore;

import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    final Map<String, Map<String, Object>> documents = new LinkedHashMap<>();

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }
}
