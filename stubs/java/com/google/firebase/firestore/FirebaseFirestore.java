// Stand-in for Cloud Firestore: an in-process replacement. Documents live in memory (LocalStore),
// loaded from the JSON data file named by the system property freevpn.firestore.data; reads and
// writes answer with completed com.google.android.gms.tasks.Task objects, whose listeners run on
// the main thread.
package com.google.firebase.firestore;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    private FirebaseFirestore() {
    }

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String collectionPath) {
        if (collectionPath == null) {
            throw new NullPointerException("Provided collection path must not be null.");
        }
        if (collectionPath.isEmpty()) {
            throw new IllegalArgumentException("Provided collection path must not be empty.");
        }
        // Slashes stay in the name here; Firestore parses nested paths and rejects even segment
        // counts.
        return new CollectionReference(collectionPath);
    }
}
