// Stand-in for Firebase Messaging (not served here): a message as the service receives it, read
// from the intent extras that deliver it.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public String getFrom() {
        return bundle.getString("from");
    }

    /**
     * Every extra except the sender, as strings.
     */
    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            // Only from is dropped here; Firebase also drops collapse_key, message_type and keys
            // starting google.
            if (!"from".equals(key) && value != null) {
                data.put(key, value.toString());
            }
        }
        return data;
    }
}
