package com.melsatra.mynetvue4.utils;

/**
 * Enum lookups that fall back to a default instead of throwing.
 */
public class EnumUtils {

    /** The constant of the default's enum named name, or the default when there is none. */
    public static <E extends Enum<E>> E parse(String name, E defaultValue) {
        if (name == null) {
            return defaultValue;
        }
        try {
            return Enum.valueOf(defaultValue.getDeclaringClass(), name.trim());
        } catch (IllegalArgumentException e) {
            return defaultValue;
        }
    }
}
