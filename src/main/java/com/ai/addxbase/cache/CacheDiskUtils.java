/*
 * Each key maps to its own file, written with Java serialization by put and read back by
 * getSerializable. Every method locks its own instance, so the two stores don't block each other.
 */
package com.ai.addxbase.cache;

import com.ai.addxbase.contentprovider.MyApp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * A cache of serializable values kept as files, one per key, in the app's cache folder. The flag of
 * getInstance picks one of two separate stores.
 */
public final class CacheDiskUtils {

    /**
     * One store per flag value, created on first request; the static synchronized getInstance
     * guards this map.
     */
    private static final Map<Boolean, CacheDiskUtils> INSTANCES = new HashMap<>();
    private final File mDir;

    private CacheDiskUtils(File dir) {
        mDir = dir;
    }

    public static synchronized CacheDiskUtils getInstance(boolean flag) {
        CacheDiskUtils cache = INSTANCES.get(flag);
        if (cache == null) {
            cache = new CacheDiskUtils(new File(MyApp.getInstance().getCacheDir(), flag ? "cacheUtils_1" : "cacheUtils_0"));
            INSTANCES.put(flag, cache);
        }
        return cache;
    }

    private File fileOf(String key) {
        // Characters other than letters, digits, "_", "." and "-" become "_", so "a/b" and "a_b"
        // would clash. The key's hash in hex is prefixed to keep them apart.
        return new File(mDir, Integer.toHexString(key.hashCode()) + "_" + key.replaceAll("[^A-Za-z0-9_.-]", "_"));
    }

    public synchronized void put(String key, Serializable value) {
        // Storing null deletes the key.
        if (value == null) {
            remove(key);
            return;
        }
        // The folder is made on the first put; if it can't be made, nothing is stored.
        if (!mDir.isDirectory() && !mDir.mkdirs()) {
            return;
        }
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(fileOf(key)))) {
            out.writeObject(value);
        } catch (IOException ignored) {
            // A failed write removes the file so no partial value remains.
            fileOf(key).delete();
        }
    }

    /**
     * The stored value, or null when there is none or it can't be read back.
     */
    public synchronized Object getSerializable(String key) {
        File file = fileOf(key);
        if (!file.isFile()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }

    public synchronized boolean remove(String key) {
        File file = fileOf(key);
        // True when the file was already gone or has just been deleted.
        return !file.exists() || file.delete();
    }
}
