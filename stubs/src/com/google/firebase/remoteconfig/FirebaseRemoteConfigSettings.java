// Stand-in for Firebase Remote Config (not served here): the fetch settings a caller gives. With
// no remote fetch, the interval has no effect.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
    public static class Builder {
        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            // Negative intervals pass here; Remote Config rejects them with
            // IllegalArgumentException.
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
