/*
 * Part of the stand-in for firebase-firestore (not served).
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CollectionReference {
    private final FirebaseFirestore store;
    private final String path;

    CollectionReference(FirebaseFirestore store, String path) {
        this.store = store;
        this.path = path;
    }

    public DocumentReference document(String documentPath) {
        // The path is not checked here; the SDK throws when a document path has the wrong number
        // of segments.
        return new DocumentReference(store, path + "/" + documentPath);
    }

    /** Every document directly in this collection. */
    public Task<QuerySnapshot> get() {
        List<DocumentSnapshot> found = new ArrayList<>();
        synchronized (store) {
            for (Map.Entry<String, Map<String, Object>> e : store.documents.entrySet()) {
                String key = e.getKey();
                if (key.startsWith(path + "/") && key.indexOf('/', path.length() + 1) < 0) {
                    found.add(new DocumentSnapshot(key, e.getValue()));
                }
            }
        }
        return Tasks.forResult(new QuerySnapshot(found));
    }
}
