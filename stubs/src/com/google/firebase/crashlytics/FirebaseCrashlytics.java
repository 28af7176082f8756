// Stand-in for Firebase Crashlytics (not served here; reporting needs Google's servers): recorded
// exceptions are written to the log.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        // Here the exception only reaches the log, unlike Crashlytics, which keeps it as a
        // non-fatal report for upload.
        Log.e("FirebaseCrashlytics", "Recorded exception", throwable);
    }
}
