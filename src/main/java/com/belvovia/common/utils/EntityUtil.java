package com.belvovia.common.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Merges beans of the same class field by field.
 */
public final class EntityUtil {

    private EntityUtil() {
    }

    /**
     * A new bean of source's class holding source's fields where they are set, and base's fields
     * where source leaves them unset (null, or the 0 a new bean's number starts with). With no base,
     * source itself.
     */
    public static Object combineSydwCore(Object source, Object base) {
        if (source == null || base == null || !source.getClass().isInstance(base)) {
            return source;
        }
        try {
            Object combined = source.getClass().getDeclaredConstructor().newInstance();
            for (Class<?> c = source.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers()) || Modifier.isFinal(field.getModifiers())) {
                        continue;
                    }
                    field.setAccessible(true);
                    Object value = field.get(source);
                    field.set(combined, isUnset(value) ? field.get(base) : value);
                }
            }
            return combined;
        } catch (ReflectiveOperationException e) {
            LogUtils.e("EntityUtil", "combineSydwCore failed: " + e);
            return source;
        }
    }

    private static boolean isUnset(Object value) {
        if (value == null) {
            return true;
        }
        return value instanceof Number && ((Number) value).doubleValue() == 0d;
    }
}
