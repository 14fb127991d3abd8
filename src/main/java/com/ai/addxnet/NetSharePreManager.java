package com.ai.addxnet;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stored network settings of the SDK: the base URL that overrides the one given at start (key
 * key_local_base_url). Listeners hear each change.
 */
public class NetSharePreManager {

    private static final String PREF_NAME = "addx_net_settings";
    private static final String KEY_LOCAL_BASE_URL = "key_local_base_url";

    private static volatile NetSharePreManager instance;
    private final SharedPreferences mPreferences;

    private NetSharePreManager(Context context) {
        mPreferences = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static NetSharePreManager getInstance(Context context) {
        if (instance == null) {
            synchronized (NetSharePreManager.class) {
                if (instance == null) {
                    instance = new NetSharePreManager(context);
                }
            }
        }
        return instance;
    }

    public void registerChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        mPreferences.registerOnSharedPreferenceChangeListener(listener);
    }

    public String getBaseUrl() {
        return mPreferences.getString(KEY_LOCAL_BASE_URL, "");
    }

    public void setBaseUrl(String baseUrl) {
        mPreferences.edit().putString(KEY_LOCAL_BASE_URL, baseUrl).apply();
    }
}
