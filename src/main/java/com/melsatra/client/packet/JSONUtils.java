/*
 * Null-tolerant helpers read and write values in org.json objects and arrays, and a reflective
 * layer converts Java fields of simple types, collections and string-keyed maps to and from JSON.
 * The getters return a caller-supplied default (null, 0 or false) when the container is null, the
 * key is empty or absent, or the index is out of range. parseObject dispatches on a field's
 * generic type to parseCollection, parseMap or parseSimpleObject, and fillObject mirrors this
 * through putACollection, putAMap and put. Maps travel as arrays of single-key objects, and
 * collection elements that are NvIoTPacket instances go through writeToTarget and readFromTarget.
 */
package com.melsatra.client.packet;

import com.melsatra.client.packet.iot.NvIoTPacket;
import com.melsatra.client.packet.iot.annotation.ENvIoTKeys;
import com.melsatra.client.utils.ReflectUtils;
import com.melsatra.client.utils.StringUtils;
import com.melsatra.client.utils.Throwables;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JSONUtils {

  /**
   * Thrown when type dispatch in parseSimpleObject or parseMapItem reaches a type none of its
   * branches handle.
   */
  private static final String THROWS_SUPPORT_MESSAGE = "Only boolean/int/long/double/String, Collection<ABOVE>, MAP<String, ABOVE>, NvIoTShadowPacket supported!";

  private static final Logger LOG = LoggerFactory.getLogger("JSONUtils");

  /**
   * Every call to emptyJSONObject and emptyJSONArray returns these same two instances rather than
   * building new ones.
   */
  private static final JSONObject EMPTY_OBJECT = new JSONObject();
  private static final JSONArray EMPTY_ARRAY = new JSONArray();

  public static JSONObject emptyJSONObject() {
    return EMPTY_OBJECT;
  }

  public static JSONArray emptyJSONArray() {
    return EMPTY_ARRAY;
  }

  /**
   * True when json is null, the key is null or empty, or the key is absent or mapped to JSON null,
   * because org.json's isNull covers both of the last two cases. isValid below is its exact
   * negation.
   */
  public static boolean isInvalid(JSONObject json, String key) {
    return null == json || StringUtils.isNullOrEmpty(key) || json.isNull(key);
  }

  public static boolean isValid(JSONObject json, String key) {
    return null != json && StringUtils.isNotEmpty(key) && !json.isNull(key);
  }

  /**
   * Skips the write when any argument is null, so a null value never removes an existing key or
   * stores JSONObject.NULL. A JSONException raised by org.json itself still propagates.
   */
  public static void put(JSONObject json, String key, Object value) throws JSONException {
    if (null != json &&
        null != key  &&
        null != value) {
      json.put(key, value);
    }
  }

  /**
   * An NvIoTPacket is serialised with writeToTarget before it is appended. If that fails, an empty
   * object is appended in its place and the error is logged, so the array still gets one element
   * per value.
   */
  public static void put(JSONArray json, Object value) {
    if (null != json && null != value) {
      if (value instanceof NvIoTPacket) {
        try {
          json.put(((NvIoTPacket) value).writeToTarget());
        } catch (JSONException ignore) {
          json.put(emptyJSONObject());
          LOG.error(Throwables.getStackTraceAsString(ignore));
        }
      } else {
        json.put(value);
      }
    }
  }

  public static JSONArray getJSONArray(JSONArray json, int index) throws JSONException {
    return getJSONArray(json, index, null);
  }

  /**
   * The bounds check returns the default instead of letting org.json throw for a bad index. A
   * present element of the wrong type still makes json.getJSONArray throw JSONException.
   */
  public static JSONArray getJSONArray(JSONArray json, int index, JSONArray defaultValue) throws JSONException {
    if (null != json) {
      if (index < 0 || index >= json.length()) {
        return defaultValue;
      }
      return json.getJSONArray(index);
    }
    return defaultValue;
  }

  public static JSONArray getJSONArray(JSONObject json, String key) throws JSONException {
    return getJSONArray(json, key, null);
  }

  /**
   * has(key) is true even for a key mapped to JSON null, and in that case json.getJSONArray throws
   * rather than returning the default.
   */
  public static JSONArray getJSONArray(JSONObject json, String key, JSONArray defaultValue) throws JSONException {
    if (null != json) {
      if (StringUtils.isNullOrEmpty(key)) {
        return defaultValue;
      }
      if (json.has(key)) {
        return json.getJSONArray(key);
      }
    }
    return defaultValue;
  }

  public static JSONObject getJSONObject(JSONArray json, int index) throws JSONException {
    return getJSONObject(json, index, null);
  }

  /**
   * Unlike the other index getters, this one also returns the default when the element is JSON
   * null, and callers such as parseMap and parseCollectionItem rely on that to skip null entries.
   */
  public static JSONObject getJSONObject(JSONArray json, int index, JSONObject defaultValue) throws JSONException {
    if (null != json) {
      if (index < 0 || index >= json.length()) {
        return defaultValue;
      }
      if (json.isNull(index)) {
        return defaultValue;
      }
      return json.getJSONObject(index);
    }
    return defaultValue;
  }

  public static JSONObject getJSONObject(JSONObject json, String key) throws JSONException {
    return getJSONObject(json, key, null);
  }

  /**
   * This is the lookup copy uses to find an existing nested object in the destination; a
   * non-object value under the key makes json.getJSONObject throw.
   */
  public static JSONObject getJSONObject(JSONObject json, String key, JSONObject defaultValue) throws JSONException {
    if (null != json) {
      if (StringUtils.isNullOrEmpty(key)) {
        return defaultValue;
      }
      if (json.has(key)) {
        return json.getJSONObject(key);
      }
    }
    return defaultValue;
  }

  public static String getString(JSONArray json, int index) throws JSONException {
    return getString(json, index, null);
  }

  public static String getString(JSONArray json, int index, String defaultValue) throws JSONException {
    if (null != json) {
      if (index < 0 || index >= json.length()) {
        return defaultValue;
      }
      return json.getString(index);
    }
    return defaultValue;
  }

  public static String getString(JSONObject json, String key) throws JSONException {
    return getString(json, key, null);
  }

  public static String getString(JSONObject json, String key, String defaultValue) throws JSONException {
    if (null != json) {
      if (StringUtils.isNullOrEmpty(key)) {
        return defaultValue;
      }
      if (json.has(key)) {
        return json.getString(key);
      }
    }
    return defaultValue;
  }

  public static long getLong(JSONArray json, int index) throws JSONException {
    return getLong(json, index, 0);
  }

  /**
   * The default parameter is an int, widened to long on return, so getLong(array, i) yields 0L
   * when i is out of range.
   */
  public static long getLong(JSONArray json, int index, int defaultValue) throws JSONException {
    if (null != json) {
      if (index < 0 || index >= json.length()) {
        return defaultValue;
      }
      return json.getLong(index);
    }
    return defaultValue;
  }

  public static long getLong(JSONObject json, String key) throws JSONException {
    return getLong(json, key, 0);
  }

  /**
   * For example, getLong(json, "", 5) returns 5 even if json is non-null, because the key check
   * comes before the has(key) lookup.
   */
  public static long getLong(JSONObject json, String key, long defaultValue) throws JSONException {
    if (null != json) {
      if (StringUtils.isNullOrEmpty(key)) {
        return defaultValue;
      }
      if (json.has(key)) {
        return json.getLong(key);
      }
    }
    return defaultValue;
  }

  public static double getDouble(JSONArray json, int index) throws JSONException {
    return getDouble(json, index, 0);
  }

  /**
   * As with the long getter, the default is declared as int and widened, so an out-of-range index
   * yields 0.0 from the two-argument form.
   */
  public static double getDouble(JSONArray json, int index, int defaultValue) throws JSONException {
    if (null != json) {
      if (index < 0 || index >= json.length()) {
        return defaultValue;
      }
      return json.getDouble(index);
    }
    return defaultValue;
  }

  public static double getDouble(JSONObject json, String key) throws JSONException {
    return getDouble(json, key, 0);
  }

  public static double getDouble(JSONObject json, String key, double defaultValue) throws JSONException {
    if (null != json) {
      if (StringUtils.isNullOrEmpty(key)) {
        return defaultValue;
      }
      if (json.has(key)) {
        return json.getDouble(key);
      }
    }
    return defaultValue;
  }

  public static int getInt(JSONArray json, int index) throws JSONException {
    return getInt(json, index, 0);
  }

  /**
   * Delegates type coercion to org.json's getInt, which throws JSONException when the element
   * cannot be read as a number.
   */
  public static int getInt(JSONArray json, int index, int defaultValue) throws JSONException {
    if (null != json) {
      if (index < 0 || index >= json.length()) {
        return defaultValue;
      }
      return json.getInt(index);
    }
    return defaultValue;
  }

  public static int getInt(JSONObject json, String key) throws JSONException {
    return getInt(json, key, 0);
  }

  public static int getInt(JSONObject json, String key, int defaultValue) throws JSONException {

    if (null != json) {
      if (StringUtils.isNullOrEmpty(key)) {
        return defaultValue;
      }
      if (json.has(key)) {
        return json.getInt(key);
      }
    }
    return defaultValue;
  }

  public static boolean getBoolean(JSONArray json, int index) throws JSONException {
    return getBoolean(json, index, false);
  }

  /**
   * The two-argument form defaults to false, so a missing element cannot be told apart from a
   * stored false.
   */
  public static boolean getBoolean(JSONArray json, int index, boolean defaultValue) throws JSONException {
    if (null != json) {
      if (index < 0 || index >= json.length()) {
        return defaultValue;
      }
      return json.getBoolean(index);
    }
    return defaultValue;
  }

  public static boolean getBoolean(JSONObject json, String key) throws JSONException {
    return getBoolean(json, key, false);
  }

  /**
   * Missing keys give the default; a present key whose value org.json cannot read as a boolean
   * throws JSONException.
   */
  public static boolean getBoolean(JSONObject json, String key, boolean defaultValue) throws JSONException {

    if (null != json) {
      if (StringUtils.isNullOrEmpty(key)) {
        return defaultValue;
      }
      if (json.has(key)) {
        return json.getBoolean(key);
      }
    }
    return defaultValue;
  }

  /**
   * Deep-merges src into dst. A nested object recurses into dst's object of the same key when one
   * exists; otherwise the value is put, overwriting dst. Example: src {"a":{"x":1},"b":2} with dst
   * {"a":{"y":3}} gives dst {"a":{"y":3,"x":1},"b":2}.
   */
  public static void copy(JSONObject src, JSONObject dst) {
    if (null == src || null == dst) {
      throw new IllegalArgumentException("Copy failed with null argument!");
    }

    Iterator<String> iterator = src.keys();
    if (null == iterator) {
      LOG.warn("No content to be copied!");
      return;
    }

    while (iterator.hasNext()) {
      String key = iterator.next();
      // Each key is handled in its own try, so a failure such as a non-object dst value under a
      // key whose src value is an object is logged and only that key is skipped.
      try {
        Object value = src.get(key);
        if (value instanceof JSONObject) {
          JSONObject temp = getJSONObject(dst, key);
          if (null == temp) {
            put(dst, key, value);
          } else {
            copy((JSONObject) value, temp);
          }
        } else {
          put(dst, key, value);
        }
      } catch (Exception e) {
        LOG.error("copy {} failed: {}", key, Throwables.getStackTraceAsString(e));
      }
    }


  }

  /**
   * Returns false for a null json or an empty or null key array. Null entries are skipped, so an
   * array holding only nulls yields true.
   */
  public static boolean containKeys(JSONObject json, ENvIoTKeys[] expectedKeys) {
    if (null == json) {
      LOG.warn("failed without JSON object!");
      return false;
    }

    if (null == expectedKeys || expectedKeys.length == 0) {
      LOG.warn("failed without any expected key!");
      return false;
    }

    for (ENvIoTKeys key : expectedKeys) {
      //check null
      if (null == key) {
        LOG.warn("ignore null key!");
        continue;
      }

      // has() also matches keys mapped to JSON null, so presence here does not mean a usable
      // value.
      if (!json.has(key.getCode())) {
        return false;
      }
    }

    return true;
  }

  /**
   * The field's generic type is used instead of its class so that element types such as the
   * Integer in List<Integer> stay available to the collection and map parsers.
   */
  public static <T> T parseObject(JSONObject value, String key, Field field) throws JSONException {
    Type type = field.getGenericType();
    return parseObject(value, key, type, ReflectUtils.getRawClass(type));
  }

  /**
   * Checks run in a fixed order (enum, array, collection, map, Throwable) before falling through
   * to parseSimpleObject, which throws for any type it does not handle.
   */
  @SuppressWarnings("unchecked")
  private static <T> T parseObject(JSONObject value, String key, Type type, Class<?> clazz) throws JSONException {

    if (clazz.isEnum()) {
      throw new IllegalArgumentException("TODO: enum not supported yet!");
    }

    if (clazz.isArray()) {
      throw new IllegalArgumentException("TODO: Array not supported yet!");
    }

    // Both this identity test and the isAssignableFrom test below route to parseCollection, so any
    // Collection subtype ends up on the same path.
    if (clazz == Set.class ||
        clazz == HashSet.class ||
        clazz == Collection.class ||
        clazz == List.class ||
        clazz == ArrayList.class) {
      return (T) parseCollection(value, key, type);
    }

    if (Collection.class.isAssignableFrom(clazz)) {
      return (T) parseCollection(value, key, type);
    }

    if (Map.class.isAssignableFrom(clazz)) {
      return parseMap(value, key, type);
    }

    if (Throwable.class.isAssignableFrom(clazz)) {
      throw new IllegalArgumentException("TODO: Throwable not supported yet!");
    }

    return parseSimpleObject(value, key, clazz);
  }

  /**
   * Converts the generic type to its raw class and then uses the class-based overload.
   */
  public static void fillObject(JSONObject value, String key, Object object, Type type) throws JSONException {
    fillObject(value, key, object, ReflectUtils.getRawClass(type));
  }

  /**
   * Writes object under key using the same type dispatch as parseObject, in reverse.
   */
  public static void fillObject(JSONObject value, String key, Object object, Class<?> clazz) throws JSONException {

    if (clazz.isEnum()) {
      throw new IllegalArgumentException("TODO: enum not supported yet!");
    }

    if (clazz.isArray()) {
      throw new IllegalArgumentException("TODO: Array not supported yet!");
    }

    // A null collection or map leaves the key unwritten. A null simple value reaches put below,
    // which also skips it.
    if (null == object && (Collection.class.isAssignableFrom(clazz) || Map.class.isAssignableFrom(clazz))) {
      return;
    }

    if (clazz == Set.class ||
        clazz == HashSet.class ||
        clazz == Collection.class ||
        clazz == List.class ||
        clazz == ArrayList.class) {
      putACollection(value, key, (Collection<?>) object);
      return;
    }

    if (Collection.class.isAssignableFrom(clazz)) {
      putACollection(value, key, (Collection<?>) object);
      return;
    }

    if (Map.class.isAssignableFrom(clazz)) {
      putAMap(value, key, (Map<?, ?>) object);
      return;
    }

    if (Throwable.class.isAssignableFrom(clazz)) {
      throw new IllegalArgumentException("TODO: Throwable not supported yet!");
    }

    put(value, key, object);
  }

  /**
   * Expects a non-null collection; fillObject's null check above guarantees that on its path. An
   * empty collection stores the shared empty array.
   */
  public static void putACollection(JSONObject json, String key, Collection<?> value) throws JSONException {
    if (value.isEmpty()) {
      put(json, key, emptyJSONArray());
    } else {
      put(json, key, generate(value));
    }
  }

  /**
   * An empty map also becomes an empty array, not an object, matching the array-of-entries form
   * generate(Map) produces.
   */
  public static void putAMap(JSONObject json, String key, Map<?, ?> value) throws JSONException {
    if (value.isEmpty()) {
      put(json, key, emptyJSONArray());
    } else {
      put(json, key, generate(value));
    }
  }

  /**
   * Each element goes through the array form of put, so packets are serialised. A failing element
   * is logged and left out, keeping the rest.
   */
  public static JSONArray generate(Collection<?> value) {
    JSONArray json = new JSONArray();

    Iterator<?> iterator = value.iterator();
    while (iterator.hasNext()) {
      try {
        put(json, iterator.next());
      } catch (Exception e) {
        LOG.error("{}", Throwables.getStackTraceAsString(e));
      }
    }
    return json;
  }

  /**
   * Each entry becomes its own single-key object: {"a":1,"b":2} turns into [{"a":1},{"b":2}],
   * ordered by the map's iteration order. A non-String key makes the cast throw, and that entry is
   * logged and dropped.
   */
  public static JSONArray generate(Map<?, ?> value) {
    JSONArray json = new JSONArray();

    Iterator<?> iterator = value.entrySet().iterator();
    while (iterator.hasNext()) {
      try {
        Map.Entry<?, ?> entry = (Map.Entry<?, ?>) iterator.next();
        JSONObject temp = new JSONObject();
        // A null entry value is skipped by put, so an empty object {} is still appended for that
        // entry.
        put(temp, (String) entry.getKey(), entry.getValue());
        put(json, temp);
      } catch (Exception e) {
        LOG.error(Throwables.getStackTraceAsString(e));
      }
    }

    return json;
  }

  @SuppressWarnings("unchecked")
  private static <T> T parseSimpleObject(JSONObject value, String key, Class<?> clazz) throws JSONException {

    // A missing key yields the getter defaults, so an int or Integer field parses as 0, a boolean
    // as false and a String as null.
    if (int.class == clazz || Integer.class == clazz) {
      return (T) ((Integer) getInt(value, key));
    }

    if (String.class == clazz) {
      return (T) (getString(value, key));
    }

    if (long.class == clazz || Long.class == clazz) {
      return (T) ((Long) getLong(value, key));
    }

    if (double.class == clazz || Double.class == clazz) {
      return (T) ((Double) getDouble(value, key));
    }

    if (boolean.class == clazz || Boolean.class == clazz) {
      return (T) ((Boolean) getBoolean(value, key));
    }

    throw new IllegalArgumentException(THROWS_SUPPORT_MESSAGE);
  }

  /**
   * The result collection is created before reading the array so that a missing or empty array
   * returns an empty collection rather than null.
   */
  @SuppressWarnings("rawtypes")
  public static Collection parseCollection(JSONObject value, String key, Type type) throws JSONException {

    Collection result = ReflectUtils.createCollection(type);

    final JSONArray array = getJSONArray(value, key);
    if (null == array || 0 == array.length()) {
      return result;
    }

    Type innerType = ReflectUtils.getCollectionItemType(type);
    Class<?> clazz = ReflectUtils.getRawClass(innerType);

    int length = array.length();
    for (int ii = 0; ii < length; ++ii) {
      parseCollectionItem(result, array, key, innerType, clazz, ii);
    }

    return result;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public static <T> T parseMap(JSONObject value, String key, Type type) throws JSONException {

    Map result = ReflectUtils.createMap(type);

    final JSONArray array = getJSONArray(value, key);

    if (!(type instanceof ParameterizedType)) {
      throw new IllegalStateException("TODO; only support Map<String, ?>");
    }
    ParameterizedType pt = (ParameterizedType) type;

    Type keyType = pt.getActualTypeArguments()[0];
    Type innerType = pt.getActualTypeArguments()[1];

    if (String.class != keyType) {
      throw new IllegalStateException("TODO; only support Map<String, ?>");
    }

    // A missing array gives a length of 0, so the method returns an empty map.
    int length = null == array ? 0 : array.length();
    for (int ii = 0; ii < length; ++ii) {
      JSONObject item = getJSONObject(array, ii);
      if (null == item) {
        continue;
      }

      String entryKey = null;

      // Only the first key of each item is used and any further keys are ignored. Empty objects
      // are skipped, and a repeated key overwrites the earlier entry. Example: [{"a":1},{"b":2}]
      // as Map<String,Integer> gives {a=1, b=2}.
      Iterator<String> iterator = item.keys();
      if (iterator.hasNext()) {
        entryKey = iterator.next();
      }

      if (StringUtils.isNullOrEmpty(entryKey)) {
        continue;
      }

      parseMapItem(result, item, innerType, entryKey);
    }

    return (T) result;
  }

  /**
   * innerType is compared by identity with class objects, so only plain scalar value types match.
   * A parameterized value type such as List<String> falls through to the exception.
   */
  private static void parseMapItem(Map<String, Object> result, JSONObject item, Type innerType, String entryKey) throws JSONException {
    if (int.class == innerType || Integer.class == innerType) {
      result.put(entryKey, getInt(item, entryKey));
      return;
    }

    if (String.class == innerType) {
      result.put(entryKey, getString(item, entryKey));
      return;
    }

    if (long.class == innerType || Long.class == innerType) {
      result.put(entryKey, getLong(item, entryKey));
      return;
    }

    if (double.class == innerType || Double.class == innerType) {
      result.put(entryKey, getDouble(item, entryKey));
      return;
    }

    if (boolean.class == innerType || Boolean.class == innerType) {
      result.put(entryKey, getBoolean(item, entryKey));
      return;
    }

    throw new IllegalArgumentException(THROWS_SUPPORT_MESSAGE);
  }

  /**
   * Scalar element types are read directly from the array. Any other type must be a JSON object at
   * that index and a subtype of NvIoTPacket.
   */
  @SuppressWarnings("unchecked")
  private static void parseCollectionItem(Collection result, JSONArray array, String key, Type innerType, Class<?> clazz,
                                          int index) throws JSONException {

    if (int.class == innerType || Integer.class == innerType) {
      result.add(getInt(array, index));
      return;
    }

    if (String.class == innerType) {
      result.add(getString(array, index));
      return;
    }

    if (long.class == innerType || Long.class == innerType) {
      result.add(getLong(array, index));
      return;
    }

    if (double.class == innerType || Double.class == innerType) {
      result.add(getDouble(array, index));
      return;
    }

    if (boolean.class == innerType || Boolean.class == innerType) {
      result.add(getBoolean(array, index));
      return;
    }

    // A JSON null or non-present element comes back as null here and is logged at debug level and
    // skipped, so the collection can end up shorter than the array.
    final JSONObject jsonObject = getJSONObject(array, index);
    if (null == jsonObject) {
      LOG.debug("array[{}] parse from field({}) to {} failed", index, key, clazz.getSimpleName());
      return;
    }

    if (!NvIoTPacket.class.isAssignableFrom(clazz)) {
      throw new IllegalArgumentException(
          String.format("Failed with %s", innerType.getClass().getSimpleName(), index, THROWS_SUPPORT_MESSAGE));
    }

    jsonToIoTPacket(result, jsonObject, key, clazz, index);
  }

  /**
   * Any failure while building or filling the packet is logged with the element's JSON and that
   * element is omitted, so one bad item does not abort the whole collection.
   */
  private static void jsonToIoTPacket(Collection result, JSONObject jsonObject, String key, Class<?> clazz,
                                      int index) {
    try {
      result.add(jsonToIoTPacket(jsonObject, clazz));
    } catch (Exception e) {
      LOG.error("array[{}] parse from field({}) to {} failed: {}, err: {}", index, key, clazz.getSimpleName(), jsonObject.toString(),
                Throwables.getStackTraceAsString(e));
    }
  }

  /**
   * Needs a no-argument constructor that Class.newInstance can call; readFromTarget then populates
   * the new packet from the JSON object.
   */
  private static NvIoTPacket jsonToIoTPacket(JSONObject jsonObject, Class<?> clazz) throws IllegalAccessException, InstantiationException, JSONException {
    NvIoTPacket packet = (NvIoTPacket) clazz.newInstance();
    packet.readFromTarget(jsonObject);
    return packet;
  }
}
