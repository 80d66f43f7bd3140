// Stands in for FirebaseCrashlytics of com.google.firebase:firebase-crashlytics 18.4.3. The served
// library needs a Firebase project, the build id that the Crashlytics Gradle plugin writes and
// Google's server for its reports; none is here. This one only logs what it is told.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {

    private static final FirebaseCrashlytics instance = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return instance;
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        Log.i("FirebaseCrashlytics", "collection enabled: " + enabled);
    }
}
