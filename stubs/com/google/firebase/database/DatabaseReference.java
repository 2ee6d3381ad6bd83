/*
 * Part of the stand-in for firebase-database (not served): a path in the in-memory tree.
 */
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    /** A path below this one; "a/b" goes two levels down. */
    public DatabaseReference child(String pathString) {
        String cleaned = FirebaseDatabase.normalize(pathString);
        return new DatabaseReference(database, path.isEmpty() ? cleaned : path + "/" + cleaned);
    }

    public DatabaseReference getRef() {
        return this;
    }

    /** Stores value (null removes the node) and tells every listener whose data changed. */
    public Task<Void> setValue(Object value) {
        return database.write(path, ValueMapper.toPlain(value));
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.listen(this, listener, false);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.listen(this, listener, true);
    }

    public void removeEventListener(ValueEventListener listener) {
        database.unlisten(listener);
    }

    String getPath() {
        return path;
    }

    @Override
    public String toString() {
        return database.url() + "/" + path;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DatabaseReference && ((DatabaseReference) other).database == database
                && ((DatabaseReference) other).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
