/*
 * Keeps one process-wide JSON configuration object and serves typed reads from it, keyed by
 * NVPropertyKey. init parses a JSON string under the write lock and replaces any earlier object.
 * get takes the read lock, checks that init has succeeded, and branches on the key's classType and
 * isArray to pick a fastjson accessor or a list parse. Failures inside get are logged and turned
 * into a per-type fallback instead of being thrown, so init must run first for reads to return
 * real values.
 */
package com.melsatra.mynetvue4.common.property;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melsatra.client.utils.FastJSONUtils;
import com.melsatra.client.utils.Throwables;
import com.melsatra.mynetvue4.view.drawer.DrawerItemPair;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NVPropertyManager {
    private static final boolean DEBUGGABLE = true;

    private static final Logger LOG = LoggerFactory.getLogger(NVPropertyManager.class.getSimpleName());
    /**
     * Lets many get calls read at once while init swaps the parsed object exclusively.
     */
    private static ReadWriteLock readWriteLock = new ReentrantReadWriteLock();
    /**
     * True only after a parse has produced a non-null object; get refuses to read while it is
     * false.
     */
    private static volatile boolean initialized = false;
    private static JSONObject jsonObject;

    /**
     * Fails fast on null or empty input, before touching the lock or the current configuration.
     */
    public static void init(String json) throws Exception {
        if (json == null || json.length() == 0) {
            throw new IllegalArgumentException("Cannot init NVPropertyManager with empty argument.");
        }

        try {
            readWriteLock.writeLock().lock();
            // Cleared before the old object is dropped so that, if parsing below throws, the
            // manager stays uninitialised instead of pointing at stale data; the exception then
            // reaches the caller.
            initialized = false;
            if (jsonObject != null) {
                // Empties the previous map before releasing it.
                jsonObject.clear();
                jsonObject = null;
            }
            jsonObject = FastJSONUtils.parseObject(json);
            // A null parse result throws here, leaving initialized false.
            assertNotNull(jsonObject);
            initialized = true;
        } finally {
            readWriteLock.writeLock().unlock();
        }
    }

    private static <T> T assertNotNull(T object) {
        if (object == null) {
            throw new NullPointerException("NVPropertyManager get null object!");
        }

        return object;
    }

    /**
     * Returns the value for the key cast to the caller's type. The cast is unchecked, so T must
     * match what the branch produces, for example Boolean for a one-argument key or a List for an
     * array key.
     */
    public static <T> T get(NVPropertyKey dataType) {
        Class<?> classType = dataType.classType;
        Object result;
        // Value handed back when the key is missing or parsing fails
        Object fallback = null;
        try {
            try {
                readWriteLock.readLock().lock();

                if (!initialized || jsonObject == null) {
                    // Caught by the handler below, so a call made before init returns null,
                    // because no branch has set a fallback yet.
                    throw new IllegalStateException("NVPropertyManager was not prepared: init=" + initialized + ", json=" + jsonObject);
                }

                String key = dataType.keyName;
                // The raw string form is fetched for every branch; array keys, Character and Long
                // parse from it instead of from the typed accessor.
                String json = jsonObject.getString(key);
                boolean isArray = dataType.isArray;
                LOG.debug("isArray:{}, key:{}, val:{}", isArray, key, json);
                if (classType == String.class) {
                    // Returns at once with no fallback, so a missing String key yields null.
                    return isArray ? (T) FastJSONUtils.parseArray(json, String.class) : (T) json;
                }
                else if (classType == Boolean.class || classType == boolean.class) {
                    // The fallback is set before the presence check so that an absent key and a
                    // parse error both return false, or an empty list for array keys.
                    fallback = isArray ? new ArrayList<>() : Boolean.valueOf(false);
                    if (!jsonObject.containsKey(key)) return (T) fallback;
                    result = isArray ? FastJSONUtils.parseArray(json, Boolean.class) : jsonObject.getBoolean(key);
                }
                else if (classType == Integer.class || classType == int.class) {
                    fallback = isArray ? new ArrayList<>() : Integer.valueOf(0);
                    if (!jsonObject.containsKey(key)) return (T) fallback;
                    result = isArray ? FastJSONUtils.parseArray(json, Integer.class) : jsonObject.getInteger(key);
                }
                else if (classType == Double.class || classType == double.class) {
                    fallback = isArray ? new ArrayList<>() : Double.valueOf(0.0);
                    if (!jsonObject.containsKey(key)) return (T) fallback;
                    result = isArray ? FastJSONUtils.parseArray(json, Double.class) : jsonObject.getDouble(key);
                }
                else if (classType == Float.class || classType == float.class) {
                    fallback = isArray ? new ArrayList<>() : Float.valueOf(0.0F);
                    if (!jsonObject.containsKey(key)) return (T) fallback;
                    result = isArray ? FastJSONUtils.parseArray(json, Float.class) : jsonObject.getFloat(key);
                }
                else if (classType == JSONObject.class) {
                    // Object-like branches such as this one set no fallback, so absent keys and
                    // parse errors both give null.
                    result = isArray ? FastJSONUtils.parseArray(json, JSONObject.class) : jsonObject.getJSONObject(key);
                }
                else if (classType == JSONArray.class) {
                    result = isArray ? FastJSONUtils.parseArray(json, JSONArray.class) : jsonObject.getJSONArray(key);
                }
                else if (classType == byte[].class) {
                    result = isArray ? FastJSONUtils.parseArray(json, byte[].class) : jsonObject.getBytes(key);
                }
                else if (classType == Byte.class || classType == byte.class) {
                    fallback = isArray ? new ArrayList<>() : Byte.valueOf((byte) 0);
                    if (!jsonObject.containsKey(key)) return (T) fallback;
                    result = isArray ? FastJSONUtils.parseArray(json, Byte.class) : jsonObject.getByte(key);
                }
                else if (classType == Character.class || classType == char.class) {
                    fallback = isArray ? new ArrayList<>() : Character.valueOf('0');
                    if (!jsonObject.containsKey(key)) return (T) fallback;
                    // Takes the first character of the string form: a stored "abc" gives 'a' and a
                    // number 5 gives '5'; an empty string throws and falls back to the character
                    // '0'.
                    result = isArray ? FastJSONUtils.parseArray(json, Character.class) : Character.valueOf(json.charAt(0));
                }
                else if (classType == Short.class || classType == short.class) {
                    fallback = isArray ? new ArrayList<>() : Short.valueOf((short) 0);
                    if (!jsonObject.containsKey(key)) return (T) fallback;
                    result = isArray ? FastJSONUtils.parseArray(json, Short.class) : jsonObject.getShort(key);
                }
                else if (classType == Long.class || classType == long.class) {
                    fallback = isArray ? new ArrayList<>() : Long.valueOf(0L);
                    if (!jsonObject.containsKey(key)) return (T) fallback;
                    // Parses the string form, so "12" gives 12L, while "1.5" throws
                    // NumberFormatException and returns the 0L fallback.
                    result = isArray ? FastJSONUtils.parseArray(json, Long.class) : Long.valueOf(json);
                }
                else if (classType == BigDecimal.class) {
                    result = isArray ? FastJSONUtils.parseArray(json, BigDecimal.class) : jsonObject.getBigDecimal(key);
                }
                else if (classType == BigInteger.class) {
                    result = isArray ? FastJSONUtils.parseArray(json, BigInteger.class) : jsonObject.getBigInteger(key);
                }
                else if (classType == Date.class) {
                    result = isArray ? FastJSONUtils.parseArray(json, Date.class) : jsonObject.getDate(key);
                }
                else {
                    // Arrays of other types are read as drawer items
                    result = isArray ? FastJSONUtils.parseArray(json, DrawerItemPair.class) : FastJSONUtils.parseObject(json, classType);
                }
            } catch (Exception e) {
                // Logs the key, the target type and the full stack trace; every exception from the
                // branches ends here, including the uninitialised state.
                LOG.error("NVPropertyManager can't parse {} as {}, err:{}", dataType.keyName, classType.getSimpleName(), Throwables.getStackTraceAsString(e));
                // Returns whatever fallback the branch had set before failing, or null if it had
                // set none.
                return (T) fallback;
            }
        } finally {
            // Runs on every return path, including the early returns inside the branches.
            readWriteLock.readLock().unlock();
        }

        return (T) result;
    }

}
