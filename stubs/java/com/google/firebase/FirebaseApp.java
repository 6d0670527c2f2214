// Stand-in for Firebase's core: one process-wide default app, usable with or without
// initializeApp; get(Class) hands out the components the stand-ins provide (Crashlytics).
package com.google.firebase;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class FirebaseApp {
    private static final FirebaseApp DEFAULT = new FirebaseApp();

    private FirebaseApp() {
    }

    public static FirebaseApp initializeApp(Context context) {
        return DEFAULT;
    }

    /**
     * Never throws here; Firebase throws IllegalStateException before the default app is
     * initialised.
     */
    public static FirebaseApp getInstance() {
        return DEFAULT;
    }

    public <T> T get(Class<T> component) {
        if (component == FirebaseCrashlytics.class) {
            return component.cast(FirebaseCrashlytics.getInstance());
        }
        return null;
    }
}
