// Stand-in for Cloud Firestore: a document of the in-process store (see LocalStore). get() answers
// a snapshot (exists() false for a missing document); set(value) replaces the document with the
// value's fields, kept in memory.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

public class DocumentReference {
    private final String collection;
    private final String id;

    DocumentReference(String collection, String id) {
        this.collection = collection;
        this.id = id;
    }

    public Task<DocumentSnapshot> get() {
        try {
            return Tasks.forResult(new DocumentSnapshot(id, LocalStore.get(collection, id)));
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }

    public Task<Void> set(Object data) {
        if (data == null) {
            throw new NullPointerException("Provided data must not be null.");
        }
        try {
            // Gson maps plain objects by their fields here; Firestore maps public getters and
            // fields and honours its annotations.
            LocalStore.set(collection, id, data);
            return Tasks.forResult(null);
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }
}
