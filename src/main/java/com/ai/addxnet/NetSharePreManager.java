package com.ai.addxnet;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stored network settings of the SDK: the base URL that overrides the one given at start (key
 * key_local_base_url), and the base URL each server node is pointed at (key_node_url_NODE).
 * Listeners hear each change.
 */
public class NetSharePreManager {

    private static final String PREF_NAME = "addx_net_settings";
    private static final String KEY_LOCAL_BASE_URL = "key_local_base_url";
    private static final String KEY_NODE_URL = "key_node_url_";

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

    /** The base URL the node is pointed at, or the node's own host when none is set. */
    public String getNodeUrl(String node, String defaultUrl) {
        return mPreferences.getString(KEY_NODE_URL + node, defaultUrl);
    }

    public void setNodeUrl(String node, String url) {
        mPreferences.edit().putString(KEY_NODE_URL + node, url).apply();
    }
}
