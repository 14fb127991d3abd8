/*
 * Reads and writes Serializable values through two layers, a size-capped in-memory map and the
 * CacheDiskUtils instance for the same flag. Puts go to both layers, and reads try memory first; a
 * value found only on disk is then copied into memory.
 */
package com.ai.addxbase.cache;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * A two-level cache: values are kept in memory and on disk, and read from memory first.
 */
public final class CacheDoubleUtils {

    /**
     * One instance per flag value, so at most two; getInstance is synchronized because a plain
     * HashMap is not.
     */
    private static final Map<Boolean, CacheDoubleUtils> INSTANCES = new HashMap<>();
    private final CacheMemoryUtils mMemory = new CacheMemoryUtils();
    private final boolean mFlag;

    private CacheDoubleUtils(boolean flag) {
        mFlag = flag;
    }

    public static synchronized CacheDoubleUtils getInstance(boolean flag) {
        CacheDoubleUtils cache = INSTANCES.get(flag);
        if (cache == null) {
            cache = new CacheDoubleUtils(flag);
            INSTANCES.put(flag, cache);
        }
        return cache;
    }

    public void put(String key, Serializable value) {
        mMemory.put(key, value);
        CacheDiskUtils.getInstance(mFlag).put(key, value);
    }

    public Object getSerializable(String key) {
        Object value = mMemory.get(key);
        if (value == null) {
            value = CacheDiskUtils.getInstance(mFlag).getSerializable(key);
            if (value != null) {
                // Copies the disk hit into memory so the next read of this key does not go to the
                // disk.
                mMemory.put(key, value);
            }
        }
        return value;
    }
}
