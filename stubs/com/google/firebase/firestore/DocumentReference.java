/*
 * Part of the stand-in for firebase-firestore (not served).
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.database.ValueMapper;

import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore store;
    private final String path;

    DocumentReference(FirebaseFirestore store, String path) {
        this.store = store;
        this.path = path;
    }

    public CollectionReference collection(String collectionPath) {
        // The path is not checked here; the SDK throws when a collection path has the wrong number
        // of segments.
        return new CollectionReference(store, path + "/" + collectionPath);
    }

    /** Replaces the whole document with data's properties. */
    @SuppressWarnings("unchecked")
    public Task<Void> set(Object data) {
        Object plain = ValueMapper.toPlain(data);
        if (!(plain instanceof Map)) {
            return Tasks.forException(new IllegalArgumentException("A document must be an object, not " + data));
        }
        synchronized (store) {
            store.documents.put(path, (Map<String, Object>) plain);
        }
        return Tasks.forResult(null);
    }

    public Task<DocumentSnapshot> get() {
        synchronized (store) {
            return Tasks.forResult(new DocumentSnapshot(path, store.documents.get(path)));
        }
    }
}
