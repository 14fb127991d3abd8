/*
 * Stand-in for Firebase Remote Config's settings (com.google.firebase.remoteconfig, firebase-config
 * is served by no registry); the app takes the defaults.
 */
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
    private FirebaseRemoteConfigSettings() {
    }

    public static class Builder {
        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
