/*
 * Holds key-value pairs in an access-ordered map capped at 256 entries, with every method
 * synchronized on the instance. getInstance returns one shared cache, while CacheDoubleUtils
 * builds its own private ones through the package constructor.
 */
package com.ai.addxbase.cache;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An in-memory cache by key that drops the least recently used entries beyond its size.
 */
public final class CacheMemoryUtils {

    private static final int MAX_COUNT = 256;
    private static final CacheMemoryUtils DEFAULT = new CacheMemoryUtils();

    /**
     * Access order (true) makes each get count as a use, so adding a 257th entry drops the one
     * read or written longest ago; because get reorders the map, it is synchronized too.
     */
    private final Map<String, Object> mMap = new LinkedHashMap<String, Object>(16, 0.75f, true) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, Object> eldest) {
            return size() > MAX_COUNT;
        }
    };

    CacheMemoryUtils() {
    }

    public static CacheMemoryUtils getInstance() {
        return DEFAULT;
    }

    public synchronized void put(String key, Object value) {
        // A null value removes the key, so get returning null always means the key is absent.
        if (value == null) {
            mMap.remove(key);
        } else {
            mMap.put(key, value);
        }
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T get(String key) {
        return (T) mMap.get(key);
    }

    public synchronized Object remove(String key) {
        return mMap.remove(key);
    }
}
