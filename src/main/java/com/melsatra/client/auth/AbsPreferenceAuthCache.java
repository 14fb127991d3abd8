/*
 * Stores auth tokens in a private SharedPreferences file, one string entry per key, and leaves
 * serialization of keys and values to the subclass hooks. A long under a reserved key records the
 * format version the entries were written with. On construction, if the stored version differs
 * from the desired one, every other non-empty entry is parsed with the old version and rewritten
 * through the current serializers. Each store writes the token and the version together and
 * commits synchronously.
 */
package com.melsatra.client.auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Map;

abstract class AbsPreferenceAuthCache<K, V> extends NvAuthMemoryCacheTpl<K, V> {

    private static final String KEY_VERSION = "do_not_override_version_key";

    private SharedPreferences preferences;
    private long version = 0;

    protected AbsPreferenceAuthCache(Context context, String sharedPreferenceKey, long version) {
        preferences =  context.getSharedPreferences(sharedPreferenceKey, Context.MODE_PRIVATE);
        // When the file has no version entry yet, the desired version is the default, so a fresh
        // file skips migration.
        long ver = preferences.getLong(KEY_VERSION, version);
        this.version = migrate(ver, version);
        LOG.info("version: last:{}, desired:{}, result:{}", ver, version, this.version);
    }

    public long getVersion() {
        return this.version;
    }

    @Override
    public V load(K request) throws NvAuthException {
        if (!isKeyValid(request)) {
            throw new NvAuthException("Cannot load token with invalid key!");
        }
        String key = keyToString(request);
        String jsonString = preferences.getString(key, null);
        // A missing or empty entry is a cache miss and returns null, not an exception.
        if (TextUtils.isEmpty(jsonString)) {
            LOG.debug("token not found for {}", key);
            return null;
        }
        return stringToValue(jsonString, version);
    }

    @Override
    public void store(K request, V token) throws NvAuthException {
        if (!isKeyValid(request)) {
            throw new NvAuthException("Cannot store with invalid key!");
        }
        if (null == token) {
            throw new NvAuthException("Cannot store with invalid token!");
        }
        String key = keyToString(request);
        String jsonString = valueToString(token);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, jsonString);
        // Writing the version on each store means a fresh file records its version after the first
        // store.
        editor.putLong(KEY_VERSION, version);
        editor.commit();
    }

    private long migrate(long currentVersion, long desiredVersion) {
        if (currentVersion == desiredVersion) {
            return currentVersion;
        }
        LOG.info("update version from:{} to:{}.", currentVersion, desiredVersion);
        SharedPreferences.Editor editor = preferences.edit();
        Map<String, ?> items = preferences.getAll();
        // The clear is queued on the same editor as the puts; SharedPreferences applies clear
        // first on commit, so only the rewritten entries and the new version survive.
        editor.clear();
        if (items != null) {
            for (Map.Entry<String, ?> entry : items.entrySet()) {
                String oldKeyString = entry.getKey();
                if (TextUtils.isEmpty(oldKeyString) || KEY_VERSION.equals(oldKeyString)) {
                    continue;
                }
                // The cast relies on every non-version entry being a String, as store writes them.
                String oldValueString = (String)entry.getValue();
                // Key and value are both parsed with the old version and re-serialized in the
                // current format; the key string may change as a result.
                K oldKey = stringToKey(oldKeyString, currentVersion);
                V oldValue = stringToValue(oldValueString, currentVersion);
                String newKeyString = keyToString(oldKey);
                String newValueString = valueToString(oldValue);
                editor.putString(newKeyString, newValueString);
            }
        }

        editor.putLong(KEY_VERSION, desiredVersion);
        editor.commit();

        return desiredVersion;
    }
}
