/*
 * Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig, firebase-config is served
 * by no registry). There is no Remote Config service here: fetch() fails, activate() has nothing to
 * activate, and the getters answer from the in-app defaults (a <defaultsMap> XML resource of
 * <entry><key/><value/></entry> items), or false / 0 for keys without a default.
 */
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.xmlpull.v1.XmlPullParser;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private final Map<String, String> defaults = new ConcurrentHashMap<>();

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /**
     * The settings are ignored in this stub, unlike Firebase, which applies them to later fetches.
     */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(int resourceId) {
        try {
            Context context = (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            XmlResourceParser parser = context.getResources().getXml(resourceId);
            try {
                String tag = null;
                String key = null;
                for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                    if (event == XmlPullParser.START_TAG) {
                        tag = parser.getName();
                    } else if (event == XmlPullParser.END_TAG) {
                        tag = null;
                    } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
                        key = parser.getText().trim();
                    } else if (event == XmlPullParser.TEXT && "value".equals(tag) && key != null) {
                        defaults.put(key, parser.getText().trim());
                    }
                }
            } finally {
                parser.close();
            }
            return Tasks.forResult(null);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        return Tasks.forException(new IllegalStateException("No Firebase Remote Config service is reachable"));
    }

    public Task<Boolean> activate() {
        return Tasks.forResult(false);
    }

    /**
     * Only "true" in any case and "1" count as true in this stub; Firebase also treats values such
     * as "yes", "on", "t" and "y" as true.
     */
    public boolean getBoolean(String key) {
        String value = defaults.get(key);
        return value != null && (value.equalsIgnoreCase("true") || value.equals("1"));
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(defaults.get(key));
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
