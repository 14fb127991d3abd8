/*
 * Reflection helpers that turn generic Type descriptions into concrete containers. A declared
 * collection or map type is first reduced to its raw class, and a matching implementation is
 * picked from an ordered series of checks. The element type is found from type arguments or a
 * generic superclass. The other helpers walk a class hierarchy for fields, set a private field
 * before calling a method and check both outcomes, and name an object's class.
 */
package com.melsatra.client.utils;

import com.alibaba.fastjson.JSONException;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ReflectUtils {
    private static final Logger LOG = LoggerFactory.getLogger(ReflectUtils.class.getSimpleName());
    @SuppressWarnings({ "rawtypes" })
    public static Collection createCollection(Type type) {
        Class<?> rawClass = getRawClass(type);
        Collection list;

        // The checks run in order and test whether the declared type accepts each candidate. A
        // plain Set gets a HashSet, SortedSet skips both hash sets and gets a TreeSet, and List
        // gets an ArrayList.
        if (rawClass == AbstractCollection.class //
            || rawClass == Collection.class) {
            list = new ArrayList();
        } else if (rawClass.isAssignableFrom(HashSet.class)) {
            list = new HashSet();
        } else if (rawClass.isAssignableFrom(LinkedHashSet.class)) {
            list = new LinkedHashSet();
        } else if (rawClass.isAssignableFrom(TreeSet.class)) {
            list = new TreeSet();
        } else if (rawClass.isAssignableFrom(ArrayList.class)) {
            list = new ArrayList();
        } else if (rawClass.isAssignableFrom(EnumSet.class)) {
            Type itemType;
            if (type instanceof ParameterizedType) {
                // EnumSet needs the enum class, which is taken from the first type argument, as in
                // EnumSet<Color>, which gives Color.
                itemType = ((ParameterizedType) type).getActualTypeArguments()[0];
            } else {
                itemType = Object.class;
            }
            list = EnumSet.noneOf((Class<Enum>)itemType);
        } else {
            try {
                // Any other type must be a class with an accessible no-argument constructor;
                // interfaces and abstract classes fail and are reported as JSONException.
                list = (Collection) rawClass.newInstance();
            } catch (Exception e) {
                throw new JSONException("create instane error, class " + rawClass.getName());
            }
        }

        return list;
    }

    public static List<Field> getAllFields(Class<?> clazz, Class<?> stopClass){
        List<Field> fields = new ArrayList<>();
        // Fields are gathered from the given class upward, subclass first, stopping before
        // stopClass, whose own fields are left out. A class that is not a subtype of stopClass
        // gives an empty list.
        while (clazz != null && stopClass.isAssignableFrom(clazz) && clazz != stopClass){
            fields.addAll(Arrays.asList(clazz.getDeclaredFields()));
            clazz = clazz.getSuperclass();
        }
        return fields;
    }

    public static Class<?> getRawClass(Type type) {
        // Unwraps parameterized types until a Class remains, so Map<String, List<Integer>> gives
        // Map; type variables, wildcards and generic arrays throw.
        while (!(type instanceof Class<?>)) {
            if (type instanceof ParameterizedType) {
                type = ((ParameterizedType) type).getRawType();
            } else {
                throw new IllegalArgumentException("TODO");
            }
        }
        return (Class<?>) type;
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
    public static Map<?, ?> createMap(Type type) throws IllegalArgumentException {
        // Exact class matches come first, so only these listed types map straight to an
        // implementation, and a parameterized type falls to the branch below.
        if (type == Properties.class) {
            return new Properties();
        } else if (type == Hashtable.class) {
            return new Hashtable();

        } else if (type == IdentityHashMap.class) {
            return new IdentityHashMap();

        } else if (type == SortedMap.class || type == TreeMap.class) {
            return new TreeMap();

        } else if (type == ConcurrentMap.class || type == ConcurrentHashMap.class) {
            return new ConcurrentHashMap();
        } else if (type == Map.class || type == HashMap.class) {
            return new HashMap();

        } else if (type == LinkedHashMap.class) {
            return new LinkedHashMap();
        } else if (type instanceof ParameterizedType) {

            ParameterizedType parameterizedType = (ParameterizedType) type;

            Type rawType = parameterizedType.getRawType();

            // EnumMap needs its key enum class, which comes from the first type argument. Every
            // other parameterized map recurses on its raw type, so Map<String, Integer> gives a
            // HashMap.
            if (EnumMap.class.equals(rawType)) {
                Type[] actualArgs = parameterizedType.getActualTypeArguments();
                return new EnumMap((Class) actualArgs[0]);
            }

            return createMap(rawType);

        } else {
            Class<?> clasz = (Class<?>) type;

            // Interfaces not listed above, and classes without a usable no-argument constructor,
            // are rejected with IllegalArgumentException.
            if (clasz.isInterface()) {
                throw new IllegalArgumentException("unsupport type " + type);
            }

            try {
                return (Map<?, ?>) clasz.newInstance();
            } catch (Exception e) {
                throw new IllegalArgumentException("unsupport type " + type, e);
            }
        }
    }

    public static Type getCollectionItemType(Type fieldType) {
        Type itemType = null;

        if (fieldType instanceof ParameterizedType) {
            // Only the first type argument is read, so for a map type this is the key type.
            Type actualType = ((ParameterizedType) fieldType).getActualTypeArguments()[0];
            if (actualType instanceof WildcardType) {
                // such as ? extends T
                WildcardType wildcardType = (WildcardType) actualType;

                Type[] upperBounds = wildcardType.getUpperBounds();

                // A wildcard with one upper bound is replaced by that bound, so List<? extends
                // Number> gives Number and List<?> gives Object.
                if (upperBounds.length == 1) {
                    actualType = upperBounds[0];
                }
            }

            itemType = actualType;
        } else if (fieldType instanceof Class) {
            Class<?> clazz = (Class<?>) fieldType;
            // A user class extending ArrayList<String> is resolved through its generic superclass
            // and gives String; java.* classes and unparameterized types end as Object.
            if (!clazz.getName().startsWith("java.")) {
                itemType = getCollectionItemType(clazz.getGenericSuperclass());
            }
        }

        if (itemType == null) {
            itemType = Object.class;
        }

        return itemType;
    }

    public static boolean invokeMethodWithPrivateField(Object object, String fieldName, Object setFieldVal, Object expectedFieldVal, Object expectedResult, Method method, Object... args) {
        if (object == null || method == null) {
            return false;
        }
        if (StringUtils.isNullOrEmpty(fieldName) || setFieldVal == null || expectedFieldVal == null) {
            return false;
        }
        try {
            // getDeclaredField looks only at the object's runtime class, so a field inherited from
            // a superclass is not found and the method returns false.
            Field declaredField = object.getClass().getDeclaredField(fieldName);
            declaredField.setAccessible(true);
            declaredField.set(object, setFieldVal);
            // args go to the method unchanged, and an IllegalArgumentException from a mismatched
            // argument list is not among the caught types, so it propagates.
            Object ret = method.invoke(object, args);
            boolean isResultRight = false;
            if (expectedResult == null) {
                isResultRight = (ret == null);
            } else {
                isResultRight = expectedResult.equals(ret);
            }
            // The field is read after the call, so the check sees what the method left there
            // rather than the value just set.
            Object o = declaredField.get(object);
            boolean isFieldRight = false;
            if (o == null) {
                isFieldRight = (expectedFieldVal == null);
            } else {
                isFieldRight = o.equals(expectedFieldVal);
            }

            return isResultRight && isFieldRight;
        } catch (IllegalAccessException | InvocationTargetException | NoSuchFieldException e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }

        return false;
    }

    /**
     * :获取对象的类简名，对象为null时返回"null"
     *
     */
    public static String getSimpleClassName(Object o) {
        return o == null ? "null" : o.getClass().getSimpleName();
    }
}
