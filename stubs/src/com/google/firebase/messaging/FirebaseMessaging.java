// Stand-in for Firebase Messaging (not served here; real tokens come from Google's servers): the
// token is made on the device once and kept in the app's preferences.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.provider.FirebaseInitProvider;

import java.util.UUID;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        Context context = FirebaseInitProvider.getApplicationContext();
        if (context == null) {
            // The task fails here, unlike Firebase, where getInstance itself throws
            // IllegalStateException when the default app isn't initialized.
            return Tasks.forException(new IllegalStateException("Firebase is not initialized"));
        }
        SharedPreferences store = context.getSharedPreferences("firebase_messaging", Context.MODE_PRIVATE);
        String token = store.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            store.edit().putString("token", token).apply();
        }
        return Tasks.forResult(token);
    }
}
