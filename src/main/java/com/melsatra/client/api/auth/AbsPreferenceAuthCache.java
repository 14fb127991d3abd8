/*
 * Persists an auth cache's entries as strings in a private SharedPreferences file, stamped with a
 * format version. Subclasses supply the key check and the conversions between keys, values and
 * strings, which load and store call around each preference read or write. The constructor
 * compares the stored version with the target and, when they differ, migrate rewrites the stored
 * entries before the constructor returns, so load parses with the target version.
 */
package com.melsatra.client.api.auth;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.melsatra.client.auth.NvAuthException;
import com.melsatra.client.auth.NvAuthMemoryCacheTpl;

import java.util.Map;

abstract class AbsPreferenceAuthCache<K, V> extends NvAuthMemoryCacheTpl<K, V> {
    private static final  String KEY_VERSION = "do_not_override_version_key";

    private SharedPreferences preferences;
    private long version = 0;

    protected AbsPreferenceAuthCache(Context context, String spName, long targetVersion) {
        preferences = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
        // An absent version key defaults to the target, so a fresh file skips migration; e.g.
        // stored 1 with target 2 runs migrate(1, 2).
        long lastVersion = preferences.getLong(KEY_VERSION, targetVersion);
        version = migrate(lastVersion, targetVersion);
        LOG.info("version: last:{}, desired:{}, result:{}", lastVersion, targetVersion, version);
    }

    public long getVersion() {
        return version;
    }

    @Override
    public V load(K key) throws NvAuthException {
        if (!isKeyValid(key)) throw new NvAuthException("Cannot load token with invalid key!");

        String strKey = keyToString(key);
        String strValue = preferences.getString(strKey, null);
        // A missing or empty string yields null rather than an exception.
        if (TextUtils.isEmpty(strValue)) {
            LOG.debug("token not found for {}", strKey);
            return null;
        }
        return stringToValue(strValue, version);
    }

    @SuppressLint("CommitPrefEdits")
    @Override
    public void store(K key, V value) throws NvAuthException {
        if (!isKeyValid(key)) throw new NvAuthException("Cannot store with invalid key!");
        // Null values are rejected, so a null from load always means no usable entry.
        if (value == null) throw new NvAuthException("Cannot store with invalid token!");

        String strKey = keyToString(key);
        String strValue = valueToString(value);

        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(strKey, strValue);
        // The version is rewritten with every store, so a file created without migration still
        // records its version.
        editor.putLong(KEY_VERSION, version);
        // commit writes synchronously; its boolean result is not checked.
        editor.commit();
    }

    /**
     * Rewrites every stored entry from the old version's format to the new one
     * and records the new version.
     */
    @SuppressLint("CommitPrefEdits")
    private long migrate(long oldVersion, long newVersion) {
        // Equal versions write nothing.
        if (oldVersion == newVersion) {
            return oldVersion;
        }
        LOG.info("update version from:{} to:{}.", oldVersion, newVersion);
        SharedPreferences.Editor editor = preferences.edit();

        Map<String, ?> map = preferences.getAll();
        if (map != null) {
            for (Map.Entry entry : map.entrySet()) {
                String oldKeyString = (String)entry.getKey();
                // Skips the version entry itself and empty keys, which have no key to convert.
                if (TextUtils.isEmpty(oldKeyString) || KEY_VERSION.equals(oldKeyString)) {
                    continue;
                }

                String oldValueString = (String)entry.getValue();
                // Each entry is parsed with the old version's format and reserialized with the
                // current one.
                K oldKey = stringToKey(oldKeyString, oldVersion);
                V oldValue = stringToValue(oldValueString, oldVersion);
                String newKeyString = keyToString(oldKey);
                String newValueString = valueToString(oldValue);

                // The old key is removed only when its string changed; otherwise putString
                // overwrites it in place.
                if (!oldKeyString.equals(newKeyString)) {
                    editor.remove(oldKeyString);
                }
                editor.putString(newKeyString, newValueString);
            }
        }
        // The new version goes into the same editor, so the rewritten entries and the version are
        // committed together.
        editor.putLong(KEY_VERSION, newVersion);
        editor.commit();
        return newVersion;
    }
}
