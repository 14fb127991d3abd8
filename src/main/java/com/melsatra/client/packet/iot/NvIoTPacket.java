/*
 * Maps packet objects to and from org.json objects by reflection over fields tagged with
 * INvIoTProperty. readFromTarget and writeToTarget collect the declared fields of the concrete
 * class and its packet superclasses, skip untagged fields and those whose operation forbids that
 * direction, then route each field by type and group. Grouped sub-packets are merged flat into the
 * same JSON object, other packet-typed fields become nested objects under their key, grouped
 * fields sit inside a named top-level object, and the rest are plain keys. Enum conversion goes
 * through overridable instance methods, so a subclass can change how one enum type is encoded.
 */
package com.melsatra.client.packet.iot;

import com.melsatra.client.packet.INvPacket;
import com.melsatra.client.packet.JSONUtils;
import com.melsatra.client.packet.iot.annotation.ENvIoTGroup;
import com.melsatra.client.packet.iot.annotation.ENvIoTOperation;
import com.melsatra.client.packet.iot.annotation.INvIoTProperty;
import com.melsatra.client.utils.ReflectUtils;
import com.melsatra.client.utils.StringUtils;
import com.melsatra.client.utils.Throwables;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base class of the NETVIEW-IOT packet
 */
public class NvIoTPacket implements INvPacket<JSONObject, JSONException> {
    private static final boolean     DEBUGGABLE  = false;
    private static final Logger      LOG         = LoggerFactory.getLogger("NvIoTPacket");

    /* === INvPacket === */
    @Override
    public void readFromTarget(final JSONObject target) throws JSONException {
        final List<Field> fields = getAllFields(this, getClass());
        if(fields.isEmpty()) { return; }

        // Each field has its own try block: a failure is logged and swallowed, the field keeps its
        // previous value, and the remaining fields are still read.
        for(Field f : fields) {
            try{
                final INvIoTProperty property = f.getAnnotation(INvIoTProperty.class);
                // Write-only fields are never taken from JSON.
                if(property == null || ENvIoTOperation.isWriteOnly(property.opt())) {
                    continue;
                }
                readFieldFromTarget(target, this, property, f);
            }catch (Exception e) {
                LOG.error(Throwables.getStackTraceAsString(e));
            }
        }
    }

    @Override
    public JSONObject writeToTarget() throws JSONException {
        final JSONObject jsonObj = new JSONObject();
        final List<Field> fields = getAllFields(this, getClass());
        if(fields.isEmpty()) { return jsonObj; }
        for(Field f : fields) {
            try{
                final INvIoTProperty property = f.getAnnotation(INvIoTProperty.class);
                // Read-only fields are left out of the output.
                if(property == null || ENvIoTOperation.isReadOnly(property.opt())) {
                    continue;
                }
                writeFieldToTarget(jsonObj, this, property, f);
            } catch (Exception e) {
                LOG.error(Throwables.getStackTraceAsString(e));
            }
        }
        return jsonObj;
    }
  
    /**
     * Matches the string against constant names exactly and case-sensitively; null, empty or
     * unmatched text throws JSONException.
     */
    protected Enum<?> readEnumValue(final Class<?> enumClazz, final String value) throws JSONException {
        Enum<?>[] enumConstant = (Enum<?>[]) enumClazz.getEnumConstants();
        if (StringUtils.isNullOrEmpty(value)) {
            throw new JSONException("parse enum " + enumClazz.getName() + " error, value : " + value);
        }

        for (Enum<?> ee : enumConstant) {
            if(value.equals(ee.name())){
                return ee;
            }
        }
        throw new JSONException("parse enum " + enumClazz.getName() + " error, value : " + value);
    }
    
    /**
     * Treats the number as an ordinal index; for a three-constant enum, 0 to 2 select constants
     * while 3 or -1 throw JSONException.
     */
    protected Enum<?> readEnumValue(final Class<?> enumClazz, final int ordinal) throws JSONException {
        final Enum<?>[] enumConstant = (Enum<?>[]) enumClazz.getEnumConstants();
        if(ordinal < 0 || ordinal >= enumConstant.length) {
            throw new JSONException("parse enum " + enumClazz.getName() + " error, value : " + ordinal);
        }
        return enumConstant[ordinal];
    }
    
    /**
     * The default encoding is the ordinal, pairing with the ordinal reader above, so reordering
     * enum constants changes the values on the wire.
     */
    protected Object writeEnumValue(final Class<?> enumClazz, final Object o) {
        Enum<?> value = (Enum<?>)o;
        return value.ordinal();
    }

    @Override
    public String toString() {
        try {
            // Performs a full reflective write of the packet, so toString is as costly as
            // encoding.
            return StringUtils.jsonPretty(writeToTarget());
        } catch (JSONException e) {
            return super.toString();
        }
    }

    /* === Internal === */
    private static boolean readFieldFromTarget(final JSONObject jsonObj, final NvIoTPacket packet,
    		final INvIoTProperty property, final Field defField) throws InstantiationException, IllegalAccessException, JSONException {
        final Class<?> clazz = defField.getType();
        // Fields may be private, so access is forced before any get or set.
        defField.setAccessible(true);
        // Grouped sub-packets are checked first and ignore the property's key and group entirely.
        if(NvIoTGroupedPacket.class.isAssignableFrom(clazz)) {
            return readGroupObject(jsonObj, packet, defField, clazz);
        }
        /* Get property key name */
        final String key = property.name().getCode();
        final ENvIoTGroup group = property.group();
        if(group == ENvIoTGroup.UNDEFINED) {
            return readNonGroupField(jsonObj, packet, defField, clazz, key);
        }
        return readGroupField(jsonObj, packet, group, defField, clazz, key);
    }

    private static boolean writeFieldToTarget(final JSONObject jsonObj, final NvIoTPacket obj,
            final INvIoTProperty property, final Field defField) throws IllegalAccessException, JSONException, InstantiationException {
        final Class<?> clazz = defField.getType();
        defField.setAccessible(true);
        if(NvIoTGroupedPacket.class.isAssignableFrom(clazz)) {
            return writeGroupObject(jsonObj, obj, defField, clazz);
        }
        /* Get property key name */
        final String key = property.name().getCode();
        final ENvIoTGroup group = property.group();
        if(group == ENvIoTGroup.UNDEFINED) {
            return writeNonGroupField(jsonObj, obj, defField, clazz, key);
        }
        return writeGroupField(jsonObj, obj, group, defField, clazz, key);
    }

    private static boolean readGroupObject(final JSONObject jsonObj, final Object obj,
            final Field field, final Class<?> clazz) throws InstantiationException, IllegalAccessException, JSONException {
        // Needs an accessible no-arg constructor; the new instance reads from the parent's own
        // JSON object, because its fields are stored flat beside the parent's.
        final NvIoTGroupedPacket packet = (NvIoTGroupedPacket) clazz.newInstance();
        field.set(obj, packet);
        packet.readFromTarget(jsonObj);
        return true;
    }
    
    private static boolean writeGroupObject(final JSONObject jsonObj, final Object obj,
            final Field field, final Class<?> clazz) throws InstantiationException, IllegalAccessException, JSONException {
        final Object subObj = field.get(obj);
        // A null sub-packet writes nothing and reports false.
        if(subObj == null) { 
            return false; 
        }
        // The sub-packet's output is merged into the parent object rather than nested under a key.
        JSONUtils.copy(((NvIoTGroupedPacket)subObj).writeToTarget(), jsonObj);
        return true;
    }

    private static boolean readSubObject(final JSONObject jsonObj, final Object obj,
            final Field field, final Class<?> clazz, final String key) throws JSONException, InstantiationException, IllegalAccessException {
        // Reads the nested object stored under the key and fills a newly created instance,
        // replacing whatever the field held before.
        final JSONObject subJsonObj = JSONUtils.getJSONObject(jsonObj, key);
        final NvIoTPacket packet = (NvIoTPacket)clazz.newInstance();
        field.set(obj, packet);
        packet.readFromTarget(subJsonObj);
        return true;
    }
    
    private static boolean writeSubObject(final JSONObject jsonObj, final Object obj,
            final Field field, final Class<?> clazz, final String key) throws InstantiationException, IllegalAccessException, JSONException {
        final Object subObj = field.get(obj);
        if(subObj == null) {
            return false;
        }
        JSONUtils.put(jsonObj, key, ((NvIoTPacket)subObj).writeToTarget());
        return true;
    }

    private static boolean readNonGroupField(final JSONObject jsonObj, final NvIoTPacket packet,
            final Field field,  final Class<?> clazz, final String key) throws JSONException, InstantiationException, IllegalAccessException {
        // Keys rejected by JSONUtils.isInvalid leave the field untouched and report false, so
        // values set in the constructor survive.
        if(JSONUtils.isInvalid(jsonObj, key)) {
            return false;
        }
        if(NvIoTPacket.class.isAssignableFrom(clazz)) {
            return readSubObject(jsonObj, packet, field, clazz, key);
        }
        // The raw class of the generic type decides whether enum handling applies.
        final Type type = field.getGenericType();
        final Class<?> rawType = ReflectUtils.getRawClass(type);
        if (rawType.isEnum()) {
            field.set(packet, readEnumValue(jsonObj, packet, key, rawType));
        } else {
            field.set(packet, JSONUtils.parseObject(jsonObj, key, field));
        }
        return true;
    }
    
    private static boolean writeNonGroupField(final JSONObject jsonObj, final NvIoTPacket packet,
            final Field field, final Class<?> clazz, final String key) throws JSONException, InstantiationException, IllegalAccessException {
        if(NvIoTPacket.class.isAssignableFrom(clazz)) {
            return writeSubObject(jsonObj, packet, field, clazz, key);
        }
        final Type type = field.getGenericType();
        final Class<?> rawType = ReflectUtils.getRawClass(type);
        final Object value = field.get(packet);
        // A null value writes no key at all but still counts as handled.
        if(value == null) {
            return true;
        }
        if (rawType.isEnum()) {
            // Calls the instance method, so a subclass override such as the code-based version
            // mapping decides the JSON form.
            final Object downValue = packet.writeEnumValue(rawType, value);
            JSONUtils.put(jsonObj, key, downValue);
        } else {
            JSONUtils.fillObject(jsonObj, key, value, type);
        }
        return true;
    }

    private static boolean readGroupField(final JSONObject jsonObj, final NvIoTPacket packet,
            final ENvIoTGroup group, final Field field, final Class<?> clazz, final String key) throws JSONException, IllegalAccessException, InstantiationException {
        final String topName = group.getGroupName();
        if(group.isUndefined()) {
            LOG.warn("skip undefined group-field({}, {})!", topName, key);
            return false;
        }
        // A missing group object skips the field with a warning and leaves its value unchanged.
        if(!jsonObj.has(topName)) {
            LOG.warn("skip group-field({}, {}) with invalid value!", topName, key);
            return false;
        }

        final JSONObject topValue = JSONUtils.getJSONObject(jsonObj, topName);
        // Object groups read the field from inside the top-level object under the normal non-group
        // rules; array groups parse it directly from that same object.
        if(group.isJSONObjectGroup()) {
            readNonGroupField(topValue, packet, field, clazz, key);
        } else if(group.isJSONArrayGroup()) {
            field.set(packet, JSONUtils.parseObject(topValue, key, field));
        }
        return true;
    }

    private static boolean writeGroupField(final JSONObject jsonObj, final NvIoTPacket packet,
            final ENvIoTGroup group, final Field field, final Class<?> clazz, final String key) throws JSONException, IllegalAccessException, InstantiationException {
        final String topName = group.getGroupName();
        if(group.isUndefined()) {
            LOG.warn("skip undefined group-field({}, {})!", topName, key);
            return false;
        }
        // Reuses a group object written by an earlier field, so fields sharing a group accumulate:
        // fields with keys a and b in group g both end up inside the single object under g.
        JSONObject topValue = JSONUtils.getJSONObject(jsonObj, topName);
        if(topValue == null) {
            topValue = new JSONObject();
        }
        // A group that is neither object- nor array-typed writes nothing yet still returns true.
        if(group.isJSONObjectGroup()) {
            writeNonGroupField(topValue, packet, field, clazz, key);
            JSONUtils.put(jsonObj, topName, topValue);
        } else if(group.isJSONArrayGroup()) {
            writeNonGroupField(topValue, packet, field, clazz, key);
            JSONUtils.put(jsonObj, topName, topValue);
        }
        return true;
    }
    
    private static Enum<?> readEnumValue(final JSONObject jsonObj, final NvIoTPacket packet,
    		final String key, final Class<?> rawType) throws JSONException {
    	// A missing key makes org.json's get throw JSONException; a JSON null arrives as
    	// JSONObject.NULL and reaches the final throw.
    	final Object value = jsonObj.get(key);
    	if(value == null || packet == null) {
    		throw new JSONException("Cannot parse " + rawType.getName() + " with null value or null object!");
    	}
    	// Integer is tested before the general Number case; other numbers are truncated by
    	// intValue, so 2.7 selects ordinal 2.
    	if(value instanceof Integer) {
    		return packet.readEnumValue(rawType, (Integer)value);
    	}
    	if(value instanceof Number) {
    	    return packet.readEnumValue(rawType, ((Number)value).intValue());
    	}
    	// Strings go to the name lookup, or to a subclass override such as the version-code
    	// parser.
    	if(value instanceof String) {
    		return packet.readEnumValue(rawType, (String)value);
    	}
    	throw new JSONException("Cannot parse enum field with null value!");
    }

    private static List<Field> getAllFields(final NvIoTPacket packet, final Class<?> clazz) {
        final List<Field> fields = new ArrayList<Field>();
        final List<Class<?>> fieldClasses = getAllFieldsClasses(packet, clazz);
        for(Class<?> fc : fieldClasses) {
            // getDeclaredFields includes private fields; the list runs from the concrete class
            // upward, so subclass fields are handled first.
            fields.addAll(Arrays.asList(fc.getDeclaredFields()));
        }
        return fields;
    }
    
    private static List<Class<?>> getAllFieldsClasses(final NvIoTPacket packet, final Class<?> clazz) {
        Class<?> superClazz = clazz;
        final List<Class<?>> classes = new ArrayList<Class<?>>();
        // Walks upward from the concrete class and stops before NvIoTPacket itself; for a class C
        // extending NvIoTMessagePacket the result is C, then NvIoTMessagePacket.
        while(superClazz != null && NvIoTPacket.class.isAssignableFrom(superClazz) && superClazz != NvIoTPacket.class) {
            classes.add(superClazz);
            // If the packet opts out through warpSuperClassFields, or no packet is given, only the
            // concrete class's own fields are used.
            if(packet == null || !packet.warpSuperClassFields()) {
                break;
            }
            superClazz = superClazz.getSuperclass();
        }
        return classes;
    }
    
    /**
     * A subclass returns false to hide inherited tagged fields from both reading and writing.
     */
    protected boolean warpSuperClassFields() {
        return true;
    }

    /* Utilities */
    public static int getIntegerWithDefault(final Integer i) {
        return getIntegerWithDefault(i, 0);
    }
    
    public static int getIntegerWithDefault(final Integer i, final int defaultValue) {
        // Unboxes with a fallback, so an Integer left null reads as 0 or the given default.
        if(i == null) { return defaultValue; }
        return i;
    }
    
    public static boolean getBooleanWithDefault(final Boolean b) {
        return getBooleanWithDefault(b, false);
    }
    
    public static boolean getBooleanWithDefault(final Boolean b, final boolean defaultValue) {
        // Same fallback for Boolean, giving false unless another default is passed.
        if(b == null) { return defaultValue; }
        return b;
    }
}
